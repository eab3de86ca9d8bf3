/*
 * Shows a course on a satellite Google Map. onCreate opens a GolfDataStore, reads the "CourseId"
 * extra, moves the camera to the course's stored coordinates and marks them with a star. It then
 * walks every hole row and adds markers for the tee, the green front, back and center, and each
 * feature stored for that hole. The action bar Up button finishes the activity, and onDestroy
 * closes the data store opened in onCreate.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.database.Cursor;
import android.os.Bundle;

import com.ElroLix.library.GolfShotTrackerLibrary.DrawableIds;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class Course_MapView_Activity extends SherlockFragmentActivity {
	
	/**
	 * Opened in onCreate and closed in onDestroy; every cursor in onCreate is read from it.
	 */
	private GolfDataStore courseDb;
	/**
	 * Stays 0 when the launching intent has no extras or no "CourseId" key.
	 */
	private int courseId = 0; 
	private GoogleMap map ;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.course_mapview_v2);
        
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        courseDb = new GolfDataStore(this);
		courseDb.open();
		
		// The map fragment is found in the layout set just above, so setContentView must come
		// first or the lookup fails.
		SupportMapFragment fMap = (SupportMapFragment) getSupportFragmentManager().findFragmentById(GolfShotViewIds.map);
		map = fMap.getMap();
		map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		map.getUiSettings().setZoomControlsEnabled(true);
		
		// Reset before reading extras: a missing bundle or key leaves 0, which is still passed to
		// getCourseById.
		courseId = 0;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey("CourseId")) {
				courseId = extras.getInt("CourseId", 0);
			}
		}
		Cursor courseCursor = courseDb.getCourseById(courseId);
		// Handing the cursor to startManagingCursor ties its lifecycle to the activity, so it is
		// not closed by hand here.
		startManagingCursor(courseCursor);
		// With no matching course row, the camera is not moved and no star marker is added, but
		// the hole markers below are still drawn.
		if (courseCursor.getCount() > 0) {
			int nameIndex = courseCursor.getColumnIndex("coursename");
			int latIndex = courseCursor.getColumnIndex("courselatitude");
			int lonIndex = courseCursor.getColumnIndex("courselongitude");
			courseCursor.moveToFirst();
			double latitude = courseCursor.getDouble(latIndex);
			double longitude = courseCursor.getDouble(lonIndex);
			LatLng courseCoordinates = new LatLng(latitude, longitude);
			getSupportActionBar().setTitle(courseCursor.getString(nameIndex));

			CameraPosition.Builder b  = new CameraPosition.Builder();
			// The camera goes to zoom 16 on the course point, and the move is animated over 500 ms
			// with no completion callback.
			b.target(courseCoordinates); b.zoom(16);
			
			CameraPosition cPos = b.build();
			map.animateCamera(CameraUpdateFactory.newCameraPosition(cPos), 500, null);
			
			MarkerOptions m = new MarkerOptions().position(courseCoordinates).icon(BitmapDescriptorFactory.fromResource(android.R.drawable.star_big_on));
			map.addMarker(m);
		}
		//adding holes, greens(front,center,back), features
		Cursor holeCursor = courseDb.getCourseHoles(courseId);
		startManagingCursor(holeCursor);
		// If the course has no holes, only the course star (if any) appears.
		if (holeCursor.getCount() > 0) {
			int gcLongIndex = holeCursor.getColumnIndex("greencenterlongitude");
			int gcLatIndex = holeCursor.getColumnIndex("greencenterlatitude");
			
			int gfLongIndex = holeCursor.getColumnIndex("greenfrontlongitude");
			int gfLatIndex = holeCursor.getColumnIndex("greenfrontlatitude");
			
			int gbLongIndex = holeCursor.getColumnIndex("greenbacklongitude");
			int gbLatIndex = holeCursor.getColumnIndex("greenbacklatitude");
			
			int tLongIndex = holeCursor.getColumnIndex("teelongitude");
			int tLatIndex = holeCursor.getColumnIndex("teelatitude");
			
			int holeNumberIndex = holeCursor.getColumnIndex("holenumber");
			int holeIdIndex = holeCursor.getColumnIndex("_id");
			holeCursor.moveToFirst();
			// Set once before the loop and only reassigned for hole numbers 1 to 18. A hole
			// numbered 0 or 19 therefore reuses the previous hole's green icon, or iconb1 if it is
			// the first row.
			int drawIcon = DrawableIds.iconb1;
			do {
				int holeNumber = holeCursor.getInt(holeNumberIndex);
				int holeId = holeCursor.getInt(holeIdIndex);
				double latitude = holeCursor.getDouble(tLatIndex);
				double longitude = holeCursor.getDouble(tLongIndex);
				// A tee is drawn only when both coordinates are non-zero. For example, latitude
				// 51.5 with longitude 0.0 draws no tee marker.
				if (latitude != 0 && longitude != 0) {
					LatLng teeCoordinates = new LatLng(latitude, longitude);
					// Reset for every hole, so a hole number outside 1 to 18 falls back to
					// white_marker1 for the tee.
					int drawId = DrawableIds.white_marker1;
					if (holeNumber == 1) {drawId = DrawableIds.white_marker1; }
					else if (holeNumber == 2) {drawId = DrawableIds.white_marker2; }
					else if (holeNumber == 3) {drawId = DrawableIds.white_marker3; }
					else if (holeNumber == 4) {drawId = DrawableIds.white_marker4; }
					else if (holeNumber == 5) {drawId = DrawableIds.white_marker5; }
					else if (holeNumber == 6) {drawId = DrawableIds.white_marker6; }
					else if (holeNumber == 7) {drawId = DrawableIds.white_marker7; }
					else if (holeNumber == 8) {drawId = DrawableIds.white_marker8; }
					else if (holeNumber == 9) {drawId = DrawableIds.white_marker9; }
					else if (holeNumber == 10) {drawId = DrawableIds.white_marker10; }
					else if (holeNumber == 11) {drawId = DrawableIds.white_marker11; }
					else if (holeNumber == 12) {drawId = DrawableIds.white_marker12; }
					else if (holeNumber == 13) {drawId = DrawableIds.white_marker13; }
					else if (holeNumber == 14) {drawId = DrawableIds.white_marker14; }
					else if (holeNumber == 15) {drawId = DrawableIds.white_marker15; }
					else if (holeNumber == 16) {drawId = DrawableIds.white_marker16; }
					else if (holeNumber == 17) {drawId = DrawableIds.white_marker17; }
					else if (holeNumber == 18) {drawId = DrawableIds.white_marker18; }
					
					MarkerOptions t = new MarkerOptions().position(teeCoordinates).icon(BitmapDescriptorFactory.fromResource(drawId));
					map.addMarker(t);
				}
				
				// The green front and back markers are added without the zero check used for the
				// tee.
				latitude = holeCursor.getDouble(gfLatIndex);
				longitude = holeCursor.getDouble(gfLongIndex);
				LatLng gFCoordinates = new LatLng(latitude, longitude);
				MarkerOptions gf = new MarkerOptions().position(gFCoordinates).icon(BitmapDescriptorFactory.fromResource(DrawableIds.green_marker_f));
				map.addMarker(gf);
				
				latitude = holeCursor.getDouble(gbLatIndex);
				longitude = holeCursor.getDouble(gbLongIndex);
				LatLng gBCoordinates = new LatLng(latitude, longitude);
				MarkerOptions gb = new MarkerOptions().position(gBCoordinates).icon(BitmapDescriptorFactory.fromResource(DrawableIds.green_marker_b));
				map.addMarker(gb);
				
				// Features are fetched per hole using the hole's "_id" column, not its hole
				// number.
				Cursor featureCursor = courseDb.getCourseHoleFeatures(holeId);
				startManagingCursor(featureCursor);
				for (int x = 0; x < featureCursor.getCount(); x++) {
					featureCursor.moveToPosition(x);
					// These start and end icons are the default when the description matches none
					// of the keywords below.
					int markerStartId = DrawableIds.darkgreen_marker_s;
					int markerEndId = DrawableIds.darkgreen_marker_e;
					
					int descriptionIndex = featureCursor.getColumnIndex("featuredescription");
					int latStartIndex = featureCursor.getColumnIndex("startlatitude");
					int lonStartIndex = featureCursor.getColumnIndex("startlongitude");
					
					int latEndIndex = featureCursor.getColumnIndex("endlatitude");
					int lonEndIndex = featureCursor.getColumnIndex("endlongitude");
					
					String description = featureCursor.getString(descriptionIndex);
					double latStart = featureCursor.getDouble(latStartIndex);
					double lonStart = featureCursor.getDouble(lonStartIndex);
					LatLng startCoordinates = new LatLng(latStart, lonStart);
					
					double latEnd = featureCursor.getDouble(latEndIndex);
					double lonEnd = featureCursor.getDouble(lonEndIndex);

					// The description is lowercased, and the first matching keyword in the order
					// water, sand, tree, marker wins. For example, "Water left of sand" gets the
					// paleblue icons.
					if (description.toLowerCase().indexOf("water") >= 0) {
						markerStartId = DrawableIds.paleblue_marker_s;
						markerEndId = DrawableIds.paleblue_marker_e;
					} else if (description.toLowerCase().indexOf("sand") >= 0) {
						markerStartId = DrawableIds.brown_marker_s;
						markerEndId = DrawableIds.brown_marker_e;
					} else if (description.toLowerCase().indexOf("tree") >= 0) {
						// The "tree" and "marker" cases only change the start icon, so any end
						// marker keeps darkgreen_marker_e.
						markerStartId = DrawableIds.darkgreen_marker_t;
					} else if (description.toLowerCase().indexOf("marker") >= 0) {
						markerStartId = DrawableIds.orange_marker_m;
					}
					
					MarkerOptions markerStart = new MarkerOptions().position(startCoordinates).icon(BitmapDescriptorFactory.fromResource(markerStartId));
					map.addMarker(markerStart);

					// An end marker is added only when both end coordinates are non-zero. A
					// feature with zero end coordinates gets just its start marker.
					if (latEnd != 0 && lonEnd != 0) {
						LatLng endCoordinates = new LatLng(latEnd, lonEnd);
						MarkerOptions markerEnd = new MarkerOptions().position(endCoordinates).icon(BitmapDescriptorFactory.fromResource(markerEndId));
						map.addMarker(markerEnd);
					}
				}
				
				// The green center marker is added after the hole's feature markers, with its icon
				// chosen from the numbered iconb set.
				latitude = holeCursor.getDouble(gcLatIndex);
				longitude = holeCursor.getDouble(gcLongIndex);
				LatLng greenCoordinates = new LatLng(latitude, longitude);
				if (holeNumber == 1) { drawIcon = DrawableIds.iconb1; }
				else if (holeNumber == 2) { drawIcon = DrawableIds.iconb2; }
				else if (holeNumber == 3) { drawIcon = DrawableIds.iconb3; }
				else if (holeNumber == 4) { drawIcon = DrawableIds.iconb4; }
				else if (holeNumber == 5) { drawIcon = DrawableIds.iconb5; }
				else if (holeNumber == 6) { drawIcon = DrawableIds.iconb6; }
				else if (holeNumber == 7) { drawIcon = DrawableIds.iconb7; }
				else if (holeNumber == 8) { drawIcon = DrawableIds.iconb8; }
				else if (holeNumber == 9) { drawIcon = DrawableIds.iconb9; }
				else if (holeNumber == 10) { drawIcon = DrawableIds.iconb10; }
				else if (holeNumber == 11) { drawIcon = DrawableIds.iconb11; }
				else if (holeNumber == 12) { drawIcon = DrawableIds.iconb12; }
				else if (holeNumber == 13) { drawIcon = DrawableIds.iconb13; }
				else if (holeNumber == 14) { drawIcon = DrawableIds.iconb14; }
				else if (holeNumber == 15) { drawIcon = DrawableIds.iconb15; }
				else if (holeNumber == 16) { drawIcon = DrawableIds.iconb16; }
				else if (holeNumber == 17) { drawIcon = DrawableIds.iconb17; }
				else if (holeNumber == 18) { drawIcon = DrawableIds.iconb18; }
				
				MarkerOptions m = new MarkerOptions().position(greenCoordinates).icon(BitmapDescriptorFactory.fromResource(drawIcon));
				map.addMarker(m);
	            
			} while (holeCursor.moveToNext());
		}
    }
    
    /**
     * On selecting action bar icons
     * */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true so the Up case reports the item as handled; every other id takes the
        // superclass's result.
        boolean itemSelected = true;
    	switch (item.getItemId()) {
        // Respond to the action bar's Up/Home button
        case android.R.id.home:
            finish();
            break;
    	default:
    		itemSelected = super.onOptionsItemSelected(item);
    		break;
        }
    	return itemSelected;
    }
    
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Closes the store opened in onCreate.
		if (courseDb != null) {
			courseDb.close();
		}
	}
}
