/*
 * Robolectric tests of the rounds list and its edit screen. Each test seeds a fresh course through
 * GolfDataStore, adds rounds, holes, tees or players, then opens the rounds screen the way the
 * main screen's button does and drives it through row menus. Results are checked both on screen
 * and by reading the store back, so the tests rely on the activities and the store working on the
 * same application data. Row menu items are picked by their visible titles, which must match the
 * activity's menu texts exactly.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ElroLix.library.GolfShotTrackerLibrary.Activities.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;

import java.text.SimpleDateFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RoundsTest {
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Opened before each test and closed after it; the test's own handle onto the data the
	 * activities read.
	 */
	private GolfDataStore store;
	private int courseId;

	@Before
	public void seed() {
		store = new GolfDataStore(app).open();
		// The inserts return a long row id; it is narrowed to int because the activities pass ids
		// as int extras, as the RoundId checks below read them.
		courseId = (int) store.insertCourse("Pine Hills", "Springfield", "IL", -89.6, 39.8, 1, "g", "", 18);
	}

	@After
	public void close() {
		store.close();
	}

	/**
	 * Goes through the main screen rather than building the activity directly, so the list opens
	 * with the same intent the real button sends.
	 */
	private static Rounds_Activity rounds() throws Exception {
		return start(Rounds_Activity.class, fromMain(GolfShotViewIds.RoundsButton, Rounds_Activity.class));
	}

	/**
	 * Opens the row menu by tapping the row's name view, then picks the item with that exact
	 * title; the test fails if either step finds nothing.
	 */
	private static void menu(Rounds_Activity ra, int row, String title) {
		pick(rowMenu(ra.getListView(), row, GolfShotViewIds.rounds_roundlist_RoundName), title);
	}

	@Test
	public void listShowsNewestFirstAndRowMenuOpensAndDeletes() throws Exception {
		// Inserted before the earlier-dated round, so finding it first in the list shows the order
		// follows the round date, not the order of insertion.
		int late = (int) store.insertRound(courseId, 9, 1, "Late round", 0, 0, "No HC", "06/14/2026", 0, 0);
		int early = (int) store.insertRound(courseId, 18, 1, "Early round", 0, 0, "No HC", "05/01/2026", 0, 0);
		store.insertRoundHole(late, 0, 1, 0, 0, 0, 4, 0, 0, "");
		store.insertRoundHole(late, 0, 2, 0, 0, 0, 5, 0, 0, "");
		store.insertRoundHole(early, 0, 1, 0, 0, 0, 3, 0, 0, "");
		// Marks the round about to be deleted as the current one, so the end of the test can check
		// that deleting it resets this setting to 0.
		prefs().edit().putInt("CurrentRoundId", late).putInt("CurrentHole", 2).commit();

		Rounds_Activity ra = rounds();
		ListView list = ra.getListView();
		View first = row(list, 0);
		assertEquals("Late round", text(first, GolfShotViewIds.rounds_roundlist_RoundName));
		assertEquals("9", text(first, GolfShotViewIds.rounds_roundlist_RoundScore));
		assertEquals("Pine Hills", text(first, GolfShotViewIds.rounds_roundlist_CourseName));
		// The expected date goes through the device's own date format, so the check holds in
		// whatever locale the test runs under.
		assertEquals(android.text.format.DateFormat.getDateFormat(ra).format(new SimpleDateFormat("MM/dd/yyyy").parse("06/14/2026")),
				text(first, GolfShotViewIds.rounds_roundlist_RoundDate));
		assertEquals("(9 holes)", text(first, GolfShotViewIds.rounds_roundlist_NumberOfHoles));
		assertEquals("Early round", text(list.getChildAt(1), GolfShotViewIds.rounds_roundlist_RoundName));

		menu(ra, 0, "Scorecard");
		Intent card = shadowOf(ra).getNextStartedActivity();
		assertEquals(RoundScorecard_v2_Activity.class.getName(), card.getComponent().getClassName());
		assertEquals(late, card.getIntExtra("RoundId", 0));
		menu(ra, 0, "View Round(Edit Shots/Score)");
		IntentForResult view = shadowOf(ra).getNextStartedActivityForResult();
		assertEquals(Golf_RoundHole_Activity.class.getName(), view.intent.getComponent().getClassName());
		assertEquals(4, view.requestCode);
		assertEquals(late, view.intent.getIntExtra("RoundId", 0));
		// Opening a past round from the list asks the hole screen to run with GPS off.
		assertTrue(view.intent.getBooleanExtra("GPS_OFF", false));
		menu(ra, 0, "Delete");
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("Late round", text(confirm, GolfShotViewIds.DeleteRoundNameTextView));
		// Confirming removes the round from the store, shrinks the list from two rows to one and
		// resets CurrentRoundId.
		confirm.findViewById(GolfShotViewIds.DeleteRoundOKButton).performClick();
		Cursor gone = store.getRoundById(late);
		assertEquals(0, gone.getCount());
		gone.close();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(0, prefs().getInt("CurrentRoundId", -1));
	}

	@Test
	public void editRoundSavesFromMenuWithBlankNameTakingCourseName() throws Exception {
		store.insertTee(courseId, "t1", "White", 113, 71.2, "Male", 120, 73.5);
		// Only this tee's id is kept: the tee spinner is later set to position 2, and the saved
		// round must then carry this id.
		int red = (int) store.insertTee(courseId, "t2", "Red", 110, 69.0, "Male", 115, 70.1);
		int round = (int) store.insertRound(courseId, 18, 1, "Sunday", 0, 0, "12", "06/14/2026", 0, 0);
		store.insertRoundPlayer(round, "Ann", "F", "5");
		// Only two players, so the edit screen fills the second player's name row and hides the
		// third.
		int bob = (int) store.insertRoundPlayer(round, "Bob", "M", "No HC");

		Rounds_Activity ra = rounds();
		menu(ra, 0, "Edit Round Details");
		IntentForResult edit = shadowOf(ra).getNextStartedActivityForResult();
		assertEquals(7, edit.requestCode);
		Rounds_EditRound_Activity er = Robolectric.buildActivity(Rounds_EditRound_Activity.class, edit.intent).setup().get();
		View screen = er.getWindow().getDecorView();
		assertEquals("Sunday", text(screen, GolfShotViewIds.EditRoundRoundNameEditText));
		assertEquals("Pine Hills", text(screen, GolfShotViewIds.EditRoundCourseNameTextView));
		assertEquals("12", ((Spinner) er.findViewById(GolfShotViewIds.EditRoundHandicapSpinner)).getSelectedItem().toString());
		assertEquals("Bob", text(screen, GolfShotViewIds.EditRoundPlayer2NameEditText));
		assertEquals(View.GONE, er.findViewById(GolfShotViewIds.EditRoundPlayer3NameRow).getVisibility());

		((EditText) er.findViewById(GolfShotViewIds.EditRoundRoundNameEditText)).setText("");
		((Spinner) er.findViewById(GolfShotViewIds.EditRoundTeeSpinner)).setSelection(2);
		((CheckBox) er.findViewById(GolfShotViewIds.EditRoundStablefordCheckbox)).setChecked(true);
		((EditText) er.findViewById(GolfShotViewIds.EditRoundPlayer2NameEditText)).setText("Bo");
		// The save menu item writes the edits straight to the store. With the name cleared, the
		// round is saved under the course name, while the handicap index and date, left untouched,
		// keep their values.
		shadowOf(er).clickMenuItem(GolfShotViewIds.menu_edit_round);

		Cursor r = store.getRoundById(round);
		r.moveToFirst();
		assertEquals("Pine Hills", r.getString(r.getColumnIndex("roundname")));
		assertEquals(red, r.getInt(r.getColumnIndex("courseteeid")));
		assertEquals(1, r.getInt(r.getColumnIndex("use_stableford")));
		assertEquals("12", r.getString(r.getColumnIndex("roundindex")));
		assertEquals("06/14/2026", r.getString(r.getColumnIndex("rounddate")));
		r.close();
		Cursor p = store.getRoundPlayers(round);
		// The second player was inserted last, so the last row is that player, renamed in place
		// under the same id.
		p.moveToLast();
		assertEquals(bob, p.getInt(0));
		assertEquals("Bo", p.getString(p.getColumnIndex("playername")));
		p.close();
		// Saving also finishes the edit screen.
		assertTrue(er.isFinishing());
	}
}
