/*
 * Displays one golf hole on a satellite Google map built from coordinates passed in the launching
 * intent, with every distance in the unit given by ShotTrackerUtils.getDistanceFactor. onCreate
 * reads the start and green points, picks a zoom from the distance to the green back, and centres
 * the camera on their midpoint. It then draws the green dots, the range rings and, with
 * updateDistances, the green distance labels. In the updateDistances or tee modes, taps, marker
 * drags and marker clicks move a touch point through setTouchPoint, which splits the route into
 * start-to-touch and touch-to-green legs. With updateDistances, location changes move
 * currentLocation and redraw everything centred on it, and the club list in the action bar
 * switches between range rings and a club's distance circles through selectClub.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.HoleDetails;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.RoundData;
import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own map listener for clicks, marker drags, marker clicks and my-location changes,
 * but onCreate registers those handlers only when updateDistances or startIsTeeLocation is set.
 */
public class map_v2_activity extends SherlockFragmentActivity implements GoogleMap.OnMapClickListener,
		GoogleMap.OnMarkerDragListener, GoogleMap.OnMyLocationChangeListener, GoogleMap.OnMarkerClickListener {

	private TextView greenCenterDistanceText;
	private TextView greenFrontDistanceText;
	/**
	 * Distance labels for the two legs of the touch route; setTouchPoint removes and recreates
	 * them together.
	 */
	private Marker startToTouchLabel;
	private Marker touchToEndLabel;
	/**
	 * The 100, 200 and 300 unit range rings, created together by drawRangeRings and removed
	 * together by clearRangeRings.
	 */
	private Circle innerCircle;
	private Circle middleCircle;
	private Circle outerCircle;
	/**
	 * Last tapped, clicked or dragged position; onMyLocationChange reuses it to rebuild the route
	 * from a new location.
	 */
	private LatLng touchPoint;
	private Marker touchMarker;
	/**
	 * Small feature distance labels; drawFeatures removes every one and clears the list before
	 * adding new ones.
	 */
	private List markers;
	/**
	 * Kept parallel to clubNames, with index 0 an empty placeholder row so a list position indexes
	 * the matching club directly.
	 */
	ArrayList clubs;
	private ArrayList clubNames;
	/**
	 * Club distance overlays created together by updateShotCircles; a non-null averageCircle is
	 * the test used before removing all four.
	 */
	Circle averageCircle;
	Circle minRing;
	Circle maxRing;
	Circle maxFill;
	LinearLayout clubDistanceLayout;
	
	private TextView maxDistanceText;
	private TextView averageDistanceText;
	private TextView minDistanceText;
	
	GolfDataStore database;
	GoogleMap map;
	
	/**
	 * Green and start coordinates stay 0 when the intent lacks the matching extra.
	 */
	private double greenFrontLatitude = 0.00;
	private double greenFrontLongitude = 0.00;
	private double greenCenterLatitude = 0.00;
	private double greenCenterLongitude = 0.00;
	private double greenBackLatitude = 0.00;	
	private double greenBackLongitude = 0.00;
	private double startLatitude = 0.00;
	private double startLongitude = 0.00;
	
	/**
	 * Turns on my-location updates, green distance labels and feature distance labels.
	 */
	private boolean updateDistances = false;
	private boolean startIsTeeLocation = false;
	
	// range rings are drawn only while no club distances are shown
	boolean ringsPending =  true;
	
	/**
	 * Set by selectClub only when the chosen club has a positive average distance;
	 * updateShotCircles draws only while it is true.
	 */
	boolean hasShotData = false;
	
	private LatLng greenBackPoint = null;
	LatLng greenCenterPoint = null;
	private LatLng greenFrontPoint = null;
	private LatLng startPoint  = null;
	LatLng currentLocation = null;
	LatLng cameraTarget = null;
	
	private Circle touchDot;
	private Polyline startLine;
	private Polyline endLine;
	private Paint labelPaintObj = new Paint();
	private Paint smallLabelPaintObj = new Paint();
	private Paint labelBackgroundPaintObj = new Paint();
	
	/**
	 * Degrees subtracted from compass bearings in setTouchPoint before they are used as screen
	 * angles.
	 */
	float mapRotation = 0;
	
	private TextView greenBackDistanceText;
	
	//default zoom
	private int zoomLevel = 16;
	
	/**
	 * 999 matches the cap applied in distanceYards.
	 */
	private int distanceToBack = 999;
	private int courseHoleId = 0;
	
	private ArrayList holeFeatures = new ArrayList();
	
	/**
	 * Only the starting value of yardsFactor, which onCreate replaces with
	 * ShotTrackerUtils.getDistanceFactor.
	 */
	private float yardsPerMeter = 1.0936133f;
	
	float yardsFactor = yardsPerMeter;
	
	/**
	 * Club distances in the display unit; selectClub resets all three to 0 before filling them.
	 */
	int averageDistance = 0;
	int maxDistance = 0;
	int minDistance = 0;
	
	AdView adView = null;
	boolean showAds = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(LayoutIds.map_v2);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		database = new GolfDataStore(this);
    	database.open();
    	
    	Bundle extras = getIntent().getExtras(); 

    	// Must be set before any distanceYards call, since distanceToBack below and every label
    	// depend on it.
    	yardsFactor = ShotTrackerUtils.getDistanceFactor(getBaseContext());
    	
    	markers = new ArrayList();
    	
		greenBackDistanceText = (TextView)findViewById(GolfShotViewIds.greenBackDistanceTextView);
    	greenCenterDistanceText = (TextView)findViewById(GolfShotViewIds.greenCenterDistanceTextView);
    	greenFrontDistanceText = (TextView)findViewById(GolfShotViewIds.greenFrontDistanceTextView);
    	
    	clubDistanceLayout = (LinearLayout)findViewById(GolfShotViewIds.clubDistanceLayout);
    	
    	maxDistanceText = (TextView)findViewById(GolfShotViewIds.maxDistanceTextView);
		averageDistanceText = (TextView)findViewById(GolfShotViewIds.averageDistanceTextView);
		minDistanceText = (TextView)findViewById(GolfShotViewIds.minDistanceTextView);
    	
    	courseHoleId = extras.getInt("CourseHoleId", 0);
    	
    	// defaults
    	greenFrontLatitude = extras.getDouble("GreenFrontLatitude", 0.00);
    	greenFrontLongitude = extras.getDouble("GreenFrontLongitude", 0.00);
    	
    	greenFrontPoint = new LatLng(greenFrontLatitude, greenFrontLongitude);
    	
    	greenCenterLatitude = extras.getDouble("GreenCenterLatitude", 0.00);
    	greenCenterLongitude = extras.getDouble("GreenCenterLongitude", 0.00);
    	
    	greenCenterPoint = new LatLng(greenCenterLatitude, greenCenterLongitude);
    	
    	greenBackLatitude = extras.getDouble("GreenBackLatitude", 0.00);
    	greenBackLongitude = extras.getDouble("GreenBackLongitude", 0.00);
    	
    	greenBackPoint = new LatLng(greenBackLatitude, greenBackLongitude);
    	
    	startLatitude = extras.getDouble("StartLatitude", 0.00);
    	startLongitude = extras.getDouble("StartLongitude", 0.00);
    	
    	startPoint = new LatLng(startLatitude, startLongitude);
    	
    	updateDistances = extras.getBoolean("UpdateDistances", false);
    	
    	startIsTeeLocation = extras.getBoolean("StartIsTeeLocation", false);
    	
    	if(extras.containsKey("HoleHeader")){
    		getSupportActionBar().setTitle(extras.getString("HoleHeader"));  
    	}
    	
    	// Starts at the start point. Only onMyLocationChange moves it, and only when updateDistances is
    	// set.
    	currentLocation = new LatLng(startLatitude, startLongitude);
    	
    	//setup paint variables
    	labelPaintObj.setStrokeWidth(1);
    	labelPaintObj.setARGB(255, 255, 255, 255);
    	labelPaintObj.setAntiAlias(true);
    	labelPaintObj.setTextSize(50);
    	labelPaintObj.setTextAlign(Paint.Align.CENTER);
    	labelPaintObj.setFakeBoldText(true);
    	
    	smallLabelPaintObj.setStrokeWidth(1);
    	smallLabelPaintObj.setARGB(255, 255, 255, 255);
    	smallLabelPaintObj.setAntiAlias(true);
    	smallLabelPaintObj.setTextSize(30);
    	smallLabelPaintObj.setTextAlign(Paint.Align.CENTER);
    	smallLabelPaintObj.setFakeBoldText(false);
    	
    	labelBackgroundPaintObj.setStrokeWidth(3);
    	labelBackgroundPaintObj.setARGB(255, 0, 0, 0);
    	labelBackgroundPaintObj.setStyle(Paint.Style.FILL_AND_STROKE);
    	labelBackgroundPaintObj.setAntiAlias(true);
    	
    	// set initial zoom level base on distance to back
    	
    	distanceToBack = distanceYards(currentLocation, greenBackPoint);
    	
    	// distanceYards caps at 999, so any distance from 540 up leaves the default zoom 16; for
    	// example 150 misses the first three bands and falls in the under-270 band, giving 18.
    	if(distanceToBack < 35){
    		zoomLevel = 21;
    	}else if(distanceToBack < 65){
    		zoomLevel = 20;
    	}else if(distanceToBack < 135){
    		zoomLevel = 19;
    	}else if(distanceToBack < 270){
    		zoomLevel = 18;
    	}else if(distanceToBack < 540){
    		zoomLevel = 17;
    	}
    	
    	// holeFeatures must be filled before drawFeatures runs, which reads it on every call.
    	loadFeatures();
    	
    	// The camera centre is the great-circle midpoint between the start and the green back.
    	cameraTarget = destinationPoint(startLatitude, startLongitude, greenBackLatitude, greenBackLongitude);
    	
    	
    	map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(GolfShotViewIds.map)).getMap();
    	
    	map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
    	map.getUiSettings().setZoomControlsEnabled(true);
    	
    	// default map settings
    	UiSettings settings = map.getUiSettings();
    	settings.setMyLocationButtonEnabled(false);
    	
    	// adjust rules as per map mode
    	if(updateDistances || startIsTeeLocation){
    		settings.setRotateGesturesEnabled(false);
    		settings.setCompassEnabled(false);
    	}
    	
    	// get location updates from maps
    	if(updateDistances){
    		map.setMyLocationEnabled(true);
    	}else{
    		map.setMyLocationEnabled(false);
    	}
    	
    	// Outside these modes no listener is set, so taps, marker events and location changes have
    	// no effect.
    	if( updateDistances || startIsTeeLocation){
	    	// register this activity as the map's listener
	    	map.setOnMapClickListener(this);
	    	map.setOnMarkerDragListener(this);
	    	map.setOnMyLocationChangeListener(this);
	    	map.setOnMarkerClickListener(this);
    	}
    		
    	// build camera settings
    	CameraPosition.Builder cameraBuilder = new CameraPosition.Builder();
    	cameraBuilder.target(cameraTarget);
    	cameraBuilder.zoom(zoomLevel);
    	CameraPosition camera = cameraBuilder.build();
    	
    	// move the camera to the midpoint between start and green
    	map.animateCamera(CameraUpdateFactory.newCameraPosition(camera), 100, null);
    	// Once the map has loaded, MapBearingCallback receives this activity.
    	map.setOnMapLoadedCallback(new MapBearingCallback(this));
    	
    	// mark the tee position
    	if(startIsTeeLocation){
	    	CircleOptions startCircle = new CircleOptions()
	    		.center(startPoint)
	    		.strokeColor(Color.WHITE)
	    		.fillColor(Color.WHITE)
	    		.radius(1.0);
	    	
	    	map.addCircle(startCircle);
    	}
    	
    	//draw the green locations
		CircleOptions currentGreenCircle = new CircleOptions()
			.center(greenCenterPoint)
			.strokeColor(Color.WHITE)
			.fillColor(Color.WHITE)
			.radius(1.0);
		
		map.addCircle(currentGreenCircle);	
		
		currentGreenCircle = new CircleOptions()
			.center(greenFrontPoint)
			.strokeColor(Color.RED)
			.fillColor(Color.RED)
			.radius(1.0);
		
		map.addCircle(currentGreenCircle);	
		
		currentGreenCircle = new CircleOptions()
			.center(greenBackPoint)
			.strokeColor(Color.BLUE)
			.fillColor(Color.BLUE)
			.radius(1.0);
		
		map.addCircle(currentGreenCircle);	
		
		// Draws only when the mode allows it and ringsPending still holds its initial true.
		drawRangeRings();
		
    	if(updateDistances){
    		// draw the distance text to the green
    		updateDistanceLabels();
    	}
    	
    	
    	// set ads if needed
    	showAds = ShotTrackerUtils.isLiteVersion(this.getApplicationContext());
    	
    	// adView is looked up only in this branch, so onResume, onPause and onDestroy test the
    	// same showAds flag before touching it.
    	if(showAds){
    		// Create an ad request.
        	AdRequest adRequest = new AdRequest.Builder().build();
        	
    		adView = (AdView)findViewById(GolfShotViewIds.adViewSmart);
        	adView.setVisibility(View.VISIBLE);
        	adView.loadAd(adRequest);
    	}
    	
    	// loadClubs must run before the adapter is built, because it creates clubNames.
    	loadClubs();
    	
    	// set up spinner for club usage
    	ArrayAdapter<String> dropDownAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, clubNames);
    	
    	// List selections go to MapNavigationListener, and a selected position indexes clubs.
    	ActionBar.OnNavigationListener mOnNavigationListener = new MapNavigationListener(this);
    	
    	ActionBar actionBar = getSupportActionBar();
    	actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
    	actionBar.setListNavigationCallbacks(dropDownAdapter, mOnNavigationListener);
    	
	} 

	/**
	 * Apply the club selected in the action bar list: show its distance circles,
	 * or the range rings when no club or no distances are available
	 */
	static void selectClub(map_v2_activity activity, int position) {
		// Resetting all state first means a club without usable distances falls back to the range
		// rings.
		activity.maxDistance = 0;
		activity.minDistance = 0;
		activity.averageDistance = 0;
		activity.ringsPending = true;
		activity.hasShotData = false;
		
		// clear circles if present
		if(activity.averageCircle != null){
			activity.averageCircle.remove();
			activity.minRing.remove();
			activity.maxRing.remove();
			activity.maxFill.remove();
			
			activity.clubDistanceLayout.setVisibility(View.GONE);
		}
		
		// Position 0 is the Select Club placeholder added by loadClubs, so only later positions
		// name a real club.
		if(position > 0){
			RoundData club = (RoundData) activity.clubs.get(position);
			// Shots are queried by the club's roundId, which holds its _id; the cursor is closed
			// in both branches below.
			Cursor cursor = activity.database.getClubShots(club.roundId, activity.yardsFactor);
			
			// use the club's configured distances when present, else the recorded shots
			if(club.holes > 0 && club.par > 0){
				// Configured distances win when both are positive: holes holds the minimum and par
				// the maximum, so 150 and 170 give min 150, max 170 and average (150 + 170) / 2 =
				// 160.
				activity.averageDistance = (club.holes + club.par) / 2;
				activity.minDistance = club.holes;
				activity.maxDistance = club.par;
				cursor.close();
			}else{
				// shortest starts at 999 so the first shot replaces it; shots of 150, 160 and 175
				// give total 485, integer average 161, min 150 and max 175.
				int shortest = 999;
				int shotCount = 0;
				int total = 0;
				int longest = 0;
				
				if(cursor.getCount() > 0){
					int distanceIndex = cursor.getColumnIndex("shotdistance");
					cursor.moveToFirst();
					
					do {
						int distance = cursor.getInt(distanceIndex);
						total += distance;
						shotCount++;
						
						if(distance > longest){
							longest = distance;
						}
						
						if(distance < shortest){
							shortest = distance;
						}
					} while (cursor.moveToNext());
				}
				
				cursor.close();
				
				// With no rows shotCount stays 0, the distances stay 0 and the division is
				// skipped.
				if(shotCount > 0){
					activity.averageDistance = total / shotCount;
					activity.minDistance = shortest;
					activity.maxDistance = longest;
				}
			}
			
			// A positive average marks usable data; setting ringsPending false stops later
			// location updates from redrawing rings over the club circles.
			if(activity.averageDistance > 0){
				activity.ringsPending = false;
				activity.hasShotData = true;
				activity.clearRangeRings();
				activity.updateShotCircles();
			}else{
				activity.drawRangeRings();
			}
		}else{
			activity.drawRangeRings();
		}
	}

    /**
     * Builds clubs and clubNames in the same order from getClubsInBag; each RoundData reuses
     * roundId for the _id, roundName for the description, holes for mindistance and par for
     * maxdistance.
     */
    private void loadClubs() {
    	Cursor cursor = database.getClubsInBag();
		
		// build array for clubs
		clubs = new ArrayList();
		clubNames = new ArrayList();
		
		// The empty placeholder row keeps clubs aligned with the Select Club entry at position 0.
		RoundData startRoundRow = new RoundData();
		clubs.add(startRoundRow);
		clubNames.add("Select Club");
    	
    	if(cursor.getCount() > 0){
    		cursor.moveToFirst();

			int idIndex = cursor.getColumnIndex("_id");
			int clubDescriptionIdIndex = cursor.getColumnIndex("clubdescription");
			int minYardIdIndex = cursor.getColumnIndex("mindistance");
			int maxYardIdIndex = cursor.getColumnIndex("maxdistance");
    		
			RoundData currentRow = null;
			
    		do {
    			currentRow = new RoundData();
    			
    			currentRow.roundId = cursor.getInt(idIndex);
    			currentRow.roundName = cursor.getString(clubDescriptionIdIndex);
    			currentRow.holes = cursor.getInt(minYardIdIndex);
    			currentRow.par = cursor.getInt(maxYardIdIndex);
    			
    			clubs.add(currentRow);
    			clubNames.add(cursor.getString(clubDescriptionIdIndex));

    		} while (cursor.moveToNext());
    	}
    	
    	cursor.close();
    	
    }

	/**
	 * Called by selectClub and on each live location update; removes any previous four circles and
	 * hides the panel, then redraws around currentLocation only while hasShotData is true.
	 */
	final void updateShotCircles() {

		// clear circles if present
		if(averageCircle != null){
			averageCircle.remove();
			minRing.remove();
			maxRing.remove();
			maxFill.remove();
			
			clubDistanceLayout.setVisibility(View.GONE);
			
		}
		
		if(hasShotData){
			
			clubDistanceLayout.setVisibility(View.VISIBLE);
			
			averageDistanceText.setText(String.valueOf(averageDistance));
			minDistanceText.setText(String.valueOf(minDistance));
			maxDistanceText.setText(String.valueOf(maxDistance));
			
			//draw filled circle for max distance
			CircleOptions maxFillCircle = new CircleOptions()
				.center(currentLocation)
				.strokeColor(0)
				.strokeWidth(0.0f)
				.fillColor(Color.argb(120, 0, 80, 0))
				.radius(maxDistance / yardsFactor);	
			
			// Dividing by yardsFactor turns a display distance back into meters for the circle
			// radius; with 1.0936133, a max of 220 gives about 201 m.
			maxFill = map.addCircle(maxFillCircle);	
			
			// inner average circle
			CircleOptions avgCircle = new CircleOptions()
				.center(currentLocation)
				.strokeColor(Color.GREEN)
				.radius(averageDistance / yardsFactor);

			averageCircle = map.addCircle(avgCircle);
			
			//hollow circle ring for min
			CircleOptions minCircle = new CircleOptions()
				.center(currentLocation)
				.strokeColor(Color.WHITE)
				.radius(minDistance / yardsFactor)
				.strokeWidth(4.0f);	
			
			minRing = map.addCircle(minCircle);
			
			CircleOptions maxCircle = new CircleOptions()
				.center(currentLocation)
				.strokeColor(Color.WHITE)
				.radius(maxDistance / yardsFactor)
				.strokeWidth(4.0f);	
			
			maxRing = map.addCircle(maxCircle);
			
		}
		
	}

	/**
	 * Each feature row is stored in a HoleDetails. An empty cursor leaves the list empty.
	 */
	private void loadFeatures() {
		
		holeFeatures = new ArrayList();
		
		Cursor cursor = database.getCourseHoleFeatures(courseHoleId);
		
		// Rows are read by position; end coordinates may be 0, which drawFeatures treats as a
		// feature with only a start point.
		for(int i = 0; i < cursor.getCount(); i++){
			cursor.moveToPosition(i);
			
			int notesIndex = cursor.getColumnIndex("featuredescription");
			int latitudeIndex = cursor.getColumnIndex("startlatitude");
			int longitudeIndex = cursor.getColumnIndex("startlongitude");
			int endLatitudeIndex = cursor.getColumnIndex("endlatitude");
			int endLongitudeIndex = cursor.getColumnIndex("endlongitude");
			
			HoleDetails row = new HoleDetails();
			row.description =  cursor.getString(notesIndex);
			row.startLatitude = cursor.getDouble(latitudeIndex);
			row.startLongitude = cursor.getDouble(longitudeIndex);
			row.endLatitude = cursor.getDouble(endLatitudeIndex);
			row.endLongitude = cursor.getDouble(endLongitudeIndex);
			
			holeFeatures.add(row);
			
		}
		
		cursor.close();
	}

	/**
	 * Reads currentLocation, so it must run after that field changes; each value is capped at 999
	 * by distanceYards.
	 */
	private void updateDistanceLabels() {
		greenBackDistanceText.setText(String.valueOf(distanceYards(currentLocation, greenBackPoint)));
		greenCenterDistanceText.setText(String.valueOf(distanceYards(currentLocation, greenCenterPoint)));
		greenFrontDistanceText.setText(String.valueOf(distanceYards(currentLocation, greenFrontPoint)));
	}

	// midpoint of the great circle path between the two coordinates
	private static LatLng destinationPoint(double lat1, double lng1,double lat2, double lng2) {

	    // Example: from (0, 0) to (0, 90), x is 0 and y is 1, so latMid is atan2(0, sqrt(2)) = 0
	    // and lonMid is 0 + atan2(1, 1), giving the point (0, 45).
	    double x = Math.cos(Math.toRadians(lat2))*Math.cos(Math.toRadians(lng2-lng1));
	    double y = Math.cos(Math.toRadians(lat2))*Math.sin(Math.toRadians(lng2-lng1));

	    double latMid = Math.atan2((Math.sin(Math.toRadians(lat1))+ Math.sin(Math.toRadians(lat2))), Math.sqrt((Math.cos(Math.toRadians(lat1))+x)*(Math.cos(Math.toRadians(lat1))+x)+y*y));
	    double lonMid = Math.toRadians(lng1) + Math.atan2(y, (Math.cos(Math.toRadians(lat1))+x));

	    return new LatLng(Math.toDegrees(latMid), Math.toDegrees(lonMid ));
	}

	/**
	 * Draw the 100, 200 and 300 yard range rings around the current location
	 */
	final void drawRangeRings(){
		
		// Rings appear only in the live or tee modes and only while no club circles have taken
		// their place.
		if((startIsTeeLocation || updateDistances) && ringsPending){
			
			// Clearing first keeps a single set of rings as currentLocation moves.
			clearRangeRings();
			
			// inner circle 100 yards
			CircleOptions innerRing = new CircleOptions()
				.center(currentLocation)
				.strokeColor(Color.RED)
				.radius(100 / yardsFactor);	//100 yards	

			// 100 / yardsFactor is the radius in meters; with 1.0936133 it is about 91.4 m, and
			// the 200 and 300 rings scale the same way.
			innerCircle = map.addCircle(innerRing);
			
			middleCircle = map.addCircle(new CircleOptions()
				.center(currentLocation)
				.strokeColor(Color.BLUE)
				.radius(200 / yardsFactor));
			
			outerCircle = map.addCircle(new CircleOptions()
				.center(currentLocation)
				.strokeColor(Color.BLACK)
				.radius(300 / yardsFactor));
			
		}
	}

	/**
	 * removes all range rings
	 */
	final void clearRangeRings() {
		// innerCircle is tested alone because drawRangeRings creates all three rings together.
		if(innerCircle != null){
			outerCircle.remove();
			middleCircle.remove();
			innerCircle.remove();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// get location updates from maps
    	if(updateDistances){
    		// Only the live mode turns location back on; onPause turns it off in every mode.
    		map.setMyLocationEnabled(true);
    	}
    	
    	if(showAds){
    		adView.resume();
    	}
	}

	/**
	 * Turns off my-location updates in every mode and pauses the ad view only when showAds is set.
	 */
	@Override
	public void onPause() {
		
		// stop location updates from maps
    	map.setMyLocationEnabled(false);
    	
    	if(showAds){
    		adView.pause();
    	}
    	
		super.onPause();
		
	}
	
	@Override
	public void onDestroy() {
		
		if(showAds){
    		adView.destroy();
    	}
		
		// Closes the store that onCreate opened.
		if (database != null)
			database.close();
		
		super.onDestroy();
	}
	
	
	/**
	 * Find a point that is at a specified offset
	 * 
	 * @param radius distance from the center in pixels
	 * @param tilt angle in degrees
	 * @param center starting point
	 * @return Point
	 */
	private static Point offsetPoint(float radius,
			float tilt, Point center) {
		
		// tilt is measured clockwise from the screen's x axis, because screen y grows downward:
		// radius 40 at tilt 0 gives (x + 40, y), at tilt 90 (x, y + 40); the int casts truncate
		// toward zero.
		int offsetX = (int)(radius*Math.cos(tilt*Math.PI/180));
		int offsetY = (int)(radius*Math.sin(tilt*Math.PI/180));
	
		offsetX = offsetX + center.x;
		offsetY = offsetY + center.y;
		
		return new Point(offsetX,offsetY);
	}

	/**
	 * A tap places a new touch point with a fresh draggable marker.
	 */
	@Override
	public final void onMapClick(LatLng touchLocation) {
		setTouchPoint(touchLocation, true);
	}
	
	/**
	 * Distance between two points in the current distance unit, capped at 999
	 * 
	 * @param point1
	 * @param point2
	 * @return distance, or 0 when it cannot be computed
	 */
	private int distanceYards(LatLng point1, LatLng point2){
		
		int returnYards = 0;
		
		// distanceBetween writes the distance in meters to the first slot; 500 m times 1.0936133
		// is 546.8, truncated to 546, and any exception, such as a null point, leaves 0.
		try{
			float[] returnResults = new float[3];
			Location.distanceBetween(point1.latitude, point1.longitude, point2.latitude, point2.longitude, returnResults);
			returnYards =(int) (returnResults[0] * yardsFactor);
			
			if(returnYards > 999){
				returnYards = 999;
			}
		}catch (Exception e){
		
		}
		
		return returnYards;
	}
	
	/**
	 * Add a marker to the map showing the given distance text
	 * and return the marker reference for later removal
	 * @param markerPosition
	 * @param numberText
	 */
	private Marker createLabelMarker(LatLng markerPosition, String numberText){
		// The bitmap is the text bounds plus 8 px, leaving a 4 px black border; with Align.CENTER
		// the x passed to drawText is the text's centre, and height - 4 is its baseline.
		Rect textRect = new Rect();
		labelPaintObj.getTextBounds(numberText, 0, numberText.length(), textRect);
		
		Bitmap vectorBitmap = Bitmap.createBitmap(textRect.width() + 8, textRect.height() + 8, Bitmap.Config.ARGB_8888);
	    
	    Canvas vectorCanvas = new Canvas(vectorBitmap);
	    // draw the solid black background
	    vectorCanvas.drawRect(new RectF(0, 0, textRect.width() + 8, textRect.height() + 8), labelBackgroundPaintObj);
	    // draw the distance text
	    vectorCanvas.drawText(numberText, (vectorCanvas.getWidth() - 4f) / 2f, vectorCanvas.getHeight() - 4, labelPaintObj);
	    
		MarkerOptions markerObject = new MarkerOptions()
			.position(markerPosition)
			.icon(BitmapDescriptorFactory.fromBitmap(vectorBitmap));
			
		return map.addMarker(markerObject);
	}
	
	/**
	 * Add a small marker to the map showing the given distance text
	 * and return the marker reference for later removal
	 * @param markerPosition
	 * @param numberText
	 */
	private Marker createSmallLabelMarker(LatLng markerPosition, String numberText){
		
		float anchorDirection = 0;
		
		Rect textRect = new Rect();
		smallLabelPaintObj.getTextBounds(numberText, 0, numberText.length(), textRect);
		
		Bitmap vectorBitmap = Bitmap.createBitmap(textRect.width() + 4, textRect.height() + 4, Bitmap.Config.ARGB_8888);
	    
	    Canvas vectorCanvas = new Canvas(vectorBitmap);
	    // draw the solid black background
	    vectorCanvas.drawRect(new RectF(0, 0, textRect.width() + 4, textRect.height() + 4), labelBackgroundPaintObj);
	    // draw the distance text
	    vectorCanvas.drawText(numberText, (vectorCanvas.getWidth() - 2f) / 2f, vectorCanvas.getHeight() - 2, smallLabelPaintObj);
	    
	    // The projection is checked before use; without it the anchor stays 0.
	    if(map.getProjection() != null){
	    	
	    	// get half of the display width
	    	int displayWidth = getWindowManager().getDefaultDisplay().getWidth() / 2 ;
	    	
	    	// check to see if on left half, if so change the anchor
	        if(map.getProjection().toScreenLocation(markerPosition).x < displayWidth){
	        	// An anchor x of 1 puts the feature point at the label's right edge so the label
	        	// extends left; on the right half, 0 makes it extend right, and 0.5 centres it
	        	// vertically.
	        	anchorDirection = 1;
	        }
	        
	    }
	    
		MarkerOptions markerObject = new MarkerOptions()
			.position(markerPosition)
			.icon(BitmapDescriptorFactory.fromBitmap(vectorBitmap))
			.anchor(anchorDirection, 0.5f);
			
		return map.addMarker(markerObject);
	}
	
	/**
	 * Draws features with their circles; circles are not tracked, so each call adds another set.
	 */
	static void drawFeaturesWithCircles(map_v2_activity activity) {
		activity.drawFeatures(true);
	}
	
	/**
	 * Labels are rebuilt on every call. Circles are not tracked, so they are drawn only when
	 * drawCircles is true, as it is from drawFeaturesWithCircles. Otherwise they would accumulate on every
	 * location update.
	 */
	private void drawFeatures(boolean drawCircles) {

		//clear markers and call to draw
		for(int count = 0; count < markers.size(); count++){
			((Marker)(markers.get(count))).remove();
		}
		
		markers.clear();
		
		// Each feature gets a start point and, when both end coordinates are nonzero, an end
		// point; distance labels are added only with updateDistances.
		for(int featureCount = 0; featureCount < holeFeatures.size(); featureCount++ ){
			HoleDetails currentFeature = (HoleDetails)holeFeatures.get(featureCount);
			
			LatLng holePoint = new LatLng(currentFeature.startLatitude, currentFeature.startLongitude);
			
			int distanceToPoint = distanceYards(currentLocation, holePoint);
			
			//draw the circle the first time if indicated
			if(drawCircles){
				//draw white outer circle
				map.addCircle(new CircleOptions()
					.center(holePoint)
					.strokeColor(Color.WHITE)
					.fillColor(Color.WHITE)
					.radius(1.5));
				
				//draw green inner circle
				map.addCircle(new CircleOptions()
					.center(holePoint)
					.strokeColor(Color.GREEN)
					.fillColor(Color.GREEN)
					.radius(1.2));
			}
			
			if(updateDistances){
				markers.add(createSmallLabelMarker(holePoint, String.valueOf(distanceToPoint)));
			}
			
			//handle positions that are not present
			if((currentFeature.endLatitude != 0) && (currentFeature.endLongitude != 0) ){
			
				LatLng holePoint2 = new LatLng(currentFeature.endLatitude, currentFeature.endLongitude);
				
				int distanceToPoint2 = distanceYards(currentLocation, holePoint2);
				
				//get distance label for this point
				if(updateDistances){
					markers.add(createSmallLabelMarker(holePoint2, String.valueOf(distanceToPoint2)));
				}
				
				if(drawCircles){
					//draw white outer circle
					map.addCircle(new CircleOptions()
						.center(holePoint2)
						.strokeColor(Color.WHITE)
						.fillColor(Color.WHITE)
						.radius(1.5));
					
					//draw red inner circle
					map.addCircle(new CircleOptions()
						.center(holePoint2)
						.strokeColor(Color.RED)
						.fillColor(Color.RED)
						.radius(1.2));
				}
				
				
			} 
		}
	}

	/**
	 * The marker being dragged is kept, so withMarker is false and only the lines, dot and labels
	 * are rebuilt.
	 */
	@Override
	public final void onMarkerDrag(Marker marker) {
		
		setTouchPoint(marker.getPosition(), false);
	}
	
	/**
	 * Draws the route current location → touch point → green centre: two white lines that stop
	 * short of the touch point, a 5 m red dot, a distance label at the midpoint of each leg and,
	 * when withMarker is true, an invisible draggable handle.
	 */
	private void setTouchPoint(LatLng touchLocation, boolean withMarker) {

		touchPoint = touchLocation;

		// The lines, dot and labels are always created together below, so touchDot alone shows
		// whether a previous route exists.
		if(touchDot!= null){
			//remove flags from display
			touchDot.remove();			
			startLine.remove();
			endLine.remove();
			startToTouchLabel.remove();
			touchToEndLabel.remove();
			
			if(withMarker){
				touchMarker.remove();
			}
		}
		
		// Each leg label sits at the great-circle midpoint of its leg.
		LatLng distanceLabelPoint = destinationPoint(currentLocation.latitude, currentLocation.longitude, touchPoint.latitude, touchPoint.longitude);
		
		//find the midpoint to put markers at
		LatLng endMarkerPoint = destinationPoint(touchPoint.latitude, touchPoint.longitude, greenCenterLatitude, greenCenterLongitude);
		
		// get point of center on map
		Point center = map.getProjection().toScreenLocation(touchPoint);
				
		Location currentLocationLocation = new Location("starting point");
		currentLocationLocation.setLatitude(currentLocation.latitude);
		currentLocationLocation.setLongitude(currentLocation.longitude);
		
		Location touchLocationLocation = new Location("touch point");
		touchLocationLocation.setLatitude(touchPoint.latitude);
		touchLocationLocation.setLongitude(touchPoint.longitude);
		
		Location endPointLocationLocation = new Location("ending point");
		endPointLocationLocation.setLatitude(greenCenterPoint.latitude);
		endPointLocationLocation.setLongitude(greenCenterPoint.longitude);
		
		//get direction from current location to touch point
	    float bearingToTouch = currentLocationLocation.bearingTo(touchLocationLocation);
		
		//get direction between touch point and end location
	    float bearingToEnd = touchLocationLocation.bearingTo(endPointLocationLocation);
	    
	    //rotate bearing against the direction of the map
	    bearingToEnd -= mapRotation;
	    // bearingTo gives degrees east of north, while offsetPoint measures clockwise from the x
	    // axis, so b - 90 points along b and b + 90 points back. With mapRotation 0 and a touch
	    // due north of the player, bearingToTouch becomes 90, placing the start line's end
	    // straight below the touch point toward the player; a green due north gives -90, straight
	    // above.
	    bearingToTouch += (90f - mapRotation) ;
	    bearingToEnd -= 90f;
		
	    //get point put out a distance of 40 yards
    	Point lineEndPoint = offsetPoint(40 * yardsFactor, bearingToTouch, center);
    	// Both lines stop 40 * yardsFactor pixels from the touch point, about 43 px with
    	// 1.0936133, which leaves a gap around the dot.
    	Point lineEndPoint2 = offsetPoint(40 * yardsFactor, bearingToEnd, center);
    	
    	// The screen offsets are turned back into map coordinates so the polylines can be given
    	// LatLng ends.
    	LatLng lineEndMarker = map.getProjection().fromScreenLocation(lineEndPoint);
    	LatLng lineEndMarker2 = map.getProjection().fromScreenLocation(lineEndPoint2);
	    	
		startLine = map.addPolyline(new PolylineOptions()
			.add(currentLocation, lineEndMarker)
			.width(5f)
			.color(Color.WHITE)
			.geodesic(true)
			.zIndex(1f));
		
		endLine = map.addPolyline(new PolylineOptions()
			.add(lineEndMarker2, greenCenterPoint)
			.width(5f)
			.color(Color.WHITE)
			.geodesic(true)
			.zIndex(1f));
		
		// zIndex 1 keeps the dot with the lines above overlays left at the default.
		CircleOptions touchPointObject = new CircleOptions()
			.center(touchPoint)
			.zIndex(1f)
			.strokeColor(Color.RED)
			.radius(5.0);

		touchDot = map.addCircle(touchPointObject);
		
		//get total distance and two part distances
		int startToTouch = distanceYards(currentLocation, touchPoint);
		// Each leg is measured on its own and capped at 999, so the two values need not add up to
		// a direct distance.
		int touchToEnd = distanceYards(touchPoint, greenCenterPoint);
		
		//draw labels for both parts
		startToTouchLabel = createLabelMarker(distanceLabelPoint, String.valueOf(startToTouch));
		touchToEndLabel = createLabelMarker(endMarkerPoint, String.valueOf(touchToEnd));
		
		
		if(withMarker){
			
			// A new ARGB_8888 bitmap is fully transparent, so this 75 px marker is an invisible
			// but draggable handle over the touch point whose drags reach onMarkerDrag.
			Bitmap vectorBitmap = Bitmap.createBitmap(75, 75, Bitmap.Config.ARGB_8888);
			
			MarkerOptions markerObject = new MarkerOptions()
				.position(touchPoint)
				.icon(BitmapDescriptorFactory.fromBitmap(vectorBitmap))
				.draggable(true);
				
			touchMarker = map.addMarker(markerObject);
		}
		
	}
	
	@Override
	public final void onMyLocationChange(Location location) {
		
		// currentLocation is replaced first, since the labels, rings, feature labels, club circles
		// and route below are all measured or centred on it.
		if(updateDistances){
			
			//update distances on current location
			currentLocation =  new LatLng(location.getLatitude(), location.getLongitude());
			
			updateDistanceLabels();
			
			drawRangeRings();
			
			drawFeatures(false);
			
			updateShotCircles();
			
			//if previously added update the touch dot and the distances
			if(touchDot != null){
				// Passing false keeps the existing draggable marker while the route is rebuilt
				// from the new location.
				setTouchPoint(touchPoint, false);
			}
			
		}
		
	}

	@Override
	public final boolean onMarkerClick(Marker marker) {
		// Any clicked marker, including distance labels, becomes the new touch point; returning
		// true consumes the click so the map's default marker behaviour does not run.
		setTouchPoint(marker.getPosition(), true);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

	    switch (item.getItemId()) {
	            
	        // The action bar home button closes this screen.
	        case android.R.id.home:
	            // app icon in action bar clicked; go home
	            finish();
	            return true;
	        default:
	        		return super.onOptionsItemSelected(item);
	    }
	}
	
		
}
