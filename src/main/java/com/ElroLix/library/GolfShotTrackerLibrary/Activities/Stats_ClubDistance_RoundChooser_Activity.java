/*
 * Lets the user pick rounds, plus an optional set of shots tracked outside rounds, for the
 * club-distance stats screen. onCreate loads every round with a score into RoundRecord objects,
 * sorts them and hands them to a RoundListAdapter, whose per-record selected flags hold the
 * choice. The action-bar item then gathers the selected ids, appends -1 when the non-round box is
 * checked, and starts Stats_ClubDistance_Activity with them under "StatRounds". checkAllRounds
 * selects every round and the box in one step.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.RoundListAdapter;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.RoundRecord;
import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class Stats_ClubDistance_RoundChooser_Activity extends SherlockListActivity 
{
	/**
	 * Opened in onCreate and closed in onDestroy.
	 */
	private GolfDataStore dbHelper;
	protected ListView listView = null;
	protected Button checkAllButton = null;
	protected CheckBox nonRoundCheckBox = null;
	
	private ArrayList<RoundRecord> rounds = new ArrayList<RoundRecord>();
	RoundListAdapter adapter = null;
	
	private View.OnClickListener checkAllListener = new ClubDistanceRoundChooserListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.clubdistance_round_selection);
		getSupportActionBar().setTitle(StringResourceIds.SelectClubRoundsText);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		nonRoundCheckBox = (CheckBox)findViewById(GolfShotViewIds.NonRoundShotsCheckBox);
		
		checkAllButton = (Button)findViewById(GolfShotViewIds.CheckAllClubRoundsButton);
		checkAllButton.setOnClickListener(checkAllListener);
		
		dbHelper = new GolfDataStore(this);
		dbHelper.open();
		
		registerForContextMenu(getListView());
		
		// This local list shadows the field of the same name; the adapter is built from this one,
		// so the field stays empty.
		ArrayList<RoundRecord> rounds = new ArrayList<RoundRecord>();
		Cursor c = dbHelper.getRoundsWithScores();
		// startManagingCursor ties the cursor to the activity's lifecycle, so it is not closed
		// here.
		startManagingCursor(c);
		int idc = c.getColumnIndex("_id");
		int namec = c.getColumnIndex("roundname");
		int scorec = c.getColumnIndex("roundscore");
		int datec = c.getColumnIndex("rounddate");
		int holesc = c.getColumnIndex("roundnumholes");
		int coursec = c.getColumnIndex("coursename");
		for(int i = 0; i < c.getCount(); i++)
		{
			c.moveToPosition(i);
			RoundRecord round = new RoundRecord();
			round.setId(c.getInt(idc));
			round.setRoundName(c.getString(namec));
			round.setCourseName(c.getString(coursec));
			round.setHoles(c.getInt(holesc));
			round.setScore(c.getInt(scorec));
			round.setSelected(false);
			String date_s = c.getString(datec);
			// The stored text is parsed as MM/dd/yyyy and reformatted with the device's date
			// format for display; on ParseException the raw stored string is shown and setDate is
			// not called.
			DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
			try
			{
				Date date = df.parse(date_s);
				Calendar cal = Calendar.getInstance();
				cal.setTime(date);
				date_s = android.text.format.DateFormat.getDateFormat(this).format(cal.getTime());
				round.setDate(date);
			} 
			catch (ParseException e1)
			{
				e1.printStackTrace();
			}

			round.setRoundDate(date_s);
			rounds.add(round);
		}
		// Sorted by RoundRecord's own compareTo ordering.
		Collections.sort(rounds);
		
		adapter = new RoundListAdapter(getBaseContext(), rounds);
		setListAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if(dbHelper != null)
			dbHelper.close();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
	    // Item id 2 is the one matched in onOptionsItemSelected.
	    menu.add(0, 2, 0, StringResourceIds.ShowClubStatsButtonText)
	    	.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	    return super.onCreateOptionsMenu(menu);
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
    	// Handle item selection
    	switch (item.getItemId()) 
    	{
        	case 2: //Show Stats
        	{
				//Build a list of selected rounds and show the club distance stats for them
				ArrayList<Long> stats_rounds = new ArrayList<Long>();
			    if(adapter.getCount() > 0)
			    {
			    	for(int i=0; i<adapter.getCount(); i++)
			    	{
			    		// Only records whose selected flag is set are sent.
			    		if(((RoundRecord) adapter.getItem(i)).isSelected())
			    		{
			    			stats_rounds.add(Long.valueOf(((RoundRecord) adapter.getItem(i)).getId()));
			    		}
			    	}
			    }
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				if(nonRoundCheckBox.isChecked())
				{
					// -1 is the marker Stats_ClubDistance_Activity looks for to add non-round
					// shots; it is always appended after the round ids.
					stats_rounds.add((long) -1);
				}
				// Bundle takes a primitive long[], so the boxed list is copied element by element;
				// with no round selected and the box unchecked the array is empty.
				long[] rounds = new long[stats_rounds.size()];
				for(int i=0; i<stats_rounds.size(); i++)
				{
					rounds[i] = stats_rounds.get(i);
				}
				bundle.putLongArray("StatRounds", rounds);
				intent.setClass(this, Stats_ClubDistance_Activity.class);
				intent.putExtras(bundle);
				// Started with request code 1.
				startActivityForResult(intent, 1);
        		return true;
        	}
    		case android.R.id.home: //Upbutton
    		{
    			// The up button just finishes this activity.
    			finish();
    			return true;
    		}
        	default:
        	{
        		return super.onOptionsItemSelected(item);
        	}
    	}
    }
	
	//Check every round in the list and the non-round shots box
	void checkAllRounds()
	{
		// Sets the selected flag on every adapter item and refreshes the list so its rows redraw;
		// the non-round box is checked even when the list is empty.
		if(adapter.getCount() > 0)
		{
			for(int i=0; i<adapter.getCount(); i++)
			{
				((RoundRecord) adapter.getItem(i)).setSelected(true);
			}
			adapter.notifyDataSetChanged();
		}
		nonRoundCheckBox.setChecked(true);
	}

}
