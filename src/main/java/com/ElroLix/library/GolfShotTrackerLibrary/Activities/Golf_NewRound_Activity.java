/*
 * Sets up a new golf round: the course, an optional second course, tees, holes played, starting
 * side, handicap, Stableford scoring, name and date. onCreate opens GolfDataStore, fills the
 * spinners from the database and resource arrays, starts GPS updates and preselects the course
 * nearest the last GPS fix. Static helpers take the activity as a parameter and reload tees, hole
 * choices and saved per-course settings into its fields. The new-round menu item inserts the round
 * and its holes, saves the choices to shared preferences, starts a registration task and opens the
 * round hole screen, and this screen finishes when that one returns.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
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
import android.widget.Toast;

import com.ElroLix.library.GolfShotTrackerLibrary.MenuIds;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotConstants;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StyleIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.EncryptionEngine;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.CourseHole;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements OnDateSetListener so the picker built in onCreateDialog reports straight back to
 * onDateSet on this activity.
 */
public class Golf_NewRound_Activity extends SherlockActivity implements DatePickerDialog.OnDateSetListener{
	/**
	 * onCreateDialog and onPrepareDialog handle only this id; every other id goes to the
	 * superclass.
	 */
	private static final int DATE_DIALOG_ID = 2;
    /**
     * Date stored with the round. onCreate sets it to the current time, and onDateSet changes only
     * its year, month and day.
     */
    private Calendar roundDate;

	protected LinearLayout teeRow, secondCourseRow, secondTeeRow;
	protected Spinner courseSpinner, teeSpinner, secondCourseSpinner, secondTeeSpinner, otherGolfersSpinner, handicapSpinner, playingHolesSpinner, startingSideSpinner;
    protected EditText roundNameText;
    protected CheckBox stablefordCheckbox;
	/**
	 * Opened in onCreate and closed in onDestroy, or when Home is pressed. The static helpers read
	 * tees and holes through it.
	 */
	GolfDataStore database;
    LocationManager locationManager;
    /**
     * The same instance goes to every requestLocationUpdates call and to removeUpdates, so a new
     * request replaces the old one and a removal stops it.
     */
    EmptyLocationListener gpsLocationListener;
    private NewRoundGpsStatusListener gpsStatusListener;
    /**
     * Read from the UserGender preference. Only "Female", in any case, selects the women's tee
     * column in loadTees and loadSecondTees.
     */
    String gender = "Male";
    /**
     * Set from field index 1 of the saved per-course string by restoreCoursePreferences.
     */
    int teeSelection = 0;
    /**
     * Set from field index 2 of the saved per-course string just before spinnerSelectRunnable is
     * posted.
     */
    int secondCourseSelection = 0;
    /**
     * Created lazily by restoreCoursePreferences and then reused, so a pending
     * spinnerSelectRunnable can be cancelled before a new one is posted.
     */
    protected Handler handler = null;
    /**
     * Yards per metre, about 1.0936. setLocationUpdates multiplies each minimum distance by it
     * before passing the distance to requestLocationUpdates.
     */
    protected float metersToYards = 1.0936133f;
    /**
     * Cleared at the end of onCreate and set by setPendingSelection.
     */
    boolean pendingSelection = false;
    
    protected Button cancelButton = null;
    protected Button gpsButton = null;
    protected Button holesButton = null;
    protected Button scoreButton = null;
    protected Button roundDateButton = null;
    boolean locationReady = false;
    
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        this.setContentView(LayoutIds.golf_newround);
        this.getSupportActionBar().setTitle(StringResourceIds.NewRoundText);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        // Open the database connection
        database = new GolfDataStore(this);
		// The database must be open before the club, course and back-nine queries below.
		database.open();
		
		// Location Management
		gpsLocationListener = new EmptyLocationListener(this);
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        gpsStatusListener = new NewRoundGpsStatusListener(this);
        // The location manager must exist before this call, which registers the GPS listener at
        // the foreground rate taken from the GPSUpdateLevel preference.
        setLocationUpdates(false);
        // The status listener stays registered until onDestroy removes it.
        locationManager.addGpsStatusListener(gpsStatusListener);
        
 		// Read the current gender setting
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Read before the course spinner gets its listener, because loadTees picks the tee column
        // from this value.
        gender = settings.getString("UserGender", "Male");
        
		// Check if clubs are in the bag, if not, seed with a set of defaults
        Cursor clubsCursor = database.getClubsInBag();
		// startManagingCursor ties the cursor to the activity lifecycle. Every cursor in this
		// class is handed over the same way.
		startManagingCursor(clubsCursor);
		// An empty bag, with count 0, gets the default clubs. A bag that already holds clubs is
		// left unchanged.
		if (clubsCursor.getCount() <= 0)
		{
			database.seedDefaultClubs();
		}

