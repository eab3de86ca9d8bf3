/*
 * Lists the user's rounds with their scores and offers per-round actions through a context menu.
 * onCreate opens the GolfDataStore and calls loadRounds. loadRounds turns each cursor row into a
 * RoundRecord, reformats its date for the device locale, sorts the list and installs a fresh
 * RoundRowAdapter. A tap or a long press on a row opens the same menu, whose item ids drive
 * onContextItemSelected: scorecard, view round, edit details or a delete dialog. The view and edit
 * screens are started for a result so onActivityResult can reload the list. clearCurrentRound
 * resets the saved current-round preferences for a given round id.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StyleIds;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.RoundRowAdapter;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.RoundRecord;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.actionbarsherlock.app.SherlockListActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class Rounds_Activity extends SherlockListActivity {

	protected ListView roundsList = null;
	
	RoundRowAdapter roundsAdapter = null;
	
	/**
	 * Opened in onCreate and closed in onDestroy; loadRounds reads the rounds from it.
	 */
	GolfDataStore scoreDatabase;
	
	// if the given round is the current round, clear the current round settings
	static void clearCurrentRound(Rounds_Activity activity, int roundId)
	{
		// Nothing is written when the saved CurrentRoundId differs, so calling this for any other
		// round leaves the preferences as they are.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
		
		if (prefs.getInt("CurrentRoundId", 0) == roundId)
		{
			SharedPreferences.Editor editor = prefs.edit();
			// Writes zero for the round, the hole and both shot start coordinates in one commit,
			// so none of the old round's position is kept.
			editor.putInt("CurrentRoundId", 0);
			editor.putInt("CurrentHole", 0);
			editor.putFloat("ShotStartLatitude", 0.0F);
			editor.putFloat("ShotStartLongitude", 0.0F);
			editor.commit();
		}
	}
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutIds.rounds);
        
        getSupportActionBar().setTitle(StringResourceIds.MyRoundsText);
    	getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        scoreDatabase = new GolfDataStore(this);
        scoreDatabase.open();
        
    	// With the list registered, both a long press and onListItemClick open the round menu.
    	registerForContextMenu(getListView());
        
        // An empty adapter is set first, so the list has an adapter even before loadRounds
        // replaces it with a filled one.
        roundsAdapter = new RoundRowAdapter(getBaseContext(), new ArrayList<RoundRecord>());
        
        setListAdapter(roundsAdapter);
        
        loadRounds();
        
    } 
    
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
	
	    // getChildAt takes an index among the rows on screen, not an adapter position. For
	    // example, position 12 with a first visible position of 10 gives child 2.
	    View viewN = l.getChildAt(position - l.getFirstVisiblePosition());
	
	    // A null child, for a row that is not currently laid out, means no menu is shown.
	    if (viewN != null)
		l.showContextMenuForChild(viewN);
    }
    
    /**
     * Rebuilds the whole list from getRoundsWithScores each time it is called; an empty cursor
     * yields an empty list.
     */
    private void loadRounds(){
    	
    	ArrayList<RoundRecord> rounds = new ArrayList<RoundRecord>();
    	
    	Cursor RoundsListCursor = scoreDatabase.getRoundsWithScores();
    	startManagingCursor(RoundsListCursor);
    	
    	int idColumn = RoundsListCursor.getColumnIndex("_id");
		
		int roundNameColumnIndex = RoundsListCursor.getColumnIndex("roundname");
		int roundScoreColumnIndex = RoundsListCursor.getColumnIndex("roundscore");
		int roundDateColumnIndex = RoundsListCursor.getColumnIndex("rounddate");
		int roundHolesColumnIndex = RoundsListCursor.getColumnIndex("roundnumholes");
		int courseNameColumnIndex = RoundsListCursor.getColumnIndex("coursename");
		
		// moveToPosition visits every row by index, so no moveToFirst is needed.
		for (int i = 0; i < RoundsListCursor.getCount(); i++){
			RoundsListCursor.moveToPosition(i);
			RoundRecord roundRec = new RoundRecord();
			roundRec.setId(RoundsListCursor.getInt(idColumn));
			roundRec.setRoundName(RoundsListCursor.getString(roundNameColumnIndex));
			roundRec.setCourseName(RoundsListCursor.getString(courseNameColumnIndex));
			roundRec.setHoles(RoundsListCursor.getInt(roundHolesColumnIndex));
			roundRec.setScore(RoundsListCursor.getInt(roundScoreColumnIndex));
			String strDate = RoundsListCursor.getString(roundDateColumnIndex);
			
			// format the date to one that the user expects for their locale
	    	SimpleDateFormat inDateFormat = new SimpleDateFormat("MM/dd/yyyy");
	    	Date roundDate;
	    	String strDateFormated = strDate;
			try {
				roundDate = inDateFormat.parse(strDate);
				Calendar cal = Calendar.getInstance();  
				cal.setTime(roundDate);  					
				// The parsed MM/dd/yyyy value is shown in the device's short date pattern from
				// DateFormat.getDateFormat.
				strDateFormated = android.text.format.DateFormat.getDateFormat(this).format(cal.getTime());
				// setDate is reached only when parsing succeeds, so a record with an unparsable
				// date keeps whatever date RoundRecord starts with.
				roundRec.setDate(roundDate);
			} 
			catch (ParseException e) {
				// on a parsing issue the stored date string is used as is
				e.printStackTrace();
			} 
			
			roundRec.setRoundDate(strDateFormated);
			
			rounds.add(roundRec);
		}
		
		// The order comes from RoundRecord's own compareTo.
		Collections.sort(rounds);
		
		// A new adapter replaces the one from onCreate or from the previous load, so positions in
		// the menu handlers refer to this sorted list.
		roundsAdapter = new RoundRowAdapter(getBaseContext(), rounds);
        setListAdapter(roundsAdapter);

		roundsAdapter.notifyDataSetChanged();
    }
  
    @Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
	{
		super.onCreateContextMenu(menu, v, menuInfo);
	    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
	    
	    // info.position is an adapter position, so the record is the row that was pressed in the
	    // sorted list.
	    RoundRecord item = (RoundRecord) getListAdapter().getItem(info.position);
	    menu.setHeaderTitle(item.getRoundName());
	    // Item ids 3, 4, 7 and 1 are the keys that onContextItemSelected switches on; the third
	    // argument only sets the display order.
	    menu.add(0, 3, 0, "Scorecard");

	    menu.add(0, 4, 3, "View Round(Edit Shots/Score)");
	    menu.add(0, 7, 4, "Edit Round Details");
	    menu.add(0, 1, 5, "Delete");
	}
    
    
    @Override
	public boolean onContextItemSelected(MenuItem item) {
    	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
    	boolean returnValue = false;
    	Intent intent;
    	Bundle bundle;
		    
		    
    	// Ids not handled below are passed to the superclass, and its answer is returned.
    	switch (item.getItemId()) {
    		case 3:
				{
				     int listPosition = info.position;
				
				      
				     RoundRecord roundRecord = (RoundRecord) getListAdapter().getItem(listPosition);
				     
				     intent = new Intent();
				     bundle = new Bundle();
				     
				     // Only the round id is passed. The scorecard is started without a result, so
				     // returning from it does not reload the list.
				     bundle.putInt("RoundId", roundRecord.getId());  
				        
				     intent.setClass(this, RoundScorecard_v2_Activity.class );
	                        	  
				     intent.putExtras(bundle);
				     
									         
		             startActivity(intent);
		             
				     
				    
		             returnValue = true;
		             
				}
				break;
	    	case 4:	
		    {
		      int listPosition = info.position;
		      
		      RoundRecord roundRecord = (RoundRecord) getListAdapter().getItem(listPosition);
		      
		      intent = new Intent();
		      bundle = new Bundle();
		      
		      bundle.putInt("RoundId", roundRecord.getId());  
		      // Passes GPS_OFF as true along with the round id; request code 4 makes
		      // onActivityResult reload the list afterwards.
		      bundle.putBoolean("GPS_OFF", true);
		       
		      
		      intent.setClass(this, Golf_RoundHole_Activity.class);
                 
		      intent.putExtras(bundle);
		      
		      
		      startActivityForResult(intent, 4);
		     
	            returnValue = true;
		 
		    }   
		    break;
		    case 7:
		    {
		      int listPosition = info.position;
		      
		       
		      
		      RoundRecord roundRecord = (RoundRecord) getListAdapter().getItem(listPosition);
		      
		    
		      intent = new Intent();
		      bundle = new Bundle();
		      
		      bundle.putInt("RoundId", roundRecord.getId());  
		       
		        
		      intent.setClass(this, Rounds_EditRound_Activity.class );
                 
		      intent.putExtras(bundle);
		      
		      // Request code 7 makes onActivityResult reload the list when the edit screen closes.
		      startActivityForResult(intent, 7);
		      
		      
		      returnValue = true;
		    }
		    break;
		    
		    case 1:
		    {
		    	int listPosition = info.position;

	    		Dialog dialog = new Dialog(this, StyleIds.ShotDialogTheme);
	        	dialog.setContentView(LayoutIds.delete_round_prompt);
	        	
	        	// roundsAdapter is the adapter set by loadRounds, so this position points at the
	        	// same record named in the menu header.
	        	RoundRecord roundRecord = (RoundRecord)roundsAdapter.getItem(listPosition);
	        	
	        	
	        	TextView promptTxt = (TextView)dialog.findViewById(GolfShotViewIds.DeleteRoundPromptTextView);
	        	
	        	String promptString = getResources().getString(StringResourceIds.DeleteRoundMessageText);
	        	
	        	promptTxt.setText(promptString);
	        	
	        	TextView nameTxt = (TextView)dialog.findViewById(GolfShotViewIds.DeleteRoundNameTextView);
	        	
	        	nameTxt.setText(roundRecord.getRoundName());
	        	
	        	
	        	Button okButton = (Button)dialog.findViewById(GolfShotViewIds.DeleteRoundOKButton);
	        	// The OK listener receives the record, its list position and the dialog; nothing
	        	// is deleted until it is pressed.
	        	okButton.setOnClickListener(new RoundDeleteListener(this, roundRecord, listPosition, dialog));
	        	
	        	
	        	Button cancelButton = (Button)dialog.findViewById(GolfShotViewIds.DeleteRoundCancelButton);
	        	cancelButton.setOnClickListener(new RoundsDialogDismissListener(this, dialog));
	        	
	        	dialog.show();
	        	
	        	returnValue = true;
		    }
		    break;
		    
		    default:
		    	 returnValue = super.onContextItemSelected(item);
		    break;
	    }
    	
	    return returnValue;
    }
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		
		// resultCode is not checked, so the list reloads even when the child screen was cancelled.
		switch (requestCode){
			case 7:{
				//refresh list
				loadRounds();
			}
			case 4:{
				loadRounds();
			}
			break;
		}
	}
	
	
    
    @Override
	public void onDestroy(){
		super.onDestroy();
		// Closes the store opened in onCreate, if the open was reached.
		if (scoreDatabase != null)
		{
			scoreDatabase.close();
		}
	}
	

    
    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {

		switch (item.getItemId()) {
		
		// The action bar home arrow, enabled in onCreate, just finishes this screen; other items
		// go to the superclass.
		case android.R.id.home:{
				finish();
				return true;
			}
		}
		
		return super.onOptionsItemSelected(item);
    }



}
