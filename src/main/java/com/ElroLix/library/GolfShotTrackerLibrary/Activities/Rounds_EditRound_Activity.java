/*
 * Loads one stored golf round, picked by the "RoundId" intent extra, into an edit form and saves
 * the changes when the save menu item is picked. onCreate reads the round row, then the round's
 * player rows, then the course names, and fills the name, date, tee, handicap, stableford and
 * per-player fields; the row ids it records (roundId, player1Id to player4Id) are the keys the
 * save path later passes to updateRound and updateRoundPlayer. roundCalendar is the one date value
 * shared by the date button, the date picker dialog and the save path. If the round row is
 * missing, onCreate returns early and leaves the form with its layout defaults. The database is
 * opened in onCreate and closed on home navigation and in onDestroy.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotConstants;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.MenuIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements OnDateSetListener so the date picker dialog built in onCreateDialog can pass the
 * picked date back to onDateSet.
 */
public class Rounds_EditRound_Activity extends  SherlockActivity implements DatePickerDialog.OnDateSetListener {
     
    private GolfDataStore database;

    /**
     * Row key of the round being edited, from the "RoundId" extra with 0 when absent; used both to
     * load the round and its players and to save them.
     */
    private int roundId     = 0;
    private int courseId    = 0;
    /**
     * Stays 0 unless the round row holds a second course; only a value above 0 triggers the second
     * course lookup and the joined name.
     */
    private int secondCourseId = 0;
    /**
     * Built in onCreate as the course name, or "first / second" for two courses, and reused on
     * save as the round name when the name field is left empty.
     */
    private String courseName  = "";
    /**
     * Read from the "UserGender" preference; only "Female", in any letter case, makes the tee
     * spinners show the women's description column.
     */
    private String userGender  = "Male";
    
    /**
     * Row _id of each round-player record shown in a slot; 0 means the slot has no record, and the
     * save path skips any slot whose id is not above 0.
     */
    private int player1Id = 0;
    private int player2Id = 0;
    private int player3Id = 0;
    private int player4Id = 0;
    
    protected LinearLayout otherPlayersLayout;
    
    protected LinearLayout player2Row;
    protected LinearLayout player3Row;
    protected LinearLayout player4Row;
    
    protected EditText player1NameEdit;
    protected EditText player2NameEdit;
    protected EditText player3NameEdit;
    protected EditText player4NameEdit;
    
    protected Spinner player1GenderSpinner;
    protected Spinner player2GenderSpinner;
    protected Spinner player3GenderSpinner;
    protected Spinner player4GenderSpinner;
    
    protected Spinner player1RoundIndexSpinner;
    protected Spinner player2RoundIndexSpinner;
    protected Spinner player3RoundIndexSpinner;
    protected Spinner player4RoundIndexSpinner;
    
    protected LinearLayout teeRow;
    protected LinearLayout secondTeeRow;
    protected Spinner teeSpinner;
    protected Spinner secondTeeSpinner;
    protected Spinner handicapSpinner;
    protected TextView courseNameText;
    protected TextView numHolesText;
    protected TextView startingOnText;
    protected EditText roundNameEdit;
    protected CheckBox stablefordCheckBox;
    
    protected Button roundDateButton   = null;
    
    /**
     * Holds the round date; it starts at the current time and is replaced by the stored date when
     * that parses.
     */
    private Calendar roundCalendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // inflate the layout
        setContentView(LayoutIds.golf_editround );
        
        getSupportActionBar().setTitle(StringResourceIds.EditRoundText );
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        
        // Initialize the database
        database = new GolfDataStore(this);
        database.open();
        
        
        
        // get the gender via shared preferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The key and the "Male" default must match what the settings screen stores, since only
        // the exact value "Female" changes the tee column.
        userGender = sharedPreferences.getString("UserGender", "Male"); 

        roundDateButton = (Button) findViewById( GolfShotViewIds.golf_editround_RoundDateButton );
        roundDateButton.setOnClickListener( dateClickListener );
        
        roundDateButton = (Button) findViewById( GolfShotViewIds.golf_editround_RoundDateButton );
        roundDateButton.setOnClickListener( dateClickListener );
        
