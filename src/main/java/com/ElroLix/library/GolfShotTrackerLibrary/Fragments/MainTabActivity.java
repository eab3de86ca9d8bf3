/*
 * Builds a round-statistics screen where a TabHost and a ViewPager stay in step through
 * TabPagerAdapter, with one tab and page each for overall, par 3, par 4 and par 5 statistics. The
 * selected tab's tag is saved under the key "tab" and restored on re-creation, which moves the
 * pager along with it.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TabHost;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;

public class MainTabActivity extends SherlockFragmentActivity {
	TabHost tabHost;
	ViewPager viewPager;
	TabPagerAdapter tabAdapter;
	public int tabIndex=0;
	
	@Override 
	protected void onCreate(Bundle savedInstanceState)  
	{
	  super.onCreate(savedInstanceState);
	  this.setContentView(LayoutIds.stats_round_tablayout);
	  getSupportActionBar().setTitle(StringResourceIds.RoundStatsButtonText);
	  getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	  // Initialise the TabHost
	  this.tabHost = (TabHost)findViewById(android.R.id.tabhost);
	  // setup() must run before any tab is added to a TabHost looked up with findViewById.
	  tabHost.setup();

	  // Intialise ViewPager
	  this.viewPager = (ViewPager)findViewById(GolfShotViewIds.pager);

	  // Set the Tab Host Adapter
	  this.tabAdapter = new TabPagerAdapter(this, tabHost, viewPager);
	  // Tabs are added in page order, so these four calls fix positions 0 to 3 in both the TabHost
	  // and the ViewPager.
	  tabAdapter.addTab(tabHost.newTabSpec("overall").setIndicator("Overall"), StatsOverallFragment.class);
	  tabAdapter.addTab(tabHost.newTabSpec("par3").setIndicator("Par3"), StatsPar3Fragment.class);
	  tabAdapter.addTab(tabHost.newTabSpec("par4").setIndicator("Par4"), Par4StatsFragment.class);
	  tabAdapter.addTab(tabHost.newTabSpec("par5").setIndicator("Par5"), Par5StatsFragment.class);
	  //If there is a saved tab-state, use it
	  if(savedInstanceState!=null){
	    // A change of tag here reaches TabPagerAdapter.onTabChanged, which moves the pager to the
	    // same page.
	    tabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
	  }
	}
	
	@Override  
	public void onDestroy()  
	{
	  super.onDestroy();
	}
	
	@Override  
	protected void onSaveInstanceState(Bundle outState)  
	{
	  super.onSaveInstanceState(outState);
	  outState.putString("tab", tabHost.getCurrentTabTag()); //save the tab selected
	} 
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		int 	 id = item.getItemId();
    	if ((id == android.R.id.home)){
    	}else if (id == 0){
    	}
		// Every item ends here with false, so this method consumes none of them.
		return false;

	}
}
