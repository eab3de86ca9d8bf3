/*
 * Checks GolfDataStore against a real SQLite database under Robolectric, opened before each test
 * and closed after. The first test inserts a course, holes, a tee, a round and a shot, reads them
 * back through the cursors the screens use, and then deletes the course. The second exports the
 * database to XML with DatabaseXmlExporter and restores it into the same store with
 * RestoreUtility, watching for cursors left open.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import com.ElroLix.library.GolfShotTrackerLibrary.Activities.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class GolfDataStoreTest {
	private GolfDataStore store;

	@Before
	public void open() {
		Context context = RuntimeEnvironment.getApplication();
		store = new GolfDataStore(context).open();
	}

	@After
	public void close() {
		store.close();
	}

	@Test
	public void courseAndRoundReadBackThroughScreenQueries() {
		int courseId = (int) store.insertCourse("Pine Hills", "Springfield", "IL", -89.6, 39.8, 3, "course-guid", "555-0100", 18);
		int hole1 = (int) store.insertCourseHole(courseId, 1, 4, 0, 0, 0, 0, 0, 0, "hole-1", 0, 0, 0, 0, 0, 0, "", "", 0, 0, 5, 3, 7);
		int hole2 = (int) store.insertCourseHole(courseId, 2, 3, 0, 0, 0, 0, 0, 0, "hole-2", 0, 0, 0, 0, 0, 0, "", "", 0, 0, 3, 9, 11);
		int teeId = (int) store.insertTee(courseId, "tee-guid", "White", 113, 71.2, "Male", 120, 73.5);
		store.insertTeeHole("teehole-1", 380, teeId, hole1);
		store.insertTeeHole("teehole-2", 165, teeId, hole2);
		store.seedDefaultClubs();

		// getTeeSelectOptions gives two rows for one tee; the inserted tee is the last, with its
		// men's and women's figures in the two description columns.
		Cursor tees = store.getTeeSelectOptions(courseId);
		assertEquals(2, tees.getCount());
		tees.moveToLast();
		assertEquals("White(113/71.2)", tees.getString(tees.getColumnIndex("teedescriptionsloperating")));
		assertEquals("White(120/73.5)", tees.getString(tees.getColumnIndex("teedescriptionsloperatingwomen")));
		tees.close();

		int roundId = (int) store.insertRound(courseId, 2, 1, "Sunday", teeId, 0, "12.4", "06/14/2026", 0, 0);
		int driver = Screens.clubId(store, "Driver");
		int roundHole1 = (int) store.insertRoundHole(roundId, hole1, 1, 2, 1, 0, 5, 0, 1, "Left");
		store.insertRoundHole(roundId, hole2, 2, 1, 0, 1, 3, 0, 0, "");
		store.insertRoundHoleShot(roundHole1, driver, 39.80, -89.60, 39.802, -89.60, 200.0, 1, 0, 4, "Fairway", 1);

		// roundscore sums the hole scores, 5 + 3 = 8.
		Cursor rounds = store.getRoundsWithScores();
		assertEquals(1, rounds.getCount());
		rounds.moveToFirst();
		assertEquals("Pine Hills", rounds.getString(rounds.getColumnIndex("coursename")));
		assertEquals(8, rounds.getInt(rounds.getColumnIndex("roundscore")));
		rounds.close();

		// Scorecard rows join hole par, tee length and score: hole 1 is par 4, 380 long, scored 5.
		Cursor card = store.getRoundScorecard(roundId);
		assertEquals(2, card.getCount());
		card.moveToFirst();
		assertEquals(4, card.getInt(card.getColumnIndex("holepar")));
		assertEquals(380, card.getInt(card.getColumnIndex("length")));
		assertEquals(5, card.getInt(card.getColumnIndex("score")));
		card.moveToNext();
		assertEquals(165, card.getInt(card.getColumnIndex("length")));
		card.close();

		// The factor multiplies the stored 200: 200 × 1.0936133 = 218.7, read as 218; the tee flag
		// gives the (Tee) extra.
		Cursor shots = store.getShotsForRoundHoleWithExtras(roundHole1, 1.0936133f);
		assertEquals(1, shots.getCount());
		shots.moveToFirst();
		assertEquals("Driver", shots.getString(shots.getColumnIndex("clubdescription")));
		assertEquals("(Tee)", shots.getString(shots.getColumnIndex("shotextra")));
		assertEquals(218, shots.getInt(shots.getColumnIndex("shotdistance")));
		shots.close();

		// With factor 1.0 the history row carries the course name and the hole label.
		Cursor history = store.getClubShotHistory(driver, 1.0f);
		history.moveToFirst();
		assertEquals("Pine Hills", history.getString(history.getColumnIndex("coursename")));
		assertEquals("Hole #1", history.getString(history.getColumnIndex("holenumber")));
		history.close();

		// After deleting the course, no round is listed for it.
		store.deleteCourse(courseId);
		Cursor left = store.getRoundsWithScores();
		assertEquals(0, left.getCount());
		left.close();
	}

	@Test
	public void restoreOverStoredRoundsClosesEveryCursorItOpens() throws Exception {
		int courseId = (int) store.insertCourse("Pine Hills", "Springfield", "IL", -89.6, 39.8, 3, "course-guid", "555-0100", 18);
		int roundId = (int) store.insertRound(courseId, 9, 1, "Sunday", 0, 0, "12.4", "06/14/2026", 0, 0);
		for (int h = 1; h <= 3; h++) {
			int hole = (int) store.insertCourseHole(courseId, h, 4, 0, 0, 0, 0, 0, 0, "hole-" + h, 0, 0, 0, 0, 0, 0, "", "", 0, 0, 4, h, h);
			store.insertRoundHole(roundId, hole, 0, 2, 1, 0, 5, 0, 0, "");
		}
		String xml = new DatabaseXmlExporter(store.getDatabase()).exportXml();
		// every cursor window still open is listed by the close guard
		int open = ShadowCloseGuard.getErrors().size();
		new RestoreUtility(RuntimeEnvironment.getApplication(), store).restoreFromXml(xml);
		assertEquals(open, ShadowCloseGuard.getErrors().size());
		// The round holes were inserted with 0 as their number argument, yet after the restore the
		// last one reads 3.
		Cursor holes = store.getRoundHoles(roundId);
		holes.moveToLast();
		assertEquals(3, holes.getInt(holes.getColumnIndex("roundholenumber")));
		holes.close();
	}
}
