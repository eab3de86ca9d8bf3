package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ElroLix.library.GolfShotTrackerLibrary.Activities.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Spinner;

import com.ElroLix.app.ShotTrackerProLite.MainScreen;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.BackupUploader;
import com.ElroLix.library.GolfShotTrackerLibrary.database.DatabaseXmlExporter;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;

import org.json.JSONArray;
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
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import standin.ServiceStandIn;

/** Issue 10: backup from the backup screen and at the end of a round, restore from the backup list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LegacyGpsStatusShadow.class)
public class BackupRestoreTest {
	/**
	 * Registered with the shadow AccountManager in seed; the tests expect it preselected in the
	 * email spinner, named in the backup confirmation, and used as the key for fetched backup
	 * lists.
	 */
	static final String EMAIL = "golfer@example.com";
	Context ctx;
	GolfDataStore db;
	/**
	 * Ids of the main seeded course and of its round, which the end-of-round flows open as the
	 * current round.
	 */
	int course, round;

	@Before
	public void seed() throws Exception {
		ctx = RuntimeEnvironment.getApplication();
		// Adds the account that the backup screen and the end-of-round account picker offer; the
		// tests always pick item 0 of those lists.
		shadowOf(AccountManager.get(ctx)).addAccount(new Account(EMAIL, "com.google"));
		// This handle is used for seeding and dumping; tests that start activities close it first
		// so the screens work on their own connection.
		db = new GolfDataStore(ctx).open();
		// a deleted course first, so the restored rows get other ids than the backed-up ones
		int gone = (int) db.insertCourse("Gone", "", "", 0, 0, 1, "guid-gone", "", 1);
		db.insertCourseHole(gone, 1, 4, 0, 0, 0, 0, 0, 0, "gone-1", 0, 0, 0, 0, 0, 0, "", "", 0, 0, 4, 1, 1);
		db.deleteCourse(gone);
		// Declares nine holes, but only two are inserted below.
		course = (int) db.insertCourse("Maple Run", "Dayton", "Ohio", -84.25, 39.75, 3, "guid-maple", "555-0100", 9);
		int tee = (int) db.insertTee(course, "tee-w", "White", 113, 70.5, "Male", 120, 72.5);
		int driver = (int) db.insertClub("Driver", 1, 1, 0, 200, 250);
		int iron = (int) db.insertClub("7 Iron", 2, 1, 0, 130, 150);
		// Never used by a shot, yet the club query in dump lists it, so it must come back from a
		// restore as well; its apostrophe has to survive export and restore unchanged.
		db.insertClub("Gramp's 5 Wood", 3, 1, 0, 170, 190);
		// a second course, whose tee comes between the first course's two, so restored tees get other ids
		int oak = (int) db.insertCourse("Oak Hill", "Dayton", "Ohio", -84.5, 39.5, 1, "guid-oak", "", 9);
		int blue = (int) db.insertTee(oak, "tee-b", "Blue", 125, 72.0, "Male", 130, 74.0);
		db.insertTee(course, "tee-r", "Red", 110, 68.0, "Female", 115, 70.0);
		int oakHole = (int) db.insertCourseHole(oak, 1, 4, -84.5, 39.6, -84.5, 39.7, -84.5, 39.8, "oh1", 0, 0, 0, 0, 0, 0, "", "", -84.5, 39.5, 4, 1, 1);
		// Length 340 is the only length on Oak Hill's hole for the Blue tee; the first test reads
		// it back on the restored round's hole screen.
		db.insertTeeHole("tb1", 340, blue, oakHole);
		// The Oak Hill round, with one hole; it is later looked up by this name and date, since a
		// restore gives it a new id.
		db.insertRoundHole((int) db.insertRound(oak, 1, 1, 1, 1, 1, "O'Brien cup", "05/20/2026", blue, 0, "18", 0, 0), oakHole, 1, 2, 1, 0, 4, 2, 0, "");
		// Inserted after the Oak Hill round, and reported as the last round in every backup
		// message.
		round = (int) db.insertRound(course, 2, 1, 1, 1, 1, "Sunday round", "06/01/2026", tee, 0, "18", 0, 0);
		// Builds Maple Run holes 1 and 2. For h=1 the hole gets 4 in the third argument and tee
		// length 350; for h=2, 5 and 400. Each hole also gets a feature, a round hole and two
		// shots, with the driver first and the iron second.
		for (int h = 1; h <= 2; h++) {
			int hole = (int) db.insertCourseHole(course, h, 3 + h, -84.25, 39.5 + h, -84.25, 39.625 + h, -84.25, 39.75 + h, "mh" + h,
					-84.5, 40.5 + h, -84.5, 40.625 + h, -84.5, 40.75 + h, "Front " + h, "Alt " + h, -84.0, 39.0 + h, 5 - h, h, 10 + h);
			db.insertTeeHole("th" + h, 300 + 50 * h, tee, hole);
			db.insertCourseHoleFeature(hole, "Bunker " + h, -84.25, 41.5 + h, -84.0, 41.75 + h, "f" + h);
			int rh = (int) db.insertRoundHole(round, hole, h, 2, 1, 0, 4 + h, 2, 0, "Left");
			db.insertRoundHoleShot(rh, driver, 1, 39.0 + h, -84.0, 39.5 + h, -84.25, 220.5, 1, 0, "06/01/2026", 2, "Fairway", 1);
			db.insertRoundHoleShot(rh, iron, 2, 39.5 + h, -84.25, 39.625 + h, -84.25, 140.25, 0, 0, "06/01/2026", 1, "Green", 1);
		}
		// Started only after seeding, so the service is up before any screen fetches or uploads.
		ServiceStandIn.start();
	}

	@After
	public void stopServer() {
		db.close();
		ServiceStandIn.stop();
	}

	/** Waits for the AlertDialog with this title (the tasks run on workers, their results come back on the main looper). */
	static AlertDialog await(String title) throws Exception {
		// All three checks are needed: the dialog must be an AlertDialog, still showing, and carry
		// this title. A dismissed dialog with the same title therefore never satisfies a later
		// wait.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
				&& title.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle())));
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Courses, holes, tees, tee lengths, features, rounds, round holes and shots as linked rows, without row ids. */
	static String dump(SQLiteDatabase d) {
		// Nine queries, each selecting descriptive columns such as course name, tee description
		// and hole number instead of ids. Rows are ordered by those columns so the output does not
		// depend on insertion order.
		String[] queries = {
				"SELECT coursename, city, location, courselongitude, courselatitude, version, coursephone, coursenumholes FROM course",
				"SELECT coursename, holenumber, holepar, holeparwomen, holehandicapmen, holehandicapwomen, greenfrontlatitude, greencenterlatitude, "
						+ "greenbacklongitude, altgreenfrontlatitude, altgreencenterlatitude, altgreenbacklongitude, greendescription, altgreendescription, "
						+ "teelongitude, teelatitude FROM coursehole JOIN course ON coursehole.courseid = course._id ORDER BY holenumber, coursename",
				"SELECT coursename, teedescription, teegender, teeslope, teerating, teeslopewomen, teeratingwomen FROM coursetee JOIN course ON teecourseid = course._id ORDER BY teedescription",
				"SELECT teedescription, holenumber, length FROM teehole JOIN coursetee ON teeid = coursetee._id "
						+ "JOIN coursehole ON teehole.courseholeid = coursehole._id ORDER BY holenumber, teedescription",
				"SELECT holenumber, featuredescription, startlatitude, endlongitude FROM courseholefeature "
						+ "JOIN coursehole ON courseholefeature.courseholeid = coursehole._id ORDER BY holenumber",
				"SELECT roundname, rounddate, roundnumholes, coursename, holenumber, roundholenumber, score, putts, fairway, teedirection FROM roundhole "
						+ "JOIN round ON roundid = round._id JOIN course ON round.courseid = course._id JOIN coursehole ON roundhole.courseholeid = coursehole._id ORDER BY holenumber, roundname",
				"SELECT roundname, coursename, teedescription FROM round JOIN course ON courseid = course._id JOIN coursetee ON courseteeid = coursetee._id ORDER BY roundname",
				"SELECT clubdescription, displayorder FROM club WHERE systemclub = 0 ORDER BY clubdescription",
				"SELECT roundholenumber, shotorderid, clubdescription, startlatitude, endlongitude, shotdistance, isteeshot, shotdirection, shotendtype, shotdate "
						+ "FROM roundholeshot JOIN roundhole ON roundholeid = roundhole._id JOIN club ON clubid = club._id ORDER BY roundholenumber, shotorderid" };
		// Each row becomes its columns each followed by '|', then a newline, and every query ends
		// with a "--" line. For example, the 7 Iron club row reads "7 Iron|2|". An empty database
		// gives nine "--" lines.
		StringBuilder out = new StringBuilder();
		for (String q : queries) {
			Cursor c = d.rawQuery(q, null);
			while (c.moveToNext()) {
				for (int i = 0; i < c.getColumnCount(); i++) {
					// getString renders numbers as text, and a null column appends as "null".
					out.append(c.getString(i)).append('|');
				}
				out.append('\n');
			}
			c.close();
			out.append("--\n");
		}
		return out.toString();
	}

	@Test
	public void backupScreenUploadsDatabaseAndRestoreBringsItBackIntoAnEmptyOne() throws Exception {
		String before = dump(db.getDatabase());
		// Two courses, three holes, three tees, three tee lengths, two features, three round
		// holes, two rounds, three clubs and four shots make 25 rows; with nine separator lines
		// that is 34. The deleted course and its hole therefore do not appear.
		assertEquals(34, before.split("\n").length);
		db.close();

		// On first open the screen shows a help popup; clicking OK must close it and record
		// BackupHelpShown so it is not shown again.
		ActivityController<BackupAndRestoreDB> screen = Robolectric.buildActivity(BackupAndRestoreDB.class).setup();
		BackupAndRestoreDB backup = screen.get();
		Dialog help = ShadowDialog.getLatestDialog();
		assertEquals(ctx.getString(StringResourceIds.BackupDBHelpTitleText),
				text(help, GolfShotViewIds.generic_1_button_popup_TitleTextView));
		help.findViewById(GolfShotViewIds.generic_1_button_popup_OKButton).performClick();
		assertFalse(help.isShowing());
		assertTrue(prefs().getBoolean("BackupHelpShown", false));
		// The restore button is hidden on this build, so the test reaches restore through
		// startFetchBackups.
		assertEquals(View.INVISIBLE, backup.findViewById(GolfShotViewIds.RestoreDBButton).getVisibility());
		assertEquals(EMAIL, ((Spinner) backup.findViewById(GolfShotViewIds.BackupDB_EmailSpinner)).getSelectedItem());

		backup.findViewById(GolfShotViewIds.BackupDBButton).performClick();
		AlertDialog confirm = await("Confirm backup to cloud");
		assertTrue(shadowOf(confirm).getMessage().toString().contains(EMAIL));
		press(confirm, DialogInterface.BUTTON_POSITIVE);
		// The completion message counts both seeded rounds and names the later one.
		assertEquals("Data backed up successfully.\nRounds: 2\nLast Round: Sunday round",
				shadowOf(await("Data Backup Completed")).getMessage().toString());
		// The activity is torn down before its database file is deleted.
		screen.pause().stop().destroy();

		ctx.deleteDatabase("GolfShotTrackerPro");
		BackupAndRestoreDB restore = Robolectric.buildActivity(BackupAndRestoreDB.class).setup().get();
		// Nine bare separators mean every dumped table is empty, including the user clubs.
		assertEquals("--\n--\n--\n--\n--\n--\n--\n--\n--\n", dump(restore.backupHelper.getDatabase()));
		// The Lite build keeps the Restore button hidden; its job runs from the backup list on.
		BackupAndRestoreDB.startFetchBackups(restore);
		AlertDialog list = await("Select a backup to restore:");
		// List entries carry a space before the newline after the count, unlike the completion
		// message.
		assertTrue(list.getListView().getAdapter().getItem(0).toString().contains("Rounds: 2 \nLast Round: Sunday round"));
		shadowOf(list).clickOnItem(0);
		press(await("Confirm restore"), DialogInterface.BUTTON_POSITIVE);
		String result = shadowOf(await("Data Restore Completed")).getMessage().toString();
		assertTrue(result, result.contains("Restored Course: Maple Run") && result.contains("Restored Round: Sunday round"));
		// An identical dump shows that every link was rebuilt, even though seed arranged for the
		// restored ids to differ.
		assertEquals(before, dump(restore.backupHelper.getDatabase()));
		// restored again over its own rows: courses, holes, tees and features are found by guid and kept, rounds skipped
		press(await("Data Restore Completed"), DialogInterface.BUTTON_POSITIVE);
		BackupAndRestoreDB.startFetchBackups(restore);
		shadowOf(await("Select a backup to restore:")).clickOnItem(0);
		press(await("Confirm restore"), DialogInterface.BUTTON_POSITIVE);
		assertTrue(shadowOf(await("Data Restore Completed")).getMessage().toString().contains("Skipped Round: Sunday round"));
		assertEquals(before, dump(restore.backupHelper.getDatabase()));
		// viewed, the restored round shows its own tee's hole length
		Cursor obrien = restore.backupHelper.getRoundByNameAndDate("O'Brien cup", "05/20/2026");
		obrien.moveToFirst();
		Intent view = new Intent(ctx, Golf_RoundHole_Activity.class).putExtra("RoundId", obrien.getInt(0)).putExtra("GPS_OFF", true);
		// 340 is the Blue tee's length; this checks that the round kept its own tee link after
		// restore.
		assertEquals("340", text(start(Golf_RoundHole_Activity.class, view), GolfShotViewIds.RoundHoleLengthValueTextView));
	}

	@Test
	public void endOfRoundPromptBacksUpForThePickedAccountThenOpensTheScorecard() throws Exception {
		// Marks the round as current, so ending it has state to clear, which the later assert
		// checks.
		prefs().edit().putInt("CurrentRoundId", round).putInt("CurrentHole", 1).commit();
		Intent i = new Intent(ctx, Golf_RoundHole_Activity.class).putExtra("RoundId", round).putExtra("CurrentHole", 1).putExtra("GPS_OFF", true);
		Golf_RoundHole_Activity hole = Robolectric.buildActivity(Golf_RoundHole_Activity.class, i).setup().get();
		// clickMenuItem returns true only when the activity handled the item.
		assertTrue(shadowOf(hole).clickMenuItem(GolfShotViewIds.menu_rh_endround));
		press(await(ctx.getString(StringResourceIds.EndCurrentRoundTitleText)), DialogInterface.BUTTON_POSITIVE);
		assertFalse(prefs().contains("CurrentRoundId"));
		press(await(ctx.getString(StringResourceIds.BackupDBTitleText)), DialogInterface.BUTTON_POSITIVE);
		shadowOf(await("Select account for cloud backup:")).clickOnItem(0);
		AlertDialog done = await("Data Backup Completed");
		assertEquals("Data backed up successfully.\nRounds: 2\nLast Round: Sunday round", shadowOf(done).getMessage().toString());
		press(done, DialogInterface.BUTTON_POSITIVE);
		// After OK, the scorecard is started for a result.
		assertEquals(RoundScorecard_v2_Activity.class.getName(), shadowOf(hole).getNextStartedActivityForResult().intent.getComponent().getClassName());
		JSONArray stored = SettingsActivity.fetchBackupList(EMAIL);
		assertEquals(1, stored.length());
		assertEquals("Sunday round", stored.getJSONObject(0).getString("LastRound"));
	}

	@Test
	public void startupRestoreOfferRestoresThePickedBackupFromTheList() throws Exception {
		String before = dump(db.getDatabase());
		// Uploads without the screens, so only the restore side is driven through the UI.
		BackupUploader.upload(new DatabaseXmlExporter(db.getDatabase()).exportXml(), EMAIL, db);
		db.close();
		ctx.deleteDatabase("GolfShotTrackerPro");
		// MainScreen is used through its SettingsActivity type, whose accountEmail, showBackupList
		// and dbHelper the test drives.
		SettingsActivity main = Robolectric.buildActivity(MainScreen.class).setup().get();
		// a fresh install activates its trial on a worker; the startup flow's welcome comes before the list is driven
		assertEquals(ctx.getString(StringResourceIds.FirstRunHelpTitle), text(dialog(), GolfShotViewIds.generic_1_button_popup_TitleTextView));
		// The offer itself is asked only in the full version (the Lite main screen is a trial); its job runs from the backup list on.
		main.accountEmail = EMAIL;
		main.showBackupList(SettingsActivity.fetchBackupList(EMAIL));
		shadowOf(await("Select a backup to restore:")).clickOnItem(0);
		press(await("Confirm restore"), DialogInterface.BUTTON_POSITIVE);
		// The startup path reports by toast instead of a dialog; the wait covers the worker
		// finishing.
		waitFor(() -> "Data imported".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Data imported", ShadowToast.getTextOfLatestToast());
		assertEquals(before, dump(main.dbHelper.getDatabase()));
	}

	@Test
	public void failedRestoresAndBackupsAreReportedAsFailures() throws Exception {
		// A single backup, so both lists below have an entry at position 0.
		BackupUploader.upload(new DatabaseXmlExporter(db.getDatabase()).exportXml(), EMAIL, db);
		db.close();
		BackupAndRestoreDB screen = Robolectric.buildActivity(BackupAndRestoreDB.class).setup().get();
		BackupAndRestoreDB.startFetchBackups(screen);
		shadowOf(await("Select a backup to restore:")).clickOnItem(0);
		// Both confirmations are left open until the service is stopped, so each restore must
		// fetch its backup data after the service has gone.
		AlertDialog confirmOnScreen = await("Confirm restore");
		SettingsActivity main = Robolectric.buildActivity(MainScreen.class).setup().get();
		// Waits out the startup welcome popup before driving the list, as in the previous test.
		dialog();
		main.accountEmail = EMAIL;
		main.showBackupList(SettingsActivity.fetchBackupList(EMAIL));
		shadowOf(await("Select a backup to restore:")).clickOnItem(0);
		AlertDialog confirmAtStartup = await("Confirm restore");
		// the service goes away once the backups are listed
		ServiceStandIn.stop();
		press(confirmOnScreen, DialogInterface.BUTTON_POSITIVE);
		// The backup screen reports the failure in its result dialog; the startup path words the
		// same failure as an import failure, in a toast.
		assertEquals("Data restore failed - no backup data received", shadowOf(await("Data Restore Completed")).getMessage().toString());
		press(confirmAtStartup, DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Data import failed - no backup data received", ShadowToast.getTextOfLatestToast());

		// a service that answers each upload with a redirect to itself, so the upload fails with an error without text
		HttpServer loop = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		loop.createContext("/", x -> {
			x.getResponseHeaders().set("Location", "http://www.backup-service.example" + x.getRequestURI());
			x.sendResponseHeaders(303, -1);
			x.close();
		});
		loop.start();
		try {
			screen.findViewById(GolfShotViewIds.BackupDBButton).performClick();
			press(await("Confirm backup to cloud"), DialogInterface.BUTTON_POSITIVE);
			String failed = shadowOf(await("Data Backup Completed")).getMessage().toString();
			assertTrue(failed, failed.startsWith("Data backed failed - "));
			// The end-of-round flow meets the same redirecting server and must report exactly the
			// same failure text.
			prefs().edit().putInt("CurrentRoundId", round).putInt("CurrentHole", 1).commit();
			Intent i = new Intent(ctx, Golf_RoundHole_Activity.class).putExtra("RoundId", round).putExtra("CurrentHole", 1).putExtra("GPS_OFF", true);
			Golf_RoundHole_Activity hole = Robolectric.buildActivity(Golf_RoundHole_Activity.class, i).setup().get();
			assertTrue(shadowOf(hole).clickMenuItem(GolfShotViewIds.menu_rh_endround));
			press(await(ctx.getString(StringResourceIds.EndCurrentRoundTitleText)), DialogInterface.BUTTON_POSITIVE);
			press(await(ctx.getString(StringResourceIds.BackupDBTitleText)), DialogInterface.BUTTON_POSITIVE);
			shadowOf(await("Select account for cloud backup:")).clickOnItem(0);
			assertEquals(failed, shadowOf(await("Data Backup Completed")).getMessage().toString());
		} finally {
			// Stopping with no delay in finally frees the port even when an assertion above fails.
			loop.stop(0);
		}
	}
}