        teeRow   = (LinearLayout)findViewById( GolfShotViewIds.EditRound_TeeRow );
        teeSpinner   = (Spinner)findViewById( GolfShotViewIds.EditRoundTeeSpinner );
        courseNameText = (TextView) findViewById( GolfShotViewIds.EditRoundCourseNameTextView );
        
        secondTeeRow   = (LinearLayout)findViewById( GolfShotViewIds.EditRound_SecondTeeRow );
        secondTeeSpinner   = (Spinner)findViewById( GolfShotViewIds.EditRoundSecondTeeSpinner );
        
        numHolesText   = (TextView) findViewById( GolfShotViewIds.EditRoundNumHolesValueTextView );
        startingOnText = (TextView) findViewById( GolfShotViewIds.EditRoundStartingOnValueTextView );
        roundNameEdit  = (EditText) findViewById( GolfShotViewIds.EditRoundRoundNameEditText );
        stablefordCheckBox   = (CheckBox) findViewById( GolfShotViewIds.EditRoundStablefordCheckbox );
        
        // load the handicap spinner
        handicapSpinner = (Spinner)findViewById( GolfShotViewIds.EditRoundHandicapSpinner );
        // Handicap choices come from the GolfShotConstants.Handicaps array; the per-player round
        // index spinners below use the same array, so selectSpinnerItem matches the same text in
        // both.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource( 
                this, GolfShotConstants.Handicaps, LayoutIds.spinner_item_large );
        adapter.setDropDownViewResource( LayoutIds.spinner_item_dropdown );
        handicapSpinner.setAdapter(adapter);
        
        // user defined players         
        otherPlayersLayout  = (LinearLayout) findViewById( GolfShotViewIds.OtherPlayersLinearLayout );
        player1NameEdit     = (EditText) findViewById( GolfShotViewIds.EditRoundPlayer1NameEditText );
        player2Row          = (LinearLayout) findViewById( GolfShotViewIds.EditRoundPlayer2NameRow );
        player2NameEdit     = (EditText) findViewById( GolfShotViewIds.EditRoundPlayer2NameEditText );
        player3Row          = (LinearLayout) findViewById( GolfShotViewIds.EditRoundPlayer3NameRow );
        player3NameEdit     = (EditText) findViewById( GolfShotViewIds.EditRoundPlayer3NameEditText );
        player4Row          = (LinearLayout) findViewById( GolfShotViewIds.EditRoundPlayer4NameRow );
        player4NameEdit     = (EditText) findViewById( GolfShotViewIds.EditRoundPlayer4NameEditText );
        
        // One gender adapter is shared by all four gender spinners; each spinner keeps its own
        // selection.
        ArrayAdapter<CharSequence> gender_adapter = ArrayAdapter.createFromResource( this, GolfShotConstants.Genders_MF, LayoutIds.spinner_item_large );
        gender_adapter.setDropDownViewResource( LayoutIds.spinner_item_dropdown );
        player1GenderSpinner = (Spinner)findViewById( GolfShotViewIds.EditRoundPlayer1GenderSpinner );
        player1GenderSpinner.setAdapter(gender_adapter);
        player2GenderSpinner = (Spinner)findViewById( GolfShotViewIds.EditRoundPlayer2GenderSpinner );
        player2GenderSpinner.setAdapter(gender_adapter);
        player3GenderSpinner = (Spinner)findViewById( GolfShotViewIds.EditRoundPlayer3GenderSpinner );
        player3GenderSpinner.setAdapter(gender_adapter);
        player4GenderSpinner = (Spinner)findViewById( GolfShotViewIds.EditRoundPlayer4GenderSpinner );
        player4GenderSpinner.setAdapter(gender_adapter);
        
        ArrayAdapter<CharSequence> rndIndexAdapter = ArrayAdapter.createFromResource( 
                this, GolfShotConstants.Handicaps, LayoutIds.spinner_item_large );
        rndIndexAdapter.setDropDownViewResource( LayoutIds.spinner_item_dropdown );
        player1RoundIndexSpinner = (Spinner)findViewById( GolfShotViewIds.EditRoundPlayer1RoundIndexSpinner );
        player1RoundIndexSpinner.setAdapter(rndIndexAdapter);
        player1RoundIndexSpinner.setSelection(17);
        
        player2RoundIndexSpinner = (Spinner)findViewById( GolfShotViewIds.EditRoundPlayer2RoundIndexSpinner );
        player2RoundIndexSpinner.setAdapter(rndIndexAdapter);
        player2RoundIndexSpinner.setSelection(17);
        
        player3RoundIndexSpinner = (Spinner)findViewById( GolfShotViewIds.EditRoundPlayer3RoundIndexSpinner );
        player3RoundIndexSpinner.setAdapter(rndIndexAdapter);
        player3RoundIndexSpinner.setSelection(17);
        
        player4RoundIndexSpinner = (Spinner)findViewById( GolfShotViewIds.EditRoundPlayer4RoundIndexSpinner );
        player4RoundIndexSpinner.setAdapter(rndIndexAdapter);
        player4RoundIndexSpinner.setSelection(17);
        
        roundId = 0;
        Bundle extras = getIntent().getExtras();
        // Without the extra, roundId stays 0 and the lookup below is made for id 0.
        if( extras != null && extras.containsKey("RoundId") ) {
        	roundId = extras.getInt("RoundId", 0); // default to 0
        }
        
        int tempCourseTeeId = 0;
        int numberOfHoles = 18;
        boolean useStableford = false;
        int startingHoleNumber = 1;
        String tempRoundName = "";
        String courseRoundDate = "";
        String roundHandicap = "No HC";

        // set up or Calendar
        roundCalendar = Calendar.getInstance();
                
        // The cursor is handed to the activity to manage, so it is not closed by hand here.
        Cursor currentGolfRoundCursor = database.getRoundById(roundId);
        startManagingCursor(currentGolfRoundCursor);
        
        // bounce on out without any data...
        if( currentGolfRoundCursor.getCount() <= 0 )
        	return;
        
        int numberOfRowsInCursor = 0;
        // get the rows in the cursor and read out the data
        currentGolfRoundCursor.moveToFirst();
        // Columns are looked up by name, so the query behind getRoundById must return these exact
        // column names.
        int courseColumn = currentGolfRoundCursor.getColumnIndex("courseid");
        int numberOfHolesColumn = currentGolfRoundCursor.getColumnIndex("roundnumholes");
        int startingHoleColumn = currentGolfRoundCursor.getColumnIndex("startinghole");
        int stableFordColumn = currentGolfRoundCursor.getColumnIndex("use_stableford");
        int roundNameColumn = currentGolfRoundCursor.getColumnIndex("roundname");
        int courseTeeColumn = currentGolfRoundCursor.getColumnIndex("courseteeid");
        int handicapColumn = currentGolfRoundCursor.getColumnIndex("roundindex");
        int roundDateColumn = currentGolfRoundCursor.getColumnIndex("rounddate");
        
        int secondCourseColumn = currentGolfRoundCursor.getColumnIndex("secondcourseid");
        int secondTeeColumn = currentGolfRoundCursor.getColumnIndex("secondcourseteeid");
        
		courseId     = currentGolfRoundCursor.getInt( courseColumn );
		secondCourseId = currentGolfRoundCursor.getInt( secondCourseColumn );
		numberOfHoles = currentGolfRoundCursor.getInt(numberOfHolesColumn);
        // The flag is stored as an int; only 1 checks the box, any other value leaves it
        // unchecked.
        useStableford = currentGolfRoundCursor.getInt( stableFordColumn ) == 1 ? true : false;       
		startingHoleNumber  = currentGolfRoundCursor.getInt(startingHoleColumn);
        tempCourseTeeId = currentGolfRoundCursor.getInt( courseTeeColumn );
        int secondTempTeeId = currentGolfRoundCursor.getInt( secondTeeColumn );
        roundHandicap = currentGolfRoundCursor.getString( handicapColumn );
        tempRoundName = currentGolfRoundCursor.getString(roundNameColumn);
		courseRoundDate = currentGolfRoundCursor.getString(roundDateColumn);
	       
        // figure out how many player rows to show
        Cursor playerCountCursor = database.getRoundPlayers( roundId );
    	// Only the row count is needed here, so this cursor is closed at once and a second query
    	// below reads the rows.
    	numberOfRowsInCursor = playerCountCursor.getCount();
    	playerCountCursor.close();
    	
    	// The checks cascade: with 2 player rows, rows 3 and 4 are hidden and row 2 and the
    	// other-players layout stay visible; with 0 rows the whole layout is hidden.
    	if( numberOfRowsInCursor < 4 )
    		player4Row.setVisibility(View.GONE);	
    	if( numberOfRowsInCursor < 3 )
    		player3Row.setVisibility(View.GONE);
    	if( numberOfRowsInCursor < 2 )
    		player2Row.setVisibility(View.GONE);
    	if( numberOfRowsInCursor <= 0 )
    		otherPlayersLayout.setVisibility(View.GONE);
    	
    	
    	Cursor roundPlayerCursor = database.getRoundPlayers( roundId );
    	startManagingCursor(roundPlayerCursor);
    	// Counts player rows from 1 to pick the slot; a fifth or later row also falls into the
    	// last branch, so the last row read fills slot 4.
    	int dPlayer = 1;
    	if( roundPlayerCursor.getCount() > 0 ) {
        	roundPlayerCursor.moveToFirst();
    		
            int dPlayernameColumn    = roundPlayerCursor.getColumnIndex( "playername" );
            int rowIdColumn          = roundPlayerCursor.getColumnIndex( "_id" );
            int dPlayergenderColumn  = roundPlayerCursor.getColumnIndex( "playergender" );
            int dRoundPlayerrndIndex = roundPlayerCursor.getColumnIndex( "playerroundindex" );
            do {
            	String dPlayername   = roundPlayerCursor.getString( dPlayernameColumn );
            	int dPlayerid        = roundPlayerCursor.getInt( rowIdColumn );
            	String dPlayergender = roundPlayerCursor.getString( dPlayergenderColumn );
            	String dRoundPlayerRndIndex = roundPlayerCursor.getString( dRoundPlayerrndIndex );
            	if( dPlayer == 1 ) {
            		player1Id = dPlayerid;
                	player1NameEdit.setText( dPlayername );
                	// A round index not in the list falls back to "No HC", and an unknown gender
                	// falls back to "M".
                	selectSpinnerItem( player1RoundIndexSpinner, dRoundPlayerRndIndex, "No HC" );
                	selectSpinnerItem( player1GenderSpinner, dPlayergender, "M" );
            	} else if( dPlayer == 2 ) {
            		player2Id = dPlayerid;
            		player2NameEdit.setText( dPlayername );
            		selectSpinnerItem( player2RoundIndexSpinner, dRoundPlayerRndIndex, "No HC" );
                	selectSpinnerItem( player2GenderSpinner, dPlayergender, "M" );
            	} else if( dPlayer == 3 ) {
            		player3Id = dPlayerid;
            		player3NameEdit.setText( dPlayername );
            		selectSpinnerItem( player3RoundIndexSpinner, dRoundPlayerRndIndex, "No HC" );
                	selectSpinnerItem( player3GenderSpinner, dPlayergender, "M" );
            	} else {
            		player4Id = dPlayerid;
            		player4NameEdit.setText( dPlayername );
            		selectSpinnerItem( player4RoundIndexSpinner, dRoundPlayerRndIndex, "No HC" );
                	selectSpinnerItem( player4GenderSpinner, dPlayergender, "M" );
            	}
            	
            	dPlayer++;
            } while( roundPlayerCursor.moveToNext() );
    	} 

        
        roundNameEdit.setText( tempRoundName );
        
        // Get the handle for the course
        courseName = "";
        // If the course row is missing, courseName stays empty and only a second course name, if
        // any, is appended after " / ".
        Cursor courseCursor = database.getCourseById(courseId);
        startManagingCursor(courseCursor);
        int itemCount = courseCursor.getCount();
        if( itemCount > 0 ) {
        	int courseNameColumn = courseCursor.getColumnIndex("coursename");
	        courseCursor.moveToFirst();
	        courseName = courseCursor.getString(courseNameColumn);
        }
        
        // With two courses the label reads "A / B", course A first.
        if( secondCourseId > 0 ) {
	        // Get the handle for the second course
	        Cursor secondCourseCursor = database.getCourseById(secondCourseId);
	        startManagingCursor(secondCourseCursor);
	        itemCount = secondCourseCursor.getCount();
	        if( itemCount > 0 ) {
	        	int secondCourseNameColumn = secondCourseCursor.getColumnIndex("coursename");
		        secondCourseCursor.moveToFirst();
		        String secondCourseName = secondCourseCursor.getString(secondCourseNameColumn);
		        courseName = courseName + " / " + secondCourseName;
	        }
        }
        
        
        courseNameText.setText(courseName);
        
        // set the date for the round
        SimpleDateFormat format = new SimpleDateFormat( "MM/dd/yyyy" );
        Date newRoundDate;
        try {
        	newRoundDate = format.parse(courseRoundDate);
        	roundCalendar.setTime(newRoundDate);
	        updateDateText();
        } catch (ParseException e) {
        	e.printStackTrace();
        }

        
        // Load the tee spinner
        loadTeeSpinner(courseId, tempCourseTeeId);
        
        // Load the second tee spinner
        loadSecondTeeSpinner(secondCourseId, secondTempTeeId);
        
        
        // A starting hole of 10 reads "Back Nine"; any other value, 1 included, reads "Front
        // Nine".
        String startingOn = startingHoleNumber == 10?"Back Nine":"Front Nine";
        // A stored hole count of 9 shows as "9 Holes".
        String numberOfHolesStr = numberOfHoles+" Holes";
        
        selectSpinnerItem( handicapSpinner, roundHandicap, "No HC" );
        numHolesText.setText(numberOfHolesStr);
        startingOnText.setText(startingOn);
        stablefordCheckBox.setChecked( useStableford );
        
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the save action from the menu_edit_round resource.
        getSupportMenuInflater().inflate(MenuIds.menu_edit_round, menu);
        return( super.onCreateOptionsMenu(menu) );
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the database and finishes without saving; the save item writes the round and
        // its players; anything else goes to the superclass.
        boolean status = true;
        if (item.getItemId() == android.R.id.home) {
            if( database != null )
              database.close();
             finish();
        } else if( item.getItemId() == GolfShotViewIds.menu_edit_round ) {
		    int team_row_id = 0;
		    // getSelectedItemId returns the _id of the selected tee row from the cursor adapter; a
		    // hidden row (one or no tee option) sends 0 instead.
		    if( teeRow.getVisibility() == View.VISIBLE ) team_row_id = (int) teeSpinner.getSelectedItemId();
		    int team_row_id2 = 0;
		    if( secondTeeRow.getVisibility() == View.VISIBLE ) team_row_id2 = (int) secondTeeSpinner.getSelectedItemId();
		    int stableford = stablefordCheckBox.isChecked()?1:0;
		    String hc = String.valueOf( handicapSpinner.getSelectedItem() );
		    String rndnm = roundNameEdit.getText().toString();
		    
		    // A blank round name is replaced by the course label, such as "A / B".
		    if( rndnm.length() == 0 ) rndnm = courseName;
		    
		    SimpleDateFormat format = new SimpleDateFormat( "MM/dd/yyyy" );
		    // Formats with the same month/day/year pattern used to parse the stored date, so a
		    // saved date reads back the same way.
		    String roundDate = format.format(roundCalendar.getTime());
		    
		    // Player rows are written only when the round update reports success and slot 1 holds
		    // a record.
		    boolean bSuccess = database.updateRound( roundId, rndnm, team_row_id, stableford, hc, roundDate, team_row_id2 );
		    
		    // update the players names etc....
		    if( bSuccess && player1Id > 0 ) {
			    // The name is trimmed first, so a name of only spaces also becomes "Player 1".
			    String pl_name = player1NameEdit.getText().toString().trim();
			    if( pl_name.length() == 0 ) pl_name = "Player 1";
			    String pl_gender = String.valueOf( player1GenderSpinner.getSelectedItem() );
			    String pl_rnd_index = String.valueOf( player1RoundIndexSpinner.getSelectedItem() );
			    database.updateRoundPlayer( player1Id, pl_name, pl_gender, pl_rnd_index );
			    
			    // only update if id exists
			    if( player2Id > 0 ) {
				    pl_name = player2NameEdit.getText().toString().trim();
				    if( pl_name.length() == 0 ) pl_name = "Player 2";
				    pl_gender = String.valueOf( player2GenderSpinner.getSelectedItem() );
				    pl_rnd_index = String.valueOf( player2RoundIndexSpinner.getSelectedItem() );
				    database.updateRoundPlayer( player2Id, pl_name, pl_gender, pl_rnd_index );
			    }

			    // only update if id exists
			    if( player3Id > 0 ) {
				    pl_name = player3NameEdit.getText().toString().trim();
				    if( pl_name.length() == 0 ) pl_name = "Player 3";
				    pl_gender = String.valueOf( player3GenderSpinner.getSelectedItem() );
				    pl_rnd_index = String.valueOf( player3RoundIndexSpinner.getSelectedItem() );
				    database.updateRoundPlayer( player3Id, pl_name, pl_gender, pl_rnd_index );
			    }
			    
			    // only update if id exists
			    if( player4Id > 0 ) {
				    pl_name = player4NameEdit.getText().toString().trim();
				    if( pl_name.length() == 0 ) pl_name = "Player 4";
				    pl_gender = String.valueOf( player4GenderSpinner.getSelectedItem() );
				    pl_rnd_index = String.valueOf( player4RoundIndexSpinner.getSelectedItem() );
				    database.updateRoundPlayer( player4Id, pl_name, pl_gender, pl_rnd_index );
			    }
		    }
		    
		    finish();
		    finish();
        } else {
        	// Items not handled here get the superclass result as the return value.
        	status = super.onOptionsItemSelected(item);
        }
        return status;
    }
    

    private void updateDateText() {
    	// Uses the device's date format for display only; storage keeps the fixed pattern used on
    	// save.
    	DateFormat dateFormatter = android.text.format.DateFormat.getDateFormat( Rounds_EditRound_Activity.this );
        roundDateButton.setText( dateFormatter.format( roundCalendar.getTime() ) );
    }
            
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    	// monthOfYear is zero-based like Calendar.MONTH, so it is passed through unchanged.
    	roundCalendar.set( year, monthOfYear, dayOfMonth );
        updateDateText();
    }
    
    /**
     * The date click listener
     */
    private View.OnClickListener dateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        	 // 2 is the date picker dialog id
        	 showDialog(2);
        }
    };
    
    private View.OnClickListener buttonClickListener = new RoundEditCloseListener(this);
    
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        // Only id 2, the id the date button passes to showDialog, builds a dialog here; it is
        // seeded from roundCalendar with this activity as the date listener.
        switch(id) {
        case 2:
            dialog = new DatePickerDialog(Rounds_EditRound_Activity.this,
            		Rounds_EditRound_Activity.this,
            		roundCalendar.get(Calendar.YEAR),
            		roundCalendar.get(Calendar.MONTH),
            		roundCalendar.get(Calendar.DAY_OF_MONTH));
            break;
        default:
            dialog = super.onCreateDialog(id);
            break;
        }
        return dialog;
    }
    
    
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        // A managed dialog is built once and reused, so the date is reset from roundCalendar
        // before each showing to reflect later picks.
        switch(id) {
        case 2:
            ((DatePickerDialog) dialog).updateDate(
                    roundCalendar.get(Calendar.YEAR), 
                    roundCalendar.get(Calendar.MONTH), 
                    roundCalendar.get(Calendar.DAY_OF_MONTH));
            break;
        default:
            break;
        }
    }
    
	@Override
	public void onDestroy() {
		// Closes the database opened in onCreate when the activity goes away without using home.
		super.onDestroy();
		
		if( database != null )
		  database.close();
	}
	
	/**
	 * Selects the spinner entry matching the given text.
	 * @param spinner
	 * @param item -> the text to select
	 * @param NO_HANDICAP -> the entry to fall back to when item is not found
	 */
	private static void selectSpinnerItem( Spinner spinner, final String item, final String NO_HANDICAP ) {
		// Scans every entry comparing text without regard to case; the first match is selected and
		// stops the scan. Until then, the position of any entry equal to the fallback text is
		// remembered. If nothing matches, that fallback position, or 0 when the fallback is
		// absent, is selected. A null item matches nothing and gets the fallback.
		int usePos = 0;
		boolean bFound = false;
		if( item != "" ) {
		  for( int i=0; i < spinner.getCount(); i++ ) {
			  // With entries "No HC", "0", "1" and item "1", position 2 is selected; with item
			  // "x", position 0 ("No HC") is selected.
			  if( spinner.getItemAtPosition(i).toString().equalsIgnoreCase( item ) ) {
			    bFound = true;
				usePos = i;
				spinner.setSelection( usePos );
				break;
			  } else if( spinner.getItemAtPosition(i).toString().equalsIgnoreCase( NO_HANDICAP ) ) {
				  // if not found, set it to 0 or no handicap 
				  usePos = i;
			  }
		    }
	    }
		// if not found, set it to 0 or no handicap 
		if( !bFound ) spinner.setSelection( usePos ); 
	}
	
	 /**
	  * Fills the first tee spinner from the course's tee options and selects tee_id; the row is
	  * shown only when there is more than one option.
	  */
	 private void loadTeeSpinner( int pcl_id, int tee_id ) {
	    	// pick the tee description column based on the user's gender
	    	String genderTitle = "Men";
	    	// Any other value, "Male" included, keeps the men's column.
	    	if( userGender.equalsIgnoreCase("Female") ) {
	    		genderTitle = "Women";
	    	}
	    	
	    	// get the tee spinner options and select the set
	    	Cursor cursor = database.getTeeSelectOptions(pcl_id);
	        startManagingCursor(cursor);
	        // With one or no tee option there is nothing to choose, so the row is hidden and the
	        // save path sends tee id 0.
	        if( cursor.getCount() > 1 ) {
		        // Create an array to specify the fields we want to display in the list
		        String[] from = new String[]{ "Men".equals(genderTitle) ?
                        "teedescriptionsloperating" :  
        	            "teedescriptionsloperatingwomen"};
		        // and an array of the fields we want to bind those fields to (in this case just name)
		        int[] to = new int[]{GolfShotViewIds.TextView01};
		
		        // SimpleCursorAdapter needs an "_id" column in the cursor; those ids are what
		        // getItemIdAtPosition compares to tee_id and what the save path stores.
		        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, LayoutIds.spinner_item_large, cursor, from, to);
		        adapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
		        teeSpinner.setAdapter(adapter);
		        if( cursor.getCount() > 0 ) {
		        	// A tee_id of 0 or less skips the search and leaves the first option selected,
		        	// as it does when no id matches.
		        	if( tee_id > 0 ) {
			    		for( int i=0; i < teeSpinner.getCount(); i++ ) {
			    			if( teeSpinner.getItemIdAtPosition(i) == tee_id ) {
			    				teeSpinner.setSelection( i );
			    				break;
			    			}
			    		}
		        	}
		        	teeRow.setVisibility( View.VISIBLE );
		        } else {
		        	teeRow.setVisibility( View.GONE );
		        }
	        } else {
	        	// only one entry for tee
		        teeRow.setVisibility( View.GONE );
	        }
	    }
	 
	 /**
	  * Works like loadTeeSpinner but fills the second tee spinner and row, for the second course
	  * of a two-course round.
	  */
	 private void loadSecondTeeSpinner( int pcl_id, int tee_id ) {
	    	// pick the tee description column based on the user's gender
		 String genderTitle = "Men";
	    	if( userGender.equalsIgnoreCase("Female") ) {
	    		genderTitle = "Women";
	    	}
	    	
	    	// get the tee spinner options and select the set
	    	Cursor cursor = database.getTeeSelectOptions(pcl_id);
	        startManagingCursor(cursor);
	        if( cursor.getCount() > 1 ) {
		        // Create an array to specify the fields we want to display in the list
		        String[] from = new String[] { "Men".equals(genderTitle) ?
                        "teedescriptionsloperating" :  
        	            "teedescriptionsloperatingwomen" };
		        // and an array of the fields we want to bind those fields to (in this case just name)
		        int[] to = new int[]{GolfShotViewIds.TextView01};
		
		        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, LayoutIds.spinner_item_large, cursor, from, to);
		        adapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
		        secondTeeSpinner.setAdapter(adapter);
		        if( cursor.getCount() > 0 ) {
		        	if( tee_id > 0 ) {
			    		for( int i=0; i < secondTeeSpinner.getCount(); i++ ) {
			    			if( secondTeeSpinner.getItemIdAtPosition(i) == tee_id ) {
			    				secondTeeSpinner.setSelection( i );
			    				break;
			    			}
			    		}
		        	}
		        	secondTeeRow.setVisibility( View.VISIBLE );
		        } else {
		        	secondTeeRow.setVisibility( View.GONE );
		        }
	        } else {
	        	// only one entry for tee
		        secondTeeRow.setVisibility( View.GONE );
	        }
	    }
    
    
}
