package com.ElroLix.app.ShotTrackerProLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.Activities.BackupAndRestoreDB;
import com.ElroLix.library.GolfShotTrackerLibrary.Activities.ClubManagerActivity;
import com.ElroLix.library.GolfShotTrackerLibrary.Activities.Course_Activity;
import com.ElroLix.library.GolfShotTrackerLibrary.Activities.Golf_NewRound_Activity;
import com.ElroLix.library.GolfShotTrackerLibrary.Activities.Golf_RoundHole_Activity;
import com.ElroLix.library.GolfShotTrackerLibrary.Activities.Rounds_Activity;
import com.ElroLix.library.GolfShotTrackerLibrary.Activities.ShotTrack;
import com.ElroLix.library.GolfShotTrackerLibrary.Activities.StatsActivity;
import com.ElroLix.library.GolfShotTrackerLibrary.database.DeviceId;
import com.ElroLix.library.GolfShotTrackerLibrary.database.EncryptionEngine;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

	/** Runs the main looper until a dialog other than a progress spinner shows (the activation task ends on a worker). */
	static Dialog waitForDialog() throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Dialog d = ShadowDialog.getLatestDialog();
			if (d != null && d.isShowing() && !(d instanceof ProgressDialog)) {
				return d;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog");
	}

	private static void pickItem(String title, int item) throws InterruptedException {
		AlertDialog alert = (AlertDialog) waitForDialog();
		assertEquals(title, shadowOf(alert).getTitle().toString());
		shadowOf(alert).clickOnItem(item);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void freshInstallWalksStartupDialogsToMainScreen() throws Exception {
		MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();

		// activation gets no answer (no server), nothing is stored and the flow goes on to the welcome help
		Dialog welcome = waitForDialog();
		assertEquals(main.getString(StringResourceIds.FirstRunHelpTitle),
				((TextView) welcome.findViewById(GolfShotViewIds.generic_1_button_popup_TitleTextView)).getText().toString());
		welcome.findViewById(GolfShotViewIds.generic_1_button_popup_OKButton).performClick();

		pickItem(main.getString(StringResourceIds.DistancePreferenceText), 1);
		pickItem(main.getString(StringResourceIds.UserGenderText), 1);

		AlertDialog noCourses = (AlertDialog) waitForDialog();
		assertEquals(main.getString(StringResourceIds.no_courses_title), shadowOf(noCourses).getTitle().toString());
		noCourses.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Dialog notes = waitForDialog();
		assertEquals(main.getString(StringResourceIds.ReleaseNotesTitleText),
				((TextView) notes.findViewById(GolfShotViewIds.generic_1_button_popup_TitleTextView)).getText().toString());
		notes.findViewById(GolfShotViewIds.generic_1_button_popup_OKButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(notes.isShowing());

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
		assertEquals("Meters", prefs.getString("DistanceMeasurement", ""));
		assertEquals("Female", prefs.getString("UserGender", ""));
		assertFalse(prefs.contains("UserRegisteredV2"));
		assertFalse(prefs.contains("ExpireDateV2"));
		assertEquals(40, prefs.getInt("ReleaseNotesVersion", 0));
		GolfDataStore store = new GolfDataStore(main).open();
		Cursor clubs = store.getClubsInBag();
		assertTrue(clubs.getCount() > 0);
		clubs.close();
		store.close();

		assertEquals("Trial: v4.0", ((TextView) main.findViewById(GolfShotViewIds.AppVersionTextView)).getText().toString());
		assertEquals(View.GONE, main.findViewById(GolfShotViewIds.NewRoundButton).getVisibility());
		assertEquals(View.GONE, main.findViewById(GolfShotViewIds.ResumeRoundButton).getVisibility());
		int[] buttons = { GolfShotViewIds.NewRoundButton, GolfShotViewIds.ResumeRoundButton, GolfShotViewIds.RoundsButton,
				GolfShotViewIds.StatsButton, GolfShotViewIds.ClubsButton, GolfShotViewIds.CoursesButton,
				GolfShotViewIds.TrackShotActivityButton, GolfShotViewIds.DataBackupActivityButton };
		Class<?>[] screens = { Golf_NewRound_Activity.class, Golf_RoundHole_Activity.class, Rounds_Activity.class,
				StatsActivity.class, ClubManagerActivity.class, Course_Activity.class, ShotTrack.class, BackupAndRestoreDB.class };
		int[] requestCodes = { 1, 2, 8, 3, 4, 5, 10, 11 };
		for (int i = 0; i < buttons.length; i++) {
			Button b = (Button) main.findViewById(buttons[i]);
			if (i >= 2) {
				assertEquals(View.VISIBLE, b.getVisibility());
				assertTrue(b.getText().length() > 0);
			}
			b.performClick();
			org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
			assertEquals(screens[i].getName(), started.intent.getComponent().getClassName());
			assertEquals(requestCodes[i], started.requestCode);
		}
	}

	@Test
	public void trialPastItsDateShowsAdsAndBlocksStats() throws Exception {
		new DeviceId(RuntimeEnvironment.getApplication());
		String device = DeviceId.getDeviceId();
		new EncryptionEngine(ShotTrackerUtils.getKeyPhrase());
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("CurrentAppVersion", 40)
				.putString("UserRegisteredV2", EncryptionEngine.encrypt((device + ":true").getBytes("UTF-8")))
				.putString("ExpireDateV2", EncryptionEngine.encrypt((device + ":01/15/2020").getBytes("UTF-8")))
				.commit();

		MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
		assertEquals(device + ":true", EncryptionEngine.decrypt(prefs.getString("AppExpiredV2", "")));
		assertEquals(View.VISIBLE, main.findViewById(GolfShotViewIds.adViewSmart).getVisibility());
		main.findViewById(GolfShotViewIds.StatsButton).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());
		main.findViewById(GolfShotViewIds.RoundsButton).performClick();
		assertEquals(Rounds_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
