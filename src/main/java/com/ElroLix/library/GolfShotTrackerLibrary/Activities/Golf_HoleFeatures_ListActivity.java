/*
 * Lists the features of one golf hole, whose ids and green-center coordinates arrive as intent
 * extras. loadFeatures builds the list: a synthetic green-center entry plus the rows returned from
 * the data store, sorted by HoleFeatureComparator. The two distance helpers turn meters from
 * Location.distanceBetween into the configured unit, capped at 999, measured either from the last
 * GPS fix or from the green center. GPS updates are requested at a foreground rate in onCreate and
 * onResume and at a slower rate in onPause. They are removed when the activity is finishing or
 * destroyed.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StyleIds;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.HoleDetails;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;
import com.actionbarsherlock.app.SherlockListActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Displays the List of features on the current hole with distances from the current location
 */
public class Golf_HoleFeatures_ListActivity extends SherlockListActivity {
	
	/**
	 * Assigned in onCreate before startLocationUpdates runs; it is also read by
	 * distanceFromCurrentLocation.
	 */
	private LocationManager locationManager;
	private HoleFeatureLocationListener gpsListener;
	
	protected ListView featureList = null;
	protected Button backButton = null;
	protected Button helpButton = null;
	/**
	 * Filled from the intent extras in onCreate and used as the reference point by
	 * distanceFromGreenCenter and as the first list entry.
	 */
	private double greenCenterLatitude = 0.0;
	private double greenCenterLongitude = 0.0;
	
    int greenCenterDistance = 0;
    private int courseHoleId;
	private int holeNumber;
	
    HoleFeatureAdapter featureAdapter = null;
    ArrayList features = new ArrayList();
	/**
	 * The initial meters-to-yards factor is replaced in onCreate by
	 * ShotTrackerUtils.getDistanceFactor before any distance or update interval uses it.
	 */
	protected float yardsPerMeter = 1.0936133f;
    
	private GolfDataStore courseDb;

