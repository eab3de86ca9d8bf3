/*
 * Each test starts ServiceStandIn before it runs and stops it afterwards. Tests seed preferences
 * or the database directly, launch MainScreen through Screens.start, then check dialogs,
 * preferences, views and started intents. seedTrial writes the same encrypted, device-bound
 * records that the app reads, which needs DeviceId and EncryptionEngine constructed first because
 * both keep static state. Launches within one test share one Robolectric application, so
 * preferences and the database carry over. ShadowDialog keeps earlier dialogs, so checks use the
 * latest dialog or a fragment found by tag.
 */
package com.ElroLix.app.ShotTrackerProLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.ElroLix.library.GolfShotTrackerLibrary.Activities.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.preference.PreferenceActivity;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.Activities.BackupAndRestoreDB;
import com.ElroLix.library.GolfShotTrackerLibrary.Activities.ClubManagerActivity;
import com.ElroLix.library.GolfShotTrackerLibrary.Activities.Course_Activity;
import com.ElroLix.library.GolfShotTrackerLibrary.Activities.EditPreferences;
import com.ElroLix.library.GolfShotTrackerLibrary.Activities.Golf_NewRound_Activity;
import com.ElroLix.library.GolfShotTrackerLibrary.Activities.Golf_RoundHole_Activity;
import com.ElroLix.library.GolfShotTrackerLibrary.Activities.Rounds_Activity;
import com.ElroLix.library.GolfShotTrackerLibrary.Activities.ShotTrack;
import com.ElroLix.library.GolfShotTrackerLibrary.Activities.StatsActivity;
import com.ElroLix.library.GolfShotTrackerLibrary.database.DeviceId;
import com.ElroLix.library.GolfShotTrackerLibrary.database.EncryptionEngine;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import standin.ServiceStandIn;