    	// Populate the course spinner
        courseSpinner = (Spinner) findViewById(GolfShotViewIds.CourseSpinner);
        teeSpinner = (Spinner) findViewById(GolfShotViewIds.TeeSpinner);
        secondCourseSpinner = (Spinner) findViewById(GolfShotViewIds.SecondCourseSpinner);
        secondTeeSpinner = (Spinner) findViewById(GolfShotViewIds.SecondTeeSpinner);
        
        Cursor courseCursor = database.getCourses();
        this.startManagingCursor(courseCursor);
        // Each row shows the coursename column. getSelectedItemId later returns the row's _id,
        // which is used as the course id.
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(
            this, LayoutIds.spinner_item_large, courseCursor,
            new String[] { "coursename" },
            new int[] { GolfShotViewIds.TextView01 }
        );
        adapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
        courseSpinner.setAdapter(adapter);
        courseSpinner.setOnItemSelectedListener(new NewRoundCourseSpinnerListener(this));
        
        // Populate second course spinner
        Cursor backNineCursor = database.getBackNineCourseOptions();
        this.startManagingCursor(backNineCursor);
        SimpleCursorAdapter backNineAdapter = new SimpleCursorAdapter(
                this, LayoutIds.spinner_item_large, backNineCursor,
                new String[] { "coursename" },
                new int[] { GolfShotViewIds.TextView01 }
            );
        backNineAdapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
        // This spinner counts only while updatePlayingHoles keeps its row visible. When the row is
        // hidden, the round stores second course 0.
        secondCourseSpinner.setAdapter(backNineAdapter);
        secondCourseSpinner.setOnItemSelectedListener(new NewRoundSecondCourseListener(this));
        
