/*
 * Exercises the course screens end to end under Robolectric, with LegacyGpsStatusShadow installed
 * for GPS events and ServiceStandIn started before each test as the server that locations,
 * searches and course data come from. Searches and menu picks start Course_SearchList_Activity for
 * a result. started() waits for that start, resultsList() builds the list from its Intent, and
 * receiveResult hands the pick back to the course screen. Downloaded data is then checked in the
 * GolfDataStore tables. Results arrive some time after the action, so steps poll with waitFor or
 * settle before asserting.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ElroLix.library.GolfShotTrackerLibrary.Activities.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.ElroLix.library.GolfShotTrackerLibrary.DrawableIds;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.EncryptionEngine;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.Course;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.widget.SearchView;
import com.google.android.gms.maps.GoogleMap;

import java.lang.reflect.Field;
import java.net.BindException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServiceStandIn;

/** The courses area's jobs (issue 6), driven from the Intent the main screen's Courses button starts, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LegacyGpsStatusShadow.class)
public class CoursesTest {
	static final String MAPLE = "5D48FFC7-F726-597B-9FB2-406CF30875E1";
	static final String HERON = "3EC1B80C-F58F-5EC0-8F1C-C8B6AEE003EC";
	/**
	 * Maple Run's position. A GPS position 0.09 degrees north of it is about 10.01 km away, which
	 * is the distance the search and nearby rows show.
	 */
	static final double LAT = 39.7589, LON = -84.1916;
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * One preferences instance shared with the screens; the tests write help, unit, user name and
	 * cache entries into it.
	 */
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

	@Before
	public void up() throws Exception {
		// The listener list is static, so entries left by an earlier test would otherwise receive
		// this test's GPS events.
		LegacyGpsStatusShadow.listeners.clear();
		// Up to 242 tries 250 ms apart, about a minute, before the last BindException is thrown
		// on.
		for (int i = 0;; i++) {
			try {
				ServiceStandIn.start();
				return;
			} catch (BindException e) { // another test run holds port 80 for a moment
				if (i > 240)
					throw e;
				Thread.sleep(250);
			}
		}
	}

	@After
	public void down() {
		// Stopping releases the port for the next test's start.
		ServiceStandIn.stop();
	}

	/**
	 * Blocks until the activity has started another one for a result, then takes that record off
	 * the queue so a later call sees only later starts.
	 */
	static IntentForResult started(Activity a) throws Exception {
		waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
		return shadowOf(a).getNextStartedActivityForResult();
	}

	/**
	 * The location spinner turns visible only once the locations are loaded, so waiting for it
	 * means the screen is ready to search.
	 */
	private Course_Activity open(Intent intent) throws Exception {
		Course_Activity a = Robolectric.buildActivity(Course_Activity.class, intent).setup().get();
		waitFor(() -> a.locationSpinner.getVisibility() == View.VISIBLE);
		return a;
	}

	/**
	 * Checks that the Intent targets the search list, builds that activity from it and lays out
	 * its rows so getChildAt returns views.
	 */
	private static Course_SearchList_Activity resultsList(IntentForResult results) {
		assertEquals(Course_SearchList_Activity.class.getName(), results.intent.getComponent().getClassName());
		Course_SearchList_Activity list = Robolectric.buildActivity(Course_SearchList_Activity.class, results.intent).setup().get();
		shadowOf(list.getListView()).populateItems();
		return list;
	}

	/**
	 * Opens the context menu of a course row through its name view and picks the entry with the
	 * given title.
	 */
	private static void rowMenu(Course_Activity a, int row, String title) {
		pick(Screens.rowMenu(a.getListView(), row, GolfShotViewIds.courserow_name), title);
	}

	/**
	 * Closes the cursor after counting, so callers can count inside loops without leaking cursors.
	 */
	private static int count(Cursor c) {
		int n = c.getCount();
		c.close();
		return n;
	}

	private static int courseVersion(GolfDataStore store, int courseId) {
		Cursor c = store.getCourseById(courseId);
		c.moveToFirst();
		int v = c.getInt(c.getColumnIndex("version"));
		c.close();
		return v;
	}

	@Test
	public void locationsAreCachedAWeekAndSearchDownloadsThePickedCourse() throws Exception {
		Course_Activity a = Robolectric.buildActivity(Course_Activity.class, new Intent(app, Course_Activity.class)).setup().get();
		// No FirstRunCourseHelpShown preference is set in this test, so the first start shows the
		// help popup.
		Dialog help = dialog();
		assertEquals(a.getString(StringResourceIds.CoursesHelpTitle), text(help, GolfShotViewIds.generic_1_button_popup_TitleTextView));
		help.findViewById(GolfShotViewIds.generic_1_button_popup_OKButton).performClick();
		waitFor(() -> a.locationSpinner.getVisibility() == View.VISIBLE);
		// The spinner holds the downloaded locations: position 3 is Oregon, and position 2, picked
		// below, is Ontario.
		assertEquals(4, a.locationSpinner.getCount());
		assertEquals("Oregon", a.locationSpinner.getItemAtPosition(3));

		// An empty query only toasts and starts nothing.
		new SearchQueryListener(a).onQueryTextSubmit("");
		assertEquals(a.getString(StringResourceIds.SearchTextMissingText), ShadowToast.getTextOfLatestToast());

		// by location and name: "e" is in both names, Ontario holds one
		fix(LAT + 0.09, LON, 5);
		// The search view exists only inside the options menu, so the menu is built directly to
		// get at it.
		MenuBuilder menu = new MenuBuilder(a);
		a.onCreateOptionsMenu(menu);
		SearchView search = (SearchView) menu.findItem(GolfShotViewIds.menu_course_search).getActionView();
		a.locationSpinner.setSelection(2);
		search.setQuery("e", true);
		String[] ontario = started(a).intent.getStringArrayExtra("Courses");
		// Two entries although Ontario holds one course. Entry 0 is not a course: the list's first
		// row leads to the mapping instructions, as the nearby test shows.
		assertEquals(2, ontario.length);
		// Fields of an entry are joined with ":::".
		assertTrue(ontario[1].startsWith("Heron Creek Nine:::Kingsville, Ontario:::"));

		// by name, 0.09 degrees (10.01 km) north of the course: shown in miles
		a.locationSpinner.setSelection(0);
		search.setQuery("maple", true);
		IntentForResult results = started(a);
		assertEquals(1, results.requestCode);
		Course_SearchList_Activity list = resultsList(results);
		ListView rows = list.getListView();
		assertEquals(2, rows.getAdapter().getCount());
		// Row 0 is that non-course row, so it has no distance.
		assertEquals("", text(rows.getChildAt(0), GolfShotViewIds.courserow_Distance));
		assertEquals("Maple Run Golf Club", text(rows.getChildAt(1), GolfShotViewIds.courserow_name));
		assertEquals("Dayton, Ohio", text(rows.getChildAt(1), GolfShotViewIds.courserow_Location));
		// No DistanceMeasurement is set here, so the distance is in miles: 10.01 km divided by
		// 1.609 km per mile gives 6.2.
		assertEquals("(6.2 miles)", text(rows.getChildAt(1), GolfShotViewIds.courserow_Distance));

		// pick Maple Run: details, tees, holes, tee lengths and features are stored
		rows.getChildAt(1).findViewById(GolfShotViewIds.courserow_name).performClick();
		assertTrue(list.isFinishing());
		// Robolectric doesn't route results by itself, so the list's result code and Intent are
		// passed to the course screen here.
		shadowOf(a).receiveResult(results.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		Dialog done = dialog();
		assertEquals(a.getString(StringResourceIds.CourseDownloadedTitle), text(done, GolfShotViewIds.generic_2_button_popup_TopTextView));
		assertEquals(1, a.getListAdapter().getCount());
		Course course = (Course) a.getListAdapter().getItem(0);
		assertEquals("Maple Run Golf Club", course.name);
		assertEquals("555-0142", course.phone);
		Cursor tees = a.dbHelper.getTeesForCourse(course.id);
		assertEquals(3, tees.getCount());
		tees.moveToFirst();
		assertEquals("Blue", tees.getString(tees.getColumnIndex("teedescription")));
		// Women's slope and rating are stored along with each tee.
		assertEquals(139, tees.getInt(tees.getColumnIndex("teeslopewomen")));
		assertEquals(78.9, tees.getDouble(tees.getColumnIndex("teeratingwomen")), 1e-9);
		tees.close();
		Cursor holes = a.dbHelper.getCourseHoles(course.id);
		assertEquals(18, holes.getCount());
		int features = 0;
		while (holes.moveToNext())
			features += count(a.dbHelper.getCourseHoleFeatures(holes.getInt(holes.getColumnIndex("_id"))));
		holes.close();
		assertEquals(27, features);
		// A tee hole found by its guid carries that tee's length for the hole.
		Cursor length = a.dbHelper.getTeeHoleByGuid("FF4C54A5-F4DE-5F42-A7D4-2815E3537C9C");
		length.moveToFirst();
		assertEquals(388, length.getInt(length.getColumnIndex("length")));
		length.close();
		// Cancel on the downloaded popup opens the search list again.
		done.findViewById(GolfShotViewIds.generic_2_button_popup_CancelButton).performClick();
		assertEquals(Course_SearchList_Activity.class.getName(), started(a).intent.getComponent().getClassName());

		// a fresh cache is used as it is; one older than 7 days is fetched again
		new EncryptionEngine(ShotTrackerUtils.getKeyPhrase());
		prefs.edit().putString("Locations", EncryptionEngine.encrypt("[{\"LocationName\":\"Cached\",\"LocationId\":9}]".getBytes("UTF-8"))).commit();
		// Cached is listed at position 1, so the fresh cache was used without a download.
		assertEquals("Cached", open(new Intent(app, Course_Activity.class)).locationSpinner.getItemAtPosition(1));
		// Eight days ago is past the 7-day limit, so the next open downloads again and Ohio takes
		// position 1 in place of the cached entry.
		prefs.edit().putString("LastLocationUpdate", new SimpleDateFormat("MM/dd/yyyy").format(new Date(System.currentTimeMillis() - 8 * 86400000L))).commit();
		assertEquals("Ohio", open(new Intent(app, Course_Activity.class)).locationSpinner.getItemAtPosition(1));
	}

	@Test
	public void nearbyAndMyCoursesListResultsOrOfferMappingInstructions() throws Exception {
		// The help flag skips the first-run popup, and Meters switches rows to kilometres.
		prefs.edit().putBoolean("FirstRunCourseHelpShown", true).putString("DistanceMeasurement", "Meters").commit();
		Course_Activity a = open(new Intent(app, Course_Activity.class).putExtra("ShowNearby", true));
		// Once GPS starts, a progress dialog shows while the screen waits for a position.
		LegacyGpsStatusShadow.send(GpsStatus.GPS_EVENT_STARTED);
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
		fix(LAT + 0.09, LON, 5);
		// The first-fix event starts the nearby search from the position just set.
		LegacyGpsStatusShadow.send(GpsStatus.GPS_EVENT_FIRST_FIX);
		Course_SearchList_Activity nearby = resultsList(started(a));
		assertEquals(2, nearby.getListView().getAdapter().getCount());
		// With Meters set, the same 10.01 km shows as 10.0 km.
		assertEquals("(10.0 km)", text(nearby.getListView().getChildAt(1), GolfShotViewIds.courserow_Distance));
		// The menu entry runs the nearby search again and gets the same two entries.
		assertTrue(shadowOf(a).clickMenuItem(GolfShotViewIds.menu_nearby_courses));
		assertEquals(2, started(a).intent.getStringArrayExtra("Courses").length);

		shadowOf(a).clickMenuItem(GolfShotViewIds.menu_my_mapped_courses);
		// Without a user name the mapped-courses search only toasts.
		assertEquals(a.getString(StringResourceIds.UserNamePreferenceNotSetText), ShadowToast.getTextOfLatestToast());
		prefs.edit().putString("UserNamePreference", "greenmapper").commit();
		shadowOf(a).clickMenuItem(GolfShotViewIds.menu_my_mapped_courses);
		String[] mine = started(a).intent.getStringArrayExtra("Courses");
		assertEquals(2, mine.length);
		assertTrue(mine[1].startsWith("Heron Creek Nine:::Kingsville, Ontario:::"));

		// nothing found: the dialog leads to the mapping instructions, sent to a typed and checked address
		prefs.edit().putString("UserNamePreference", "nobody").commit();
		shadowOf(a).clickMenuItem(GolfShotViewIds.menu_my_mapped_courses);
		Dialog none = dialog();
		assertEquals(a.getString(StringResourceIds.SendInstructionText), text(none, GolfShotViewIds.nocourses_MappingInstructionsButton));
		none.findViewById(GolfShotViewIds.nocourses_MappingInstructionsButton).performClick();
		Dialog typed = dialog();
		// The device has no accounts yet, so the address is typed and the account spinner is
		// hidden.
		assertEquals(View.GONE, typed.findViewById(GolfShotViewIds.EmailSpinner).getVisibility());
		EditText address = (EditText) typed.findViewById(GolfShotViewIds.Instructions_EmailEditText);
		address.setText("not an address");
		typed.findViewById(GolfShotViewIds.SendMappingInstructionsButton).performClick();
		// A malformed address is refused before anything is sent.
		assertEquals(a.getString(StringResourceIds.InvalidEmailText), ShadowToast.getTextOfLatestToast());
		address.setText("golfer@example.com");
		typed.findViewById(GolfShotViewIds.SendMappingInstructionsButton).performClick();
		waitFor(() -> a.getString(StringResourceIds.CheckEmailText).equals(ShadowToast.getTextOfLatestToast()));
		// Exactly one mapping request reached the server, for the typed address.
		assertEquals(Arrays.asList("golfer@example.com"), ServiceStandIn.mappingRequests);

		// the results list's first row offers the device's accounts
		shadowOf(AccountManager.get(app)).addAccount(new Account("me@example.com", "com.google"));
		// Position 0 handed back as the list's result opens the instructions dialog, now offering
		// the added account in the spinner.
		shadowOf(a).receiveResult(new Intent(a, Course_SearchList_Activity.class), Activity.RESULT_OK, new Intent().putExtra("CoursePositionId", 0));
		Dialog picked = dialog();
		assertEquals("me@example.com", ((Spinner) picked.findViewById(GolfShotViewIds.EmailSpinner)).getSelectedItem());
		picked.findViewById(GolfShotViewIds.SendMappingInstructionsButton).performClick();
		waitFor(() -> ServiceStandIn.mappingRequests.size() == 2);
		assertEquals("me@example.com", ServiceStandIn.mappingRequests.get(1));
	}

	@Test
	public void rowAndScreenMenusUpdateMapScorecardCallAndDelete() throws Exception {
		prefs.edit().putBoolean("FirstRunCourseHelpShown", true).commit();
		GolfDataStore store = new GolfDataStore(app).open();
		// Stored without holes, so the holes only arrive when the course is updated.
		int maple = (int) store.insertCourse("Maple Run Golf Club", "Dayton", "Ohio", LON, LAT, 1, MAPLE, "555-0142", 18);
		int heron = (int) store.insertCourse("Heron Creek Nine", "Kingsville", "Ontario", -82.7391, 42.0378, 1, HERON, "", 9);
		// A round on Maple Run, made current through the preferences, shows what deleting the
		// course also removes.
		int round = (int) store.insertRound(maple, 18, 1, "Sunday", 0, 0, "No HC", "06/14/2026", 0, 0);
		prefs.edit().putInt("CurrentRoundId", round).putInt("CurrentHole", 3).commit();

		// the startup update check hands in the courses to update
		ArrayList<Integer> toUpdate = new ArrayList<Integer>(Arrays.asList(heron));
		// Only Heron Creek is handed in, so only its holes are fetched at startup.
		Course_Activity a = open(new Intent(app, Course_Activity.class).putIntegerArrayListExtra("CoursesToUpdate", toUpdate));
		settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(9, count(store.getCourseHoles(heron)));
		assertEquals(0, count(store.getCourseHoles(maple)));

		// Heron Creek is row 0, so row 1 in the row menus below is Maple Run.
		assertEquals("Heron Creek Nine", ((Course) a.getListAdapter().getItem(0)).name);
		rowMenu(a, 1, "Update Course");
		waitFor(() -> count(store.getCourseHoles(maple)) == 18);
		AlertDialog updated = (AlertDialog) dialog();
		assertEquals(a.getString(StringResourceIds.course_update_done_title), shadowOf(updated).getTitle().toString());
		// The update also stores the downloaded version, 3.
		assertEquals(3, courseVersion(store, maple));

		// Setting every version back to 1 makes both courses out of date for the update-all entry.
		store.getDatabase().execSQL("UPDATE course SET version = 1");
		assertTrue(shadowOf(a).clickMenuItem(GolfShotViewIds.menu_update_all_courses));
		settle(() -> courseVersion(store, maple) == 3 && courseVersion(store, heron) > 1);

		rowMenu(a, 1, "Course Map");
		IntentForResult map = started(a);
		// The map opens for a result with request code 10 and the course id as an extra.
		assertEquals(10, map.requestCode);
		assertEquals(maple, map.intent.getIntExtra("CourseId", 0));
		Course_MapView_Activity mv = Robolectric.buildActivity(Course_MapView_Activity.class, map.intent).setup().get();
		// The map's markers are read from private fields with field().
		GoogleMap gm = (GoogleMap) field(mv, "map");
		List<?> markers = (List<?>) field(gm, "markers");
		assertEquals(1 + 18 * 4 + 27 * 2, markers.size()); // course star; per hole tee, green front/back/centre; feature starts and ends
		assertEquals(LAT, gm.getCameraPosition().target.latitude, 1e-9);
		// The camera is centred on the course latitude at zoom 16.
		assertEquals(16, gm.getCameraPosition().zoom, 0);
		Set<Integer> icons = new HashSet<Integer>();
		for (Object m : markers) {
			Object options = field(m, "options");
			icons.add((Integer) field(field(options, "icon"), "resourceId"));
		}
		// Each expected marker icon is in use and resolves to a drawable.
		for (int icon : new int[] { DrawableIds.white_marker12, DrawableIds.iconb18, DrawableIds.green_marker_f, DrawableIds.green_marker_b,
				DrawableIds.paleblue_marker_s, DrawableIds.brown_marker_e, DrawableIds.darkgreen_marker_t, DrawableIds.orange_marker_m }) {
			assertTrue(icons.contains(icon));
			assertNotNull(mv.getResources().getDrawable(icon));
		}

		rowMenu(a, 1, "Scorecard");
		IntentForResult card = started(a);
		// The scorecard opens with request code 11.
		assertEquals(11, card.requestCode);
		CourseScorecard_Activity sc = Robolectric.buildActivity(CourseScorecard_Activity.class, card.intent).setup().get();
		assertEquals("Maple Run Golf Club - Dayton,Ohio", text(sc, GolfShotViewIds.scorecard_toptext));
		assertEquals("1|2|3|4|5|6|7|8|9|Out|10|11|12|13|14|15|16|17|18|In|Tot|", cells(sc, GolfShotViewIds.scorecard_value1_row));
		// A cell holds one value or two joined by a slash, as hole 8's single 9 and hole 1's 7/5
		// show.
		assertEquals("7/5|11/13|15/17|3/1|1/3|13/11|17/15|9|5/7||8/6|16/18|2/4|6/2|12/14|10|18/16|4/8|14/12|||", cells(sc, GolfShotViewIds.scorecard_value2_row));
		assertEquals("4|4|3|5|4|4|3|4|5|36|4|3|4|5|4/5|4|3|5|4|36/37|72/73|", cells(sc, GolfShotViewIds.scorecard_value3_row));
		// Out 3443 is the sum of holes 1 to 9, In 3456 that of holes 10 to 18, and 6899 their
		// total.
		assertEquals("388|401|190|548|388|401|190|428|509|3443|401|190|428|509|401|414|203|509|401|3456|6899|", cells(sc, GolfShotViewIds.scorecard_value4_row));
		// View id 3003 holds the tee name.
		assertEquals("Blue", text(sc, 3003));
		// Menu item 1 shares the scorecard; the mail Intent sits inside the started Intent's
		// EXTRA_INTENT, with a PNG attached.
		assertTrue(shadowOf(sc).clickMenuItem(1));
		Intent mail = shadowOf(sc).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
		assertTrue(mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0).toString().endsWith(".png"));

		rowMenu(a, 1, "Call Course");
		Intent call = shadowOf(a).getNextStartedActivity();
		// Calling dials the course's stored phone number.
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:555-0142", call.getDataString());

		rowMenu(a, 1, "Delete");
		Dialog confirm = dialog();
		assertEquals("Maple Run Golf Club", text(confirm, GolfShotViewIds.DeleteCourseNameTextView));
		confirm.findViewById(GolfShotViewIds.DeleteCourseOKButton).performClick();
		assertEquals(1, a.getListAdapter().getCount());
		assertEquals(0, count(store.getCourseById(maple)));
		// Deleting the course also deletes its round, and CurrentRoundId goes because that round
		// was current.
		assertEquals(0, count(store.getRoundById(round)));
		assertFalse(prefs.contains("CurrentRoundId"));

		assertTrue(shadowOf(a).clickMenuItem(GolfShotViewIds.menu_show_course_help));
		assertEquals(a.getString(StringResourceIds.CoursesHelpText), text(dialog(), GolfShotViewIds.generic_1_button_popup_MainTextView));
		store.close();
	}

	/**
	 * getDeclaredField finds only fields declared on the object's own class, not inherited ones;
	 * setAccessible opens private ones.
	 */
	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void holeFeaturesShowDistancesFromEachFix() throws Exception {
		GolfDataStore store = new GolfDataStore(app).open();
		int course = (int) store.insertCourse("Maple Run Golf Club", "Dayton", "Ohio", LON, LAT, 3, MAPLE, "", 18);
		int hole = (int) store.insertCourseHole(course, 1, 4, LON, 39.761967, LON, 39.762093, LON, 39.762218, "h1", 0, 0, 0, 0, 0, 0, "", "", LON, LAT, 4, 7, 5);
		store.insertCourseHoleFeature(hole, "Fairway sand", -84.191308, 39.761553, -84.191308, 39.761733, "f1");
		store.insertCourseHoleFeature(hole, "Water hazard", -84.1916, 39.7625, 0, 0, "f2"); // behind the green
		store.insertCourseHoleFeature(hole, "Tree line", -84.1916, 39.7550, 0, 0, "f3"); // behind the player: hidden
		store.close();
		// The player stands at the course position, south of the hole's green.
		fix(LAT, LON, 5);
		Intent intent = new Intent(app, Golf_HoleFeatures_ListActivity.class).putExtra("CourseHoleId", hole).putExtra("HoleNumber", 1)
				.putExtra("GreenCenterLatitude", 39.762093).putExtra("GreenCenterLongitude", LON);
		ActivityController<Golf_HoleFeatures_ListActivity> c = Robolectric.buildActivity(Golf_HoleFeatures_ListActivity.class, intent).setup();
		Golf_HoleFeatures_ListActivity f = c.get();
		assertEquals(f.getString(StringResourceIds.FeaturesForHoleText) + " 1", f.getTitle().toString());
		ListView list = f.getListView();
		shadowOf(list).populateItems();
		// The green centre is 0.003193 degrees north, about 355 m or 387 yards. The second row is
		// the tree line: empty texts and visibility 8, View.GONE. The other rows end in 0,
		// View.VISIBLE.
		assertEquals("Green Center 387  0 |    8 | Water hazard 437  0 | Fairway sand 323 345 0 | ", rowsOf(list));
		// Moving 0.001 degrees north, about 111 m or 121 yards, cuts each distance by about 121:
		// 387 becomes 266.
		fix(LAT + 0.001, LON, 5);
		shadowOf(list).populateItems();
		assertEquals("Green Center 266  0 |    8 | Water hazard 315  0 | Fairway sand 202 224 0 | ", rowsOf(list));
		f.findViewById(GolfShotViewIds.FeatureListHelpButton).performClick();
		assertEquals(f.getString(StringResourceIds.FeatureListHelpTitle), text(dialog(), GolfShotViewIds.generic_1_button_popup_TitleTextView));
		c.pause().stop().destroy(); // without finishing, as a rotation does
		// No location listener is left once the activity is destroyed.
		assertTrue(shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());
	}

	@Test
	public void leavingTheCourseScreenRemovesItsGpsStatusListener() throws Exception {
		ActivityController<Course_Activity> c = Robolectric.buildActivity(Course_Activity.class, new Intent(app, Course_Activity.class)).setup();
		// Setup registers exactly one GPS status listener.
		assertEquals(1, LegacyGpsStatusShadow.listeners.size());
		c.get().finish();
		c.pause().stop().destroy();
		assertTrue(LegacyGpsStatusShadow.listeners.isEmpty());
	}

	/**
	 * One entry per visible row: description, start, end and visibility, joined by spaces, with
	 * rows ended by a bar.
	 */
	private static String rowsOf(ListView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			View r = list.getChildAt(i);
			sb.append(text(r, GolfShotViewIds.holefeaturedescription)).append(' ').append(text(r, GolfShotViewIds.holefeaturestart)).append(' ')
					.append(text(r, GolfShotViewIds.holefeatureend)).append(' ').append(r.getVisibility()).append(" | ");
		}
		return sb.toString();
	}
}
