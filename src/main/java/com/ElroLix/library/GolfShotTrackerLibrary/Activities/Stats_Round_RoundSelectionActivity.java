/*
 * Lists every round that has scores, lets the user tick rounds, and sends the chosen rounds on to
 * MainTabActivity for stats. onCreate turns each cursor row into a RoundRecord with its date
 * reformatted for the device, sorts the records and hands them to a RoundListAdapter. The
 * check-all button marks every record selected. The menu item with id 2 collects the ids of
 * selected records from the adapter and passes them as a long array under "StatRounds".
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.ElroLix.library.GolfShotTrackerLibrary.Fragments.MainTabActivity;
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
import java.util.List;

public class Stats_Round_RoundSelectionActivity extends SherlockListActivity {

	/**
	 * Opened in onCreate and closed in onDestroy.
	 */
	private GolfDataStore database;
	
	protected ListView listView = null;
	protected Button checkAllButton = null;
	/**
	 * Holds the RoundRecords whose selected flags are both set by the list and read when stats are
	 * requested.
	 */
	RoundListAdapter roundAdapter = null;
	
	private ArrayList<RoundRecord> roundList = new ArrayList<RoundRecord>();
    
	  @Override
	    public void onCreate(Bundle savedInstanceState) {
		  	
	        super.onCreate(savedInstanceState);
	        setContentView(LayoutIds.stat_round_selection);

	        getSupportActionBar().setTitle(StringResourceIds.SelectStatRoundsText);
	        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	        
	        checkAllButton = (Button) findViewById(GolfShotViewIds.CheckAllRoundsButton);
       	 	// Attached before the adapter exists; checkAllRounds needs roundAdapter, which is set
       	 	// later in this same onCreate.
       	 	checkAllButton.setOnClickListener(this.checkAllListener);
	       
	      
	        database = new GolfDataStore(this);
	        
	        //open the connection to the database
	        database.open();
	        
			// This is the list the adapter is built from below.
			ArrayList<RoundRecord> roundList = new ArrayList<RoundRecord>();
			Cursor rounds = database.getRoundsWithScores();
			// The activity manages this cursor's lifecycle, so it is not closed by hand here.
			startManagingCursor(rounds);
			
			

			int idColIndex = rounds.getColumnIndex("_id");
			int roundname = rounds.getColumnIndex("roundname");
			int score = rounds.getColumnIndex("roundscore");
			int date = rounds.getColumnIndex("rounddate");
			int holes = rounds.getColumnIndex("roundnumholes");
			int courseclmno = rounds.getColumnIndex("coursename");
			
			
			for (int i = 0; i < rounds.getCount(); i++) {
				
				//place the cursor at the next row
				rounds.moveToPosition(i);
				
				//get the round data from the cursor
				//get the appropriate data columns
				RoundRecord round = new RoundRecord();
				
				round.setId(rounds.getInt(idColIndex));
				round.setRoundName(rounds.getString(roundname));
				round.setCourseName(rounds.getString(courseclmno));
				round.setHoles(rounds.getInt(holes));
				round.setScore(rounds.getInt(score));
				// Every round starts unselected.
				round.setSelected(false);
				
				String strDate = rounds.getString(date);
			
				
				//parse the stored date and convert it to the local date format
				try {
			    	// Stored dates are read as month/day/year text, then reformatted in the
			    	// device's date format for display.
			    	DateFormat format = new SimpleDateFormat("MM/dd/yyyy");
		        	Date createdDate;

		    		createdDate = format.parse(strDate);
			    	
			    	Calendar calDate = Calendar.getInstance();
					
					calDate.setTime(createdDate);
					
					strDate = android.text.format.DateFormat.getDateFormat(this).format(calDate.getTime());
			    	
	
			    	round.setDate(createdDate);
	
		        } catch (ParseException e) {
					
					// On a bad date the raw stored text is shown unchanged and the record's Date
					// is never set.
					e.printStackTrace();
				}
		    	
				round.setRoundDate(strDate);
				
				roundList.add(round);
				
			}
			
			
			// Orders records by RoundRecord's own compareTo before the adapter sees them.
			Collections.sort(roundList);
			roundAdapter = new RoundListAdapter(getBaseContext(), roundList);
			setListAdapter(roundAdapter);
		    roundAdapter.notifyDataSetChanged();
	 
		}
  	
  
	      @Override
	      public boolean onCreateOptionsMenu(Menu menu) {
    	  	
    	  		//show score menu item
    	  		menu.add(Menu.NONE, 2, 0, StringResourceIds.ShowRoundStatsButtonText)
    	    	.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    	  		
	          return super.onCreateOptionsMenu(menu);
	      }
	      
	      

	      @Override
	      public boolean onOptionsItemSelected(MenuItem menuItem) {
	    	  boolean itemSelected = false;

	    	  switch(menuItem.getItemId()) {
	    	  
	    	  		case 2:
	    	  			//array of the selected round ids
	    	  			List<Long> selectedRounds = new ArrayList<Long>();
	    	  			
	    	  			// If nothing is ticked, an empty array is still sent.
	    	  			if (roundAdapter.getCount() > 0) {
		    	  			//read through the listview and get the ids of the 
		    	  			//selected items
	    	  				
	    	  				for (int i = 0; i < roundAdapter.getCount(); i++) {
	    	  				
	    	  					//determine if the current record is selected
	    	  		    		if (((RoundRecord)roundAdapter.getItem(i)).isSelected()) {
	    	  		    			//get the record Id
	    	  		    			selectedRounds.add(Long.valueOf(((RoundRecord)roundAdapter.getItem(i)).getId()));
	    	  		    		}
	    	  				}
	    	  			}
	    	  			
	    	  			//pass the selected stat rounds record ids to the stat activity
	    	  			Intent intent = new Intent(); 
	    	  			
	    	  			Bundle bundle = new Bundle();
	    	  			// A Bundle stores long[] but not List<Long>, so the ids are unboxed into a
	    	  			// plain array.
	    	  			long[] longsSelectedRounds = new long[selectedRounds.size()];
	    	  					
	    	  			//create an array that can be saved in the bundle
	    	  			for (int i=0; i < selectedRounds.size(); i++)
	    	  				longsSelectedRounds[i]=selectedRounds.get(i);
	    	  		
	    	  			//set the stats rounds array into the bundle
	    	  			bundle.putLongArray("StatRounds", longsSelectedRounds);
	    	  			
	    	  			//launch the stat main activity
	    	     		intent.setClass(this, MainTabActivity.class); 
	    	     		intent.putExtras(bundle);
	    	     		
	    	     		// Starts MainTabActivity with request code 1; this screen stays on the
	    	     		// back stack.
	    	     		startActivityForResult(intent,1); 
	    	     	  		
	    	     		itemSelected = true;
	    	     		break;
	    	  		
	    	  		case android.R.id.home:
	    	  			// The up arrow closes this screen.
	    	  			finish();
	    	  			itemSelected = true;
	    	  			break;
	    	  		
	    	     default:
	    	    	  itemSelected =  super.onOptionsItemSelected(menuItem);
	    	     }
	    	     return itemSelected;
	    	  }
			 
		 private  View.OnClickListener checkAllListener = new View.OnClickListener() {
						
					@Override
					public void onClick(View v) {
						checkAllRounds();
					}	
				};

		 //selects every round in the list
		 void checkAllRounds() {
			 // Only sets selections, never clears them; notifyDataSetChanged makes the list redraw
			 // so the new checks show.
			 if (roundAdapter.getCount() > 0) {
				 for (int i = 0; i < roundAdapter.getCount(); i++) {
					 ((RoundRecord) roundAdapter.getItem(i)).setSelected(true);
				 }
				 roundAdapter.notifyDataSetChanged();
			 }
		 }
			
	      @Override
	      public void onDestroy() {
	    	super.onDestroy();
	    	// Closes the database opened in onCreate.
	    	if (database != null) {
	    		database.close();
	    	}
	      }
}
