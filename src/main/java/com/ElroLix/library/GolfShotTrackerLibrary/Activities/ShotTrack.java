/*
 * Measures single golf shots by GPS and keeps a shot history for each club. Location fixes and GPS
 * status events arrive through two inner listeners; each fix goes to updateDistance. That method
 * shows either the lock state or, once a shot start is stored, the straight-line distance from
 * that start. The shot button first records the start coordinates from the last known fix. A
 * second press opens a details dialog, and that dialog's save listener receives the widgets and
 * the current coordinates. Choosing a club loads its rows from GolfDataStore into the list and
 * recomputes the average of tracked shots. A pending shot start and the club position are written
 * to default shared preferences on pause and read back and removed on resume.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.DrawableIds;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotConstants;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StyleIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.HoleShot;
import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.MenuItem;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ShotTrack extends SherlockListActivity {
	
	/**
	 * Start of the running shot; the pair (0.0, 0.0) means no shot has been started, which
	 * onResume and contextual reset both rely on.
	 */
	protected double startLatitude = 0.0;
	protected double startLongitude = 0.0;
	
	protected String label = "";
	protected int accuracyThreshold = 35;	// 35m accuracy
	protected int defaultAccuracy = 20;
	
	protected Button shotButton = null;
	protected Button gpsButton = null;
	protected ImageView gpsImage = null;
	protected ListView shotList = null;
	protected Spinner clubSpinner = null;
	protected TextView shotDistanceText = null;
	protected TextView averageDistanceText = null;
	protected boolean inShot = false;
	protected boolean acquiring = false;
	/**
	 * Factor applied to metre values before display; it starts as yards per metre and is replaced
	 * in onResume by the factor for the unit chosen in settings.
	 */
	protected float yardsPerMeter = 1.0936133f;
	protected String distanceUnit = "";
	
	/**
	 * Set by the first-fix event and cleared by the stopped event; updateDistance reports a lock
	 * only while this is true.
	 */
	boolean hasFix = false;
	/**
	 * Number of satellites at or above the signal threshold in the latest status event, shown only
	 * in the GPS status popup.
	 */
	int satelliteCount = 0;
	
	LocationManager locationManager;
	private GpsLocationListener locationListener;
	private GpsStatusListener gpsStatusListener;
	
	/**
	 * Replaced by a new adapter on every loadShots call, so updateAverage must read it after that
	 * assignment.
	 */
	ShotTrackListAdapter shotAdapter = null;
	GolfDataStore shotDb;
	
	private OnClickListener gpsClickListener = new ShotTrackGpsImageListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(LayoutIds.shot_track);
		
		getSupportActionBar().setTitle(StringResourceIds.TrackShotActivityButtonText);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
        // The store is opened before any cursor is requested from it below and closed in
        // onDestroy.
        shotDb = new GolfDataStore(this);
        shotDb.open();
        
		// Start Shot/EndShot Button
		shotButton = (Button)findViewById(GolfShotViewIds.ShotButton);
    	shotButton.setText(getString(StringResourceIds.StartShotText));
    	shotButton.setOnClickListener(new ShotButtonClickListener(this));
        
    	// GPS Image
        gpsImage = (ImageView)findViewById(GolfShotViewIds.GPSImageView);
        gpsImage.setOnClickListener(gpsClickListener);
        
        gpsButton = (Button)findViewById(GolfShotViewIds.GPSButton);
        gpsButton.setOnClickListener(new ShotTrackGpsButtonListener(this));
        
        clubSpinner = (Spinner)findViewById(GolfShotViewIds.ClubSpinner);
        shotDistanceText = (TextView)findViewById(GolfShotViewIds.ShotDistanceText);
		averageDistanceText = (TextView)findViewById(GolfShotViewIds.AverageDistanceText);
        	  		
    	locationListener = new GpsLocationListener(); 		
    	locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
    	
    	gpsStatusListener = new GpsStatusListener();
    	
    	// The status listener feeds hasFix and satelliteCount; it is removed only in onDestroy.
    	locationManager.addGpsStatusListener(gpsStatusListener);
    	
    	// The screen starts in the acquiring state with a red icon until updateDistance sees an
    	// accurate enough fix.
    	acquiring = true;
    	
    	shotDistanceText.setText(StringResourceIds.AcquiringLockText);
		gpsImage.setBackgroundResource(DrawableIds.gps_red);
		
        // The cursor is managed by the activity, so its lifecycle follows the activity; the
        // spinner shows the clubdescription column and uses each row id as the club id.
        Cursor clubsCursor = shotDb.getClubsInBag();
    	startManagingCursor(clubsCursor);           	
    	
    	SimpleCursorAdapter clubAdapter = new SimpleCursorAdapter(this, LayoutIds.spinner_item_large, clubsCursor, 
    	        										new String[] { "clubdescription" }, new int[] { GolfShotViewIds.TextView01 }); 
    	
    	clubAdapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
           
    	clubSpinner.setAdapter(clubAdapter);
    	clubSpinner.setOnItemSelectedListener(new ClubSelectedListener(this));
    		
    	// Registering the list lets long presses and the row clicks in onListItemClick open the
    	// Edit/Delete menu.
    	registerForContextMenu(getListView()); 

    	// The list starts empty; rows appear only once loadShots runs for a club.
    	ArrayList<HoleShot> shots = new ArrayList<HoleShot>();
    	shotAdapter = new ShotTrackListAdapter(this, this, shots);
    			
		setListAdapter(shotAdapter);

		// At this point yardsPerMeter still holds its default, because onResume has not yet loaded
		// the unit factor.
		startLocationUpdates();
		
		// Shows the location settings button when the GPS provider is off.
		checkGps();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	  // The action bar home arrow closes the screen.
	  switch (item.getItemId()) {
	    case android.R.id.home:
	      finish();
	      return true;

	    default:
	      return super.onOptionsItemSelected(item);
	  }
	}
	
	@Override
    public void onResume() 
	{
    	super.onResume();
    	
    	acquiring = true;
		gpsImage.setBackgroundResource(DrawableIds.gps_red);
    	
		// Unit label and factor are reread on each resume, so a unit change in settings takes
		// effect when the user returns.
		distanceUnit = ShotTrackerUtils.getDistanceUnitLabel(getBaseContext());
		yardsPerMeter = ShotTrackerUtils.getDistanceFactor(getBaseContext());

    	SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
    	
    	// The 0.0 defaults leave the screen out of a shot when nothing was saved by onPause.
    	startLatitude = myPrefs.getFloat("singleshot_StartLatitude", 0.0f);
	  	startLongitude = myPrefs.getFloat("singleshot_StartLongitude", 0.0f);
	  	clubSpinner.setSelection(myPrefs.getInt("singleshot_ClubPosition", 0));
	  	
	  	SharedPreferences.Editor prefsEditor = myPrefs.edit();
	  	
	  	// The keys are removed at once so a saved start is restored only once; commit writes
	  	// synchronously before the checks below.
	  	prefsEditor.remove("singleshot_StartLatitude");
	  	prefsEditor.remove("singleshot_StartLongitude"); 
	  	prefsEditor.remove("singleshot_ClubPosition");
	  	prefsEditor.commit();
	  	
	  	// Both coordinates zero is the no-shot marker; any other saved pair puts the button back
	  	// into its End Shot state.
	  	if (startLatitude == 0.0 && startLongitude == 0.0)
	  		inShot = false;
	  	else
    	{
    		inShot = true;
    		shotButton.setBackgroundResource(DrawableIds.red_gradient_button);
    		shotButton.setText(StringResourceIds.EndShotText);
    	}
	  	
	  	// Updates are restarted and the display refreshed only when the GPS provider is enabled.
	  	if (checkGps())
	  	{
	  		startLocationUpdates();
    		    		
	  		// The last known fix may be null; updateDistance then catches the failure and shows
	  		// the red icon.
	  		Location l = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
	  		updateDistance(l);
	  	}
    }

	@Override
	protected void onPause()
	{
		super.onPause();
		
		// If we are in the middle of a shot, save the start position until we are resumed
		if (inShot)
		{
			if (inShot)
			{
				// Coordinates are stored as floats, and the club is stored by spinner position,
				// not by club id.
				SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());	    	
				SharedPreferences.Editor prefsEditor = myPrefs.edit();
				
				prefsEditor.putFloat("singleshot_StartLatitude", (float)startLatitude);
				prefsEditor.putFloat("singleshot_StartLongitude", (float)startLongitude); 
				prefsEditor.putInt("singleshot_ClubPosition", (int)clubSpinner.getSelectedItemPosition());
				
				prefsEditor.commit();
			}
		}
		
		// Updates are removed here only when the activity is finishing, so a paused but live
		// activity keeps receiving fixes. onDestroy removes them in any case.
		if (isFinishing())
		{
			locationManager.removeUpdates(locationListener);
		}
	}
	
	@Override
    public void onDestroy()
	{
    	super.onDestroy();
    	// Both GPS listeners are detached here whether or not onPause already removed the location
    	// updates.
    	locationManager.removeUpdates(locationListener);
    	locationManager.removeGpsStatusListener(gpsStatusListener);
    	
    	if (shotDb != null)
    		shotDb.close();
    }
	
	@Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
      super.onListItemClick(l, v, position, id);
      
      // ListView only holds views for visible rows, so the adapter position is shifted by the
      // first visible position; for example, position 12 with row 10 at the top gives child 2.
      View targetView = l.getChildAt(position - l.getFirstVisiblePosition());

      if (targetView != null) 
      	l.showContextMenuForChild(targetView);
    }
	
	@Override  
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) 
	{  
      super.onCreateContextMenu(menu, v, menuInfo);

      AdapterContextMenuInfo info = (AdapterContextMenuInfo) menuInfo;
     
      int itemPos = info.position;
      
      HoleShot clickedShot = (HoleShot)getListAdapter().getItem(itemPos);

      // The header shows the shot's formatted date and its distance truncated to an integer,
      // followed by the unit label.
      menu.setHeaderTitle(clickedShot.date + " - " + String.valueOf((int)clickedShot.distance) + " " + distanceUnit); 
      
      // Only shots with an empty hole number get Edit (id 2) and Delete (id 1); other rows open a
      // menu with just the header.
      if (clickedShot.holeNumber.length() == 0)
      {
      	menu.add(0, 2, 0, "Edit");
      	menu.add(0, 1, 1, "Delete");
      }
    }  
	
	@Override  
    public boolean onContextItemSelected(android.view.MenuItem item) 
	{  
      AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();
      int position = info.position;
      HoleShot clickedShot = (HoleShot)getListAdapter().getItem(position);
      boolean processed = false; 
      
      switch(item.getItemId()) 
     {  
        case 1:
        {  
        	// After deleting, the shot's club is reloaded so the list and the average reflect the
        	// removal.
        	shotDb.deleteRoundHoleShot(clickedShot.id);
        	loadShots(clickedShot.clubId);
        	processed = true;
        	break;  
      	}

	     case 2:
	     {
	    	// Passing the shot's id puts the dialog into edit mode instead of new-shot mode.
	    	showShotDialog(clickedShot.id);
	    	processed = true;
			break;
		}
		     
           case 4:
           {  
        	// Clears the running shot by restoring the (0.0, 0.0) marker and the green button.
        	inShot = false;
    		startLongitude = 0.0;
    		startLatitude = 0.0;
    				
    		shotButton.setBackgroundResource(DrawableIds.green_gradient_button);
        	shotDistanceText.setText(StringResourceIds.PressStartShot);
        	processed = true;
  	      	break;
	      }  

  	    default:  
  	    	processed = super.onContextItemSelected(item);  
 		}  
       
       return processed;
     }
    
	/**
	 * Selects the club in the club spinner, at the position whose row id is the club's id, and
	 * lists its shots.
	 */
	void onClubSelected(int clubId)
	{
		// Spinner row ids are club ids; when none matches, the selection is left as is but the
		// shots are still loaded.
		for (int i = 0; i < clubSpinner.getCount(); i++)
			if (clubSpinner.getItemIdAtPosition(i) == clubId)
			{
				clubSpinner.setSelection(i);
				break;
			}
		loadShots(clubId);
	}

	/**
	 * Builds the list for one club from its history cursor, replaces the list adapter with it and
	 * refreshes the average.
	 */
	void loadShots(int clubId)
	{

    	ArrayList<HoleShot> shots = new ArrayList<HoleShot>();
    	
    	// The current unit factor is passed to the query along with the club id.
    	Cursor shotCursor =	shotDb.getClubShotHistory(clubId, yardsPerMeter);

    	startManagingCursor(shotCursor);
    	
    	// Column indexes are looked up once by name and reused for every row.
    	int idIndex = shotCursor.getColumnIndex("_id");
    	int shotClubIndex = shotCursor.getColumnIndex("clubid");
    	int shotDateIndex = shotCursor.getColumnIndex("shotdate");
    	int shotDistanceIndex = shotCursor.getColumnIndex("shotdistance");
    	int shotDirectionIndex = shotCursor.getColumnIndex("shotdirection");
    	int shotExtraIndex = shotCursor.getColumnIndex("shotextra");
    	int shotTrackedIndex = shotCursor.getColumnIndex("shottracked");
    	int shotEndingIndex = shotCursor.getColumnIndex("shotendtype");
    	int courseNameIndex = shotCursor.getColumnIndex("coursename");
    	int holeNumberIndex = shotCursor.getColumnIndex("holenumber");
    	
    	for (int i = 0; i < shotCursor.getCount(); i++)
    	{
    		shotCursor.moveToPosition(i);

    		HoleShot thisShot = new HoleShot();
    		
    		thisShot.id = shotCursor.getInt(idIndex);
			thisShot.clubId = shotCursor.getInt(shotClubIndex);
			String sdate = shotCursor.getString(shotDateIndex);
			
			// Stored dates are parsed as month/day/year and re-rendered in the device's date
			// format.
			SimpleDateFormat sourceFormat = new SimpleDateFormat("MM/dd/yyyy");
			
			try
			{
				Date startDate = sourceFormat.parse(sdate);
				
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(startDate);
				
				DateFormat df = android.text.format.DateFormat.getDateFormat(this);
				
				sdate = df.format(calendar.getTime());
			}
			catch (ParseException e)
			{
				// On a parse failure the raw stored text is kept as the shot's date.
				e.printStackTrace();
			}
			
			thisShot.date = sdate;
			thisShot.distance = shotCursor.getInt(shotDistanceIndex);
			thisShot.direction = shotCursor.getInt(shotDirectionIndex);
			thisShot.extra = shotCursor.getString(shotExtraIndex);
			thisShot.tracked = shotCursor.getInt(shotTrackedIndex);
			thisShot.endType = shotCursor.getString(shotEndingIndex);
			thisShot.courseName = shotCursor.getString(courseNameIndex);
			thisShot.holeNumber = shotCursor.getString(holeNumberIndex);
			
			shots.add(thisShot);
    	}
		
    	// A fresh adapter is installed, not an update of the old one.
    	shotAdapter = new ShotTrackListAdapter(this, this, shots);
    			
		setListAdapter(shotAdapter);
		shotAdapter.notifyDataSetChanged();

		// Run last, because the average is computed from the adapter installed just above.
		updateAverage();
	}
	
	/**
	 * Returns whether the GPS provider is enabled and shows the settings button only when it is
	 * not.
	 */
	private boolean checkGps()
	{
		boolean bHasGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		
		if (bHasGps)
			hideGpsButton();
		else
			showGpsButton();
		
		return bHasGps;		
	}
	
	void showGpsButton()
	{
		gpsButton.setVisibility(View.VISIBLE);
	}
	
	void hideGpsButton()
	{
		gpsButton.setVisibility(View.GONE);
	}
	
	// Shows a popup with the current GPS position, accuracy and lock state
	void showGpsStatus()
	{
		Location l = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		
		// US symbols force a dot as the decimal separator, so the formatted text can be parsed
		// back into a Double in any locale, rounding to five decimals.
		DecimalFormat coordFormat = new DecimalFormat("##0.00000", new DecimalFormatSymbols(Locale.US));
		
		String status;
		
		if (l != null)
		{
			double latitude = new Double(coordFormat.format(l.getLatitude()));
			double longitude = new Double(coordFormat.format(l.getLongitude()));
			
			status = "" + "Latitude: " + latitude + "\n";
			status = status + "Longitude: " + longitude + "\n";
			// Accuracy is reported in metres and converted with the unit factor, then truncated.
			status = status + "Accuracy: " + (int)(l.getAccuracy() * yardsPerMeter) + " " + distanceUnit + "\n";
			status = status + "In Shot: " + inShot + "\n";
			// Lock is reported as the inverse of acquiring, so it reflects the last updateDistance
			// outcome.
			status = status + "GPS Lock: " + !acquiring + "\n";
			status = status + "# Satellites: " + String.valueOf(satelliteCount) + "\n";
		}
		else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
			status = "" + getString(StringResourceIds.GPSNotAvailable);
		else
			status = "" + getString(StringResourceIds.AcquiringLockText);
		
		// The same one-button popup layout is used whether a position, a disabled GPS or an
		// acquiring notice is shown.
		Dialog statusDialog = new Dialog(this, StyleIds.ShotDialogTheme);
		statusDialog.setContentView(LayoutIds.generic_1_button_popup_noscroll);
		
		TextView titleText = (TextView)statusDialog.findViewById(GolfShotViewIds.generic_1_button_popup_TitleTextView);
		TextView mainText = (TextView)statusDialog.findViewById(GolfShotViewIds.generic_1_button_popup_MainTextView);
		
		titleText.setText(getString(StringResourceIds.gps_status_title));
		mainText.setText(status);
		
		((Button)statusDialog.findViewById(GolfShotViewIds.generic_1_button_popup_OKButton))
				.setOnClickListener(new ShotInfoOkListener(this, statusDialog));
		
		statusDialog.show();
	}
	
	void openLocationSettings()
	{
		startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	}
	
	// Starts a shot at the current position, or ends the running one
	void toggleShot()
	{
		// With no fix yet only a waiting message is shown; otherwise the first press stores the
		// start and the second opens the new-shot dialog.
		Location l = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		
		if (l == null)
			shotDistanceText.setText(StringResourceIds.WaitingForGPSLockText);
		else if (inShot)
			showShotDialog(0);
		else
		{
			shotDistanceText.setText(StringResourceIds.StartLocationSetText);
			
			startLatitude = l.getLatitude();
			startLongitude = l.getLongitude();
			inShot = true;
			
			shotButton.setBackgroundResource(DrawableIds.red_gradient_button);
			shotButton.setText(StringResourceIds.EndShotText);
		}
	}
	
	/**
	 * Stores the tracked flag as 1 or 0, the same encoding updateAverage tests for.
	 */
	void setShotTracked(int shotId, boolean tracked)
	{
		shotDb.setShotTracked(shotId, tracked ? 1 : 0);
	}
	
	/**
	 * Averages only the tracked shots in the current list, using integer division. Two tracked
	 * shots of 45 and 50 give 95 / 2 = 47, padded to " 47". With none tracked, the triple-dash
	 * text is shown with "(0 shots)".
	 */
	final void updateAverage()
	{
    	Resources res = getResources();
    	
    	String avg = res.getString(StringResourceIds.TripleDash); 
    	
    	int totShots = 0;
    	int totDist = 0;
    	HoleShot shot = null;
    	
		for (int i = 0; i < shotAdapter.getCount(); i++)
		{
			shot = (HoleShot)shotAdapter.getItem(i);
			
			// Untracked shots still appear in the list but are left out of both the count and the
			// total.
			if (shot.tracked == 1)
			{
				totShots++;
				totDist = (int)(totDist + shot.distance);
			}
		}
		
		if (totShots > 0)
		{
			// Integer division truncates, so 312 over 2 shots gives 156 and 313 over 2 also gives
			// 156.
			avg = String.valueOf(totDist / totShots);
			
			// Left-pads with spaces to at least three characters so short averages line up.
			while (avg.length() < 3)
				avg = " " + avg;
		}
		
		averageDistanceText.setText(avg + " " + distanceUnit + " (" + totShots + " shots)");
	}
	
	/**
	 * Requests GPS updates with a minimum time and distance chosen by the GPSUpdateLevel setting:
	 * High gives 1000 ms and 1 × factor, Medium 2000 ms and 1.5 × factor, and Low 4000 ms and 2 ×
	 * factor.
	 */
	private void startLocationUpdates()
	{
		SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		
		int interval = 1000;
		float intervalDistance = 1.00f * yardsPerMeter;
		
    	// Any value other than Low or Medium keeps the High settings.
    	String updateLevel = myPrefs.getString("GPSUpdateLevel", "High");
    	
    	if ("Low".equals(updateLevel))
    	{
    		interval = 4000;
    		intervalDistance = 2.00f * yardsPerMeter;
    	}
    	
    	if ("Medium".equals(updateLevel))
    	{
    		interval = 2000;
    		intervalDistance = 1.50f * yardsPerMeter;
    	}
    	
		locationManager.requestLocationUpdates(
				LocationManager.GPS_PROVIDER, 
				interval, 
				intervalDistance, 
				locationListener
			);
	}
	
    /**
     * Opens the shot details dialog. A shotId of 0 creates a new shot measured from the stored
     * start; any other id loads that stored shot for editing. The save listener receives the
     * widgets, the id and the current coordinates.
     */
    final void showShotDialog(int shotId)
    {  		
    	// toggleShot only calls this after checking for a non-null fix; an edit may have none.
    	Location l = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    	
    	// Without a fix, the coordinates handed to the save listener are 0.0.
    	double currentLatitude = l == null ? 0.0 : l.getLatitude();
    	double currentLongitude = l == null ? 0.0 : l.getLongitude();
    	    	    	
    	// Defaults for the fields; in edit mode they are kept if the shot row is not found.
    	long clubId = clubSpinner.getSelectedItemId();
    	
    	int distance = 0;
    	int shotClubId = (int)clubId;
    	int shotDirection = 0;
    	
    	String shotEndType = "";
    	
    	Dialog shotDialog = new Dialog(this, StyleIds.ShotDialogTheme);
    	
    	shotDialog.setContentView(LayoutIds.shot_details);
    	
    	Spinner shotClubSpinner = (Spinner)shotDialog.findViewById(GolfShotViewIds.ShotDetailsClubSpinner);

        Cursor clubsCursor = shotDb.getClubsInBag();
    	startManagingCursor(clubsCursor);           	
    	
    	SimpleCursorAdapter clubAdapter = new SimpleCursorAdapter(this, LayoutIds.spinner_item_large, clubsCursor, 
    	        										new String[] { "clubdescription" }, new int[] { GolfShotViewIds.TextView01 }); 
    	
    	clubAdapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
           
    	shotClubSpinner.setAdapter(clubAdapter);
    	
    	ArrayAdapter<CharSequence> directionsAdapter = ArrayAdapter.createFromResource(this, GolfShotConstants.OtherGolfers, 
																						LayoutIds.spinner_item_large);
		directionsAdapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
    	
    	Spinner directionSpinner = (Spinner)shotDialog.findViewById(GolfShotViewIds.ShotDirectionSpinner);
    	
    	ArrayAdapter<CharSequence> shotDirectionAdapter = ArrayAdapter.createFromResource(this, GolfShotConstants.ShotDirectionTypes, 
    																						LayoutIds.spinner_item_large);
    	shotDirectionAdapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
    	
    	directionSpinner.setAdapter(shotDirectionAdapter);
    	
    	// Shot ending spinner
    	Spinner shotEndSpinner = (Spinner)shotDialog.findViewById(GolfShotViewIds.ShotEndingSpinner);
    	
    	ArrayAdapter<CharSequence> shotEndingAdapter = ArrayAdapter.createFromResource(this, GolfShotConstants.ShotEndTypes, 
    																						LayoutIds.spinner_item_large);
    	shotEndingAdapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
    	
    	shotEndSpinner.setAdapter(shotEndingAdapter);
       	
    	TextView et = (TextView)shotDialog.findViewById(GolfShotViewIds.ShotDetailsEditText);
    	
    	CheckBox teeShot = (CheckBox)shotDialog.findViewById(GolfShotViewIds.TeeShotCheckbox);
    	CheckBox chipShot = (CheckBox)shotDialog.findViewById(GolfShotViewIds.ChipShotCheckbox);
    	CheckBox trackShot = (CheckBox)shotDialog.findViewById(GolfShotViewIds.TrackShotCheckbox);
    	
    	// Zero selects new-shot mode; any other value is treated as an existing shot id.
    	if (shotId == 0)
    	{
    		// New shot
    		distance = (int)(updateDistance(l) * yardsPerMeter);
    		
    		clubId = clubSpinner.getSelectedItemId();
    		
    		// The dialog's club spinner uses the same clubs query, so the main spinner's position
    		// selects the same club.
    		shotClubSpinner.setSelection(clubSpinner.getSelectedItemPosition());
    		
    		chipShot.setVisibility(View.GONE);
    		
    		trackShot.setChecked(true);
    		teeShot.setChecked(true);
        }
    	else
    	{
	        Cursor shotCursor =	shotDb.getShotById(shotId, yardsPerMeter);

	        startManagingCursor(shotCursor);
	        
	        // An empty cursor leaves the defaults: distance 0 and the main screen's selected club.
	        if (shotCursor.getCount() > 0)
	        {
	        	shotCursor.moveToFirst();
	        	
	        	int shotClubIndex = shotCursor.getColumnIndex("clubid");
	        	int shotDistanceIndex = shotCursor.getColumnIndex("shotdistance");
	        	int isTeeShotIndex = shotCursor.getColumnIndex("isteeshot");
	        	int isChipShotIndex = shotCursor.getColumnIndex("ischipshot");
	        	int shotDirectionIndex = shotCursor.getColumnIndex("shotdirection");
	        	int shotEndTypeIndex = shotCursor.getColumnIndex("shotendtype");
	        	int shotTrackedIndex = shotCursor.getColumnIndex("shottracked");
	        	
	        	shotClubId = shotCursor.getInt(shotClubIndex);
	        	distance = (int)shotCursor.getFloat(shotDistanceIndex);
	        	
	        	int teeShotVal = shotCursor.getInt(isTeeShotIndex);
	        	int chipShotVal = shotCursor.getInt(isChipShotIndex);
	        	int trackedVal = shotCursor.getInt(shotTrackedIndex);
	        	
	        	shotDirection = shotCursor.getInt(shotDirectionIndex);
	        	
	        	shotEndType = shotCursor.getString(shotEndTypeIndex);
	        	
	        	et.setText(String.valueOf(distance));
	        	
	        	shotClubSpinner.setSelection(shotClubId);
	        	
	        	teeShot.setChecked(teeShotVal == 1);
	        	chipShot.setChecked(chipShotVal == 1);
	        	trackShot.setChecked(trackedVal == 1);	        	
	        	
	        	// Selects the dialog spinner row whose id equals the stored club id; without a
	        	// match the earlier selection stays.
	        	for (int i = 0; i < shotClubSpinner.getCount(); i++)
	            	if (shotClubSpinner.getItemIdAtPosition(i) == shotClubId)
	            	{            		
	            		shotClubSpinner.setSelection(i);
	            		break;
	            	}
	        	
	        	// The stored direction value is used directly as a spinner position.
	        	directionSpinner.setSelection(shotDirection);
	        	
	        	// Select the shot ending entry matching the stored text
	        	for (int i = 0; i < shotEndSpinner.getCount(); i++)
	        	{
	        		String curItem = String.valueOf(shotEndSpinner.getItemAtPosition(i));
	        		
	        		if (curItem.equalsIgnoreCase(shotEndType))
	        		{
	        			shotEndSpinner.setSelection(i);
	        			break;
	        		}
	        	}
	        }
    	}
    	
    	// Written for both modes, so a new shot shows its measured distance and a missing edit row
    	// shows 0.
    	et.setText(String.valueOf(distance));
    	
        Button hideShotButton = (Button)shotDialog.findViewById(GolfShotViewIds.HideShotButton); 
    	hideShotButton.setVisibility(View.GONE);

        Button saveShotButton = (Button)shotDialog.findViewById(GolfShotViewIds.SaveShotButton); 
    	saveShotButton.setVisibility(View.VISIBLE);
    	
    	// Saving, and whatever it does with the dialog, is handled entirely by this listener.
    	saveShotButton.setOnClickListener(new SaveShotClickListener(this, teeShot, chipShot, trackShot, directionSpinner, 
    																shotEndSpinner, shotClubSpinner, et, shotId, 
    																currentLatitude, currentLongitude, shotDialog));
    	
    	Button cancelShotButton = (Button)shotDialog.findViewById(GolfShotViewIds.CancelShotButton); 
    	
    	cancelShotButton.setOnClickListener(new ShotTrackCancelShotListener(this, shotDialog));
    	
    	shotDialog.show();
    }
    
    /**
     * Returns the distance in whole metres from the shot start and updates the screen; outside a
     * shot it only decides the lock state and returns 0. A null location throws when it is read,
     * and the exception handler turns the icon red and returns 0.
     */
    int updateDistance(Location l)
    {
    	int distance = 0;    	
    	
    	try
    	{
	    	if (inShot)
	    	{
		    	// A start with either coordinate at 0.0 is not measured, and the method returns 0
		    	// without touching the display.
		    	if (startLatitude != 0.0 && startLongitude != 0.0)
		    	{
		    		float[] results = new float[3];
		    		
		    		Location.distanceBetween(startLatitude, startLongitude, l.getLatitude(), l.getLongitude(), results);
		    		
		    		// The metre result is truncated before conversion. For example, 137.6 m gives
		    		// 137, which shows as 149 when the factor is 1.0936133.
		    		distance = (int)results[0];
		    		
		    		shotDistanceText.setText((int)(distance * yardsPerMeter) + " " + distanceUnit);
		    		
		    		gpsImage.setBackgroundResource(DrawableIds.gps_green);
		    	}
	    	}
	    	else
	    	{
	    		// The accuracy radius in metres is truncated to an int for the threshold test.
	    		int dLat = (int)l.getAccuracy();
	    		
	    		acquiring = true;		
	    		
	    		int accThresh = accuracyThreshold;
	    		
	    		// A lock needs an accuracy between 1 and accuracyThreshold metres and a first-fix
	    		// event; an accuracy of 0 counts as no lock.
	    		if (dLat <= accThresh && dLat != 0 && hasFix)
	    		{
	    			shotDistanceText.setText(StringResourceIds.PressStartShot);
	    			gpsImage.setBackgroundResource(DrawableIds.gps_green);
	    			
	    			acquiring = false;
		    	}
		    	else
		    	{	    		
		    		gpsImage.setBackgroundResource(DrawableIds.gps_red);
		
		    		shotDistanceText.setText(StringResourceIds.AcquiringLockText);
		    	}
	    	}
    	}
    	catch (Exception ex)
    	{
    		// Any failure, including a null location, puts the screen back into the acquiring
    		// state.
    		acquiring = true;
    		gpsImage.setBackgroundResource(DrawableIds.gps_red);
    	}
    	
    	return distance;
    }
	
	/**
	 * Passes every new fix to updateDistance and marks the lock lost when the provider reports it
	 * is unavailable.
	 */
	private class GpsLocationListener implements LocationListener
	{
        public void onLocationChanged(Location l) 
        {       
        	updateDistance(l);
        }

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			// An AVAILABLE status changes nothing; the icon turns green again only through the
			// next fix passed to updateDistance.
			if (status == LocationProvider.TEMPORARILY_UNAVAILABLE)
			{
				acquiring = true;
				gpsImage.setBackgroundResource(DrawableIds.gps_red);
			}
			else if (status == LocationProvider.OUT_OF_SERVICE)
			{
				acquiring = true;
				gpsImage.setBackgroundResource(DrawableIds.gps_red);
			}
		}
	}
	 
	/**
	 * Keeps hasFix and satelliteCount current from GPS engine events.
	 */
	private class GpsStatusListener implements GpsStatus.Listener {
	    @Override
	    public void onGpsStatusChanged(int event) {
	      switch (event) {
	      // updateDistance requires this flag before it reports a lock.
	      case GpsStatus.GPS_EVENT_FIRST_FIX:
	    	  hasFix = true;
	    	  break;
	      case GpsStatus.GPS_EVENT_STARTED:
	     	break;
	      case GpsStatus.GPS_EVENT_STOPPED:
	    	  hasFix = false;
	      	break;
	      case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
	    	  // Passing null asks the location manager for a new status object.
	    	  GpsStatus status = locationManager.getGpsStatus(null); 
	    	  int closestSats = 0;

	    	  for (GpsSatellite s : status.getSatellites())
	    	  {
	    		  // Only satellites with an SNR of at least 30 are counted, so the count can be
	    		  // lower than the number in view.
	    		  if (s.getSnr() >= 30)
	    		  {
	    			  closestSats++;
	    		  }
	    	  }
	    	  satelliteCount = closestSats;
	    	  break;
	      }
	    }
	  }
}
