/*
 * Lists the golf courses saved in the local database, offers per-course actions through a context
 * menu, and fetches course data from a web service. Every network method posts one or more
 * encrypted form fields, URL-decodes and decrypts the reply, and parses it into the shared courses
 * or locations fields. showSearchResults turns courses into a string list for a results screen,
 * and onActivityResult maps the chosen row back into courses. A chosen course then flows through
 * fetchCourseDetails into saveCourseHoles and saveCourseRecord, which insert or update the course,
 * tees, holes, features and tee holes by GUID. GPS updates and the database are opened in onCreate
 * and released in onDestroy.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Adapter;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;

import com.ElroLix.library.GolfShotTrackerLibrary.StyleIds;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.MenuIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.EncryptionEngine;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.Course;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.CourseListAdapter;

import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Course_Activity extends SherlockListActivity {
	/**
	 * Item ids for the per-course context menu, matched in onContextItemSelected; the values only
	 * need to be distinct from each other.
	 */
	private static final int CONTEXT_DELETE = 2;
	private static final int CONTEXT_UPDATE = 3;
	private static final int CONTEXT_CALL = 5;
	private static final int CONTEXT_COURSEMAP = 10;
	private static final int CONTEXT_SCORECARD = 11;
	/**
	 * Request codes for startActivityForResult; onActivityResult acts only on code 1, the search
	 * results list, so returning from the map or scorecard screens triggers nothing here.
	 */
	private static final int RESULT_COURSEMAP = 10;
	private static final int RESULT_SCORECARD = 11;

	/**
	 * Set in onCreate and used both to register the GPS listeners and to read the last known GPS
	 * fix for the nearby and name searches.
	 */
	LocationManager locationManager;
	NoOpLocationListener locationListener;
	private CourseGpsStatusListener gpsStatusListener;
	/**
	 * Opened in onCreate before loadCourses queries it, and closed in onDestroy.
	 */
	GolfDataStore dbHelper;
	private boolean isTrialVersion = false;
	/**
	 * Set in onCreate when the launching intent carries a ShowNearby extra; cleared again in
	 * onPause and by resetShowNearby.
	 */
	boolean showNearby = false;
	private CourseListAdapter courseAdapter = null;
	/**
	 * Multiplied into the minimum distance given to requestLocationUpdates, so the High, Medium
	 * and Low settings pass about 1.09, 1.64 and 2.19.
	 */
	protected float yardsPerMeter = (float) 1.0936133;
	/**
	 * Set true when a search result is picked for download, false when the search found nothing or
	 * the mapping-instructions row was picked.
	 */
	boolean downloadingCourse = false;
	/**
	 * Written by saveCourseRecord: false at the start of each save, true when a course with the
	 * same GUID was already stored.
	 */
	protected boolean courseExists = false;
	protected ListView listView = null;
	protected Spinner locationSpinner = null;
	/**
	 * Course objects from the most recent web call. Each fetch method sets it to null first, so a
	 * failed request leaves it null and the callers treat that as no results.
	 */
	JSONArray courses = null;
	/**
	 * Location list from the cache or the web service; null until fetchLocations succeeds, and
	 * populateLocationSpinner does nothing while it is null.
	 */
	JSONArray locations = null;
	private int spareCount = 0;
	/**
	 * Holds the row id from a list click, or the course id chosen for deletion;
	 * resetSelectedCourse puts it back to 0.
	 */
	int selectedCourseId = 0;
	private String spareText = null;
	/**
	 * Trimmed and sent as the course name by searchCourses.
	 */
	String searchText = "";
	/**
	 * Sent as the locationid field by searchCourses; stays 0 unless something sets it.
	 */
	int locationId = 0;

	/**
	 * Clears the same flag onPause clears, for code that holds only the activity reference.
	 */
	static void resetShowNearby(Course_Activity activity) {
		activity.showNearby = false;
	}

	static void resetSelectedCourse(Course_Activity activity) {
		activity.selectedCourseId = 0;
	}

	// Look up the course id stored with the given record id
	static int lookupCourseId(Course_Activity activity, int recordId) {
		// Stays 0 when no round has the given id. The cursor is handed to the activity to manage,
		// so it is not closed here.
		int courseId = 0;
		Cursor cursor = activity.dbHelper.getRoundById(recordId);
		activity.startManagingCursor(cursor);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			courseId = cursor.getInt(cursor.getColumnIndex("courseid"));
		}
		return courseId;
	}

	final void loadCourses() {
		// Load the stored courses into the list adapter
		ArrayList<Course> courseList = new ArrayList<Course>();
		Cursor courseCursor = dbHelper.getCourses();
		startManagingCursor(courseCursor);
		// Column indexes are looked up once, before the loop; the location column fills
		// Course.location.
		int courseGuidCol = courseCursor.getColumnIndex("courseguid");
		int rowIdCol = courseCursor.getColumnIndex("_id");
		int courseNameCol = courseCursor.getColumnIndex("coursename");
		int cityCol = courseCursor.getColumnIndex("city");
		int stateCol = courseCursor.getColumnIndex("location");
		int coursePhoneCol = courseCursor.getColumnIndex("coursephone");
		// Populate the list
		for (int i = 0; i < courseCursor.getCount(); i++) {
			// Rows are read by position; an empty cursor gives an empty list and so an empty
			// adapter.
			courseCursor.moveToPosition(i);
			Course c = new Course();
			c.id = courseCursor.getInt(rowIdCol);
			c.guid = courseCursor.getString(courseGuidCol);
			c.name = courseCursor.getString(courseNameCol);
			c.city = courseCursor.getString(cityCol);
			c.location = courseCursor.getString(stateCol);
			c.phone = courseCursor.getString(coursePhoneCol);
			courseList.add(c);
		}

		// A new adapter replaces whatever was set before; onContextItemSelected and the update-all
		// menu read Course objects from the adapter set here, so positions match this list's
		// order.
		courseAdapter = new CourseListAdapter(getBaseContext(), courseList);
		this.setListAdapter(courseAdapter);
		courseAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(MenuIds.menu_course, menu);

		// The search view is bound to this activity's searchable configuration, and typed queries
		// go to SearchQueryListener with the activity passed in.
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
	    SearchView searchView = (SearchView) menu.findItem(GolfShotViewIds.menu_course_search).getActionView();
	    searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
	    searchView.setOnQueryTextListener(new SearchQueryListener(this));
			
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each branch sets result to true when it handles the item; unknown items fall through to
		// the base class.
		boolean result = false;
		if (item.getItemId() == android.R.id.home) {
			finish();
			result = true;
		} else if (item.getItemId() == GolfShotViewIds.menu_my_mapped_courses) {
			// Fetching the user's mapped courses needs a non-empty UserNamePreference and a data
			// connection; each missing condition shows its own toast instead of starting the task.
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
			String userName = prefs.getString("UserNamePreference", "");
			if (userName != null && userName.length() > 0) {
				if (ShotTrackerUtils.isNetworkConnected(this.getBaseContext()))
					try {
						// Any exception while starting the task is printed and the menu item still
						// counts as handled.
						CourseSearchTask task = new CourseSearchTask(this);
						task.execute((Void[]) null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				else
					Toast.makeText(this.getBaseContext(), this.getString(StringResourceIds.DataConnectionNotAvailable), Toast.LENGTH_LONG).show();
			} else
				Toast.makeText(this.getBaseContext(), this.getString(StringResourceIds.UserNamePreferenceNotSetText), Toast.LENGTH_LONG).show();

	    	result=true;
		} else if (item.getItemId() == GolfShotViewIds.menu_nearby_courses) {
			this.findNearbyCourses();
			result = true;
		} else if (item.getItemId() == GolfShotViewIds.menu_update_all_courses) {
			// Get a list of all courses that need to be updated
			ArrayList<Integer> courseIds = new ArrayList<Integer>();
			// Every course shown in the list is collected by its local id; updateCourses then
			// reads each one's GUID from the database before downloading.
			Adapter adapter = this.getListAdapter();
			for (int i = 0; i < adapter.getCount(); i++) {
				Course c = (Course) adapter.getItem(i);
				courseIds.add(c.id);
			}
			// An empty list starts no downloads; this branch returns true at once instead of
			// through result.
			if (courseIds.size() > 0) 
				this.updateCourses(courseIds);
			return true;
		} else if (item.getItemId() == GolfShotViewIds.menu_show_course_help) {
			this.showCourseHelp();
			result = true;
    	} 
		else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The adapter's row id is narrowed to int and kept as the selected course.
		selectedCourseId = (int) id;
		// getChildAt counts only the rows on screen, so the adapter position is shifted by the
		// first visible one: position 12 with first visible 10 gives child 2. A row off screen
		// gives null and no menu opens.
		View row = (View) l.getChildAt(position - l.getFirstVisiblePosition());
		if (row != null) {
			l.showContextMenuForChild(row);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) menuInfo;
		// The menu is built only for the list view registered in onCreate; menuInfo is cast to
		// AdapterContextMenuInfo to find which row was pressed.
		if (v.getId() == this.getListView().getId()) {
			int index = info.position;
			Course c = (Course) this.getListAdapter().getItem(index);
			// Get the phone number for this course
			String phoneNumber = c.phone;
			menu.setHeaderTitle(c.name);
			// The third argument to add sets display order, so the entries appear from map down to
			// delete.
			menu.add(Menu.NONE, CONTEXT_COURSEMAP, 2, "Course Map");
			menu.add(Menu.NONE, CONTEXT_SCORECARD, 3, "Scorecard");
			// Call Course is offered only when the stored phone is non-empty, which lets the
			// CONTEXT_CALL case call trim on it.
			if (phoneNumber != null && phoneNumber.length() > 0)
				menu.add(Menu.NONE, CONTEXT_CALL, 4, "Call Course");
			menu.add(Menu.NONE, CONTEXT_UPDATE, 5, "Update Course");
			menu.add(Menu.NONE, CONTEXT_DELETE, 6, "Delete");
		}
	}

	@Override
	public boolean onContextItemSelected(android.view.MenuItem item) {
		boolean result = false;
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();
		// The Course for the pressed row is read once from the adapter and used by every case
		// below.
		int position = (int) info.position;
		Course c = (Course) this.getListAdapter().getItem(position);
		switch (item.getItemId()) {
		
		case CONTEXT_CALL:
			String uri = "tel:" + c.phone.trim();
			// ACTION_DIAL opens the dialer with the number filled in; the user still has to place
			// the call.
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse(uri));
			startActivity(intent);
			return true;
		case CONTEXT_COURSEMAP:
			int courseId = c.id;
			Intent intent2 = new Intent();
			Bundle extras2 = new Bundle();
			// The map and scorecard screens both receive the local course id under the CourseId
			// extra.
			extras2.putInt("CourseId", courseId);
			intent2.setClass(this, Course_MapView_Activity.class);
			intent2.putExtras(extras2);
			this.startActivityForResult(intent2, RESULT_COURSEMAP);
			return true;
		case CONTEXT_SCORECARD:
			int courseId2 = c.id;
			Intent intent3 = new Intent();
			Bundle extras3 = new Bundle();
			extras3.putInt("CourseId", courseId2);
			intent3.setClass(this, CourseScorecard_Activity.class);
			intent3.putExtras(extras3);
			this.startActivityForResult(intent3, RESULT_SCORECARD);
			return true;
		// Only this course's GUID is downloaded; without a connection a toast is shown instead.
		case CONTEXT_UPDATE:
			// Just download the current course
			if (ShotTrackerUtils.isNetworkConnected(this.getBaseContext()))
				new CourseDownloadTask(this).execute(c.guid);
			else
				Toast.makeText(this.getBaseContext(), this.getString(StringResourceIds.DataConnectionNotAvailable), Toast.LENGTH_LONG).show();
			return true;
		case CONTEXT_DELETE:
			int index = info.position;
			Course rec = (Course) this.getListAdapter().getItem(index);
			// The id is stored on the activity before the dialog opens, because the OK listener
			// receives only the activity and the dialog.
			selectedCourseId = rec.id;
			// Prompt the user to delete the course
			final Dialog d = new Dialog(this,StyleIds.ShotDialogTheme);
			d.setContentView(LayoutIds.delete_course_prompt);
			TextView tv = (TextView) d.findViewById(GolfShotViewIds.DeleteCoursePromptTextView);
			tv.setText(this.getResources().getString(StringResourceIds.DeleteCourseMessageText));
			TextView courseName = (TextView) d.findViewById(GolfShotViewIds.DeleteCourseNameTextView);
			courseName.setText(rec.name);
			Button okBtn = (Button) d.findViewById(GolfShotViewIds.DeleteCourseOKButton);
			// OK goes to RoundResetListener and Cancel to DeleteCourseCancelListener, each given
			// the dialog so it can be dismissed.
			okBtn.setOnClickListener(new RoundResetListener(this, d));
			Button cancelBtn = (Button) d.findViewById(GolfShotViewIds.DeleteCourseCancelButton);
			cancelBtn.setOnClickListener(new DeleteCourseCancelListener(this, d));
			d.show();
			return true;
		}
		// Reached only for ids not matched above; every handled case returns true itself.
		result = super.onContextItemSelected(item);
		return result; 
	}
   

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.courses);
        this.getSupportActionBar().setTitle(StringResourceIds.CourseActivityText);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The location listener, the location manager and the GPS status listener are all set up
        // here, before requestLocationUpdates registers them further down.
        locationListener = new NoOpLocationListener(this);
        locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
		gpsStatusListener = new CourseGpsStatusListener(this);
        locationSpinner = (Spinner) findViewById(GolfShotViewIds.LocationSpinner);
		// The database must be open before loadCourses, which queries it a few lines later.
		dbHelper = new GolfDataStore(this);
		dbHelper.open();
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Without this registration, showContextMenuForChild in onListItemClick would not reach
		// onCreateContextMenu.
		registerForContextMenu(this.getListView());
		// Create an empty adapter we will use to display the loaded data.
		courseAdapter = new CourseListAdapter(this.getBaseContext(), new ArrayList<Course>());
		setListAdapter(courseAdapter);
		// Replaces the empty adapter just set with one filled from the database.
		this.loadCourses();
		// Get all locations and populate the location combo
		if (ShotTrackerUtils.isNetworkConnected(this.getBaseContext()))
			try {
				// The location list is requested only when a connection exists; otherwise the
				// spinner is never given an adapter or made visible by populateLocationSpinner.
				LocationListTask task = new LocationListTask(this);
				task.execute((Void[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		// Start the GPS location update listener when the activity loads	
		// get the update interval from preferences
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
		// GPSUpdateLevel maps to timing: Low waits 4000 ms and about 2.19, Medium 2000 ms and
		// about 1.64; High, the default, and any unrecognised value use 1000 ms and about 1.09.
		String gpsUpdateInterval = prefs.getString("GPSUpdateLevel","High");
		long minTimeMs = 1000;
		float minDistance = 1* yardsPerMeter;
		if("Low".equals(gpsUpdateInterval)) {
			minTimeMs = 1000 * 4;
			minDistance = 2 * yardsPerMeter;
		}
		else if("Medium".equals(gpsUpdateInterval)) {
			minTimeMs = 1000 * 2;
			minDistance = (float) 1.5 * yardsPerMeter;
		}
		// GPS updates start as soon as the screen is created; they are removed in onDestroy, or
		// earlier in onPause when the activity is finishing.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTimeMs, minDistance, locationListener);
		locationManager.addGpsStatusListener(gpsStatusListener);

		// Launch extras are checked in order: CoursesToUpdate first, then ShowNearby, and only
		// when neither is present does the first-run help logic run.
		Bundle extras = this.getIntent().getExtras();
		if (extras != null && extras.containsKey("CoursesToUpdate")) {
			ArrayList<Integer> coursesToUpdate = extras.getIntegerArrayList("CoursesToUpdate");
			// An empty update list starts nothing.
			if (coursesToUpdate.size() > 0) {
				this.updateCourses(coursesToUpdate);
			}
		}
		// Check if we need to build the nearby course list	
		else if (extras != null && extras.containsKey("ShowNearby")) {
			showNearby = true;
		}
		else {
			// If we havent shown the first run course help, show it now
			SharedPreferences appPreferences = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
			// The help is shown only while FirstRunCourseHelpShown is false, but the flag is
			// written as true every time this branch runs.
			boolean showCourseHelp = appPreferences.getBoolean("FirstRunCourseHelpShown", false);
			if(!showCourseHelp)
				this.showCourseHelp();
			// Save the fact the first run help for courses was shown
			SharedPreferences.Editor appPrefsEditor = appPreferences.edit();
			appPrefsEditor.putBoolean("FirstRunCourseHelpShown", true);
			appPrefsEditor.commit();
		}
		// Trial mode is detected by the app_name string containing the text Trial.
		if (getString(StringResourceIds.app_name).contains("Trial"))
			isTrialVersion = true;
    }

	@Override
	protected void onPause() {
		// The nearby flag is cleared on every pause. Location updates stop here only when the
		// activity is finishing; the GPS status listener stays until onDestroy.
		super.onPause();
		// Turn off the flag controlling the nearby courses popup
		showNearby = false;
	   if(this.isFinishing())
		   locationManager.removeUpdates(locationListener);
	}

	@Override
	public void onResume() {
		// Checks whether the database handle exists and is open; when the check fails, open is
		// called on dbHelper.
		super.onResume();
		// Reopen the database if it was closed
		if (dbHelper == null || !dbHelper.getDatabase().isOpen())
			dbHelper.open();
	}

	private void updateCourses(ArrayList<Integer> courseIds) {
		// Each id is looked up in the local database; ids with no row are skipped, and each found
		// course starts its own CourseDownloadTask, so three ids start three downloads.
		for (int i = 0; i < courseIds.size(); i++) {
			// The Integer from the list is unboxed to int.
			int courseId = (int) courseIds.get(i);
			Cursor courseCursor = dbHelper.getCourseById(courseId);
			this.startManagingCursor(courseCursor);
			if (courseCursor.getCount() > 0) {
				int courseGuidCol = courseCursor.getColumnIndex("courseguid");
				courseCursor.moveToFirst();
				String courseGuid = courseCursor.getString(courseGuidCol);
				new CourseDownloadTask(this).execute(courseGuid);
			}
		}
	}

	// gets the list of nearby courses from the web service
	final void findNearbyCourses() {
		// Make sure we have GPS
		try {
			// The network check comes first; the search then needs a GPS fix that reports an
			// accuracy, the same condition fetchNearbyCourses checks before posting.
			Location lastLoc = null;
			lastLoc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (!ShotTrackerUtils.isNetworkConnected(this.getBaseContext()))
				Toast.makeText(this.getBaseContext(), this.getString(StringResourceIds.DataConnectionNotAvailable), Toast.LENGTH_LONG).show();
			else if (lastLoc != null && lastLoc.hasAccuracy())
				try {
					NearbyCoursesTask task = new NearbyCoursesTask(this);
					task.execute((Void[]) null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			else
				Toast.makeText(this.getBaseContext(), this.getString(StringResourceIds.GPSNotAvailable), Toast.LENGTH_LONG).show();
		} catch (Exception ex) {
			// Any exception, including one from reading the last GPS location, is reported as GPS
			// not available.
			Toast.makeText(this.getBaseContext(), this.getString(StringResourceIds.GPSNotAvailable), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both GPS listeners are removed before the database is closed.
		locationManager.removeUpdates(locationListener);
		locationManager.removeGpsStatusListener(gpsStatusListener);
		if (dbHelper != null)
			dbHelper.close();
	}

	// Show the downloaded course list, or the no courses found dialog
	static void showSearchResults(Course_Activity activity) {
		if (activity.courses != null && activity.courses.length() > 0) {
			Intent intent = new Intent();
			Bundle extras = new Bundle();
			try {
				// The array is one longer than the results because slot 0 holds the
				// mapping-instructions row; two courses give three entries.
				String[] courseList = new String[activity.courses.length() + 1];
				// The first entry leads to the mapping instructions
				courseList[0] = "Can't find your course?:::Tap here for mapping instructions";
				for (int i = 0; i < activity.courses.length(); i++) {
					JSONObject course = activity.courses.getJSONObject(i);
					// The value is discarded, but the call throws when CourseGuid is missing,
					// which ends the list building in the catch below.
					course.getString("CourseGuid");
					String courseName = course.getString("CourseName");
					String city = course.getString("City");
					String location = course.getString("Location");
					double distance = course.getDouble("CourseDistance");
					// Fields are joined with ::: as separator, giving name, then city and
					// location, then the distance as text.
					courseList[i + 1] = courseName + ":::" + city + ", " + location + ":::" + String.valueOf(distance);
				}
				extras.putStringArray("Courses", courseList);
				intent.setClass(activity, Course_SearchList_Activity.class);
				intent.putExtras(extras);
				// Request code 1 is the only code onActivityResult handles; the chosen row comes
				// back as CoursePositionId.
				activity.startActivityForResult(intent, 1);
				return;
			} catch (JSONException e) {
				// After a JSON failure nothing is shown: the return is skipped and the no-results
				// dialog belongs to the other branch.
				e.printStackTrace();
			}
		} else {
			// Reached when courses is null or empty, which includes any failed fetch, since every
			// fetch resets courses to null first.
			activity.downloadingCourse = false;
			final Dialog noCoursesDialog = new Dialog(activity, StyleIds.ShotDialogTheme);
			noCoursesDialog.setContentView(LayoutIds.nocoursesfound);
			Button instructionsButton = (Button) noCoursesDialog.findViewById(GolfShotViewIds.nocourses_MappingInstructionsButton);
			instructionsButton.setText(activity.getString(StringResourceIds.SendInstructionText));
			// One button asks for mapping instructions and the other, relabelled as new search,
			// dismisses the dialog through NoCoursesDismissListener.
			instructionsButton.setOnClickListener(new ShowMappingEmailListener(activity, noCoursesDialog));
			Button newSearchButton = (Button) noCoursesDialog.findViewById(GolfShotViewIds.nocourses_CancelButton);
			newSearchButton.setText(activity.getString(StringResourceIds.new_search_Text));
			newSearchButton.setOnClickListener(new NoCoursesDismissListener(activity, noCoursesDialog));
			noCoursesDialog.show();
		}
	}

	// Download the courses mapped by the current user
	static void fetchMyCourses(Course_Activity activity) {
		try {
			// Cleared first so a failure anywhere below leaves courses null rather than holding
			// older results.
			activity.courses = null;
			String userName = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext())
					.getString("UserNamePreference", "");
			DefaultHttpClient Client = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost("http://api.course-service.example/Service/MyCourses");
			List<NameValuePair> formparams = new ArrayList<NameValuePair>(2);
			// An EncryptionEngine is built from the key phrase before encrypt and decrypt are
			// called statically; the instance itself is not kept, and each network method here
			// does the same.
			new EncryptionEngine(ShotTrackerUtils.getKeyPhrase());
			// The user name is sent as UTF-8 bytes, encrypted, in the username field.
			formparams.add(new BasicNameValuePair("username", EncryptionEngine.encrypt(userName.getBytes("UTF-8"))));
			httpPost.setEntity(new UrlEncodedFormEntity(formparams, "UTF-8"));
			// The reply body is read as UTF-8, URL-decoded, then decrypted and parsed as a JSON
			// array of courses.
			String decoded = URLDecoder.decode(EntityUtils.toString(Client.execute(httpPost).getEntity(), "UTF-8"), "UTF8");
			activity.courses = new JSONArray(EncryptionEngine.decrypt(decoded));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Download the courses near the last known GPS location
	static void fetchNearbyCourses(Course_Activity activity) {
		try {
			activity.courses = null;
			// Without a GPS fix that reports accuracy nothing is posted and courses stays null.
			Location lastLoc = activity.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (lastLoc != null && lastLoc.hasAccuracy()) {
				DefaultHttpClient Client = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost("http://api.course-service.example/Service/GetNearbyCourses");
				// The position is sent as latitude and longitude joined by a colon, for example
				// 51.5:-0.12, then encrypted.
				String currentLocation = String.valueOf(lastLoc.getLatitude()) + ":" + String.valueOf(lastLoc.getLongitude());
				List<NameValuePair> formparams = new ArrayList<NameValuePair>(2);
				new EncryptionEngine(ShotTrackerUtils.getKeyPhrase());
				String codedLocation = EncryptionEngine.encrypt(currentLocation.getBytes("UTF-8"));
				formparams.add(new BasicNameValuePair("currentlocation", codedLocation));
				httpPost.setEntity(new UrlEncodedFormEntity(formparams, "UTF-8"));
				String decoded = URLDecoder.decode(EntityUtils.toString(Client.execute(httpPost).getEntity(), "UTF-8"), "UTF8");
				activity.courses = new JSONArray(EncryptionEngine.decrypt(decoded));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Load the locations from the preferences cache, or download them when the
	// cache is stale or unusable
	static void fetchLocations(Course_Activity activity) {
		try {
			// Cleared first so that any failure leaves locations null and populateLocationSpinner
			// leaves the spinner alone.
			activity.locations = null;
			new EncryptionEngine(ShotTrackerUtils.getKeyPhrase());
			// shouldRefreshLocations also rewrites the stored date whenever it returns true, so it
			// must be called only once per fetch.
			boolean refresh = activity.shouldRefreshLocations();
			if (!refresh) {
				String cachedLocations = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext())
						.getString("Locations", "");
				// An empty cache, or one that fails to decrypt or parse, forces a download even
				// inside the weekly period.
				if (cachedLocations.length() > 0) {
					try {
						activity.locations = new JSONArray(EncryptionEngine.decrypt(cachedLocations));
					} catch (Exception ex) {
						refresh = true;
					}
				} else
					refresh = true;
			}
			if (refresh) {
				DefaultHttpClient Client = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost("http://api.course-service.example/Service/GetLocations");
				List<NameValuePair> formparams = new ArrayList<NameValuePair>(2);
				// The locationkey field carries an encrypted constant string rather than user
				// data.
				String codedKey = EncryptionEngine.encrypt("LOCATION_KEY_PLACEHOLDER".getBytes("UTF-8"));
				formparams.add(new BasicNameValuePair("locationkey", codedKey));
				httpPost.setEntity(new UrlEncodedFormEntity(formparams, "UTF-8"));
				String decoded = URLDecoder.decode(EntityUtils.toString(Client.execute(httpPost).getEntity(), "UTF-8"), "UTF8");
				SharedPreferences.Editor prefEditor = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext())
						.edit();
				// The cache keeps the URL-decoded but still encrypted reply, which is why the
				// cache branch above decrypts it again.
				prefEditor.putString("Locations", decoded);
				prefEditor.commit();
				activity.locations = new JSONArray(EncryptionEngine.decrypt(decoded));
			}
		} catch (Exception e) {
			// Any failure empties the cache; because the stored date was already updated, the next
			// call finds an empty cache and downloads again instead of waiting a week.
			e.printStackTrace();
			// Clear the cached locations
			SharedPreferences.Editor prefEditor = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext())
					.edit();
			prefEditor.putString("Locations", "");
			prefEditor.commit();
		}
	}

	// Determine if we need to refresh the location list. The location list updates
	// automatically every week
	final boolean shouldRefreshLocations() {
		Date featureListDownload;
		// The reference time is taken here, before the Calendar below, so the Calendar's time of
		// day is slightly later.
		Date today = new Date();
		today = new Date();
		Calendar cal = Calendar.getInstance();
		SharedPreferences prefs;
		prefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
		// Dates are stored as month, day and four-digit year text under LastLocationUpdate.
		SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
		String todayString = df.format(today);
		try {
			// Get the date we last downloaded the locations
			// preferences
			// if its been more than 7 days, return true
			featureListDownload = df.parse(prefs.getString("LastLocationUpdate", ""));
		} catch (ParseException e) {
			// A missing or unreadable date is replaced by today and saved, so the check below
			// returns false; fetchLocations still downloads when its cache is empty.
			featureListDownload = new Date();
			SharedPreferences.Editor prefEditor = prefs.edit();
			prefEditor.putString("LastLocationUpdate", todayString);
			prefEditor.commit();
		}
		// Only year, month and day are set, and getYear counts from 1900, hence the addition; the
		// time of day stays at the moment getInstance was called.
		cal.set((featureListDownload.getYear() + 1900), featureListDownload.getMonth(), featureListDownload.getDate());
		// Seven days are added to the stored date. Because cal keeps a time of day just after
		// today, the check first returns true on the eighth day after the stored date.
		cal.add(Calendar.DAY_OF_MONTH, 7);
		boolean shouldRefreshList = false;
		// A refresh also stores today's date, starting a new weekly period.
		if (today.after(cal.getTime())) {
			// We need to refresh the location list
			shouldRefreshList = true;
			SharedPreferences.Editor prefEditor = prefs.edit();
			prefEditor.putString("LastLocationUpdate", todayString);
			prefEditor.commit();
		}
		return shouldRefreshList;
	}

	// Search the courses by name and location
	static void searchCourses(Course_Activity activity) {
		try {
			Location lastLoc = activity.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			// The search text is trimmed before sending; an empty text is still sent.
			String courseName = activity.searchText.trim();
			activity.courses = null;
			DefaultHttpClient Client = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost("http://api.course-service.example/Service/SearchCourses");
			// With no GPS fix, a location at 0,0 is sent so the search still runs.
			if (lastLoc == null) {
				lastLoc = new Location("Test");
				lastLoc.setLatitude(0.0);
				lastLoc.setLongitude(0.0);
			}
			String currentLocation = String.valueOf(lastLoc.getLatitude()) + ":" + String.valueOf(lastLoc.getLongitude());
			List<NameValuePair> formparams = new ArrayList<NameValuePair>(2);
			new EncryptionEngine(ShotTrackerUtils.getKeyPhrase());
			String codedLocation = EncryptionEngine.encrypt(currentLocation.getBytes("UTF-8"));
			formparams.add(new BasicNameValuePair("currentlocation", codedLocation));
			// Course name and location id are each encrypted separately; the location id goes as
			// its decimal text.
			formparams.add(new BasicNameValuePair("coursename", EncryptionEngine.encrypt(courseName.getBytes("UTF-8"))));
			formparams.add(new BasicNameValuePair("locationid",
					EncryptionEngine.encrypt(String.valueOf(activity.locationId).getBytes("UTF-8"))));
			httpPost.setEntity(new UrlEncodedFormEntity(formparams, "UTF-8"));
			// A failed request or parse leaves courses null, which showSearchResults treats as no
			// results.
			String decoded = URLDecoder.decode(EntityUtils.toString(Client.execute(httpPost).getEntity(), "UTF-8"), "UTF8");
			activity.courses = new JSONArray(EncryptionEngine.decrypt(decoded));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	public final void startCourseSync() {
		try {
			// Starts a MatchingCoursesTask on this activity; any exception while starting is
			// printed and swallowed.
			new MatchingCoursesTask(Course_Activity.this).execute((Void[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	public final void restartCourseSync() {
			try {
				// Does exactly what startCourseSync does: starts a new MatchingCoursesTask.
				new MatchingCoursesTask(Course_Activity.this).execute((Void[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Code 1 is the results list started by showSearchResults; other request codes are
		// ignored.
		case (1): {
			if (resultCode == Activity.RESULT_OK) {
				// Get the position from the intent
				int coursePosition = data.getExtras().getInt("CoursePositionId", -1);
				// Positions count the mapping-instructions row as 0, so a course is at position
				// minus one in courses: position 3 reads courses[2]. The default of -1 matches no
				// branch, so nothing happens.
				if (coursePosition > 0) {
					try {
						JSONObject courseResult = (JSONObject) courses.getJSONObject(coursePosition - 1);
						// Marks a course download in progress before CourseDetailsTask starts.
						downloadingCourse = true;
						new CourseDetailsTask(this).execute(courseResult);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// The first entry asks for the mapping instructions
				else if (coursePosition == 0) {
					downloadingCourse = false;
					// Row 0 leads to the mapping-instructions dialog rather than a download.
					showMappingEmailDialog();
				}
			}
		}
		}
	}

	// Download the details of a course, then save the course and its holes
	final JSONObject fetchCourseDetails(String courseGuid) {
		JSONObject result = null;
		try {
			DefaultHttpClient Client = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost("http://api.course-service.example/Service/GetCourseDetails");
			String codedUrl = "";
			// The request value is the GUID prefixed with CourseGUID and a colon, encrypted and
			// sent in the Course field.
			String passValue = "CourseGUID:" + courseGuid;
			List<NameValuePair> formparams = new ArrayList<NameValuePair>(2);
			EncryptionEngine engine = new EncryptionEngine(ShotTrackerUtils.getKeyPhrase());
			codedUrl = EncryptionEngine.encrypt(passValue.getBytes("UTF-8"));
			formparams.add(new BasicNameValuePair("Course", codedUrl));
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(formparams, "UTF-8");
			httpPost.setEntity(entity);
			// Execute the request
			HttpResponse response = Client.execute(httpPost);
			HttpEntity resultEntity = response.getEntity();

			// Read the json from the web service into a string
			String decoded = URLDecoder.decode(EntityUtils.toString(resultEntity, "UTF-8"), "UTF8");
			JSONObject courseResult = new JSONObject(EncryptionEngine.decrypt(decoded));
			// Saves the course, its tees, holes, features and tee holes before returning; a save
			// failure is thrown into the catch below, so the method returns null.
			this.saveCourseHoles(courseResult);
			result = courseResult;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null on any failure, either in the download or in saving.
		return result;
	}

	// Download the holes, features and tees of a course and save them with the
	// course record; a failure is passed on, so no details are returned for it
	public final void saveCourseHoles(JSONObject courseResult) throws Exception {
		try {
			DefaultHttpClient Client = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost("http://api.course-service.example/Service/GetCourseHolesWithFeatures");
			String codedUrl;
			// The holes are requested with the same prefixed GUID format that fetchCourseDetails
			// uses.
			String passValue = "CourseGUID:" + courseResult.getString("CourseGuid");
			List<NameValuePair> formparams = new ArrayList<NameValuePair>(2);
			EncryptionEngine engine = new EncryptionEngine(ShotTrackerUtils.getKeyPhrase());
			codedUrl = EncryptionEngine.encrypt(passValue.getBytes("UTF-8"));
			formparams.add(new BasicNameValuePair("Course", codedUrl));
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(formparams, "UTF-8");
			httpPost.setEntity(entity);
			// Execute the request
			HttpResponse response = Client.execute(httpPost);
			HttpEntity resultEntity = response.getEntity();
			// Read the json from the web service into a string
			String decoded = URLDecoder.decode(EntityUtils.toString(resultEntity, "UTF-8"), "UTF8");
			// The holes are downloaded and parsed before the course record is saved, so a failed
			// download leaves the stored course unchanged. saveCourseRecord then runs next and
			// also saves the tees that the tee holes below look up by GUID.
			JSONArray holeResult = new JSONArray(EncryptionEngine.decrypt(decoded));
			// Save the JSON to the database
			int courseId = saveCourseRecord(courseResult);
			// Only add the course holes if there actually is course hole data
			if (holeResult.length() > 0) {
				// An empty hole array still saves the course record and its tees, but no holes.
				for (int j = 0; j < holeResult.length(); j++) {
					JSONObject holeRecordSet = holeResult.getJSONObject(j);
					int courseHoleId = 0;
					// Hole number, par, the three green points and CourseHoleGuid are required; a
					// missing one throws and aborts the whole save.
					int holeNumber = holeRecordSet.getInt("HoleNumber");
					int holePar = holeRecordSet.getInt("HolePar");
					double greenFrontLon = holeRecordSet.getDouble("GreenFrontLongitude");
					double greenFrontLat = holeRecordSet.getDouble("GreenFrontLatitude");
					double greenCenterLon = holeRecordSet.getDouble("GreenCenterLongitude");
					double greenCenterLat = holeRecordSet.getDouble("GreenCenterLatitude");
					double greenBackLon = holeRecordSet.getDouble("GreenBackLongitude");
					double greenBackLat = holeRecordSet.getDouble("GreenBackLatitude");
					// The hole's GUID is what decides below whether this hole is inserted or
					// updated.
					String futureUse = holeRecordSet.getString("CourseHoleGuid");
					// Alternate greens
					double altGreenFrontLon = 0.0;
					double altGreenFrontLat = 0.0;
					double altGreenCenterLon = 0.0;
					double altGreenCenterLat = 0.0;
					double altGreenBackLon = 0.0;
					double altGreenBackLat = 0.0;
					String greenDescription = "";
					String altGreenDescription = "";
					double teeLon;
					double teeLat;
					int holeParWomen;
					int holeHandicapMen;
					int holeHandicapWomen;
					// Each alternate green coordinate that is missing or not a number becomes 0.0
					// on its own.
					try {
						altGreenFrontLon = holeRecordSet.getDouble("AltGreenFrontLongitude");
					} catch (Exception ex) {
						altGreenFrontLon = 0.0;
					}
					try {
						altGreenFrontLat = holeRecordSet.getDouble("AltGreenFrontLatitude");
					} catch (Exception ex) {
						altGreenFrontLat = 0.0;
					}
					try {
						altGreenCenterLon = holeRecordSet.getDouble("AltGreenCenterLongitude");
					} catch (Exception ex) {
						altGreenCenterLon = 0.0;
					}
					try {
						altGreenCenterLat = holeRecordSet.getDouble("AltGreenCenterLatitude");
					} catch (Exception ex) {
						altGreenCenterLat = 0.0;
					}
					try {
						altGreenBackLon = holeRecordSet.getDouble("AltGreenBackLongitude");
					} catch (Exception ex) {
						altGreenBackLon = 0.0;
					}
					try {
						altGreenBackLat = holeRecordSet.getDouble("AltGreenBackLatitude");
					} catch (Exception ex) {
						altGreenBackLat = 0.0;
					}
					greenDescription = holeRecordSet.getString("GreenDescription");
					// JSONObject.getString returns the text null for a JSON null, so that text is
					// turned into an empty description.
					if (greenDescription.equalsIgnoreCase("null")) 
						greenDescription = "";
					
					altGreenDescription = holeRecordSet.getString("AltGreenDescription");
					if (altGreenDescription.equalsIgnoreCase("null")) 
						altGreenDescription = "";
					
					try {
						teeLon = holeRecordSet.getDouble("TeeLongitude");
					} catch (Exception ex) {
						teeLon = 0.0;
					}
					try {
						teeLat = holeRecordSet.getDouble("TeeLatitude");
					} catch (Exception ex) {
						teeLat = 0.0;
					}
					// Women's par falls back to the men's par; the two handicaps fall back to 0.
					try {
						holeParWomen = holeRecordSet.getInt("HoleParWomen");
					} catch (Exception ex) {
						holeParWomen = holePar;
					}
					try {
						holeHandicapMen = holeRecordSet.getInt("HoleHandicapMen");
					} catch (Exception ex) {
						holeHandicapMen = 0;
					}
					try {
						holeHandicapWomen = holeRecordSet.getInt("HoleHandicapWomen");
					} catch (Exception ex) {
						holeHandicapWomen = 0;
					}
					// See if we need to insert or update this course hole
					// record
					Cursor courseHoleCursor = dbHelper.getCourseHoleByGuid(futureUse);
					// A hole already stored under this GUID keeps its local id; otherwise the id
					// stays 0 and a new row is inserted.
					if (courseHoleCursor.getCount() > 0) {
						courseHoleCursor.moveToFirst();
						courseHoleId = courseHoleCursor.getInt(courseHoleCursor.getColumnIndex("_id"));
					}
					// These lookup cursors are closed at once, unlike the ones handed to
					// startManagingCursor elsewhere.
					courseHoleCursor.close();
					if (courseHoleId == 0) 
						courseHoleId = (int) dbHelper.insertCourseHole(courseId, holeNumber, holePar, greenFrontLon,
								greenFrontLat, greenCenterLon, greenCenterLat, greenBackLon, greenBackLat, futureUse,
								altGreenFrontLon, altGreenFrontLat, altGreenCenterLon, altGreenCenterLat,
								altGreenBackLon, altGreenBackLat, greenDescription, altGreenDescription, teeLon,
								teeLat, holeParWomen, holeHandicapMen, holeHandicapWomen);
					else {
						// An updated hole has its stored features deleted before the feature loop,
						// so they are written again from the downloaded data.
						dbHelper.updateCourseHole(courseHoleId, courseId, holeNumber, holePar, greenFrontLon,
								greenFrontLat, greenCenterLon, greenCenterLat, greenBackLon, greenBackLat, futureUse,
								altGreenFrontLon, altGreenFrontLat, altGreenCenterLon, altGreenCenterLat,
								altGreenBackLon, altGreenBackLat, greenDescription, altGreenDescription, teeLon,
								teeLat, holeParWomen, holeHandicapMen, holeHandicapWomen);
						// Need to delete any existing features for this old
						// course
						// We need to add each hole feature for this course
						dbHelper.deleteCourseHoleFeatures(courseHoleId);
					}
					
					// A null or absent HoleFeatures leaves the hole without features.
					if (!holeRecordSet.isNull("HoleFeatures")) {
						JSONArray features = holeRecordSet.getJSONArray("HoleFeatures");
						if (features.length() > 0) {
							for (int f = 0; f < features.length(); f++) {
								JSONObject feature = features.getJSONObject(f);
								String featureName = "";
								double latitudeStart = 0;
								double longitudeStart = 0;
								double latitudeEnd = 0;
								double longitudeEnd = 0;
								int courseHoleFeatureId = 0;
								latitudeStart = feature.getDouble("StartLatitude");
								longitudeStart = feature.getDouble("StartLongitude");
								latitudeEnd = feature.getDouble("EndLatitude");
								longitudeEnd = feature.getDouble("EndLongitude");
								featureName = feature.getString("FeatureName");
								String courseFeatureGuid = feature.getString("CourseHoleFeatureGUID");
								// Dont insert if we already have this hole for this											
								// course
								Cursor chf = dbHelper.getCourseHoleFeatureByGuid(courseFeatureGuid);
								// Features are matched by their own GUID: found ones are updated,
								// others inserted under this hole's id.
								if (chf.getCount() > 0) {
									chf.moveToFirst();
									courseHoleFeatureId = chf.getInt(chf.getColumnIndex("_id"));
								}
								chf.close();
								if (courseHoleFeatureId == 0) 
									dbHelper.insertCourseHoleFeature(courseHoleId, featureName, longitudeStart, latitudeStart,
										longitudeEnd, latitudeEnd, courseFeatureGuid);
								else								
									dbHelper.updateCourseHoleFeature(courseHoleFeatureId, courseHoleId, featureName, longitudeStart, latitudeStart,
										longitudeEnd, latitudeEnd, courseFeatureGuid);
							}
						}
					}
					
					if (!holeRecordSet.isNull("HoleTees")) {
						JSONArray teeHoles = holeRecordSet.getJSONArray("HoleTees");
						if (teeHoles.length() > 0) {
							for (int t = 0; t < teeHoles.length(); t++) {
								JSONObject teeHole = teeHoles.getJSONObject(t);
								String teeHoleGuid = "";
								int teeId = 0;
								int teeHoleId = 0;
								int holeLength = 0;
								String teeGuid = "";
								// Tee GUID, tee-hole GUID and hole length are required for every
								// tee hole.
								teeHoleGuid = teeHole.getString("TeeHoleGUID");
								teeGuid = teeHole.getString("TeeGUID");
								holeLength = teeHole.getInt("HoleLength");
								// Dont insert if we already have this tee hole
								// for this course
								Cursor th = dbHelper.getTeeHoleByGuid(teeHoleGuid);
								if (th.getCount() > 0) {
									th.moveToFirst();
									teeHoleId = th.getInt(th.getColumnIndex("_id"));
								}
								th.close();
								// Get the tee id of the tee
								Cursor tee = dbHelper.getTeeByGuid(teeGuid);
								// The tee id comes from the tees saved earlier by
								// saveCourseRecord; a GUID with no stored tee leaves it 0.
								if (tee.getCount() > 0) {
									tee.moveToFirst();
									teeId = tee.getInt(tee.getColumnIndex("_id"));
								}
								tee.close();
								// Tee holes are matched by their own GUID and linked to both the
								// tee and this course hole.
								if (teeHoleId == 0) 
									dbHelper.insertTeeHole(teeHoleGuid, holeLength, teeId, courseHoleId);
								else 
									dbHelper.updateTeeHole(teeHoleId, teeHoleGuid, holeLength, teeId, courseHoleId);
							}
						}
					}
					
				}
			}		
		} catch (Exception ex) {
			ex.printStackTrace();
			// Rethrown so fetchCourseDetails sees the failure and returns null.
			throw ex;
		}
	}

	private int saveCourseRecord(JSONObject courseRecord) throws JSONException {
		int rowResult = 0;
		// Reset on every call so it reflects only the course being saved now.
		courseExists = false;
		try {
			String courseGuid = (String) courseRecord.get("CourseGuid");
			String name = (String) courseRecord.get("CourseName");
			String city = (String) courseRecord.get("City");
			String location = (String) courseRecord.get("Location");
			String coursePhone = "";
			// CoursePhone is optional; when missing it stays empty.
			try {
				coursePhone = (String) courseRecord.get("CoursePhone");
			} catch (Exception ex) {
			}
			double lat = courseRecord.getDouble("CourseLatitude");
			double lon = courseRecord.getDouble("CourseLongitude");
			// Name, city, location, coordinates, version and hole count are required; a
			// JSONException before the course row exists is rethrown by the catch below.
			int courseVersion = courseRecord.getInt("CourseVersion");
			int numberOfHoles = courseRecord.getInt("NumberOfHoles");
			int courseId = 0;
			// Courses are matched by GUID, so downloading a course again updates the same local
			// row and keeps its id.
			Cursor course = dbHelper.getCourseByGuid(courseGuid);
			if (course.getCount() > 0) {
				course.moveToFirst();
				courseId = course.getInt(course.getColumnIndex("_id"));
				courseExists = true;
			}
			course.close();
			// Now insert this course into the local database
			if (courseId == 0)
				courseId = (int) dbHelper.insertCourse(name, city, location, lon, lat, courseVersion, courseGuid,
						coursePhone, numberOfHoles);
			else 
				dbHelper.updateCourse(courseId, name, city, location, lon, lat, courseVersion, courseGuid, coursePhone,
						numberOfHoles);
			// From here on the row exists, so a later JSON failure in the tees is swallowed and
			// the holes are still saved under this id.
			rowResult = courseId;
			
			// A null or absent CourseTees saves the course with no tees.
			if (!courseRecord.isNull("CourseTees")) {
				JSONArray courseTees = courseRecord.getJSONArray("CourseTees");
				if (courseTees.length() > 0) {
					for (int t = 0; t < courseTees.length(); t++) {
						JSONObject courseTee = courseTees.getJSONObject(t);
						int courseTeeId = 0;
						int slope = courseTee.getInt("Slope");
						double rating = courseTee.getDouble("Rating");
						String teeDescription = courseTee.getString("TeeDescription");
						String teeGender = courseTee.getString("TeeGender");
						String teeGuid = courseTee.getString("TeeGUID");

						// Women's slope and rating are optional and stay 0 when missing.
						int slopeWomen = 0;
						double ratingWomen = 0;
						try {
							slopeWomen = courseTee.getInt("SlopeWomen");
						} catch (Exception ex) {
						}
						try {
							ratingWomen = courseTee.getDouble("RatingWomen");
						} catch (Exception ex) {
						}
						// Tees are matched by GUID and inserted or updated under the course id.
						Cursor tee = dbHelper.getTeeByGuid(teeGuid);
						if (tee.getCount() > 0) {
							tee.moveToFirst();
							courseTeeId = tee.getInt(tee.getColumnIndex("_id"));
						}
						tee.close();
						// Now insert this tee into the local database
						if (courseTeeId == 0) {
							courseTeeId = (int) dbHelper.insertTee(courseId, teeGuid, teeDescription, slope, rating,
									teeGender, slopeWomen, ratingWomen);
						} else {
							dbHelper.updateTee(courseTeeId, courseId, teeGuid, teeDescription, slope, rating, teeGender,
									slopeWomen, ratingWomen);
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// With no course row there is no id to save the holes under.
			if (rowResult == 0)
				throw e;
		}
		// The local course id, used by saveCourseHoles as the parent for every hole.
		return rowResult;
	}

	// Fill the location spinner with the downloaded locations
	static void populateLocationSpinner(Course_Activity activity) {
		ArrayList<String> locationNames = new ArrayList<String>();
		// With no locations the spinner is left as it was, including hidden.
		if (activity.locations != null) {
			activity.locationSpinner.setVisibility(View.VISIBLE);
			// Spinner position 0 is a prompt, so location i of the array appears at position i
			// plus one.
			locationNames.add("--Select a location--");
			for (int i = 0; i < activity.locations.length(); i++) {
				// A location that fails to parse is left out, and later names move up one
				// position.
				try {
					locationNames.add(activity.locations.getJSONObject(i).getString("LocationName"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(activity, LayoutIds.spinner_item_large, locationNames);
			spinnerArrayAdapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
			activity.locationSpinner.setAdapter(spinnerArrayAdapter);
		}
	}

	static void showCourseUpdateDone(Course_Activity activity) {
		// A non-cancelable notice whose OK button only closes it.
		new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_info)
				.setTitle(StringResourceIds.course_update_done_title)
				.setMessage(StringResourceIds.course_update_done_message)
				.setCancelable(false)
				.setPositiveButton(StringResourceIds.OKButtonText, null).show();
	}

	final void showCourseHelp() {
		// A one-button dialog carrying the course help text; CourseHelpCloseListener receives the
		// dialog to close it.
		final Dialog helpDialog = new Dialog(this, StyleIds.ShotDialogTheme);
		helpDialog.setContentView(LayoutIds.generic_1_button_popup);
		TextView tv = (TextView) helpDialog.findViewById(GolfShotViewIds.generic_1_button_popup_TitleTextView);
		TextView mainText = (TextView) helpDialog.findViewById(GolfShotViewIds.generic_1_button_popup_MainTextView);
		tv.setText(this.getString(StringResourceIds.CoursesHelpTitle));
		mainText.setText(this.getString(StringResourceIds.CoursesHelpText));
		Button okBtn = (Button) helpDialog.findViewById(GolfShotViewIds.generic_1_button_popup_OKButton);
		okBtn.setOnClickListener(new CourseHelpCloseListener(this, helpDialog));
		helpDialog.show();
	}

	// Ask whether to finish or go back to the results list after a course download
	static void showCourseDownloadedDialog(Course_Activity activity) {
		// Shown only when search results are still held in courses, since the second button leads
		// back to that list.
		if (activity.courses != null && activity.courses.length() > 0) {
			final Dialog downloadedDialog = new Dialog(activity, StyleIds.ShotDialogTheme);
			downloadedDialog.setContentView(LayoutIds.generic_2_button_popup);
			TextView topText = (TextView) downloadedDialog.findViewById(GolfShotViewIds.generic_2_button_popup_TopTextView);
			TextView bottomText = (TextView) downloadedDialog.findViewById(GolfShotViewIds.generic_2_button_popup_BottomTextView);
			topText.setText(activity.getString(StringResourceIds.CourseDownloadedTitle));
			bottomText.setText(activity.getString(StringResourceIds.DownloadAnotherCourseText));
			Button doneBtn = (Button) downloadedDialog.findViewById(GolfShotViewIds.generic_2_button_popup_OKButton);
			doneBtn.setText(activity.getString(StringResourceIds.DoneText));
			// Done goes to CourseDialogDismissListener and the results button to
			// DismissRefreshListener, each given the dialog.
			doneBtn.setOnClickListener(new CourseDialogDismissListener(activity, downloadedDialog));
			Button resultsBtn = (Button) downloadedDialog.findViewById(GolfShotViewIds.generic_2_button_popup_CancelButton);
			resultsBtn.setText(activity.getString(StringResourceIds.ResultsListText));
			resultsBtn.setOnClickListener(new DismissRefreshListener(activity, downloadedDialog));
			downloadedDialog.show();
		}
	}
	
	
	final void showMappingEmailDialog() {
		// Without a data connection only a toast is shown, since sending the instructions needs
		// the web service.
		if (!ShotTrackerUtils.isNetworkConnected(this.getBaseContext()))
			Toast.makeText(this.getBaseContext(), this.getString(StringResourceIds.DataConnectionNotAvailable), Toast.LENGTH_LONG).show();
		else {
			final Dialog mappingDialog = new Dialog(Course_Activity.this, StyleIds.ShotDialogTheme);
			mappingDialog.setContentView(LayoutIds.mapping_email);
			Spinner emailSpinner = (Spinner) mappingDialog.findViewById(GolfShotViewIds.EmailSpinner);
			// The device's account addresses fill the spinner; with none, the spinner is hidden
			// and the text field is shown instead.
			ArrayList<String> emails = ShotTrackerUtils.getAccountEmails(this.getBaseContext());
			TextView instructionsTv = (TextView) mappingDialog.findViewById(GolfShotViewIds.Instructions_EmailEditText);
			if (emails.size() > 0) {
				ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, LayoutIds.spinner_item_large, emails);
				spinnerArrayAdapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
				emailSpinner.setAdapter(spinnerArrayAdapter);
			} else {
				emailSpinner.setVisibility(View.GONE);
				instructionsTv.setVisibility(View.VISIBLE);
			}
			Button sendMappingInstructionsButton = (Button) mappingDialog
					.findViewById(GolfShotViewIds.SendMappingInstructionsButton);
			// ConfirmEmailListener receives the address list, the spinner and the text field,
			// covering both of the layouts set up above.
			sendMappingInstructionsButton.setOnClickListener(new ConfirmEmailListener(this, emails, emailSpinner,
					instructionsTv, mappingDialog));
			Button cancelSendInstructionsButton = (Button) mappingDialog
					.findViewById(GolfShotViewIds.CancelSendInstructionsButton);
			cancelSendInstructionsButton.setOnClickListener(new CourseDialogCancelListener(this, mappingDialog));
			mappingDialog.show();
		}
	}

	static void startSendMappingInstructions(Course_Activity activity, String emailAddress) {
		// Runs SendInstructionsTask with the chosen address.
		new SendInstructionsTask(activity).execute(emailAddress);
	}

	// Ask the web service to mail the mapping instructions to the given address
	static void sendMappingInstructions(Course_Activity activity, String emailAddress) {
		try {
			// The connection is checked again here, and a toast is shown when it is missing.
			if (!ShotTrackerUtils.isNetworkConnected(activity.getBaseContext()))
				Toast.makeText(activity.getBaseContext(), activity.getString(StringResourceIds.DataConnectionNotAvailable), Toast.LENGTH_LONG).show();
			else {
				DefaultHttpClient Client = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost("http://api.course-service.example/Service/SendMappingInstructions");
				// The address is prefixed with emailAddress and a colon, encrypted and sent in the
				// userEmail field.
				String passValue = "emailAddress:" + emailAddress;
				List<NameValuePair> formparams = new ArrayList<NameValuePair>(2);
				new EncryptionEngine(ShotTrackerUtils.getKeyPhrase());
				String codedEmail = EncryptionEngine.encrypt(passValue.getBytes("UTF-8"));
				formparams.add(new BasicNameValuePair("userEmail", codedEmail));
				httpPost.setEntity(new UrlEncodedFormEntity(formparams, "UTF-8"));
				// The reply is read and URL-decoded but not used; failures are only printed.
				URLDecoder.decode(EntityUtils.toString(Client.execute(httpPost).getEntity(), "UTF-8"), "UTF8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
