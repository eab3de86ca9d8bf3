/*
 * Manages the user's list of golf clubs: on creation it reads the non-system clubs from a
 * GolfDataStore into RoundData objects and shows them in a drag-reorderable TouchListView. A long
 * press opens a context menu to delete or edit a club, and the action bar can add a club or show
 * help. Each of these actions opens a Dialog whose buttons are given to separate listener classes,
 * together with this activity and the dialog. The database opened in onCreate stays open for the
 * activity's life and is closed in onDestroy.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotConstants;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.MenuIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StyleIds;
import com.ElroLix.library.GolfShotTrackerLibrary.Views.DropListener;
import com.ElroLix.library.GolfShotTrackerLibrary.Views.TouchListView;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.RoundData;
import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.Menu;

import java.util.ArrayList;

public class ClubManagerActivity extends SherlockListActivity {
	
	protected ListView listView = null;
	protected EditText editText = null;
	ClubArrayAdapter clubAdapter = null;
	GolfDataStore database;
	private String[] shotCountLabels;
	
	/**
	 * Filled in onCreate with one RoundData per non-system club, in cursor order.
	 */
	ArrayList clubs= new ArrayList();
	
	 /**
	  * Builds the long-press menu for one row, titled with that club's name: item id 1 is delete,
	  * id 3 is edit and id 2 is cancel, with the order arguments placing them in that sequence.
	  */
	 @Override
	 public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	   super.onCreateContextMenu(menu, v, menuInfo);
	   AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
	   // The adapter row at the pressed position is cast to RoundData, so every item the adapter
	   // returns must be one.
	   RoundData club = (RoundData) getListAdapter().getItem(info.position);
	   menu.setHeaderTitle(club.roundName);
	   menu.add(0, 1, 0, "Delete Club");
	   menu.add(0, 3, 1, "Edit Club");
	   menu.add(2, 2, 4, "Cancel");

	 }

		/**
		 * Dispatches on the item id set in onCreateContextMenu; Cancel (id 2) has no case of its
		 * own and goes to the superclass.
		 */
		@Override
		public boolean onContextItemSelected(MenuItem item) {
		  int itemId = item.getItemId();
		  int order = item.getOrder();
		  // info.position is the list row that was long-pressed; both handled cases use it as the
		  // adapter index.
		  AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		  boolean returnValue = false;
		  switch (item.getItemId()) {

		    case 1:
		      int index = info.position;
		      final Dialog dialog = new Dialog(this);
		      dialog.setContentView(LayoutIds.delete_club_prompt);
		      // Name and id are read from the adapter row before the dialog opens; the OK listener
		      // gets the club id, the row position and the dialog.
		      String clubName = ((RoundData)clubAdapter.getItem(index)).roundName;
		      final int clubId = ((RoundData)clubAdapter.getItem(index)).roundId;
		      dialog.setTitle("Delete club?");
		      ((TextView)dialog.findViewById(GolfShotViewIds.DeleteClubPromptTextView)).setText(getResources().getString(StringResourceIds.DeleteClubMessageText));
		      ((TextView)dialog.findViewById(GolfShotViewIds.DeleteClubNameTextView)).setText(clubName);
		      ((Button)dialog.findViewById(GolfShotViewIds.DeleteClubOKButton)).setOnClickListener(new DeleteClubListener(this,clubId,index,dialog));
		      ((Button)dialog.findViewById(GolfShotViewIds.DeleteClubCancelButton)).setOnClickListener(new DeleteClubCancelListener(this, dialog));
		      dialog.show();

		      // Returning true marks the menu selection as handled.
		      returnValue = true;
		      break;
		    case 3:
		      int clubIndex = info.position;
		      showClubDialog(clubIndex);
		      returnValue = true;
		      break;
		    default:
		      returnValue = super.onContextItemSelected(item);
		      break;
		  }
		  return returnValue;
		}

		// Stores whether the club is in the bag (1) or not (0).
		void setClubInBag(int clubId, boolean inBag)
		{
			database.setClubInBag(clubId, inBag ? 1 : 0);
		}
	 
	 
	  /**
	   * A clubIndex of -1 opens an empty dialog for a new club. An index of 0 or more pre-fills
	   * the dialog from that adapter row, reading the minimum distance from holes and the maximum
	   * from par.
	   */
	  private void showClubDialog(int clubIndex)
	  {
		  final Dialog dialog = new Dialog(this);
		  dialog.setContentView(LayoutIds.club_details);
		  final TextView clubNameText = (TextView)dialog.findViewById(GolfShotViewIds.EditClub_ClubNameEditText); 
		  final TextView clubMinDistanceText = (TextView)dialog.findViewById(GolfShotViewIds.EditClub_ClubMinDistanceEditText);
		  final TextView clubMaxDistanceText = (TextView)dialog.findViewById(GolfShotViewIds.EditClub_ClubMaxDistanceEditText); 
		  // For an existing club, the stored fields are turned into text so the user edits the
		  // current values.
		  if(clubIndex >= 0)
		  {
			  String clubName = ((RoundData)clubAdapter.getItem(clubIndex)).roundName;
		      int clubMinDistance = ((RoundData)clubAdapter.getItem(clubIndex)).holes;
		      int clubMaxDistance = ((RoundData)clubAdapter.getItem(clubIndex)).par;
		      clubNameText.setText(clubName);
		      clubMinDistanceText.setText(String.valueOf(clubMinDistance));
		      clubMaxDistanceText.setText(String.valueOf(clubMaxDistance));
			  // The title joins the edit-club string and the club name with " - ".
			  dialog.setTitle(getString(StringResourceIds.EditClubText)+" - "+clubName);
		  }
		  else
			  dialog.setTitle(StringResourceIds.AddClubText);
		  ((Button)dialog.findViewById(GolfShotViewIds.EditClub_SaveClubButton)).setOnClickListener(new SaveClubListener(this,clubNameText,clubMinDistanceText,clubMaxDistanceText,clubIndex,dialog));
		  ((Button)dialog.findViewById(GolfShotViewIds.EditClub_CancelButton)).setOnClickListener(new EditClubCancelListener(this, dialog));
		  // clubIndex is passed to the save listener unchanged, so it gets -1 when a new club is
		  // being added.
		  dialog.show();
	  }

  	
		/**
		 * The database must be open before the clubs are read, and the clubs list must be filled
		 * before the adapter and list view are set up.
		 */
		public void onCreate(Bundle icicle) 
		{
			super.onCreate(icicle);
			setContentView(LayoutIds.club_manager);
			getSupportActionBar().setTitle(StringResourceIds.MyClubsText);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			shotCountLabels = getResources().getStringArray(GolfShotConstants.ShotTrackedCount);
		  	database = new GolfDataStore(this);
		  	database.open();
		  	
		  	clubs = new ArrayList();
			// startManagingCursor ties the cursor to the activity lifecycle, so it is not closed
			// here.
			Cursor cursor = database.getNonSystemClubs();
			startManagingCursor(cursor);
			// Rows are visited by absolute position; an empty cursor leaves the club list empty.
			for(int i = 0; i<cursor.getCount();i++) {
				cursor.moveToPosition(i);
				int clubNameColumn = cursor.getColumnIndex("clubdescription");
				int clubInBagColumn = cursor.getColumnIndex("inbag");
				int clubOrderColumn = cursor.getColumnIndex("displayorder");
				int clubIdColumn = cursor.getColumnIndex("_id");
				int minDistanceColumn = cursor.getColumnIndex("mindistance");
				int maxDistanceColumn = cursor.getColumnIndex("maxdistance");
				RoundData club = new RoundData();
				// The club's row id goes into roundId, its description into roundName and its
				// display order into score.
				club.roundId = cursor.getInt(clubIdColumn);
				club.roundName = cursor.getString(clubNameColumn);
				club.score = cursor.getInt(clubOrderColumn);
				
				// Only a stored value of exactly 1 counts as in the bag.
				boolean isClubInBag = cursor.getInt(clubInBagColumn)==1;
			
				club.setChecked(isClubInBag);
				// The minimum distance is stored in holes and the maximum in par, which
				// showClubDialog reads back.
				club.holes = cursor.getInt(minDistanceColumn);
				club.par = cursor.getInt(maxDistanceColumn);
				
				clubs.add(club);
			}
	
			clubAdapter = new ClubArrayAdapter(this);
			setListAdapter(clubAdapter);
			// The cast needs the club_manager layout's list to be a TouchListView; any other
			// ListView throws ClassCastException here.
			TouchListView tlv = (TouchListView) getListView();
			tlv.setDropListener(onDrop);
		    tlv.setClickable(true);
		    // Registering the list enables the long-press context menu handled above.
		    registerForContextMenu(tlv);
	     


		}

		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
		    inflater.inflate(MenuIds.menu_club, menu);
		    return super.onCreateOptionsMenu(menu);
		}
		
		/**
		 * Home closes the activity, add opens an empty club dialog and help opens the help popup;
		 * any other item goes to the superclass.
		 */
		@Override
		public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		    boolean returnValue = true;
			if(item.getItemId() == android.R.id.home)
		    {
		    	finish();
		    }
		    else if(item.getItemId() == GolfShotViewIds.menu_add_club)
		    	showClubDialog(-1);
		    else if(item.getItemId() == GolfShotViewIds.menu_show_club_help)
		    	showHelpDialog();
		    else
		    	returnValue = super.onOptionsItemSelected(item);
		    
		    return returnValue;
		}
		
		/**
		 * Field initializers run when the activity is constructed, before onCreate, so onDrop is
		 * already set when onCreate gives it to the list.
		 */
		private DropListener onDrop = new ClubReorderListener(this);
		


		
		private View.OnClickListener helpClickListener = new ShowClubHelpListener(this);
		
		@Override
		public void onDestroy()
		{
			super.onDestroy();
			// database is still null if onCreate never reached the point where it is created.
			if(database != null)
			{
				database.close();
			}
			
		}
		
		/**
		 * Shows the help text in the generic one-button popup with ShotDialogTheme; the OK
		 * button's listener gets the dialog.
		 */
		final void showHelpDialog()
		{
			final Dialog dialog = new Dialog(this,StyleIds.ShotDialogTheme);
			dialog.setContentView(LayoutIds.generic_1_button_popup);
		
			TextView title = (TextView)dialog.findViewById(GolfShotViewIds.generic_1_button_popup_TitleTextView); 
			TextView mainText = (TextView)dialog.findViewById(GolfShotViewIds.generic_1_button_popup_MainTextView);
			title.setText(getString(StringResourceIds.MyClubsHelpTitle));
			mainText.setText(getString(StringResourceIds.MyClubsHelpText));
			
			((Button)dialog.findViewById(GolfShotViewIds.generic_1_button_popup_OKButton)).setOnClickListener(new ClubHelpCloseListener(this, dialog));

			dialog.show();
		}
		
		

}
