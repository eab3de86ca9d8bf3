/*
 * Drives the club manager screen under Robolectric against the real GolfDataStore. open() sets the
 * unit and gender preferences and stores a course, reaches the manager through fromMain with the
 * Clubs button, then adds a 7 Iron shot and distance range before starting the activity. The tests
 * work through the most recent dialog with fillAndSave, through context items and through touches
 * on list rows, and read the outcome back from the store with club() and intOf(). The store is
 * opened for each test and closed in close(); idle() runs before any row is read so the list has
 * redrawn after a change.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ElroLix.library.GolfShotTrackerLibrary.Activities.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClubManagerActivityTest {
	private GolfDataStore store;
	private ClubManagerActivity clubs;
	private int sevenIronShot;

	@Before
	public void open() throws Exception {
		// a fresh install with a course: its startup flow seeds the standard clubs, then Clubs opens the manager
		prefs().edit().putString("DistanceMeasurement", "Yards").putString("UserGender", "Male").commit();
		store = new GolfDataStore(RuntimeEnvironment.getApplication()).open();
		store.insertCourse("Near Links", "Town", "", 8.0, 50.0, 1, "guid-near", "", 18);
		Intent manager = fromMain(GolfShotViewIds.ClubsButton, ClubManagerActivity.class);
		// Looked up only after fromMain, since the 7 Iron row exists once the startup flow has
		// seeded the clubs.
		int sevenIron = clubId(store, "7 Iron");
		// Round hole -1 ties the shot to no round; the delete test later follows this shot to the
		// replacement club.
		sevenIronShot = (int) store.insertRoundHoleShot(-1, sevenIron, 0, 0, 0, 0, 150, 0, 0, 0, "Green", 1);
		// Gives the 7 Iron a 140 to 160 range before the screen starts, so the list is built with
		// it.
		store.updateClub(sevenIron, "7 Iron", 1, 7, 140, 160);
		// Started last so the list's first query already sees the shot and the new range.
		clubs = start(ClubManagerActivity.class, manager);
	}

	@After
	public void close() {
		store.close();
	}

	/**
	 * Returns the first matching club row, already positioned; the cursor is left open for the
	 * caller to read.
	 */
	private Cursor club(String name) {
		Cursor c = store.getClubByDescription(name);
		c.moveToFirst();
		return c;
	}

	private int intOf(Cursor c, String column) {
		return c.getInt(c.getColumnIndex(column));
	}

	/**
	 * Fills the name and both distance fields of the latest dialog and presses Save. The dialog is
	 * returned so callers can check isShowing(), which stays true when the input is refused.
	 */
	private Dialog fillAndSave(String name, String min, String max) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(GolfShotViewIds.EditClub_ClubNameEditText)).setText(name);
		((TextView) dialog.findViewById(GolfShotViewIds.EditClub_ClubMinDistanceEditText)).setText(min);
		((TextView) dialog.findViewById(GolfShotViewIds.EditClub_ClubMaxDistanceEditText)).setText(max);
		dialog.findViewById(GolfShotViewIds.EditClub_SaveClubButton).performClick();
		return dialog;
	}

	/**
	 * ListView children hold only the visible rows, so the adapter position is shifted by the
	 * first visible position; with the whole list on screen the shift is 0.
	 */
	private View row(int position) {
		ListView list = clubs.getListView();
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	@Test
	public void addAndEditClubsNeedANameAndWholeNumbersAndTakeBlankDistancesAsZero() {
		assertTrue(shadowOf(clubs).clickMenuItem(GolfShotViewIds.menu_add_club));
		// A name of spaces only is refused and the dialog stays open.
		assertTrue(fillAndSave("  ", "100", "120").isShowing());
		assertEquals(clubs.getString(StringResourceIds.ClubNameMissingErrorText), ShadowToast.getTextOfLatestToast());
		// 3000000000 is larger than Integer.MAX_VALUE (2147483647), so it fails whole-number
		// parsing and the dialog stays open.
		assertTrue(fillAndSave("Hybrid", "3000000000", "180").isShowing());
		assertEquals("Please enter the distances as whole numbers.", ShadowToast.getTextOfLatestToast());
		// A blank minimum is accepted, which closes the dialog and stores 0.
		assertFalse(fillAndSave("Hybrid", "", "180").isShowing());
		Cursor hybrid = club("Hybrid");
		assertEquals(0, intOf(hybrid, "mindistance"));
		assertEquals(180, intOf(hybrid, "maxdistance"));
		// The new club goes last: the list grows from 11 rows to 12 and it takes display order 12.
		assertEquals(12, intOf(hybrid, "displayorder"));
		assertEquals(1, intOf(hybrid, "inbag"));
		assertEquals(12, clubs.getListAdapter().getCount());

		// This context item opens the edit dialog for position 0, which the next check shows is
		// the Driver.
		clubs.onContextItemSelected(contextItem(3, 0));
		Dialog edit = ShadowDialog.getLatestDialog();
		assertEquals("Driver", text(edit, GolfShotViewIds.EditClub_ClubNameEditText));
		fillAndSave("Big Driver", "200", "250");
		assertEquals(250, intOf(club("Big Driver"), "maxdistance"));
		idle();
		// Distances are shown as minimum, spaced dash, maximum.
		assertEquals("200 - 250", text(row(0), GolfShotViewIds.clubDistancesTextView));
	}

	@Test
	public void deleteMovesTheClubsShotsToTheSystemClubAndNoOtherClubs() {
		// Position 6 is the 7 Iron, as the name in the delete prompt shows.
		clubs.onContextItemSelected(contextItem(1, 6));
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertEquals("7 Iron", text(prompt, GolfShotViewIds.DeleteClubNameTextView));
		prompt.findViewById(GolfShotViewIds.DeleteClubOKButton).performClick();
		assertEquals(0, store.getClubByDescription("7 Iron").getCount());
		// Eleven clubs become ten.
		assertEquals(10, clubs.getListAdapter().getCount());
		idle();
		// The row now at position 6 belongs to another club, and its distance text is empty.
		assertEquals("", text(row(6), GolfShotViewIds.clubDistancesTextView));
		Cursor shot = store.getShotById(sevenIronShot, 1f);
		shot.moveToFirst();
		// The shot's club is found by the description the shot query returns; it must be the
		// replacement club, a system club that is not in the bag.
		Cursor system = store.getClubByDescription(shot.getString(shot.getColumnIndex("clubdescription")));
		system.moveToFirst();
		assertEquals(GolfDataStore.REPLACEMENT_CLUB_ID, intOf(system, "_id"));
		assertEquals(1, intOf(system, "systemclub"));
		assertEquals(0, intOf(system, "inbag"));
		// No club still in the bag has picked up the moved shot or any other history.
		for (Cursor bag = store.getClubsInBag(); bag.moveToNext();) {
			assertEquals(0, store.getClubShotHistory(intOf(bag, "_id"), 1f).getCount());
		}
	}

	@Test
	public void inBagBoxAndDraggingAreSaved() {
		// Unchecking the box in row 1 writes inbag 0 for the 3 Wood straight away.
		row(1).findViewById(GolfShotViewIds.InBagCheckbox).performClick();
		assertEquals(0, intOf(club("3 Wood"), "inbag"));

		ListView list = clubs.getListView();
		View handle = row(0).findViewById(GolfShotViewIds.icon);
		float x = handle.getLeft() + handle.getWidth() / 2f;
		float y = row(0).getTop() + row(0).getHeight() / 2f;
		// The end point is row 2's centre plus row 0's own centre offset, so the drag goes past
		// row 2's middle.
		float target = row(2).getTop() + row(2).getHeight() / 2f + y;
		long t = SystemClock.uptimeMillis();
		// Down on the Driver's handle, one move, then up. Afterwards the Driver has display order
		// 3 and the 3 Wood, which was below it, has moved up to 1.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, target, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, target, 0));
		assertEquals(3, intOf(club("Driver"), "displayorder"));
		assertEquals(1, intOf(club("3 Wood"), "displayorder"));
	}
}
