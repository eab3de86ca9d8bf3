/*
 * Drives the ShotTrack activity under Robolectric against a freshly seeded GolfDataStore. The
 * tests feed locations through the Screens helpers and GPS status events through
 * LegacyGpsStatusShadow. The first test walks one shot from GPS lock to save, then checks the
 * stored row, the list, the average and listener cleanup. The second seeds one shot inside a round
 * and one outside, then checks averaging, untracking, editing and deleting. Each test opens its
 * own store in seed and closes it in close, and the activity reads and writes the same database
 * the assertions query.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ElroLix.library.GolfShotTrackerLibrary.Activities.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.DrawableIds;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.HoleShot;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * GpsStatus events come from LegacyGpsStatusShadow, so the tests raise them themselves through
 * LegacyGpsStatusShadow.send.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LegacyGpsStatusShadow.class)
public class ShotTrackTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private GolfDataStore store;
	private ShadowLocationManager gps;
	/**
	 * Id of the first club getClubsInBag returns after seeding; the first test expects the new
	 * tracked shot to be saved under it, and the second files both seeded shots under it.
	 */
	private int clubId;

	@Before
	public void seed() {
		// The listener list is static, so it is emptied before each test; otherwise listeners left
		// by an earlier test's activity would still be there when send is called.
		LegacyGpsStatusShadow.listeners.clear();
		store = new GolfDataStore(app).open();
		store.seedDefaultClubs();
		Cursor clubs = store.getClubsInBag();
		clubs.moveToFirst();
		clubId = clubs.getInt(clubs.getColumnIndex("_id"));
		clubs.close();
		gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
		// Marks the GPS provider enabled on the shadow LocationManager before any activity starts;
		// the same shadow later shows whether the activity left listeners registered.
		gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
	}

	@After
	public void close() {
		store.close();
	}

	/**
	 * Gets the launching intent from Screens.fromMain for the main screen's track-shot button and
	 * ShotTrack, so both tests start the activity from that intent rather than a bare one.
	 */
	private static Intent fromMain() throws Exception {
		return Screens.fromMain(GolfShotViewIds.TrackShotActivityButton, ShotTrack.class);
	}

	/**
	 * Opens a row's menu through Screens.rowMenu on the shot-distance view of that list row; the
	 * second test relies on it returning null where a row offers no menu.
	 */
	private static AlertDialog openRowMenu(ShotTrack st, int position) {
		return rowMenu(st.getListView(), position, GolfShotViewIds.shotdistance);
	}

	@Test
	public void lockThenStartAndEndShotStoresTrackedTeeShotOutsideRound() throws Exception {
		ActivityController<ShotTrack> c = Robolectric.buildActivity(ShotTrack.class, fromMain()).setup();
		ShotTrack st = c.get();
		View screen = st.getWindow().getDecorView();
		String acquiring = st.getString(StringResourceIds.AcquiringLockText);
		assertEquals(acquiring, text(screen, GolfShotViewIds.ShotDistanceText));

		// A location that arrives before GPS_EVENT_FIRST_FIX leaves the acquiring text in place,
		// so locations only count after the first-fix event.
		fix(39.8, -89.6, 10);
		assertEquals("no first fix yet", acquiring, text(screen, GolfShotViewIds.ShotDistanceText));
		LegacyGpsStatusShadow.send(GpsStatus.GPS_EVENT_FIRST_FIX);
		// After the event, the first location (36 as third argument, longitude 0.00003 degrees
		// off) still leaves the lock pending, and the second (35) gives it.
		fix(39.8, -89.60003, 36);
		assertEquals(acquiring, text(screen, GolfShotViewIds.ShotDistanceText));
		fix(39.8, -89.6, 35);
		assertEquals(st.getString(StringResourceIds.PressStartShot), text(screen, GolfShotViewIds.ShotDistanceText));
		// Once locked, the GPS icon's background is built from the gps_green drawable.
		assertEquals(DrawableIds.gps_green, shadowOf(screen.findViewById(GolfShotViewIds.GPSImageView).getBackground()).getCreatedFromResId());

		screen.findViewById(GolfShotViewIds.GPSImageView).performClick();
		// Tapping the icon opens a status dialog reporting the lock; it is closed with OK before
		// the shot begins.
		Dialog status = ShadowDialog.getLatestDialog();
		assertTrue(text(status, GolfShotViewIds.generic_1_button_popup_MainTextView).contains("GPS Lock: true"));
		status.findViewById(GolfShotViewIds.generic_1_button_popup_OKButton).performClick();

		screen.findViewById(GolfShotViewIds.ShotButton).performClick();
		// Starting a shot takes the current location as the start.
		assertEquals(st.getString(StringResourceIds.StartLocationSetText), text(screen, GolfShotViewIds.ShotDistanceText));
		// Pausing and resuming keeps the open shot, so the button still offers to end it.
		c.pause().resume();
		assertEquals("open shot kept across a pause", st.getString(StringResourceIds.EndShotText), text(screen, GolfShotViewIds.ShotButton));

		// 0.001 degrees of latitude north of the start is about 111 m, roughly 121 yards, so the
		// open shot shows 121 Yards.
		fix(39.801, -89.6, 5);
		assertEquals("121 Yards", text(screen, GolfShotViewIds.ShotDistanceText));
		screen.findViewById(GolfShotViewIds.ShotButton).performClick();
		Dialog details = ShadowDialog.getLatestDialog();
		// Ending the shot prefills the details dialog with the same 121; outside a round the tee
		// and tracked boxes start checked and the chip box is hidden.
		assertEquals("121", text(details, GolfShotViewIds.ShotDetailsEditText));
		assertTrue(((CheckBox) details.findViewById(GolfShotViewIds.TeeShotCheckbox)).isChecked());
		assertTrue(((CheckBox) details.findViewById(GolfShotViewIds.TrackShotCheckbox)).isChecked());
		assertEquals(View.GONE, details.findViewById(GolfShotViewIds.ChipShotCheckbox).getVisibility());
		details.findViewById(GolfShotViewIds.SaveShotButton).performClick();

		Cursor shot = store.getDatabase().rawQuery("select roundholeid, clubid, startlatitude, startlongitude, endlatitude, isteeshot, shottracked from roundholeshot", null);
		assertEquals(1, shot.getCount());
		shot.moveToFirst();
		// A roundholeid of -1 marks a shot taken outside any round, the same value the second test
		// uses to seed one.
		assertEquals(-1, shot.getInt(0));
		assertEquals(clubId, shot.getInt(1));
		// The 1e-5 tolerance excludes the earlier -89.60003 location, so the saved start is the
		// location that gave the lock.
		assertEquals(39.8, shot.getDouble(2), 1e-5);
		assertEquals(-89.6, shot.getDouble(3), 1e-5);
		assertEquals(39.801, shot.getDouble(4), 1e-9);
		assertEquals(1, shot.getInt(5));
		assertEquals(1, shot.getInt(6));
		shot.close();

		// After saving, the button returns to start-shot, and the new shot heads the list with
		// Tracked Shot where a course name would go. The average covers just that shot.
		assertEquals(st.getString(StringResourceIds.StartShotText), text(screen, GolfShotViewIds.ShotButton));
		View r = row(st.getListView(), 0);
		assertEquals("121", text(r, GolfShotViewIds.shotdistance));
		assertEquals("Tracked Shot", text(r, GolfShotViewIds.ShotTrack_CourseName));
		assertEquals("121 Yards (1 shots)", text(screen, GolfShotViewIds.AverageDistanceText));
		// Going through destroy without finishing must still unregister every location listener,
		// as the empty list shows.
		c.pause().stop().destroy(); // as a rotation does, without finishing
		assertTrue(gps.getLocationUpdateListeners().isEmpty());
	}

	@Test
	public void clubListAveragesTrackedShotsAndEditsOnlyShotsOutsideRounds() throws Exception {
		// The course, hole 7, round and round hole exist only so one shot can sit inside a round;
		// the shot with -1 is outside any round.
		int courseId = (int) store.insertCourse("Pine Hills", "Springfield", "IL", -89.6, 39.8, 1, "g", "", 18);
		int holeId = (int) store.insertCourseHole(courseId, 7, 4, 0, 0, 0, 0, 0, 0, "h7", 0, 0, 0, 0, 0, 0, "", "", 0, 0, 4, 1, 1);
		int roundId = (int) store.insertRound(courseId, 18, 1, "Sunday", 0, 0, "No HC", "06/14/2026", 0, 0);
		int roundHoleId = (int) store.insertRoundHole(roundId, holeId, 7, 0, 0, 0, 4, 0, 0, "");
		// Distances are stored as 200 and 150 and shown in yards: 200 × 1.0936 ≈ 218.7 and 150 ×
		// 1.0936 ≈ 164.0. Their mean of 191.4 shows as 191, and the 150 alone shows as 164.
		store.insertRoundHoleShot(roundHoleId, clubId, 39.8, -89.6, 39.802, -89.6, 200.0, 1, 0, 0, "Fairway", 1);
		store.insertRoundHoleShot(-1, clubId, 39.8, -89.6, 39.801, -89.6, 150.0, 1, 0, 2, "Rough", 1);

		ShotTrack st = Robolectric.buildActivity(ShotTrack.class, fromMain()).setup().get();
		View screen = st.getWindow().getDecorView();
		// Both shots belong to the first club, so the starting club lists both; the round shot is
		// row 1 and shows its hole number.
		assertEquals(2, st.getListView().getCount());
		assertEquals("Hole #7", text(row(st.getListView(), 1), GolfShotViewIds.ShotTrack_HoleNumber));
		assertEquals("191 Yards (2 shots)", text(screen, GolfShotViewIds.AverageDistanceText));

		// Unchecking the round shot's tracked box writes shottracked 0 and drops it from the
		// average, leaving only the 164.
		row(st.getListView(), 1).findViewById(GolfShotViewIds.TrackShotCheckbox).performClick();
		assertEquals("164 Yards (1 shots)", text(screen, GolfShotViewIds.AverageDistanceText));
		Cursor tracked = store.getDatabase().rawQuery("select shottracked from roundholeshot where roundholeid = ?", new String[] { String.valueOf(roundHoleId) });
		tracked.moveToFirst();
		assertEquals(0, tracked.getInt(0));
		tracked.close();

		// Only shots outside a round get the edit menu; for the round shot rowMenu returns null.
		assertEquals("round shots get no edit menu", null, openRowMenu(st, 1));

		// edited to another club: the spinner, the list and the average follow the shot to it
		pick(openRowMenu(st, 0), "Edit");
		Dialog details = ShadowDialog.getLatestDialog();
		assertEquals("164", text(details, GolfShotViewIds.ShotDetailsEditText));
		((TextView) details.findViewById(GolfShotViewIds.ShotDetailsEditText)).setText("100");
		((Spinner) details.findViewById(GolfShotViewIds.ShotDetailsClubSpinner)).setSelection(6);
		details.findViewById(GolfShotViewIds.SaveShotButton).performClick();
		// idle runs before the checks, so whatever the save queued has finished.
		idle();
		int sevenIron = clubId(store, "7 Iron");
		// The club spinner follows the edited shot to 7 Iron. That club's list then holds only
		// this shot, now 100 yards and carrying the new clubId.
		assertEquals(sevenIron, st.clubSpinner.getSelectedItemId());
		assertEquals(1, st.getListView().getCount());
		assertEquals("100", text(row(st.getListView(), 0), GolfShotViewIds.shotdistance));
		assertEquals(sevenIron, ((HoleShot) st.getListView().getItemAtPosition(0)).clubId);
		assertEquals("100 Yards (1 shots)", text(screen, GolfShotViewIds.AverageDistanceText));

		// Delete removes the shot outside the round; the round shot stays in the table, and the
		// activity keeps running with an empty list.
		pick(openRowMenu(st, 0), "Delete");
		assertEquals(0, st.getListView().getCount());
		Cursor left = store.getDatabase().rawQuery("select roundholeid from roundholeshot", null);
		assertEquals(1, left.getCount());
		left.moveToFirst();
		assertEquals(roundHoleId, left.getInt(0));
		left.close();
		assertFalse(st.isFinishing());
	}
}