    private View.OnClickListener backListener = new HoleFeaturesCloseListener(this);
	private View.OnClickListener helpListener = new HoleFeaturesHelpListener(this); 
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}

    /**
     * Gives the distance from the last GPS fix to a point, in the configured unit. It returns 0
     * when the fix's accuracy is 100 m or more, or when any exception occurs.
     */
    final int distanceFromCurrentLocation(double featureLat, double featureLon) {
		int distance = 0;

		try {
			Location currentLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			// With no known fix, accuracy is 0 and passes the check. The call on the null location
			// then throws, and the catch returns 0.
			int accuracy = (currentLocation == null) ? 0 : (int) currentLocation.getAccuracy();
			if (accuracy < 100) {
				float[] distanceBetween = new float[3];
				Location.distanceBetween(featureLat, featureLon, currentLocation.getLatitude(),currentLocation.getLongitude(), distanceBetween);
				// Result 0 of distanceBetween is meters. For example, 150 m × 1.0936133 = 164.04,
				// which truncates to 164. Anything converting above 999 is capped at 999.
				distance = (int) (distanceBetween[0] * yardsPerMeter);
				if (distance > 999) {distance = 999;}
			}
		}
		catch (Exception ex) {
			distance = 0;
		}
		
		return distance;
	}
	
	/**
	 * Gives the same conversion and 999 cap, measured to the green center stored from the extras
	 * rather than to the GPS fix.
	 */
	final int distanceFromGreenCenter(double featureLat, double featureLon) {
		int distance = 0;

		try {
			float[] distanceBetween = new float[3];
			Location.distanceBetween(featureLat, featureLon, greenCenterLatitude,greenCenterLongitude, distanceBetween);
			distance = (int) (distanceBetween[0] * yardsPerMeter);
			if (distance > 999) {distance = 999;}
		}
		catch (Exception ex) {
			distance = 0;
		}

		return distance;
	}
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.holefeatures);
        
    	gpsListener = new HoleFeatureLocationListener(this);
    	// The location manager must be set before startLocationUpdates below and before any
    	// distance lookup.
    	locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    	
        backButton = (Button) findViewById(GolfShotViewIds.FeaturesBackButton);
        backButton.setOnClickListener(backListener);
        
		helpButton = (Button) this.findViewById(GolfShotViewIds.FeatureListHelpButton);
        helpButton.setOnClickListener(helpListener);
        
        // Read before the location updates start, because startLocationUpdates scales its minimum
        // distance by this factor.
        yardsPerMeter = ShotTrackerUtils.getDistanceFactor(this.getBaseContext());
        
        courseDb = new GolfDataStore(this);
		courseDb.open();
		
		Bundle extras = getIntent().getExtras();
		if (extras.containsKey("CourseHoleId") == false) { this.finish(); }
		courseHoleId = extras.getInt("CourseHoleId");
		holeNumber = extras.getInt("HoleNumber");
		// getDouble returns 0.0 when the key is absent, so the green center then sits at 0,0.
		greenCenterLatitude = extras.getDouble("GreenCenterLatitude");
		greenCenterLongitude = extras.getDouble("GreenCenterLongitude");
  
        setTitle(getString(StringResourceIds.FeaturesForHoleText) + " " + String.valueOf(holeNumber));

    	// Runs before the adapter is created, so the features list is already filled when the
    	// adapter is set.
    	loadFeatures();
    	
		// The foreground rate is chosen here and in onResume. onPause switches it to the background
		// rate.
		startLocationUpdates(false);
		
    	featureAdapter = new HoleFeatureAdapter(this);
        setListAdapter(featureAdapter);
	}
	    
	private void loadFeatures() {
		// Replaced on each call rather than cleared.
		features = new ArrayList();
		//Insert the green center as first feature for this hole
		HoleDetails details = new HoleDetails();
		// The green center becomes the first entry, with its position as the start and zero end
		// coordinates.
		details.description = "Green Center";
		details.startLatitude = greenCenterLatitude;
		details.startLongitude = greenCenterLongitude;
		details.endLatitude = 0.0;
		details.endLongitude = 0.0;
		features.add(details);
		
    	// Feature rows are fetched by the course hole id from the extras.
    	Cursor featureCursor = courseDb.getCourseHoleFeatures(courseHoleId);
    	startManagingCursor(featureCursor);
    	for (int x = 0; x < featureCursor.getCount(); x++) {
    		featureCursor.moveToPosition(x);
    		
			int descriptionIndex = featureCursor.getColumnIndex("featuredescription");
			int latStartIndex = featureCursor.getColumnIndex("startlatitude");
			int lonStartIndex = featureCursor.getColumnIndex("startlongitude");
			int latEndIndex = featureCursor.getColumnIndex("endlatitude");
			int lonEndIndex = featureCursor.getColumnIndex("endlongitude");
    		
        	details = new HoleDetails();
    		details.description = featureCursor.getString(descriptionIndex);
        	details.startLatitude = featureCursor.getDouble(latStartIndex);
        	details.startLongitude = featureCursor.getDouble(lonStartIndex);
        	details.endLatitude = featureCursor.getDouble(latEndIndex);
        	details.endLongitude = featureCursor.getDouble(lonEndIndex);

        	features.add(details);
    	}
    	
    	// Sorting covers the synthetic green-center entry too, so its final position depends on
    	// HoleFeatureComparator.
    	Collections.sort(features, new HoleFeatureComparator(this));
	}
	
	@Override
	protected void onPause() { 
		super.onPause();
		
		// Updates stop here only when finishing, and at onDestroy. Otherwise they continue at the
		// slower background rate until onResume.
		if (isFinishing()) { locationManager.removeUpdates(gpsListener);}
		else { startLocationUpdates(true);}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Restores the foreground rate that onPause lowered.
		startLocationUpdates(false);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the listener in every case, covering a destroy that was not preceded by a
		// finishing onPause.
		locationManager.removeUpdates(gpsListener);
		
		if (courseDb != null) {
			courseDb.close();
		}
	}

    /* Begin listening to GPS updates */
	private void startLocationUpdates(boolean BackgroundOperation) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// A missing preference counts as "High". Any value other than "Low" or "Medium" uses the 1
		// s / 1-unit defaults below.
		String gpsLevel = settings.getString("GPSUpdateLevel", "High");
	    // The minimum distance is a unit count multiplied by yardsPerMeter. For example, 1.0 ×
	    // 1.0936133 passes about 1.09 as the minimum distance.
	    float minMeters = 1.0f * yardsPerMeter;
	    // Passed as the minimum time in milliseconds, so 1000 is one second. Background uses 10 s,
	    // "Low" 4 s and "Medium" 2 s.
	    long minSeconds = 1000L;
		if (BackgroundOperation == true) {
	    	minMeters = 10.0f * yardsPerMeter;
	    	minSeconds = 10000L;
	    } 
		else if ("Low".equals(gpsLevel)) {
	    	minMeters = 2.0f * yardsPerMeter;
	    	minSeconds = 4000L;
	    } 
		else if ("Medium".equals(gpsLevel)) {
	    	minMeters = 1.5f * yardsPerMeter;
	    	minSeconds = 2000L;
	    } 
		// Each call registers the same listener again, so the new time and distance settings take
		// the place of the previous ones.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minSeconds, minMeters, gpsListener);
	}

	/* Shows the help popup for the feature list */
	static void showFeatureListHelp(Golf_HoleFeatures_ListActivity activity) {
		// Builds a one-button popup with the ShotDialogTheme style, fills its title and body from
		// string resources, and passes the dialog itself to the OK button's listener.
		Dialog dialog = new Dialog(activity, StyleIds.ShotDialogTheme);
		dialog.setContentView(LayoutIds.generic_1_button_popup);
		TextView titleView = (TextView) dialog.findViewById(GolfShotViewIds.generic_1_button_popup_TitleTextView);
		TextView mainView = (TextView) dialog.findViewById(GolfShotViewIds.generic_1_button_popup_MainTextView);
		titleView.setText(activity.getString(StringResourceIds.FeatureListHelpTitle));
		mainView.setText(activity.getString(StringResourceIds.FeatureListHelpText));
		Button okButton = (Button) dialog.findViewById(GolfShotViewIds.generic_1_button_popup_OKButton);
		okButton.setOnClickListener(new FeatureListHelpCloseListener(activity, dialog));
		dialog.show();
	}
}