        // Set the other golfers dropdown
        otherGolfersSpinner = (Spinner) findViewById(GolfShotViewIds.OtherGolfersSpinner);
        // The entries of this array are later parsed with Integer.valueOf, so each one must be
        // plain integer text.
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
                this, GolfShotConstants.OtherGolfers, LayoutIds.spinner_item_large);
            adapter2.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
            otherGolfersSpinner.setAdapter(adapter2);
        
        // Set the handicap dropdown
        handicapSpinner = (Spinner) findViewById(GolfShotViewIds.HandicapSpinner);
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(
                this, GolfShotConstants.Handicaps, LayoutIds.spinner_item_large);
            adapter3.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
            handicapSpinner.setAdapter(adapter3);
            // Defaults to position 17 of the handicap array. restoreCoursePreferences may replace
            // it with a saved position.
            handicapSpinner.setSelection(17);
         
        // Set the playing holes dropdown
        playingHolesSpinner = (Spinner) findViewById(GolfShotViewIds.PlayingHolesSpinner);
        ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(
                this, GolfShotConstants.PlayingHoles, LayoutIds.spinner_item_large);
            adapter4.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
            playingHolesSpinner.setAdapter(adapter4);
            playingHolesSpinner.setOnItemSelectedListener(new NewRoundNineHoleListener(this));
         
        // Set the starting side dropdown
        startingSideSpinner = (Spinner) findViewById(GolfShotViewIds.StartingSideSpinner);
        ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(
                this, GolfShotConstants.StartingSide, LayoutIds.spinner_item_large);
            adapter5.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
            startingSideSpinner.setAdapter(adapter5);
    	
        // Row visibility switches the optional settings on and off. When a tee or second-course
        // row is hidden, the new round stores 0 for that value.
        teeRow = (LinearLayout)findViewById(GolfShotViewIds.NewRound_TeeRow);
        secondCourseRow = (LinearLayout) findViewById(GolfShotViewIds.SecondCourse_Row);
        secondTeeRow = (LinearLayout) findViewById(GolfShotViewIds.NewRound_SecondTeeRow);
        roundDateButton = (Button) findViewById(GolfShotViewIds.golf_newround_RoundDateButton);
        // dateClickListener comes from a field initializer, which runs at construction, so it is
        // already non-null here.
        roundDateButton.setOnClickListener(dateClickListener);
        
        stablefordCheckbox = (CheckBox) findViewById(GolfShotViewIds.StablefordCheckbox);
        roundNameText = (EditText) findViewById(GolfShotViewIds.RoundNameText);
        
        // Set date to today by default
        roundDate = Calendar.getInstance();
        // updateDateText writes to roundDateButton, so the button lookup above must come before
        // this call.
        updateDateText();
        
        gpsButton = (Button) findViewById(GolfShotViewIds.GPSButton);
        gpsButton.setOnClickListener(new NewRoundGpsButtonListener(this));
        // The GPS button appears only while GPS is off, the state in which starting a round is
        // refused.
        if (ShotTrackerUtils.isGpsEnabled(getBaseContext()))
        {
            gpsButton.setVisibility(View.GONE);
        }
        else
        {
        	gpsButton.setVisibility(View.VISIBLE);
        }

        // Preselect the nearest course if possible
        selectNearestCourse();
        
        pendingSelection = false;
    }
    
    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
    	getSupportMenuInflater().inflate(MenuIds.menu_new_round, menu);
    	return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// Home closes the database and finishes. The new-round item builds the round. Any other
    	// item goes to the superclass, and its result is returned.
    	boolean handled = true;
    	if (item.getItemId() == android.R.id.home)
    	{
    		if (database != null)
    		{
    			database.close();
    		}
    		finish();
    	}
    	else if (item.getItemId() == GolfShotViewIds.menu_new_round)
    	{
	        // A new round can only start on a stored course while GPS is enabled; otherwise nothing
	        // is saved.
	        if (courseSpinner.getSelectedItem() == null)
	        {
	            // Reached when the course spinner has no selected row, for example when no courses
	            // are stored.
	            Toast.makeText(getBaseContext(), getString(StringResourceIds.no_courses_title), Toast.LENGTH_LONG).show();
	        }
	        else if (ShotTrackerUtils.isGpsEnabled(getBaseContext()))
	        {	        
	            Bundle extras = new Bundle();  
		        int numHoles = 18;
		        int startingHole = 1;
		        
		        // The course id is the _id of the selected cursor row.
		        int courseId = (int)courseSpinner.getSelectedItemId();
		        int tee = 0;
		        int stableford = 0;
		        // 0 means no second course. The hole creation and the back-nine branch below both
		        // test secondCourseId > 0.
		        int secondCourseId = secondCourseRow.getVisibility() == View.VISIBLE ? (int) secondCourseSpinner.getSelectedItemId() : 0;
		        int secondTee = 0;
		        
		        // tee stays 0 when the tee row is hidden, which loadTees does when a course has
		        // one tee option or none.
		        if (teeRow.getVisibility() == View.VISIBLE)
		        {
		        	tee = (int) teeSpinner.getSelectedItemId();
		        }
		        
		        if (secondTeeRow.getVisibility() == View.VISIBLE)
		        {
		        	secondTee = (int) secondTeeSpinner.getSelectedItemId();
		        }
		        	
		        String startingSide = (String)startingSideSpinner.getSelectedItem();
		        // Only the label "Back Nine", compared ignoring case, starts play on hole 10. Any
		        // other label keeps hole 1.
		        if (startingSide.equalsIgnoreCase("Back Nine"))
		        {
		            startingHole = 10;
		        }
		        
		        String playingHoles = (String)playingHolesSpinner.getSelectedItem();
		        
		        // The stored date uses a fixed pattern: two-digit month, two-digit day, four-digit
		        // year. This does not depend on the locale format shown on the button.
		        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		        String roundDateString = sdf.format(roundDate.getTime());
		        
		        // Calculate the number of holes based on playing holes spinner
		        if (playingHoles.contains("9"))
		        {
		            numHoles = 9;
		        }
		        
		        if (stablefordCheckbox.isChecked())
		        {
		            stableford = 1;
		        }
		        
		        // The handicap is stored as the text of the selected entry. The saved game-setup
		        // preference keeps its position instead.
		        String handicap = String.valueOf(handicapSpinner.getSelectedItem());
		        String roundName = roundNameText.getText().toString();
		        
		        Cursor course = (Cursor)courseSpinner.getSelectedItem();
		        startManagingCursor(course);
		
		        int courseNamePosition = course.getColumnIndex("coursename");
		        int courseGuidPosition = course.getColumnIndex("courseguid");
		
		        // An empty name falls back to the course name in the selected row.
		        if (roundName.length() == 0)
		        {
		            roundName = course.getString(courseNamePosition);
		        }
		        
		        String guid = course.getString(courseGuidPosition);
		        
		        // insertRound returns a long row id, which is narrowed to int for the hole rows,
		        // preferences and extras.
		        int roundId = (int)database.insertRound(courseId, numHoles, startingHole, roundName, tee, stableford, handicap, roundDateString, secondCourseId, secondTee);

		        // Create the round holes
		        createRoundHoles(roundId, courseId, startingHole, (secondCourseId > 0 && numHoles == 18) ? 9 : numHoles);
		        
		        if (secondCourseId > 0 && numHoles == 18)
		        {
		        	createBackNineHoles(roundId, secondCourseId);
		        }
		        
		        // Save select preferences for this course
		        String tees = "0";
		        // The per-course string has five fields joined by "::", with 0 for each hidden
		        // row. Example: tee id 5, no second course or second tee, holes position 1 and
		        // side position 0 give "5::0::0::1::0".
		        if (teeRow.getVisibility() == View.VISIBLE)
		        {
		        	tees = String.valueOf(teeSpinner.getSelectedItemId());
		        }
		        
		        if (secondCourseRow.getVisibility() == View.VISIBLE)
		        {
		        	tees = tees + "::" + String.valueOf(secondCourseSpinner.getSelectedItemId());
		        }
		        else
		        {
		        	tees = tees + "::0";
		        }
		        
		        if (secondTeeRow.getVisibility() == View.VISIBLE)
		        {
		        	tees = tees + "::" + String.valueOf(secondTeeSpinner.getSelectedItemId());
		        }
		        else
		        {
		        	tees = tees + "::0";
		        }
		        
		        tees = tees + "::" + String.valueOf(playingHolesSpinner.getSelectedItemPosition());
		        tees = tees + "::" + String.valueOf(startingSideSpinner.getSelectedItemPosition());
		        
		        String gameSetup = "";
		        // Kept under one key shared by all courses. For example, handicap position 17 with
		        // Stableford on gives "17::true".
		        gameSetup = String.valueOf(handicapSpinner.getSelectedItemPosition()) + "::" + String.valueOf(stablefordCheckbox.isChecked());
		        
		        SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
				// Keyed by course id, so restoreCoursePreferences gets back each course's own
				// choices.
				prefsEditor.putString("CourseNewRound_" + String.valueOf(courseId), tees);
				prefsEditor.putString("CourseNewRoundPrefs", gameSetup);
				prefsEditor.commit();
				
		        try
		        {
		            // The course guid goes to a NewRoundRegisterTask. An exception while creating
		            // or starting the task is only printed, and the round still opens.
		            NewRoundRegisterTask task = new NewRoundRegisterTask(this);
		            task.execute(guid);
		        }
		        catch (Exception ex)
		        {
		            ex.printStackTrace();
		        }
		
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
				// These keys hold the same round id and starting hole that are passed as extras
				// below.
				editor.putInt("CurrentRoundId", roundId);
				editor.putInt("CurrentHole", startingHole);
				editor.commit();
				
				Intent i = new Intent();
				extras.putInt("RoundId", roundId);
				extras.putInt("NumHoles", numHoles);
				extras.putInt("CurrentHole", startingHole);
				// The label is converted with Integer.valueOf. A non-numeric entry throws
				// NumberFormatException here, after the round rows are already written.
				extras.putInt("OtherPlayers", Integer.valueOf(String.valueOf(otherGolfersSpinner.getSelectedItem())));
				i.setClass(Golf_NewRound_Activity.this, Golf_RoundHole_Activity.class);
				i.putExtras(extras);
		        // Request code 1 makes onActivityResult finish this screen when the round screen
		        // returns.
		        startActivityForResult(i, 1);
	        }
	        else
	        {
	            // With GPS disabled, no round, holes or preferences are written.
	            Toast.makeText(getBaseContext(), getString(StringResourceIds.GPSNotAvailable), Toast.LENGTH_LONG).show();
	        }
        }
    	else
    	{
    		handled = super.onOptionsItemSelected(item);
    	}
    	return handled;
    }
    
   @Override
    protected void onPause() {
       super.onPause();
       // Updates stop here only when the activity is finishing, and at onDestroy; otherwise they
       // drop to the slower background rate until onResume restores the normal one.
       if (this.isFinishing())
       {
    	   locationManager.removeUpdates(gpsLocationListener);
       }
       else
       {
    	   setLocationUpdates(true);
       }
       
    }

    @Override
    public void onResume() {
       super.onResume();

       if (database == null)
       {
    	   database.open();
       }
       
       // Calling requestLocationUpdates again with the same listener replaces the slower
       // background request that onPause made.
       setLocationUpdates(false);
    }
    
    /**
     * Selects the course row closest to the last known GPS fix, measured in metres with
     * Location.distanceTo. A course at 9999 m or more never wins, so if no course is nearer, index
     * 0 is selected. With no fix, the selection is left unchanged. Example: rows 3200 m and 850 m
     * away select index 1.
     */
    final void selectNearestCourse()
    {
        Location loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        float nearestDistance = 9999f;
        int nearestIndex = 0;
        if (loc != null)
        {
        	for(int i = 0; i < courseSpinner.getAdapter().getCount(); i++)
        	{
        		// The adapter returns its cursor moved to row i, so the coordinates below are read
        		// from that row.
        		Cursor currentCourse = (Cursor)courseSpinner.getAdapter().getItem(i);
        		startManagingCursor(currentCourse);
	            
        		int latColumn = currentCourse.getColumnIndex("courselatitude"); 
	            int lonColumn = currentCourse.getColumnIndex("courselongitude");
	            int rowId = currentCourse.getInt(currentCourse.getColumnIndex("_id"));
	            
	            Location locB = new Location("course");
	            locB.setLatitude(currentCourse.getDouble(latColumn));
	            locB.setLongitude(currentCourse.getDouble(lonColumn));
	
	            // Calculate the difference
	            float distance = loc.distanceTo(locB);
	            if (distance < nearestDistance)
	            {
	            	nearestIndex = i;
	            	nearestDistance = distance;
	            }
        	}
        	courseSpinner.setSelection(nearestIndex);
        }
    }
    
    /**
     * Shows roundDate on the date button in the device's locale date format.
     */
    private void updateDateText() 
    {
		String dateFormat = android.text.format.DateFormat.getDateFormat(this).format(roundDate.getTime());
		roundDateButton.setText(dateFormat);
	}
	
	/**
	 * monthOfYear is zero-based like Calendar, so it passes straight through. The time of day in
	 * roundDate is left as it was.
	 */
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) 
	{
		roundDate.set(year, monthOfYear, dayOfMonth);
		updateDateText();
	}
    
    @Override
    protected Dialog onCreateDialog(int id){
        switch (id) {
        case DATE_DIALOG_ID:
            return new DatePickerDialog(this, this, roundDate.get(Calendar.YEAR), roundDate.get(Calendar.MONTH), roundDate.get(Calendar.DAY_OF_MONTH));
        }
        return super.onCreateDialog(id);
    }
    
    @Override
	protected void onPrepareDialog(int id, Dialog dialog) 
	{
		switch (id) {
		case DATE_DIALOG_ID:
            ((DatePickerDialog) dialog).updateDate(roundDate.get(Calendar.YEAR), roundDate.get(Calendar.MONTH), roundDate.get(Calendar.DAY_OF_MONTH));
			break;
		}
	}
    
    /**
     * Releases both location listeners and the database. onPause removes the updates only when the
     * activity is finishing.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        locationManager.removeUpdates(gpsLocationListener);
        locationManager.removeGpsStatusListener(gpsStatusListener);
        if (database != null)
		{
		 	database.close();
		}
    }
	
    /**
     * Any result for request 1, which comes from the round screen, closes this setup screen too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
    	switch (requestCode)
        {
            case (1):
                finish();
                break;
        }
    }
    
    /**
     * Adds up to numHoles round holes from the course's hole rows. An 18-hole round starts at hole
     * 1 whatever the starting side. Otherwise holes numbered below startingHole are skipped.
     * Example: numHoles 9 with startingHole 10 skips holes 1 to 9 and adds 10 to 18, taken in
     * cursor order.
     */
    private void createRoundHoles(int roundId, int courseId, int startingHole, int numHoles)
	{
    	// Retrieve the holes and create the round holes
		Cursor holesCursor;
		
		int hole;
		if (numHoles == 18)
		{
			hole = 1;
		}
		else
		{
			hole = startingHole;
		}
			
		holesCursor = database.getCourseHoles(courseId);
		
		// Not all courses start at hole 1, so add holes from the starting hole onwards
		startManagingCursor(holesCursor);
		if (holesCursor.getCount() > 0)
		{
			holesCursor.moveToFirst();
			int rowIdColumn = holesCursor.getColumnIndex("_id");
			int holeColumn = holesCursor.getColumnIndex("holenumber"); 
        
			int totalHolesAdded = 0;
			// The do-while stops when the cursor runs out or when totalHolesAdded reaches
			// numHoles, whichever comes first.
			do
			{
				int newHole = holesCursor.getInt(holeColumn);
				if (newHole >= hole)
				{
					CourseHole newCourseHole = new CourseHole();
					newCourseHole.id = holesCursor.getInt(rowIdColumn);
					newCourseHole.holeNumber = newHole;
					database.insertRoundHole(roundId, newCourseHole.id, newHole, 0, 0, 0, 0, 0, 0, "");
					totalHolesAdded++;
				}
			} while (holesCursor.moveToNext() && totalHolesAdded < numHoles);
		}
		else
		{
			Toast.makeText(getBaseContext(), "Unable to get the holes for this course", Toast.LENGTH_SHORT).show();	
		}
	}
    
    /**
     * Adds every hole row of the second course, renumbered by adding 9, so holes 1 to 9 become 10
     * to 18. Unlike createRoundHoles, it has no count limit and no starting-hole filter.
     */
    private void createBackNineHoles(int roundId, int courseId)
    {
		Cursor holesCursor = database.getCourseHoles(courseId);
		
		// The second course's holes are numbered after the first nine
		startManagingCursor(holesCursor);
		if (holesCursor.getCount() > 0)
		{
			holesCursor.moveToFirst();
			int rowIdColumn = holesCursor.getColumnIndex("_id");
			int holeColumn = holesCursor.getColumnIndex("holenumber"); 

			do
			{
				int newHole = holesCursor.getInt(holeColumn) + 9;
				CourseHole newHoleData = new CourseHole();
				newHoleData.id = holesCursor.getInt(rowIdColumn);
				newHoleData.holeNumber = newHole;
				database.insertRoundHole(roundId, newHoleData.id, newHole, 0, 0, 0, 0, 0, 0, "");
			} while (holesCursor.moveToNext());
		}
		else
		{
			Toast.makeText(getBaseContext(), "Unable to get the holes for this course", Toast.LENGTH_SHORT).show();	
		}
	}
    
    static void setPendingSelection(Golf_NewRound_Activity activity)
    {
    	activity.pendingSelection = true;
    }
    
    /**
     * Fills teeSpinner from the course's tee options, showing the slope-rating column for the
     * gender setting. Only more than one option fills and shows the row. Zero or one option hides
     * it, so the round stores tee 0.
     */
    static void loadTees(Golf_NewRound_Activity activity, int courseId)
    {
    	String teeGender = activity.gender.equalsIgnoreCase("Female") ? "Women" : "Men";
    	Cursor teesCursor = activity.database.getTeeSelectOptions(courseId);
    	activity.startManagingCursor(teesCursor);
    	if (teesCursor.getCount() > 1)
    	{
    		SimpleCursorAdapter adapter = new SimpleCursorAdapter(
    			activity, LayoutIds.spinner_item_large, teesCursor,
    			new String[] { teeGender.equals("Men") ? "teedescriptionsloperating" : "teedescriptionsloperatingwomen" },
    			new int[] { GolfShotViewIds.TextView01 }
    		);
    		adapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
    		activity.teeSpinner.setAdapter(adapter);
    		if (teesCursor.getCount() > 0)
    		{
    			activity.teeRow.setVisibility(View.VISIBLE);
    		}
    		else
    		{
    			activity.teeRow.setVisibility(View.GONE);
    		}
    	}
    	else
    	{
    		activity.teeRow.setVisibility(View.GONE);
    	}
    }
    
    /**
     * Does the same as loadTees for the second course, using secondTeeSpinner and secondTeeRow.
     */
    static void loadSecondTees(Golf_NewRound_Activity activity, int courseId)
    {
    	String teeGender = activity.gender.equalsIgnoreCase("Female") ? "Women" : "Men";
    	Cursor teesCursor = activity.database.getTeeSelectOptions(courseId);
    	activity.startManagingCursor(teesCursor);
    	if (teesCursor.getCount() > 1)
    	{
    		SimpleCursorAdapter adapter = new SimpleCursorAdapter(
    			activity, LayoutIds.spinner_item_large, teesCursor,
    			new String[] { teeGender.equals("Men") ? "teedescriptionsloperating" : "teedescriptionsloperatingwomen" },
    			new int[] { GolfShotViewIds.TextView01 }
    		);
    		adapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
    		activity.secondTeeSpinner.setAdapter(adapter);
    		if (teesCursor.getCount() > 0)
    		{
    			activity.secondTeeRow.setVisibility(View.VISIBLE);
    		}
    		else
    		{
    			activity.secondTeeRow.setVisibility(View.GONE);
    		}
    	}
    	else
    	{
    		activity.secondTeeRow.setVisibility(View.GONE);
    	}
    }
    
    /**
     * Fits the hole and starting-side choices to the course size. A course with fewer than 18 hole
     * rows gets the nine-only arrays and shows the second-course row. Any other course gets the
     * full arrays and hides both second-course rows. Replacing an adapter puts the spinner back on
     * its first entry.
     */
    static void updatePlayingHoles(Golf_NewRound_Activity activity, int courseId)
    {
    	Cursor holesCursor = activity.database.getCourseHoles(courseId);
    	activity.startManagingCursor(holesCursor);
    	if (holesCursor.getCount() < 18)
    	{
    		// Nine hole course: only nine holes on the front side, with an optional second course
    		ArrayAdapter<CharSequence> holesAdapter = ArrayAdapter.createFromResource(
    				activity, GolfShotConstants.PlayingHoles_9Only, LayoutIds.spinner_item_large);
    		holesAdapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
    		activity.playingHolesSpinner.setAdapter(holesAdapter);
    		ArrayAdapter<CharSequence> sideAdapter = ArrayAdapter.createFromResource(
    				activity, GolfShotConstants.StartingSide_FrontOnly, LayoutIds.spinner_item_large);
    		sideAdapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
    		activity.startingSideSpinner.setAdapter(sideAdapter);
    		// The second tee row is left alone here; loadSecondTees decides whether it shows.
    		activity.secondCourseRow.setVisibility(View.VISIBLE);
    	}
    	else
    	{
    		ArrayAdapter<CharSequence> holesAdapter = ArrayAdapter.createFromResource(
    				activity, GolfShotConstants.PlayingHoles, LayoutIds.spinner_item_large);
    		holesAdapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
    		activity.playingHolesSpinner.setAdapter(holesAdapter);
    		ArrayAdapter<CharSequence> sideAdapter = ArrayAdapter.createFromResource(
    				activity, GolfShotConstants.StartingSide, LayoutIds.spinner_item_large);
    		sideAdapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
    		activity.startingSideSpinner.setAdapter(sideAdapter);
    		activity.secondCourseRow.setVisibility(View.GONE);
    		activity.secondTeeRow.setVisibility(View.GONE);
    	}
    }
    
    /**
     * Opens the system screen where the user can turn on location sources such as GPS.
     */
    static void openLocationSettings(Golf_NewRound_Activity activity)
    {
    	activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
    
    /**
     * Shows a one-button themed dialog with the new-round help text. The OK button's listener
     * receives the dialog so it can close it.
     */
    static void showHelpDialog(Golf_NewRound_Activity activity)
    {
    	Dialog dialog = new Dialog(activity, StyleIds.ShotDialogTheme);
    	dialog.setContentView(LayoutIds.generic_1_button_popup);
    	TextView titleView = (TextView) dialog.findViewById(GolfShotViewIds.generic_1_button_popup_TitleTextView);
    	TextView mainView = (TextView) dialog.findViewById(GolfShotViewIds.generic_1_button_popup_MainTextView);
    	titleView.setText(activity.getString(StringResourceIds.NewRoundHelpTitle));
    	mainView.setText(activity.getString(StringResourceIds.NewRoundHelpText));
    	((Button) dialog.findViewById(GolfShotViewIds.generic_1_button_popup_OKButton))
    			.setOnClickListener(new NewRoundDialogDismissListener(activity, dialog));
    	dialog.show();
    }
    
    /**
     * Reapplies the saved game setup and the saved per-course choices. Missing keys read as empty
     * strings and change nothing, and each field is applied only if it is present and non-empty.
     */
    static void restoreCoursePreferences(Golf_NewRound_Activity activity, int courseId)
    {
    	SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
    	String coursePrefs = settings.getString("CourseNewRound_" + String.valueOf(courseId), "");
    	String gameSetup = settings.getString("CourseNewRoundPrefs", "");
    	
    	// Format: handicap position::stableford
    	if (gameSetup.length() > 0)
    	{
    		String[] parts = gameSetup.split("::");
    		if (parts.length > 0 && parts[0].length() > 0)
    		{
    			setSpinnerSelection(activity.handicapSpinner, ShotTrackerUtils.parseNonNegativeInt(parts[0]));
    		}
    		if (parts.length > 1 && parts[1].length() > 0)
    		{
    			// Only "TRUE", in any case, checks the box. Any other text clears it.
    			activity.stablefordCheckbox.setChecked(parts[1].toUpperCase().equals("TRUE"));
    		}
    	}
    	
    	// Format: tee::second course::second tee::playing holes position::starting side position
    	if (coursePrefs.length() > 0)
    	{
    		String[] parts = coursePrefs.split("::");
    		if (parts.length > 0)
    		{
    			if (parts[0].length() > 0)
    			{
    				// Field 0 holds a tee row id rather than a position, so it is matched against
    				// item ids.
    				selectSpinnerById(activity.teeSpinner, ShotTrackerUtils.parseNonNegativeInt(parts[0]));
    			}
    			if (parts.length > 1 && parts[1].length() > 0)
    			{
    				activity.teeSelection = ShotTrackerUtils.parseNonNegativeInt(parts[1]);
    			}
    			if (parts.length > 2 && parts[2].length() > 0)
    			{
    				activity.secondCourseSelection = ShotTrackerUtils.parseNonNegativeInt(parts[2]);
    				if (activity.handler == null)
    				{
    					activity.handler = new Handler();
    				}
    				else
    				{
    					activity.handler.removeCallbacks(activity.spinnerSelectRunnable);
    				}
    				// Because of the removal above and the 200 ms delay, only the last of several
    				// quick calls runs the runnable.
    				activity.handler.postDelayed(activity.spinnerSelectRunnable, 200L);
    			}
    			if (parts.length > 3 && parts[3].length() > 0)
    			{
    				// Fields 3 and 4 are list positions, applied only if they fit the current
    				// adapter.
    				setSpinnerSelection(activity.playingHolesSpinner, ShotTrackerUtils.parseNonNegativeInt(parts[3]));
    			}
    			if (parts.length > 4 && parts[4].length() > 0)
    			{
    				setSpinnerSelection(activity.startingSideSpinner, ShotTrackerUtils.parseNonNegativeInt(parts[4]));
    			}
    		}
    	}
    }
    
    /**
     * Ignores a missing adapter and any position at or beyond its count, so a position saved from
     * a longer list is dropped.
     */
    static void setSpinnerSelection(Spinner spinner, int selection)
    {
    	if (spinner.getAdapter() != null && selection < spinner.getAdapter().getCount())
    	{
    		spinner.setSelection(selection);
    	}
    }
    
    /**
     * Selects the first item whose adapter id equals selectedId. If nothing matches, the current
     * selection stays.
     */
    static void selectSpinnerById(Spinner spinner, int selectedId)
    {
    	if (spinner.getAdapter() != null)
    	{
    		for(int i = 0; i < spinner.getAdapter().getCount(); i++)
    		{
    			long spinnerItemId = spinner.getAdapter().getItemId(i);
    			if (spinnerItemId == selectedId)
    			{
    				spinner.setSelection(i);
    				break;
    			}
    		}
    	}
    }
    
    /**
     * Registers the GPS listener with a minimum interval and distance. Background uses 10000 ms
     * and about 10.94. Otherwise GPSUpdateLevel picks Low with 4000 ms and about 2.19, Medium with
     * 2000 ms and about 1.64, or High and any other value with 1000 ms and about 1.09.
     */
    private void setLocationUpdates(boolean background)
    {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        String gpsUpdateLevel = settings.getString("GPSUpdateLevel", "High");
        float minDistance = 1f * this.metersToYards;
        long minPeriod = 1000;
        if (background)
        {
            minDistance = 10f * this.metersToYards;
            minPeriod = 10000;
        }
        else if ("Low".equals(gpsUpdateLevel))
        {
            minDistance = 2f * this.metersToYards;
            minPeriod = 4000;
        }
        else if ("Medium".equals(gpsUpdateLevel))
        {
            minDistance = 1.5f * this.metersToYards;
            minPeriod = 2000;
        }
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minPeriod, minDistance, gpsLocationListener);
    }
    
    /**
     * Posts a form with three fields, each encrypted through EncryptionEngine: the location, the
     * device key and the package name with the course guid. Every exception, including network
     * failures, is caught and printed, so nothing reaches the caller.
     */
    static void registerNewRound(Golf_NewRound_Activity activity, String[] params)
    {
    	try
    	{
    		String courseGuid = "UNKNOWN";
    		if (params.length > 0)
    		{
    			courseGuid = params[0];
    		}
    		DefaultHttpClient client = new DefaultHttpClient();
    		HttpPost post = new HttpPost("https://www.rounds.example/ApiV2/RegisterNewRound");
    		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
    		new EncryptionEngine(ShotTrackerUtils.getKeyPhrase());
    		
    		// With no last GPS fix, the location is sent as latitude 0.0 and longitude 0.0.
    		Location location = activity.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    		if (location == null)
    		{
    			location = new Location("Bad");
    			location.setLatitude(0.0);
    			location.setLongitude(0.0);
    		}
    		// Sent as "latitude:longitude" text encoded in UTF-8 before encryption.
    		String encodedLocation = EncryptionEngine.encrypt((String.valueOf(location.getLatitude()) + ":" + String.valueOf(location.getLongitude())).getBytes("UTF-8"));
    		nameValuePairs.add(new BasicNameValuePair("currentlocation", encodedLocation));
    		
    		String deviceUuid = "deviceuuid:" + ShotTrackerUtils.getDeviceKey(activity.getBaseContext());
    		nameValuePairs.add(new BasicNameValuePair("deviceuuid", EncryptionEngine.encrypt(deviceUuid.getBytes("UTF-8"))));
    		
    		PackageManager packageManager = activity.getBaseContext().getPackageManager();
    		String packageName;
    		try
    		{
    			packageName = packageManager.getPackageInfo(activity.getBaseContext().getPackageName(), 0).packageName;
    		}
    		catch (PackageManager.NameNotFoundException e)
    		{
    			e.printStackTrace();
    			packageName = "unknown";
    		}
    		// An empty or missing guid is sent as UNKNOWN, as is the package name if the package
    		// lookup fails.
    		String appAndCourse = packageName + ":" + (courseGuid.length() > 0 ? courseGuid : "UNKNOWN");
    		nameValuePairs.add(new BasicNameValuePair("appandcourse", EncryptionEngine.encrypt(appAndCourse.getBytes("UTF-8"))));
    		
    		post.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
    		// The reply body is read as UTF-8, URL-decoded and passed to decrypt.
    		EncryptionEngine.decrypt(URLDecoder.decode(EntityUtils.toString(client.execute(post).getEntity(), "UTF-8"), "UTF8"));
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    
    /**
     * Field initializers run at construction, before onCreate, so these listeners already exist
     * when onCreate attaches them.
     */
    private View.OnClickListener dateClickListener = new NewRoundDateListener(this);
	
	private View.OnClickListener okClickListener = new NewRoundCloseListener(this);
	
	private View.OnClickListener helpClickListener = new NewRoundHelpListener(this);
    
    protected Runnable scrollRunnable = new NewRoundUpdateRunnable(this);
    
    /**
     * Posted and cancelled through handler by restoreCoursePreferences.
     */
    protected Runnable spinnerSelectRunnable = new NewRoundDelayedRunnable(this);
}
