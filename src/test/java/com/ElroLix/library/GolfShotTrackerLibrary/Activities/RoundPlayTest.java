/*
 * Plays rounds through the new-round, hole, shots, players, scorecard and map screens under
 * Robolectric with LegacyGpsStatusShadow. seed() stores the clubs, an 18-hole course with two tees
 * and a far course, then turns GPS on. currentRound() writes a round with its holes plus the
 * current-round preferences, which resume() relies on when it opens the hole screen from the main
 * screen. Clicks and menu picks are each followed by idle() so posted work runs, results come back
 * from the database through row() and vals(), and results Robolectric doesn't deliver are passed
 * back with receiveResult.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ElroLix.library.GolfShotTrackerLibrary.Activities.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.ElroLix.library.GolfShotTrackerLibrary.DrawableIds;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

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

/** Issue 7 jobs, each played from the main screen's New Round or Resume button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LegacyGpsStatusShadow.class)
public class RoundPlayTest {
	/**
	 * 111195 m per degree is the Earth's mean radius, 6371 km, times pi/180.
	 */
	static final double LAT = 50.0, LON = 8.0, M = 1 / 111195.0; // M: degrees of latitude per metre
	Context ctx;
	GolfDataStore db;
	LocationManager lm;
	int course, tee2;
	/**
	 * Indexed by hole number 1 to 18; slot 0 stays unused.
	 */
	int[] holeIds = new int[19];

	@After
	public void close() {
		// Cleared so the spinner setting does not carry over into later test classes.
		System.clearProperty("robolectric.useRealSpinnerSelection");
		db.close();
	}

	@Before
	public void seed() {
		// spinners report a selection from layout, as on a device, not at once from setSelection
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		ctx = RuntimeEnvironment.getApplication();
		prefs().edit().putString("DistanceMeasurement", "Meters").putString("UserGender", "Male").commit();
		db = new GolfDataStore(ctx).open();
		// Supplies the clubs that clubId() looks up.
		db.seedDefaultClubs();
		// hole h: tee at LAT + h*0.01, green centre 300 m north of it, front/back 10 m either side
		course = (int) db.insertCourse("Near Links", "Town", "", LON, LAT, 1, "guid-near", "", 18);
		int tee1 = (int) db.insertTee(course, "t1", "White", 113, 70.1, "Male", 120, 72.0);
		tee2 = (int) db.insertTee(course, "t2", "Blue", 125, 72.3, "Male", 130, 74.0);
		for (int h = 1; h <= 18; h++) {
			double tee = LAT + h * 0.01, c = tee + 300 * M;
			// Holes 3, 6, 9, 12, 15 and 18 are par 3 and the rest par 4.
			holeIds[h] = (int) db.insertCourseHole(course, h, h % 3 == 0 ? 3 : 4, LON, c - 10 * M, LON, c, LON, c + 10 * M, "h" + h,
					0, 0, 0, 0, 0, 0, "", "", LON, tee, 4, h, h);
			db.insertTeeHole("a" + h, 280 + h, tee1, holeIds[h]);
			// Tee 2 lengths are 300 plus the hole number, so hole 2 shows 302 in the hole-screen
			// test.
			db.insertTeeHole("b" + h, 300 + h, tee2, holeIds[h]);
		}
		// One degree away in both directions, so Near Links is always the nearest course.
		db.insertCourse("Far Park", "Away", "", LON + 1, LAT + 1, 1, "guid-far", "", 18);
		lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
		// GPS starts enabled; single steps turn it off where they need to.
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
	}

	static void menu(Activity a, int id) {
		assertTrue(shadowOf(a).clickMenuItem(id));
		idle();
	}

	/**
	 * view() finds the id in an activity, dialog or view.
	 */
	static void click(Object v, int id) {
		view(v, id).performClick();
		idle();
	}

	/** Course coordinates are stored as floats (about 0.4 m apart here). */
	static void near(double expected, String actual) {
		assertEquals(expected, Double.parseDouble(actual), 1.0);
	}

	/**
	 * Returns the cursor on its first row and leaves it open.
	 */
	Cursor row(String sql) {
		Cursor c = db.getDatabase().rawQuery(sql, null);
		c.moveToFirst();
		return c;
	}

	/** The rows a query gives, columns joined by "|" and rows by ";". */
	String vals(String sql) {
		StringBuilder b = new StringBuilder();
		for (Cursor c = row(sql); !c.isAfterLast(); c.moveToNext()) {
			for (int i = 0; i < c.getColumnCount(); i++) {
				// A bar goes between columns. A semicolon comes before the first column of every
				// row after the first, because only then is b non-empty.
				b.append(i > 0 ? "|" : b.length() > 0 ? ";" : "").append(c.getString(i));
			}
		}
		return b.toString();
	}

	/** Makes a round of 18 holes on the near course (tee 2, stableford, handicap 18), its holes created as a new round
	 * creates them, the current one at the given hole. */
	int currentRound(int hole) {
		// Tee 2, Stableford on and handicap "18".
		int round = (int) db.insertRound(course, 18, 1, "Sunday", tee2, 1, "18", "06/01/2026", 0, 0);
		for (int h = 1; h <= 18; h++) {
			// Round hole h points at course hole h, one to one.
			db.insertRoundHole(round, holeIds[h], h, 0, 0, 0, 0, 0, 0, "");
		}
		prefs().edit().putInt("CurrentRoundId", round).putInt("CurrentHole", hole).commit();
		return round;
	}

	/** The main screen's Resume button opens the current round. */
	Golf_RoundHole_Activity resume() throws Exception {
		return start(Golf_RoundHole_Activity.class, fromMain(GolfShotViewIds.ResumeRoundButton, Golf_RoundHole_Activity.class));
	}

	@Test
	public void newRoundPreselectsNearestCourseStoresRoundAndRemembersChoices() throws Exception {
		// 0.0001 degrees north of the course position, about 11 m, so Near Links is nearest.
		fix(LAT + 0.0001, LON, 5);
		Intent open = fromMain(GolfShotViewIds.NewRoundButton, Golf_NewRound_Activity.class);
		Golf_NewRound_Activity nr = start(Golf_NewRound_Activity.class, open);
		assertEquals(course, nr.courseSpinner.getSelectedItemId());
		assertEquals(View.VISIBLE, nr.teeRow.getVisibility());
		assertEquals(View.GONE, nr.secondCourseRow.getVisibility());
		Golf_NewRound_Activity.selectSpinnerById(nr.teeSpinner, tee2);
		nr.handicapSpinner.setSelection(24); // "18"
		nr.stablefordCheckbox.setChecked(true);
		idle();
		click(nr, GolfShotViewIds.golf_newround_RoundDateButton);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so month index 4 is the fifth month, as the stored date
		// shows.
		date.updateDate(2026, 4, 3);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		// With GPS off the round is refused with a toast and no round is stored.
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
		// The round stores course, tee 2, Stableford 1 and handicap 18. With no name typed it
		// takes the course name, and secondcourseid is 0.
		assertEquals(course + "|" + tee2 + "|1|18|Near Links|05/03/2026|0",
				vals("SELECT courseid, courseteeid, use_stableford, roundindex, roundname, rounddate, secondcourseid FROM round WHERE _id = " + round));
		assertEquals(18, db.getRoundHoles(round).getCount());
		SharedPreferences prefs = prefs();
		assertEquals(round, prefs.getInt("CurrentRoundId", 0));
		// Cancelling the hole screen finishes the new-round screen too.
		shadowOf(nr).receiveResult(hole.intent, Activity.RESULT_CANCELED, null);
		assertTrue(nr.isFinishing());

		// Opening again restores the remembered tee, handicap and Stableford box.
		Golf_NewRound_Activity again = start(Golf_NewRound_Activity.class, open);
		assertEquals(tee2, again.teeSpinner.getSelectedItemId());
		assertEquals("18", again.handicapSpinner.getSelectedItem());
		assertTrue(again.stablefordCheckbox.isChecked());
	}

	@Test
	public void newRoundWithNoCourseStoredSavesNothingAndARotationDropsTheOldGpsRequest() throws Exception {
		// With no course stored, starting a round only toasts no_courses_title.
		db.getDatabase().delete("course", null, null);
		ActivityController<Golf_NewRound_Activity> c = Robolectric.buildActivity(Golf_NewRound_Activity.class,
				fromMain(GolfShotViewIds.NewRoundButton, Golf_NewRound_Activity.class)).setup();
		menu(c.get(), GolfShotViewIds.menu_new_round);
		assertEquals(c.get().getString(StringResourceIds.no_courses_title), ShadowToast.getTextOfLatestToast());
		assertEquals(0, db.getRounds().getCount());
		// recreate() acts as a rotation; one listener left means the old activity's GPS request
		// was dropped.
		c.recreate();
		assertEquals(1, shadowOf(lm).getLocationUpdateListeners().size());
	}

	@Test
	public void roundHoleShowsDistancesAndSavesScoresWithStablefordPoints() throws Exception {
		prefs().edit().putString("AppExpiredV2", "expired").commit(); // an expired Lite install
		fix(LAT + 2 * 0.01 + 150 * M, LON, 5); // on hole 2, 150 m short of the green centre
		currentRound(2);
		Golf_RoundHole_Activity rh = resume();
		assertTrue(rh.showingAds); // interstitial on every third hole (hole 3 below)
		Dialog resumed = ShadowDialog.getLatestDialog();
		assertEquals(rh.getString(StringResourceIds.ResumeRoundTitle_Text), text(resumed, GolfShotViewIds.generic_1_button_popup_TitleTextView));
		click(resumed, GolfShotViewIds.generic_1_button_popup_OKButton);
		assertEquals(" 2", text(rh, GolfShotViewIds.RoundHoleHoleNumberTextView));
		assertEquals("4", text(rh, GolfShotViewIds.RoundHoleHoleParTextView));
		// Hole 2 on tee 2 is 300 + 2 = 302.
		assertEquals("302", text(rh, GolfShotViewIds.RoundHoleLengthValueTextView));
		assertEquals("2", text(rh, GolfShotViewIds.RoundHoleHandicapValueTextView));
		near(150, text(rh, GolfShotViewIds.GPSGreenCenterValueTextView));
		// Front and back are 10 m either side of the 150 m centre.
		near(140, text(rh, GolfShotViewIds.GPSGreenFrontValueTextView));
		near(160, text(rh, GolfShotViewIds.GPSGreenBackValueTextView));
		assertEquals(DrawableIds.gps_green_small, shadowOf(rh.gpsImageView.getBackground()).getCreatedFromResId());
		// An accuracy of 150 m turns the indicator red and hides the green distances.
		fix(LAT + 2 * 0.01 + 150 * M, LON, 150);
		assertEquals(DrawableIds.gps_red_small, shadowOf(rh.gpsImageView.getBackground()).getCreatedFromResId());
		assertEquals("---", text(rh, GolfShotViewIds.GPSGreenCenterValueTextView));

		for (int i = 0; i < 3; i++) {
			click(rh, GolfShotViewIds.AddStrokeButton);
		}
		click(rh, GolfShotViewIds.AddPuttButton);
		click(rh, GolfShotViewIds.AddPuttButton);
		// 5 on a par 4 with stroke index 2 and handicap 18: net 4, 1 point gross and 2 net
		assertEquals("5(4)", text(rh, GolfShotViewIds.RoundHoleScoreValueTextView));
		assertEquals("1(2)", text(rh, GolfShotViewIds.RoundHolePointsValueTextView));
		String hole2 = "SELECT score, putts, points, penalty, fairway FROM roundhole WHERE roundholenumber = 2";
		// Stored as score 5, putts 2, gross points 1, no penalty and no fairway.
		assertEquals("5|2|1|0|0", vals(hole2));

		click(rh, GolfShotViewIds.RoundHolePenaltyShotsButton);
		// Item 1 adds one penalty stroke, raising the score to 6.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		idle();
		((CheckBox) rh.findViewById(GolfShotViewIds.RoundHoleHitFairwayCheckbox)).setChecked(true);
		click(rh, GolfShotViewIds.NextHoleButton);
		assertEquals(" 3", text(rh, GolfShotViewIds.RoundHoleHoleNumberTextView));
		assertEquals(3, prefs().getInt("CurrentHole", 0));
		// Leaving the hole saves it: 6 on a par 4 is a double bogey, 0 gross points. Net 5 shows
		// as 6(5) when returning.
		assertEquals("6|2|0|1|1", vals(hole2));
		click(rh, GolfShotViewIds.PreviousHoleButton);
		assertEquals("6(5)", text(rh, GolfShotViewIds.RoundHoleScoreValueTextView));
		assertTrue(((CheckBox) rh.findViewById(GolfShotViewIds.RoundHoleHitFairwayCheckbox)).isChecked());
	}

	@Test
	public void shotTrackedFromTwoFixesIsStoredAndCountsAStroke() throws Exception {
		double tee = LAT + 0.01;
		currentRound(1);
		Golf_RoundHole_Activity rh = resume();
		fix(tee, LON, 5);
		// The first press starts tracking, and its dialog has no Save button yet.
		click(rh, GolfShotViewIds.TrackShotButton);
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, d.findViewById(GolfShotViewIds.SaveShotButton).getVisibility());
		click(d, GolfShotViewIds.HideShotButton);
		assertEquals(rh.getString(StringResourceIds.EndTrackShotButtonText), text(rh, GolfShotViewIds.TrackShotButton));
		fix(tee + 150 * M, LON, 5);
		near(150, text(rh, GolfShotViewIds.ShotDistanceValueTextView));
		// The second press ends the shot and shows the measured distance in the edit field.
		click(rh, GolfShotViewIds.TrackShotButton);
		d = ShadowDialog.getLatestDialog();
		near(150, text(d, GolfShotViewIds.ShotDetailsEditText));
		assertTrue(((CheckBox) d.findViewById(GolfShotViewIds.TeeShotCheckbox)).isChecked());
		click(d, GolfShotViewIds.SaveShotButton);
		Cursor s = row("SELECT startlatitude, startlongitude, endlatitude, shotdistance, isteeshot, shottracked, shotendtype, roundhole.score,"
				+ " roundhole.points"
				+ " FROM roundholeshot JOIN roundhole ON roundholeid = roundhole._id");
		assertEquals(1, s.getCount());
		assertEquals(tee, s.getDouble(0), 1e-9);
		assertEquals(LON, s.getDouble(1), 1e-9);
		assertEquals(tee + 150 * M, s.getDouble(2), 1e-9);
		assertEquals(150, s.getDouble(3), 1);
		assertEquals(1, s.getInt(4));
		assertEquals(1, s.getInt(5));
		assertEquals("Fairway", s.getString(6));
		// One tracked shot counts one stroke: 1 on a par 4 is three under, 2 + 3 = 5 Stableford
		// points.
		assertEquals(1, s.getInt(7));
		assertEquals(5, s.getInt(8)); // 1 on a par 4
		assertEquals("1", text(rh, GolfShotViewIds.RoundHoleScoreValueTextView));
		assertEquals(rh.getString(StringResourceIds.TrackShotButtonText), text(rh, GolfShotViewIds.TrackShotButton));

		// an old round viewed with GPS off (as the rounds list opens it): the dialog opens at once and the current hole is kept
		int old = (int) db.insertRound(course, 9, 10, "Old", 0, 0, "No HC", "01/01/2026", 0, 0);
		Golf_RoundHole_Activity view = start(Golf_RoundHole_Activity.class,
				new Intent().putExtra("RoundId", old).putExtra("GPS_OFF", true));
		assertEquals("10", text(view, GolfShotViewIds.RoundHoleHoleNumberTextView));
		assertEquals(1, prefs().getInt("CurrentHole", 0));
		click(view, GolfShotViewIds.TrackShotButton);
		d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(GolfShotViewIds.ShotDetailsEditText)).setText("120");
		click(d, GolfShotViewIds.SaveShotButton);
		s = row("SELECT startlatitude, shotdistance FROM roundholeshot JOIN roundhole ON roundholeid = roundhole._id WHERE roundid = " + old);
		assertEquals(0, s.getDouble(0), 0);
		assertEquals(120, s.getDouble(1), 0.01);
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(view.isFinishing());
	}

	@Test
	public void savedShotsListTogglesTrackedEditsDeletesAndLowersTheScore() throws Exception {
		int round = currentRound(1);
		int hole = row("SELECT _id FROM roundhole WHERE roundholenumber = 1 AND roundid = " + round).getInt(0);
		// Gives hole 1 a stored score, which deleting one shot below brings to 2.
		db.updateRoundHole(hole, 0, 0, 0, 3, 0, 0, "");
		int tee = (int) db.insertRoundHoleShot(hole, clubId(db, "Driver"), 0, 0, 0, 0, 200, 1, 0, 0, "Fairway", 1);
		// The 3 Wood shot is stored untracked; the toggle below sets shottracked to 1.
		int second = (int) db.insertRoundHoleShot(hole, clubId(db, "3 Wood"), 0, 0, 0, 0, 150, 0, 0, 1, "Green", 0);
		Golf_RoundHole_Activity rh = resume();
		click(rh, GolfShotViewIds.SavedShotsButton);
		IntentForResult open = started(rh, Golf_HoleShots_Popup.class);
		assertEquals(6, open.requestCode);
		Golf_HoleShots_Popup hsp = start(Golf_HoleShots_Popup.class, open.intent);
		ListView list = hsp.getListView();
		assertEquals(2, list.getChildCount());
		View first = list.getChildAt(0);
		assertEquals("(Tee)", text(first, GolfShotViewIds.golf_holeshots_shotrow_Extra));
		assertEquals("200", text(first, GolfShotViewIds.golf_holeshots_shotrow_ClubDistance));
		assertEquals("Fairway", text(first, GolfShotViewIds.golf_holeshots_shotrow_EndType));
		// The second shot's stored direction 1 is shown as entry 1 of ShotDirectionTypes.
		assertEquals(hsp.getResources().getStringArray(com.ElroLix.library.GolfShotTrackerLibrary.GolfShotConstants.ShotDirectionTypes)[1],
				text(list.getChildAt(1), GolfShotViewIds.golf_holeshots_shotrow_Direction));
		list.getChildAt(1).findViewById(GolfShotViewIds.golf_holeshots_shotrow_TrackShot).performClick();
		assertEquals(1, row("SELECT shottracked FROM roundholeshot WHERE _id = " + second).getInt(0));

		// a long press on the Driver's tee shot offers its edit
		first.performLongClick();
		idle();
		pick(ShadowAlertDialog.getLatestAlertDialog(), "Edit Shot");
		Dialog edit = ShadowDialog.getLatestDialog();
		((EditText) edit.findViewById(GolfShotViewIds.ShotDetailsEditText)).setText("210");
		click(edit, GolfShotViewIds.SaveShotButton);
		assertEquals(210, row("SELECT shotdistance FROM roundholeshot WHERE _id = " + tee).getDouble(0), 0.01);

		// This context item on row 1 deletes the 3 Wood shot once the positive button confirms.
		hsp.onContextItemSelected(contextItem(2, 1));
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, row("SELECT count(*) FROM roundholeshot").getInt(0));
		assertEquals(1, hsp.getListView().getCount());
		click(hsp, GolfShotViewIds.golf_holeshots_BackButton);
		assertTrue(hsp.isFinishing());

		// RESULT_OK makes the hole screen reload: score 2, and net 1 because handicap 18 gives a
		// stroke on stroke index 1.
		shadowOf(rh).receiveResult(open.intent, Activity.RESULT_OK, null);
		assertEquals("2(1)", text(rh, GolfShotViewIds.RoundHoleScoreValueTextView));
		assertEquals(rh.getString(StringResourceIds.TrackedShotsText) + " 1", text(rh, GolfShotViewIds.SavedShotsButton));
		click(rh, GolfShotViewIds.NextHoleButton);
		// Moving on saves the lowered score of 2.
		assertEquals(2, row("SELECT score FROM roundhole WHERE _id = " + hole).getInt(0));
	}

	@Test
	public void otherPlayersAreNamedAtTheStartAndScoredHoleByHole() throws Exception {
		fix(LAT, LON, 5);
		Golf_NewRound_Activity nr = start(Golf_NewRound_Activity.class, fromMain(GolfShotViewIds.NewRoundButton, Golf_NewRound_Activity.class));
		// Position 2 asks for two other players.
		nr.otherGolfersSpinner.setSelection(2);
		menu(nr, GolfShotViewIds.menu_new_round);
		Intent hole = started(nr, Golf_RoundHole_Activity.class).intent;
		assertEquals(2, hole.getIntExtra("OtherPlayers", 0));
		Golf_RoundHole_Activity rh = start(Golf_RoundHole_Activity.class, hole);
		// With other players the hole screen opens the names screen at once.
		Intent players = shadowOf(rh).getNextStartedActivity();
		assertEquals(OtherPlayersActivity.class.getName(), players.getComponent().getClassName());
		OtherPlayersActivity opa = start(OtherPlayersActivity.class, players);
		assertEquals(View.VISIBLE, opa.findViewById(GolfShotViewIds.Player2NameRow).getVisibility());
		assertEquals(View.GONE, opa.findViewById(GolfShotViewIds.Player3NameRow).getVisibility());
		((EditText) opa.findViewById(GolfShotViewIds.Player1NameEditText)).setText("Ann");
		((Spinner) opa.findViewById(GolfShotViewIds.Player2GenderSpinner)).setSelection(1);
		click(opa, GolfShotViewIds.SavePlayersButton);
		assertTrue(opa.isFinishing());
		int round = hole.getIntExtra("RoundId", 0);
		// The unnamed second player is stored as Player 2, with the gender picked for it.
		assertEquals("Ann|M;Player 2|F", vals("SELECT playername, playergender FROM roundplayer WHERE roundid = " + round + " ORDER BY _id"));

		click(rh, GolfShotViewIds.NextHoleButton);
		Intent scores = shadowOf(rh).getNextStartedActivity();
		assertEquals(OtherPlayersScores.class.getName(), scores.getComponent().getClassName());
		OtherPlayersScores ops = start(OtherPlayersScores.class, scores);
		assertEquals(ops.getString(StringResourceIds.EnterStrokesForHoleNumberText) + " 1", ops.getTitle().toString());
		assertEquals("Ann", text(ops, GolfShotViewIds.Player1ScoreNameTextView));
		// Each player starts the hole at its par of 4.
		assertEquals("4", text(ops, GolfShotViewIds.Player2ScoreValueTextView));
		click(ops, GolfShotViewIds.Player1AddStrokeButton);
		click(ops, GolfShotViewIds.Player2SubtractStrokeButton);
		click(ops, GolfShotViewIds.SavePlayerScoresButton);
		// Ann 4 + 1 = 5 and Player 2 4 - 1 = 3.
		assertEquals("5;3", vals("SELECT score FROM roundplayerscore WHERE holenumber = 1 AND roundid = " + round + " ORDER BY playerid"));
	}

	@Test
	public void scorecardShowsTheRoundAndEndingTheRoundOffersToSendIt() throws Exception {
		int round = currentRound(1);
		Golf_RoundHole_Activity rh = resume();
		for (int i = 0; i < 4; i++) {
			click(rh, GolfShotViewIds.AddStrokeButton);
		}
		click(rh, GolfShotViewIds.NextHoleButton);
		for (int i = 0; i < 3; i++) {
			click(rh, GolfShotViewIds.AddStrokeButton);
		}
		click(rh, GolfShotViewIds.ViewScorecardButton);
		Intent open = shadowOf(rh).getNextStartedActivity();
		assertEquals(round, open.getIntExtra("RoundId", 0));
		RoundScorecard_v2_Activity card = start(RoundScorecard_v2_Activity.class, open);
		assertEquals("Sunday", text(card, GolfShotViewIds.scorecard_toptext));
		assertEquals("Near Links", text(card, GolfShotViewIds.scorecard_subtitlelefttext));
		assertEquals(card.getString(StringResourceIds.scorecard_row_score), text(card, 2002));
		// score row: hole 1, hole 2, Out, Total
		assertEquals("4", text(card, 200));
		assertEquals("3", text(card, 201));
		assertEquals("7", text(card, 209));
		assertEquals("7", text(card, 220));

		menu(rh, GolfShotViewIds.menu_rh_endround);
		// Confirming the end clears CurrentRoundId and then asks about a database backup.
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertFalse(prefs().contains("CurrentRoundId"));
		AlertDialog backup = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(rh.getString(StringResourceIds.BackupDBTitleText), shadowOf(backup).getTitle().toString());
		// Declining the backup opens the scorecard for a result, request code 9, with AutoSend
		// set.
		press(backup, DialogInterface.BUTTON_NEGATIVE);
		IntentForResult send = started(rh, RoundScorecard_v2_Activity.class);
		assertEquals(9, send.requestCode);
		assertTrue(send.intent.getBooleanExtra("AutoSend", false));
		RoundScorecard_v2_Activity sender = start(RoundScorecard_v2_Activity.class, send.intent);
		Dialog offer = ShadowDialog.getLatestDialog();
		assertEquals(sender.getString(StringResourceIds.RoundSaved_SendRoundText), text(offer, GolfShotViewIds.generic_2_button_popup_BottomTextView));
		// Accepting the offer starts a mail with one attachment, its subject built from the round
		// name and date.
		click(offer, GolfShotViewIds.generic_2_button_popup_OKButton);
		Intent mail = shadowOf(sender).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
		assertEquals(sender.getString(StringResourceIds.email_subject_start) + "Sunday - 06/01/2026", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(1, mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
		// A cancelled send finishes the hole screen.
		shadowOf(rh).receiveResult(send.intent, Activity.RESULT_CANCELED, null);
		assertTrue(rh.isFinishing());
	}

	@Test
	public void holeMapShowsGreenDistancesFollowsTheFixAndDrawsClubCircles() throws Exception {
		for (int d = 180; d <= 220; d += 20) {
			// Three tracked 3 Wood shots of 180, 200 and 220 give an average of 200, a minimum of
			// 180 and a maximum of 220.
			db.insertRoundHoleShot(-1, clubId(db, "3 Wood"), 0, 0, 0, 0, d, 0, 0, 0, "Fairway", 1); // tracked shots
		}
		double tee = LAT + 0.01;
		currentRound(1);
		fix(tee + 150 * M, LON, 5);
		Golf_RoundHole_Activity rh = resume();
		click(rh, GolfShotViewIds.ViewHoleButton);
		Intent open = shadowOf(rh).getNextStartedActivity();
		assertEquals(map_v2_activity.class.getName(), open.getComponent().getClassName());
		assertEquals(tee + 150 * M, open.getDoubleExtra("StartLatitude", 0), 1e-9);
		assertTrue(open.getBooleanExtra("UpdateDistances", false));
		// The start is the player's position, not the tee.
		assertFalse(open.getBooleanExtra("StartIsTeeLocation", true));
		map_v2_activity map = start(map_v2_activity.class, open);
		near(150, text(map, GolfShotViewIds.greenCenterDistanceTextView));
		near(160, text(map, GolfShotViewIds.greenBackDistanceTextView));
		// Club rings wait until a club is chosen.
		assertTrue(map.ringsPending);

		fix(tee + 200 * M, LON, 5); // live mode follows the fix
		// 300 m to the centre minus the 200 m now walked leaves 100.
		near(100, text(map, GolfShotViewIds.greenCenterDistanceTextView));
		assertEquals(tee + 200 * M, map.currentLocation.latitude, 1e-9);

		// a tap draws two legs (to the tap, then on to the green); a second tap replaces them
		map.onMapClick(new LatLng(tee + 250 * M, LON + 0.0005));
		map.onMapClick(new LatLng(tee + 260 * M, LON + 0.0004));
		java.lang.reflect.Field lines = GoogleMap.class.getDeclaredField("polylines");
		lines.setAccessible(true);
		// Two polylines after two taps: the second tap replaced the first pair.
		assertEquals(2, ((java.util.List<?>) lines.get(map.map)).size());

		// Navigation item 2 shows the club distances and draws the rings, which clears
		// ringsPending.
		new MapNavigationListener(map).onNavigationItemSelected(2, 2);
		assertEquals(View.VISIBLE, map.clubDistanceLayout.getVisibility());
		assertEquals("200", text(map, GolfShotViewIds.averageDistanceTextView));
		assertEquals("180", text(map, GolfShotViewIds.minDistanceTextView));
		assertEquals("220", text(map, GolfShotViewIds.maxDistanceTextView));
		assertTrue(map.averageCircle != null && !map.ringsPending);
	}

	/** Two nine-hole courses nearby, Red Nine (par 4 holes) and Blue Nine (par 3), and the new round screen opened
	 * from the main screen by a player near them. */
	Golf_NewRound_Activity nines(int[] nines) throws Exception {
		for (int n = 0; n < 2; n++) {
			// Both nines sit 2 degrees north, Red Nine at LON and Blue Nine one degree east. Par
			// is 4 - n: 4 on Red and 3 on Blue.
			nines[n] = (int) db.insertCourse(n == 0 ? "Red Nine" : "Blue Nine", "Town", "", LON + n, LAT + 2, 1, "nine" + n, "", 9);
			for (int h = 1; h <= 9; h++) {
				double c = LAT + 2 + h * 0.01;
				db.insertCourseHole(nines[n], h, 4 - n, LON + n, c, LON + n, c, LON + n, c, "n" + n + h, 0, 0, 0, 0, 0, 0, "", "", LON + n, c, 4 - n, h, h);
			}
		}
		// Standing at Red Nine's position makes it the preselected course.
		fix(LAT + 2, LON, 5);
		return start(Golf_NewRound_Activity.class, fromMain(GolfShotViewIds.NewRoundButton, Golf_NewRound_Activity.class));
	}

	@Test
	public void nineHoleCourseWithASecondCourseMakesAnEighteenHoleRound() throws Exception {
		int[] nines = new int[2];
		Golf_NewRound_Activity nr = nines(nines);
		assertEquals(nines[0], nr.courseSpinner.getSelectedItemId());
		assertEquals(View.VISIBLE, nr.secondCourseRow.getVisibility());
		// A nine-hole course on its own offers one playing-holes choice; adding a second course
		// turns it into 18 Holes.
		assertEquals(1, nr.playingHolesSpinner.getCount());
		Golf_NewRound_Activity.selectSpinnerById(nr.secondCourseSpinner, nines[1]);
		idle();
		assertEquals("18 Holes", nr.playingHolesSpinner.getSelectedItem());
		menu(nr, GolfShotViewIds.menu_new_round);
		Intent hole = started(nr, Golf_RoundHole_Activity.class).intent;
		int round = hole.getIntExtra("RoundId", 0);
		// Blue Nine's holes are numbered 10 to 18 in the round, each its own hole number plus 9.
		Cursor back = row("SELECT count(*) FROM roundhole JOIN coursehole ON courseholeid = coursehole._id WHERE courseid = " + nines[1]
				+ " AND roundholenumber = holenumber + 9 AND roundid = " + round);
		assertEquals(9, back.getInt(0));

		// switching to an 18-hole course drops the hidden second course
		Golf_NewRound_Activity.selectSpinnerById(nr.courseSpinner, course);
		idle();
		assertEquals(View.GONE, nr.secondCourseRow.getVisibility());
		menu(nr, GolfShotViewIds.menu_new_round);
		// The hidden second course is stored as 0.
		assertEquals(course + "|0", vals("SELECT courseid, secondcourseid FROM round WHERE _id = "
				+ started(nr, Golf_RoundHole_Activity.class).intent.getIntExtra("RoundId", 0)));

		// The hole screen runs for the nine-plus-nine round from the first start.
		Golf_RoundHole_Activity rh = start(Golf_RoundHole_Activity.class, hole);
		click(rh, GolfShotViewIds.PreviousHoleButton); // wraps to the last hole, the second course's 9th
		assertEquals("18", text(rh, GolfShotViewIds.RoundHoleHoleNumberTextView));
		// The last hole is par 3, so it is Blue Nine's.
		assertEquals("3", text(rh, GolfShotViewIds.RoundHoleHoleParTextView));
	}

	/** Scores the other players' hole as the Next button asks: each player's strokes moved from par by the given amount. */
	static void scoreOthers(Golf_RoundHole_Activity rh, int first, int second) {
		click(rh, GolfShotViewIds.NextHoleButton);
		OtherPlayersScores ops = start(OtherPlayersScores.class, shadowOf(rh).getNextStartedActivity());
		// Positive counts press Add, negative ones Subtract, and 0 leaves par.
		for (int i = 0; i < Math.abs(first); i++) {
			click(ops, first > 0 ? GolfShotViewIds.Player1AddStrokeButton : GolfShotViewIds.Player1SubtractStrokeButton);
		}
		for (int i = 0; i < Math.abs(second); i++) {
			click(ops, second > 0 ? GolfShotViewIds.Player2AddStrokeButton : GolfShotViewIds.Player2SubtractStrokeButton);
		}
		click(ops, GolfShotViewIds.SavePlayerScoresButton);
	}

	@Test
	public void scorecardOfANinePlusNineRoundKeepsHoleOrderAndShowsTheOtherPlayers() throws Exception {
		int[] nines = new int[2];
		Golf_NewRound_Activity nr = nines(nines);
		Golf_NewRound_Activity.selectSpinnerById(nr.secondCourseSpinner, nines[1]);
		nr.otherGolfersSpinner.setSelection(2);
		idle();
		menu(nr, GolfShotViewIds.menu_new_round);
		Golf_RoundHole_Activity rh = start(Golf_RoundHole_Activity.class, started(nr, Golf_RoundHole_Activity.class).intent);
		OtherPlayersActivity opa = start(OtherPlayersActivity.class, shadowOf(rh).getNextStartedActivity());
		((EditText) opa.findViewById(GolfShotViewIds.Player1NameEditText)).setText("Ann");
		((EditText) opa.findViewById(GolfShotViewIds.Player2NameEditText)).setText("Bob");
		click(opa, GolfShotViewIds.SavePlayersButton);

		// hole 1 (Red Nine's 1st, par 4), then back to hole 18 (Blue Nine's 9th, par 3)
		for (int i = 0; i < 4; i++) {
			click(rh, GolfShotViewIds.AddStrokeButton);
		}
		// On hole 1, Ann scores 5 and Bob 3.
		scoreOthers(rh, 1, -1);
		// Next left the screen on hole 2, so two presses back reach hole 18.
		click(rh, GolfShotViewIds.PreviousHoleButton);
		click(rh, GolfShotViewIds.PreviousHoleButton);
		assertEquals("18", text(rh, GolfShotViewIds.RoundHoleHoleNumberTextView));
		for (int i = 0; i < 3; i++) {
			click(rh, GolfShotViewIds.AddStrokeButton);
		}
		// On hole 18, Ann scores par 3 + 1 = 4 and Bob 3.
		scoreOthers(rh, 1, 0);

		click(rh, GolfShotViewIds.ViewScorecardButton);
		RoundScorecard_v2_Activity card = start(RoundScorecard_v2_Activity.class, shadowOf(rh).getNextStartedActivity());
		assertEquals("1|2|3|4|5|6|7|8|9|Out|10|11|12|13|14|15|16|17|18|In|Tot|", cells(card, GolfShotViewIds.scorecard_value1_row));
		// Pars: nine 4s make 36, nine 3s make 27, 63 in all.
		assertEquals("4|4|4|4|4|4|4|4|4|36|3|3|3|3|3|3|3|3|3|27|63|", cells(card, GolfShotViewIds.scorecard_value2_row));
		// The player's scores: 4 on hole 1 and 3 on hole 18, 7 in total.
		assertEquals("4|0|0|0|0|0|0|0|0|4|0|0|0|0|0|0|0|0|3|3|7|", cells(card, GolfShotViewIds.scorecard_value3_row));
		assertEquals("Ann", text(card, 3003));
		// Ann: 5 + 4 = 9.
		assertEquals("5|||||||||5|||||||||4|4|9|", cells(card, GolfShotViewIds.scorecard_value4_row));
		assertEquals("Bob", text(card, 4004));
		// Bob: 3 + 3 = 6.
		assertEquals("3|||||||||3|||||||||3|3|6|", cells(card, GolfShotViewIds.scorecard_value5_row));

		// Menu item 1 shares the scorecard; the subject starts with the first course's name.
		menu(card, 1);
		Intent mail = shadowOf(card).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Scorecard: Red Nine - "));
	}
}