/** The main screen's jobs (gaps/startup.md 1-9), driven from MainScreen with the stand-in server up. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
	/**
	 * Passed to insertCourse as the guid of the test course.
	 */
	static final String MAPLE_RUN = "5D48FFC7-F726-597B-9FB2-406CF30875E1";
	/**
	 * Milliseconds in one day, 24 × 60 × 60 × 1000 = 86,400,000, used to move dates and timestamps
	 * back by whole days.
	 */
	static final long DAY = 86400000L;

	@Before
	public void startServer() throws Exception {
		ServiceStandIn.start();
	}

	@After
	public void stopServer() {
		ServiceStandIn.stop();
	}

	/**
	 * Asserts the title before clicking, so a startup flow that skips or reorders a choice fails
	 * here instead of picking an item from the wrong list.
	 */
	private static void pickItem(String title, int item) throws Exception {
		AlertDialog alert = (AlertDialog) dialog();
		assertEquals(title, shadowOf(alert).getTitle().toString());
		shadowOf(alert).clickOnItem(item);
		idle();
	}

	private static MainScreen launch() {
		return start(MainScreen.class, null);
	}

	/** The stored state of a trial activated on this device that runs until the given MM/dd/yyyy date. */
	private static void seedTrial(String expires) throws Exception {
		// The order matters: DeviceId loads the id and EncryptionEngine sets its static key, and
		// encrypt below needs both in place.
		new DeviceId(RuntimeEnvironment.getApplication());
		new EncryptionEngine(ShotTrackerUtils.getKeyPhrase());
		String device = DeviceId.getDeviceId();
		// 40 is the version that a finished startup flow stores, so this launch isn't treated as
		// an update. Each record is the device id, a colon, and then true or the expiry date,
		// encrypted.
		prefs().edit().putInt("CurrentAppVersion", 40)
				.putString("UserRegisteredV2", EncryptionEngine.encrypt((device + ":true").getBytes("UTF-8")))
				.putString("ExpireDateV2", EncryptionEngine.encrypt((device + ":" + expires).getBytes("UTF-8"))).commit();
	}

	private static long addCourse(int version) {
		GolfDataStore store = new GolfDataStore(RuntimeEnvironment.getApplication()).open();
		// Returns the new row id. The tests pass version 1 where they expect a course update and 3
		// everywhere else.
		long id = store.insertCourse("Maple Run Golf Club", "Alder Falls", "", -93.27, 44.98, version, MAPLE_RUN, "", 18);
		store.close();
		return id;
	}

	/**
	 * Builds a fresh menu and runs the activity's own onCreateOptionsMenu, so item visibility
	 * reflects the screen's current state.
	 */
	private static MenuBuilder menu(MainScreen main) {
		MenuBuilder menu = new MenuBuilder(main);
		main.onCreateOptionsMenu(menu);
		return menu;
	}

	@Test
	public void freshInstallWalksStartupFlowOnceToMainScreen() throws Exception {
		MainScreen main = launch();

		// the stand-in refuses activation with a past date: the app stores it, tells the trial expired,
		// and the flow goes on to the welcome help
		Dialog welcome = dialog();
		// Both dialogs are open at once: the welcome help comes from dialog(), and the expired
		// notice is the latest AlertDialog.
		assertEquals(main.getString(StringResourceIds.FirstRunHelpTitle), text(welcome, GolfShotViewIds.generic_1_button_popup_TitleTextView));
		AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(expired.isShowing());
		assertEquals(main.getString(StringResourceIds.AppExpiredTitleText), shadowOf(expired).getTitle().toString());
		welcome.findViewById(GolfShotViewIds.generic_1_button_popup_OKButton).performClick();
		// Item 1 of each list; the checks further down show that the distance choice is stored as
		// Meters and the gender choice as Female.
		pickItem(main.getString(StringResourceIds.DistancePreferenceText), 1);
		pickItem(main.getString(StringResourceIds.UserGenderText), 1);

		AlertDialog noCourses = (AlertDialog) dialog();
		assertEquals(main.getString(StringResourceIds.no_courses_title), shadowOf(noCourses).getTitle().toString());
		// Positive on the no-courses dialog opens Course_Activity for nearby courses with request
		// code 5; receiving RESULT_CANCELED lets the flow continue without a course.
		press(noCourses, DialogInterface.BUTTON_POSITIVE);
		IntentForResult search = started(main, Course_Activity.class);
		assertTrue(search.intent.getBooleanExtra("ShowNearby", false));
		assertEquals(5, search.requestCode);
		shadowOf(main).receiveResult(search.intent, Activity.RESULT_CANCELED, null);

		Dialog notes = dialog();
		assertEquals(main.getString(StringResourceIds.ReleaseNotesTitleText), text(notes, GolfShotViewIds.generic_1_button_popup_TitleTextView));
		notes.findViewById(GolfShotViewIds.generic_1_button_popup_OKButton).performClick();
		idle();
		// idle runs the main looper so that the dismissal has taken effect before isShowing is
		// checked.
		assertFalse(notes.isShowing());

		SharedPreferences prefs = prefs();
		assertEquals(40, prefs.getInt("CurrentAppVersion", 0));
		assertEquals("Meters", prefs.getString("DistanceMeasurement", ""));
		assertEquals("Female", prefs.getString("UserGender", ""));
		// Both the expired flag and the stored expiry are device-bound records; the stored expiry
		// is the day before the test run, formatted MM/dd/yyyy.
		assertEquals(DeviceId.getDeviceId() + ":true", EncryptionEngine.decrypt(prefs.getString("AppExpiredV2", "")));
		String yesterday = new SimpleDateFormat("MM/dd/yyyy").format(new Date(System.currentTimeMillis() - DAY));
		assertEquals(DeviceId.getDeviceId() + ":" + yesterday, EncryptionEngine.decrypt(prefs.getString("ExpireDateV2", "")));
		assertEquals(40, prefs.getInt("ReleaseNotesVersion", 0));
		GolfDataStore store = new GolfDataStore(main).open();
		Cursor clubs = store.getClubsInBag();
		assertEquals(11, clubs.getCount());
		clubs.close();
		store.close();
		// No course was added and New Round stays hidden; the next test shows the button once a
		// course exists.
		assertEquals("Trial: v4.0", text(main, GolfShotViewIds.AppVersionTextView));
		assertEquals(View.VISIBLE, main.findViewById(GolfShotViewIds.adViewSmart).getVisibility());
		assertEquals(View.GONE, main.findViewById(GolfShotViewIds.NewRoundButton).getVisibility());
		assertEquals(View.GONE, main.findViewById(GolfShotViewIds.ResumeRoundButton).getVisibility());
		MenuBuilder menu = menu(main);
		// An activated trial hides the register item and offers the full version.
		assertFalse(menu.findItem(GolfShotViewIds.menu_main_registertrial).isVisible());
		assertTrue(menu.findItem(GolfShotViewIds.menu_main_fullversion).isVisible());

		// the next start doesn't go back to activation: it shows the expired label and counts the free run
		ShadowDialog.reset();
		// ShadowDialog.reset clears the first launch's dialogs, so the ProgressDialog check below
		// sees only this launch.
		main = launch();
		assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog));
		// The label appends yesterday's date in the device's short date format, not in MM/dd/yyyy.
		assertEquals("Trial: v4.0 Expired: " + android.text.format.DateFormat.getDateFormat(main).format(new Date(System.currentTimeMillis() - DAY)),
				text(main, GolfShotViewIds.AppVersionTextView));
		// The first run after expiry counts 1.
		assertEquals(1, prefs.getInt("FreeRunCount", 0));
		shadowOf(main).clearNextStartedActivities();
		main.findViewById(GolfShotViewIds.StatsButton).performClick();
		// With the trial expired, Stats starts nothing.
		assertNull(shadowOf(main).getNextStartedActivity());
		store = new GolfDataStore(main).open();
		clubs = store.getClubsInBag();
		// Still 11 on the second launch, so the clubs are set up only once.
		assertEquals(11, clubs.getCount());
		clubs.close();
		store.close();
	}

	@Test
	public void mainScreenButtonsAndMenuForRegisteredTrial() throws Exception {
		// A far-off expiry keeps the trial active for the whole test.
		seedTrial("12/31/2099");
		long courseId = addCourse(3);
		MainScreen main = launch();
		// One course and no current round: only New Round shows.
		assertEquals(View.VISIBLE, main.findViewById(GolfShotViewIds.NewRoundButton).getVisibility());
		assertEquals(View.GONE, main.findViewById(GolfShotViewIds.ResumeRoundButton).getVisibility());

		GolfDataStore store = new GolfDataStore(main).open();
		long roundId = store.insertRound((int) courseId, 18, 1, "Saturday round", 0, 0, "", "06/13/2026", 0, 0);
		store.close();
		// Setting CurrentRoundId and CurrentHole marks a round in progress; the next launch swaps
		// New Round for Resume and names the round.
		prefs().edit().putInt("CurrentRoundId", (int) roundId).putInt("CurrentHole", 4).commit();
		main = launch();
		assertEquals(View.GONE, main.findViewById(GolfShotViewIds.NewRoundButton).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(GolfShotViewIds.ResumeRoundButton).getVisibility());
		assertEquals("Current Round: Saturday round on 06/13/2026",
				text(main, GolfShotViewIds.MainScreenRoundNameTextView));

		// The three arrays run in parallel: button i must start screens[i] with requestCodes[i];
		// for example, Stats starts StatsActivity with code 3.
		int[] buttons = { GolfShotViewIds.NewRoundButton, GolfShotViewIds.ResumeRoundButton, GolfShotViewIds.RoundsButton,
				GolfShotViewIds.StatsButton, GolfShotViewIds.ClubsButton, GolfShotViewIds.CoursesButton,
				GolfShotViewIds.TrackShotActivityButton, GolfShotViewIds.DataBackupActivityButton };
		Class<?>[] screens = { Golf_NewRound_Activity.class, Golf_RoundHole_Activity.class, Rounds_Activity.class,
				StatsActivity.class, ClubManagerActivity.class, Course_Activity.class, ShotTrack.class, BackupAndRestoreDB.class };
		int[] requestCodes = { 1, 2, 8, 3, 4, 5, 10, 11 };
		for (int i = 0; i < buttons.length; i++) {
			Button b = (Button) main.findViewById(buttons[i]);
			assertTrue(b.getText().length() > 0);
			b.performClick();
			IntentForResult started = started(main, screens[i]);
			assertEquals(requestCodes[i], started.requestCode);
			// Resume, at index 1, also passes the round id and the hole stored in preferences,
			// which is 4 here.
			if (i == 1) {
				assertEquals((int) roundId, started.intent.getIntExtra("RoundId", 0));
				assertEquals(4, started.intent.getIntExtra("CurrentHole", 0));
			}
		}

		MenuBuilder menu = menu(main);
		assertFalse(menu.findItem(GolfShotViewIds.menu_main_registertrial).isVisible());
		assertTrue(menu.findItem(GolfShotViewIds.menu_main_fullversion).isVisible());
		// Full version starts an ACTION_VIEW intent on FullVersionUri.
		main.onOptionsItemSelected(menu.findItem(GolfShotViewIds.menu_main_fullversion));
		Intent fullVersion = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, fullVersion.getAction());
		assertEquals(main.getString(StringResourceIds.FullVersionUri), fullVersion.getDataString());

		main.onOptionsItemSelected(menu.findItem(GolfShotViewIds.menu_main_settings));
		IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
		// Settings starts with request code 6; building EditPreferences from that intent checks
		// that each preference key exists on the screen.
		assertEquals(6, settings.requestCode);
		PreferenceActivity edit = Robolectric.buildActivity(EditPreferences.class, settings.intent).setup().get();
		for (String key : new String[] { "UserNamePreference", "DistanceMeasurement", "UserGender", "GPSUpdateLevel",
				"CourseUpdatePreference", "BackupPromptPreference" }) {
			assertNotNull(key, edit.findPreference(key));
		}
	}

	@Test
	public void trialStatusLabelExpiryAdsAndEveryFifthRunNotice() throws Exception {
		seedTrial("12/31/2099");
		addCourse(3);
		MainScreen main = launch();
		// An active trial shows its expiry both as a toast and in the label, and hides the ads.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Full access expires on "));
		assertTrue(text(main, GolfShotViewIds.AppVersionTextView).startsWith("Trial: v4.0 Expires: "));
		assertEquals(View.GONE, main.findViewById(GolfShotViewIds.adViewSmart).getVisibility());

		// past its date: marked expired for good, told once, ads shown and Stats blocked
		seedTrial("01/15/2020");
		// Reseeding with a past date on the same install makes this launch find the trial expired.
		main = launch();
		SharedPreferences prefs = prefs();
		assertEquals(DeviceId.getDeviceId() + ":true", EncryptionEngine.decrypt(prefs.getString("AppExpiredV2", "")));
		AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(expired.isShowing());
		assertEquals(main.getString(StringResourceIds.AppExpiredTitleText), shadowOf(expired).getTitle().toString());
		assertEquals(View.VISIBLE, main.findViewById(GolfShotViewIds.adViewSmart).getVisibility());
		main.findViewById(GolfShotViewIds.StatsButton).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());

		// later runs are counted; the notice comes back on every fifth
		prefs.edit().putInt("FreeRunCount", 3).commit();
		main = launch();
		// With FreeRunCount at 3, this launch counts 4 and shows no new notice, so the latest
		// AlertDialog is still the earlier one. The next launch counts 5, a multiple of five, and
		// shows a new notice.
		assertSame(expired, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(text(main, GolfShotViewIds.AppVersionTextView).startsWith("Trial: v4.0 Expired: "));
		main = launch();
		assertEquals(5, prefs.getInt("FreeRunCount", 0));
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(expired, again);
		assertEquals(main.getString(StringResourceIds.AppExpiredTitleText), shadowOf(again).getTitle().toString());
		// Positive on the notice opens the full version's store URI.
		press(again, DialogInterface.BUTTON_POSITIVE);
		assertEquals(main.getString(StringResourceIds.FullVersionUri), shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void reportIssuePostsToServiceWithTypedOrAccountEmail() throws Exception {
		seedTrial("12/31/2099");
		MainScreen main = launch();
		MenuBuilder menu = menu(main);

		// no account on the device: the typed address is checked before anything is sent
		main.onOptionsItemSelected(menu.findItem(GolfShotViewIds.menu_main_reportissue));
		Dialog report = ShadowDialog.getLatestDialog();
		// No account exists yet, so the account spinner is hidden and the address has to be typed.
		assertEquals(View.GONE, report.findViewById(GolfShotViewIds.SubmitIssue_EmailSpinner).getVisibility());
		((TextView) report.findViewById(GolfShotViewIds.SubmitIssueEditText)).setText("Distances jump on hole 3");
		((TextView) report.findViewById(GolfShotViewIds.SubmitIssue_EmailEditText)).setText("golfer@example");
		// "golfer@example" is refused: a toast shows InvalidEmailText and the dialog stays open.
		// issues.get(0) later holds the typed address, which shows that nothing was posted here.
		report.findViewById(GolfShotViewIds.SubmitIssue_SendButton).performClick();
		assertEquals(main.getString(StringResourceIds.InvalidEmailText), ShadowToast.getTextOfLatestToast());
		assertTrue(report.isShowing());
		((TextView) report.findViewById(GolfShotViewIds.SubmitIssue_EmailEditText)).setText("typed@example.com");
		report.findViewById(GolfShotViewIds.SubmitIssue_SendButton).performClick();
		assertFalse(report.isShowing());
		final String sent = main.getString(StringResourceIds.IssueReportSent);
		// The send finishes later, so the test waits for the sent toast before reading
		// ServiceStandIn.issues.
		waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
		// The fields as ServiceStandIn records them: the issue text, the address, the app name and
		// the version label.
		Map<String, String> issue = ServiceStandIn.issues.get(0);
		assertEquals("Distances jump on hole 3", issue.get("issuetext"));
		assertEquals("typed@example.com", issue.get("username"));
		assertEquals("Shot Tracker Pro Lite", issue.get("appname"));
		assertEquals("v4.0", issue.get("appversion"));

		// with accounts, the address is picked from them
		shadowOf(AccountManager.get(main)).addAccount(new Account("golfer@example.com", "com.google"));
		main.onOptionsItemSelected(menu.findItem(GolfShotViewIds.menu_main_reportissue));
		report = ShadowDialog.getLatestDialog();
		Spinner emails = (Spinner) report.findViewById(GolfShotViewIds.SubmitIssue_EmailSpinner);
		assertEquals("golfer@example.com", emails.getSelectedItem());
		((TextView) report.findViewById(GolfShotViewIds.SubmitIssueEditText)).setText("Crash on save");
		report.findViewById(GolfShotViewIds.SubmitIssue_SendButton).performClick();
		// The second report carries the account's address without anything being typed.
		waitFor(() -> ServiceStandIn.issues.size() == 2);
		assertEquals("golfer@example.com", ServiceStandIn.issues.get(1).get("username"));
	}

	@Test
	public void courseUpdateCheckWeeklyAndInUpdateFlow() throws Exception {
		seedTrial("12/31/2099");
		long courseId = addCourse(1);
		SimpleDateFormat day = new SimpleDateFormat("MM/dd/yyyy");
		// Six days since the last check is under a week, so there is no check and no dialog.
		prefs().edit().putString("LastCourseVersionCheck", day.format(new Date(System.currentTimeMillis() - 6 * DAY))).commit();
		launch();
		assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

		// At eight days the check runs, stamps today's date, and lists the outdated course by
		// name.
		prefs().edit().putString("LastCourseVersionCheck", day.format(new Date(System.currentTimeMillis() - 8 * DAY))).commit();
		MainScreen main = launch();
		Dialog updates = dialog();
		assertEquals(day.format(new Date()), prefs().getString("LastCourseVersionCheck", ""));
		assertEquals(main.getString(StringResourceIds.CourseUpdatesTitleText), text(updates, GolfShotViewIds.generic_2_button_popup_TopTextView));
		assertTrue(text(updates, GolfShotViewIds.generic_2_button_popup_BottomTextView).contains("* Maple Run Golf Club"));
		// OK hands the listed courses to Course_Activity so that they can be updated.
		updates.findViewById(GolfShotViewIds.generic_2_button_popup_OKButton).performClick();
		IntentForResult get = started(main, Course_Activity.class);
		assertEquals(5, get.requestCode);
		assertEquals(Integer.valueOf((int) courseId), get.intent.getIntegerArrayListExtra("CoursesToUpdate").get(0));

		// an updated install checks in its startup flow, then goes on to the release notes
		prefs().edit().putInt("CurrentAppVersion", 39).putBoolean("FirstRunHelpShown", true).putString("DistanceMeasurement", "Yards")
				.putString("UserGender", "Male").putInt("ReleaseNotesVersion", 39).commit();
		// Version 39, with every earlier step already done, makes this launch an update. It skips
		// help, distance and gender, checks courses within its flow even though the last check was
		// stamped today, and ends at the release notes.
		main = launch();
		updates = dialog();
		assertEquals(main.getString(StringResourceIds.CourseUpdatesTitleText), text(updates, GolfShotViewIds.generic_2_button_popup_TopTextView));
		// Cancel declines the update, and the flow still moves on.
		updates.findViewById(GolfShotViewIds.generic_2_button_popup_CancelButton).performClick();
		Dialog notes = dialog();
		assertEquals(main.getString(StringResourceIds.ReleaseNotesTitleText), text(notes, GolfShotViewIds.generic_1_button_popup_TitleTextView));
		// By the time the release notes show, the flow has stored 40 as the current version.
		assertEquals(40, prefs().getInt("CurrentAppVersion", 0));
	}

	/**
	 * The upgrade prompt lives in a support DialogFragment tagged UMMFragment; its dialog is the
	 * AlertDialog the test presses.
	 */
	private static AlertDialog upgradeDialog(MainScreen main) {
		return (AlertDialog) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("UMMFragment")).getDialog();
	}

	@Test
	public void rateAndUpgradePromptsCountLaunchesAndShowByTheirRules() throws Exception {
		seedTrial("12/31/2099");
		SharedPreferences rate = RuntimeEnvironment.getApplication().getSharedPreferences("RatePrompt", 0);
		SharedPreferences upgrade = RuntimeEnvironment.getApplication().getSharedPreferences("UpgradePrompt", 0);
		long now = System.currentTimeMillis();
		// Seeds the counters so that the next counted launch is the tenth for the rate prompt and
		// the fifth for the upgrade prompt, each with its first launch some days back.
		rate.edit().putInt("PREF_TOTAL_LAUNCH_COUNT", 9).putLong("PREF_TIME_OF_ABSOLUTE_FIRST_LAUNCH", now - 8 * DAY).commit();
		upgrade.edit().putInt("PREF_UPGRADE_TOTAL_LAUNCH_COUNT", 4).putLong("PREF_UPGRADE_TIME_OF_ABSOLUTE_FIRST_LAUNCH", now - 6 * DAY).commit();

		// without a Play Store nothing is counted or shown
		MainScreen main = launch();
		// Without com.android.vending installed, neither counter moves and no rate fragment
		// exists.
		assertEquals(9, rate.getInt("PREF_TOTAL_LAUNCH_COUNT", 0));
		assertEquals(4, upgrade.getInt("PREF_UPGRADE_TOTAL_LAUNCH_COUNT", 0));
		assertNull(main.getSupportFragmentManager().findFragmentByTag("rmmFragment"));

		PackageInfo playStore = new PackageInfo();
		playStore.packageName = "com.android.vending";
		// Registering a package named com.android.vending makes playStoreInstalled true for later
		// launches.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playStore);
		main = launch();
		assertEquals(10, rate.getInt("PREF_TOTAL_LAUNCH_COUNT", 0));
		// Showing the rate prompt resets its launches-since-prompt counter to 0.
		assertEquals(0, rate.getInt("PREF_LAUNCHES_SINCE_LAST_PROMPT", -1));
		AlertDialog rateDialog = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("rmmFragment")).getDialog();
		assertEquals("Please rate this app", shadowOf(rateDialog).getTitle().toString());
		// Negative on the rate prompt sets its don't-show flag for good.
		press(rateDialog, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(rate.getBoolean("PREF_DONT_SHOW_AGAIN", false));
		AlertDialog upgradeDialog = upgradeDialog(main);
		assertEquals("Upgrade for full access", shadowOf(upgradeDialog).getTitle().toString());
		// Neutral is "Not now", which leaves the upgrade prompt free to return.
		press(upgradeDialog, DialogInterface.BUTTON_NEUTRAL);

		// next launch: the rate prompt was refused for good; "Not now" waits two launches and 14 days
		main = launch();
		assertEquals(10, rate.getInt("PREF_TOTAL_LAUNCH_COUNT", 0));
		// The upgrade counter goes from 5 to 6, while the refused rate prompt's counter stays at
		// 10.
		assertEquals(6, upgrade.getInt("PREF_UPGRADE_TOTAL_LAUNCH_COUNT", 0));
		assertNull(main.getSupportFragmentManager().findFragmentByTag("rmmFragment"));
		assertNull(main.getSupportFragmentManager().findFragmentByTag("UMMFragment"));

		// once they have passed it comes back; "Upgrade" opens the store and ends it
		upgrade.edit().putLong("PREF_UPGRADE_TIME_OF_LAST_PROMPT", System.currentTimeMillis() - 15 * DAY).commit();
		main = launch();
		// Positive runs onPositiveClick: the don't-show flag is set and the started intent carries
		// FullVersionUri.
		press(upgradeDialog(main), DialogInterface.BUTTON_POSITIVE);
		assertEquals(main.getString(StringResourceIds.FullVersionUri), shadowOf(main).getNextStartedActivity().getDataString());
		// Even with launches and days past the wait, the don't-show flag keeps the prompt away,
		// and the total still counts up to 7.
		upgrade.edit().putInt("PREF_UPGRADE_LAUNCHES_SINCE_LAST_PROMPT", 5)
				.putLong("PREF_UPGRADE_TIME_OF_LAST_PROMPT", System.currentTimeMillis() - 15 * DAY).commit();
		main = launch();
		assertNull(main.getSupportFragmentManager().findFragmentByTag("UMMFragment"));
		assertEquals(7, upgrade.getInt("PREF_UPGRADE_TOTAL_LAUNCH_COUNT", 0));
	}
}
