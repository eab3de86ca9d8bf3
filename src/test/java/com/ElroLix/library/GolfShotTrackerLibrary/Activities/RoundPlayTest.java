package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ElroLix.app.ShotTrackerProLite.MainScreen;
import com.ElroLix.library.GolfShotTrackerLibrary.DrawableIds;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 7 jobs, each played from the main screen's New Round or Resume button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LegacyGpsStatusShadow.class)
public class RoundPlayTest {
	static final double LAT = 50.0, LON = 8.0, M = 1 / 111195.0; // M: degrees of latitude per metre
	Context ctx;
	GolfDataStore db;
	LocationManager lm;
	int course, tee2;
	int[] holeIds = new int[19];

	@After
	public void close() {
		System.clearProperty("robolectric.useRealSpinnerSelection");
		db.close();
	}

	@Before
	public void seed() {
		// spinners report a selection from layout, as on a device, not at once from setSelection
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		ctx = RuntimeEnvironment.getApplication();
		PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean("FirstRunHelpShown", true)
				.putString("DistanceMeasurement", "Meters").putString("UserGender", "Male")
				.putInt("ReleaseNotesVersion", 40).commit();
		db = new GolfDataStore(ctx).open();
		db.seedDefaultClubs();
		// hole h: tee at LAT + h*0.01, green centre 300 m north of it, front/back 10 m either side
		course = (int) db.insertCourse("Near Links", "Town", "", LON, LAT, 1, "guid-near", "", 18);
		int tee1 = (int) db.insertTee(course, "t1", "White", 113, 70.1, "Male", 120, 72.0);
		tee2 = (int) db.insertTee(course, "t2", "Blue", 125, 72.3, "Male", 130, 74.0);
		for (int h = 1; h <= 18; h++) {
			double tee = LAT + h * 0.01, c = tee + 300 * M;
			holeIds[h] = (int) db.insertCourseHole(course, h, h % 3 == 0 ? 3 : 4, LON, c - 10 * M, LON, c, LON, c + 10 * M, "h" + h,
					0, 0, 0, 0, 0, 0, "", "", LON, tee, 4, h, h);
			db.insertTeeHole("a" + h, 280 + h, tee1, holeIds[h]);
			db.insertTeeHole("b" + h, 300 + h, tee2, holeIds[h]);
		}
		db.insertCourse("Far Park", "Away", "", LON + 1, LAT + 1, 1, "guid-far", "", 18);
		lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void fix(double lat, double lon, float accuracy) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lon);
		l.setAccuracy(accuracy);
		l.setTime(System.currentTimeMillis());
		shadowOf(lm).simulateLocation(l);
		idle();
	}

	static <T extends Activity> T start(Class<T> type, Intent i) {
		T a = Robolectric.buildActivity(type, i).setup().get();
		idle();
		return a;
	}

	static IntentForResult started(Activity from, Class<?> type) {
		IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(type.getName(), r.intent.getComponent().getClassName());
		return r;
	}

	static void menu(Activity a, int id) {
		assertTrue(shadowOf(a).clickMenuItem(id));
		idle();
	}

	static void click(Dialog d, int id) {
		d.findViewById(id).performClick();
		idle();
	}

	static String text(Object v, int id) {
		View view = v instanceof Activity ? ((Activity) v).findViewById(id) : ((Dialog) v).findViewById(id);
		return ((TextView) view).getText().toString();
	}

	/** Course coordinates are stored as floats (about 0.4 m apart here). */
	static void near(double expected, String actual) {
		assertEquals(expected, Double.parseDouble(actual), 1.0);
	}

	Cursor row(String sql) {
		Cursor c = db.getDatabase().rawQuery(sql, null);
		c.moveToFirst();
		return c;
	}

	/** A round of 18 holes on the near course (tee 2, stableford, handicap 18) is current; the main screen resumes it. */
	Golf_RoundHole_Activity resume(int hole) {
		int round = (int) db.insertRound(course, 18, 1, "Sunday", tee2, 1, "18", "06/01/2026", 0, 0);
		PreferenceManager.getDefaultSharedPreferences(ctx).edit().putInt("CurrentRoundId", round).putInt("CurrentHole", hole).commit();
		MainScreen main = start(MainScreen.class, null);
		main.findViewById(GolfShotViewIds.ResumeRoundButton).performClick();
		return start(Golf_RoundHole_Activity.class, started(main, Golf_RoundHole_Activity.class).intent);
	}

	@Test
	public void newRoundPreselectsNearestCourseStoresRoundAndRemembersChoices() {
		fix(LAT + 0.0001, LON, 5);
		MainScreen main = start(MainScreen.class, null);
		main.findViewById(GolfShotViewIds.NewRoundButton).performClick();
		Intent open = started(main, Golf_NewRound_Activity.class).intent;
		Golf_NewRound_Activity nr = start(Golf_NewRound_Activity.class, open);
		assertEquals(course, nr.courseSpinner.getSelectedItemId());
		assertEquals(View.VISIBLE, nr.teeRow.getVisibility());
		assertEquals(View.GONE, nr.secondCourseRow.getVisibility());
		Golf_NewRound_Activity.selectSpinnerById(nr.teeSpinner, tee2);
		nr.handicapSpinner.setSelection(24); // "18"
		nr.stablefordCheckbox.setChecked(true);
		idle();

		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		menu(nr, GolfShotViewIds.menu_new_round);
		assertEquals(nr.getString(StringResourceIds.GPSNotAvailable), ShadowToast.getTextOfLatestToast());
		assertEquals(0, db.getRounds().getCount());

		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		menu(nr, GolfShotViewIds.menu_new_round);
		IntentForResult hole = started(nr, Golf_RoundHole_Activity.class);
		assertEquals(1, hole.requestCode);
		int round = hole.intent.getIntExtra("RoundId", 0);
		assertEquals(18, hole.intent.getIntExtra("NumHoles", 0));
		assertEquals(1, hole.intent.getIntExtra("CurrentHole", 0));
		Cursor r = db.getRoundById(round);
		r.moveToFirst();
		assertEquals(course, r.getInt(r.getColumnIndex("courseid")));
		assertEquals(tee2, r.getInt(r.getColumnIndex("courseteeid")));
		assertEquals(1, r.getInt(r.getColumnIndex("use_stableford")));
		assertEquals("18", r.getString(r.getColumnIndex("roundindex")));
		assertEquals("Near Links", r.getString(r.getColumnIndex("roundname")));
		assertEquals(0, r.getInt(r.getColumnIndex("secondcourseid")));
		assertEquals(18, db.getRoundHoles(round).getCount());
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		assertEquals(round, prefs.getInt("CurrentRoundId", 0));
		shadowOf(nr).receiveResult(hole.intent, Activity.RESULT_CANCELED, null);
		assertTrue(nr.isFinishing());

		Golf_NewRound_Activity again = start(Golf_NewRound_Activity.class, open);
		assertEquals(tee2, again.teeSpinner.getSelectedItemId());
		assertEquals("18", again.handicapSpinner.getSelectedItem());
		assertTrue(again.stablefordCheckbox.isChecked());
	}

	@Test
	public void roundHoleShowsDistancesAndSavesScoresWithStablefordPoints() {
		fix(LAT + 2 * 0.01 + 150 * M, LON, 5); // on hole 2, 150 m short of the green centre
		Golf_RoundHole_Activity rh = resume(2);
		Dialog resumed = ShadowDialog.getLatestDialog();
		assertEquals(rh.getString(StringResourceIds.ResumeRoundTitle_Text), text(resumed, GolfShotViewIds.generic_1_button_popup_TitleTextView));
		click(resumed, GolfShotViewIds.generic_1_button_popup_OKButton);
		assertEquals(" 2", text(rh, GolfShotViewIds.RoundHoleHoleNumberTextView));
		assertEquals("4", text(rh, GolfShotViewIds.RoundHoleHoleParTextView));
		assertEquals("302", text(rh, GolfShotViewIds.RoundHoleLengthValueTextView));
		assertEquals("2", text(rh, GolfShotViewIds.RoundHoleHandicapValueTextView));
		near(150, text(rh, GolfShotViewIds.GPSGreenCenterValueTextView));
		near(140, text(rh, GolfShotViewIds.GPSGreenFrontValueTextView));
		near(160, text(rh, GolfShotViewIds.GPSGreenBackValueTextView));
		assertEquals(DrawableIds.gps_green_small, shadowOf(rh.gpsImageView.getBackground()).getCreatedFromResId());
		fix(LAT + 2 * 0.01 + 150 * M, LON, 150);
		assertEquals(DrawableIds.gps_red_small, shadowOf(rh.gpsImageView.getBackground()).getCreatedFromResId());
		assertEquals("---", text(rh, GolfShotViewIds.GPSGreenCenterValueTextView));

		for (int i = 0; i < 3; i++) {
			rh.findViewById(GolfShotViewIds.AddStrokeButton).performClick();
		}
		rh.findViewById(GolfShotViewIds.AddPuttButton).performClick();
		rh.findViewById(GolfShotViewIds.AddPuttButton).performClick();
		// 5 on a par 4 with stroke index 2 and handicap 18: net 4, 1 point gross and 2 net
		assertEquals("5(4)", text(rh, GolfShotViewIds.RoundHoleScoreValueTextView));
		assertEquals("1(2)", text(rh, GolfShotViewIds.RoundHolePointsValueTextView));
		String hole2 = "SELECT score, putts, points, penalty, fairway FROM roundhole WHERE roundholenumber = 2";
		Cursor c = row(hole2);
		assertEquals(5, c.getInt(0));
		assertEquals(2, c.getInt(1));
		assertEquals(1, c.getInt(2));

		rh.findViewById(GolfShotViewIds.RoundHolePenaltyShotsButton).performClick();
		idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		idle();
		((CheckBox) rh.findViewById(GolfShotViewIds.RoundHoleHitFairwayCheckbox)).setChecked(true);
		rh.findViewById(GolfShotViewIds.NextHoleButton).performClick();
		idle();
		assertEquals(" 3", text(rh, GolfShotViewIds.RoundHoleHoleNumberTextView));
		assertEquals(3, PreferenceManager.getDefaultSharedPreferences(ctx).getInt("CurrentHole", 0));
		c = row(hole2);
		assertEquals(6, c.getInt(0));
		assertEquals(0, c.getInt(2));
		assertEquals(1, c.getInt(3));
		assertEquals(1, c.getInt(4));
		rh.findViewById(GolfShotViewIds.PreviousHoleButton).performClick();
		assertEquals("6(5)", text(rh, GolfShotViewIds.RoundHoleScoreValueTextView));
		assertTrue(((CheckBox) rh.findViewById(GolfShotViewIds.RoundHoleHitFairwayCheckbox)).isChecked());
	}
}
