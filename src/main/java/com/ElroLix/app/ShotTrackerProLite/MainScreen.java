/*
 * Runs the startup logic of a trial build. It labels the version view as a trial and records the
 * current version code in default preferences, setting versionChanged when that code rises. It
 * then sets pendingDialogs from the outcome. A failed trial check selects
 * StartupStep.ACTIVATE_TRIAL, and a version change only marks dialogs as pending. Otherwise it
 * counts launches toward a rating dialog, refreshes the screen and may start a weekly course
 * update. Only that last path reaches showUpgradePrompt.
 */
package com.ElroLix.app.ShotTrackerProLite;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.ElroLix.library.GolfShotTrackerLibrary.Activities.CourseUpdateTask;
import com.ElroLix.library.GolfShotTrackerLibrary.Activities.SettingsActivity;
import com.ElroLix.library.GolfShotTrackerLibrary.Activities.StartupStep;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;
import com.apprating.dialog.RatePrompt;
import com.apprating.dialog.ThreeButtonDialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MainScreen extends SettingsActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// appVersionView is used right after super.onCreate, so it must already be non-null at that
		// point.
		this.isTrial = true;
		// The label is built from the version name, while the change check below compares integer
		// version codes.
		this.appVersionView.setText("Trial: v" + this.getAppVersionName());
		this.versionChanged = false;

		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// A missing key reads as 0, so a first install counts as a version change.
		int lastappVersion = settings.getInt("CurrentAppVersion", 0);
		int currentVersion = this.getVersionCode();

		// For example, stored 5 with current 6 stores 6 and sets versionChanged; stored 7 with
		// current 6 (a downgrade) leaves both unchanged.
		if (lastappVersion == 0 || lastappVersion < currentVersion) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("CurrentAppVersion", currentVersion);
			editor.commit();
			this.versionChanged = true;
		}

		if (!this.checkTrialStatus()) {
			// The state is only set here; nothing in this method acts on it, and pendingDialogs
			// keeps the upgrade prompt from showing.
			state = StartupStep.ACTIVATE_TRIAL;

			this.pendingDialogs = true;
		}
		else {
			if (this.versionChanged) {
				this.pendingDialogs = true;
			}
			else {
				this.pendingDialogs = false;

				//Start RMM prompt.
				RatePrompt ratePrompt = new RatePrompt(this);
				// The first dialog needs 10 launches and 7 days since first launch, and each later
				// one needs 10 launches and 14 days since the last dialog.
				ratePrompt.minLaunchesUntilInitialPrompt = 10;
				ratePrompt.minDaysUntilInitialPrompt = 7;
				ratePrompt.minLaunchesUntilNextPrompt = 10;
				ratePrompt.minDaysUntilNextPrompt = 14;
				ratePrompt.promptMessage = "Thank you for using Golf Shot Tracker Pro.\n\nPlease take a minute to rate the app and let us know what you think.";
				ratePrompt.promptTitle = "Please rate this app";
				ratePrompt.positiveButtonText = "Rate it";

				// Launches are not counted at all once the user has asked never to be shown the
				// dialog again.
				boolean canPrompt = !ratePrompt.preferences.getBoolean("PREF_DONT_SHOW_AGAIN", false);
				if (canPrompt && !ratePrompt.isPlayStoreInstalled()) {
					Log.d("RateMeMaybe", "No Play Store installed on device.");
					// Without a Play Store, counting continues only if runWithoutPlayStore allows
					// it.
					canPrompt = ratePrompt.runWithoutPlayStore;
				}

				if (canPrompt) {
					SharedPreferences.Editor editor = ratePrompt.preferences.edit();
					int totalLaunchCount = ratePrompt.preferences.getInt("PREF_TOTAL_LAUNCH_COUNT", 0) + 1;
					editor.putInt("PREF_TOTAL_LAUNCH_COUNT", totalLaunchCount);

					long currentTime = System.currentTimeMillis();
					long firstLaunchTime = ratePrompt.preferences.getLong("PREF_TIME_OF_ABSOLUTE_FIRST_LAUNCH", 0L);
					// A stored 0 means no first launch has been recorded yet, so this launch
					// becomes the reference time.
					if (firstLaunchTime == 0L) {
						editor.putLong("PREF_TIME_OF_ABSOLUTE_FIRST_LAUNCH", currentTime);
						firstLaunchTime = currentTime;
					}

					long lastPromptTime = ratePrompt.preferences.getLong("PREF_TIME_OF_LAST_PROMPT", 0L);
					int launchesSinceLastPrompt = ratePrompt.preferences.getInt("PREF_LAUNCHES_SINCE_LAST_PROMPT", 0) + 1;
					editor.putInt("PREF_LAUNCHES_SINCE_LAST_PROMPT", launchesSinceLastPrompt);

					// The day counts are turned into milliseconds, so 7 days is 604800000 ms; a
					// 10th launch on day 8 passes this check.
					if (totalLaunchCount >= ratePrompt.minLaunchesUntilInitialPrompt
							&& currentTime - firstLaunchTime >= ratePrompt.minDaysUntilInitialPrompt * 86400000L) {
						// A last-prompt time of 0 means no dialog has been shown, which goes
						// straight to showing one. Otherwise both later thresholds must be met, so
						// 14 days with only 9 launches since the last dialog just saves the
						// counters.
						if (lastPromptTime != 0L
								&& (launchesSinceLastPrompt < ratePrompt.minLaunchesUntilNextPrompt
								|| currentTime - lastPromptTime < ratePrompt.minDaysUntilNextPrompt * 86400000L)) {
							editor.commit();
						}
						else {
							// The last-prompt time is saved and the since-prompt count reset
							// before the dialog is shown, so this launch already counts as
							// prompted.
							editor.putLong("PREF_TIME_OF_LAST_PROMPT", currentTime);
							editor.putInt("PREF_LAUNCHES_SINCE_LAST_PROMPT", 0);
							editor.commit();

							// Looking up the tag stops a second copy of the dialog when one is
							// still attached, for example after recreation.
							if (ratePrompt.activity.getSupportFragmentManager().findFragmentByTag("rmmFragment") == null) {
								ThreeButtonDialogFragment dialog = new ThreeButtonDialogFragment();
								// Title, message and positive text are set above, so only the
								// neutral and negative defaults can apply here. The
								// %totalLaunchCount% placeholder is absent from the set message,
								// which passes through unchanged.
								dialog.configure(ratePrompt.icon,
										ratePrompt.promptTitle == null ? "Rate " + ratePrompt.getApplicationName() : ratePrompt.promptTitle,
										ratePrompt.promptMessage == null
												? "If you like using " + ratePrompt.getApplicationName()
												+ ", it would be great if you took a moment to rate it in the Play Store. Thank you!"
												: ratePrompt.promptMessage.replace("%totalLaunchCount%",
												String.valueOf(ratePrompt.preferences.getInt("PREF_TOTAL_LAUNCH_COUNT", 0))),
										ratePrompt.positiveButtonText == null ? "Rate it" : ratePrompt.positiveButtonText,
										ratePrompt.neutralButtonText == null ? "Not now" : ratePrompt.neutralButtonText,
										ratePrompt.negativeButtonText == null ? "Never" : ratePrompt.negativeButtonText,
										ratePrompt);
								dialog.show(ratePrompt.activity.getSupportFragmentManager(), "rmmFragment");
							}
						}
					}
					else {
						// Below the initial thresholds the new counts are still saved.
						editor.commit();
					}
				}

				this.refreshMainScreen(true);

				//Check for course updates at most once per week.
				if (ShotTrackerUtils.isNetworkConnected(getBaseContext())) {
					SharedPreferences settings_checkforcourseupdate = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
					// Update checks stay on unless the preference is set to false.
					boolean checkforcourseupdate = settings_checkforcourseupdate.getBoolean("CourseUpdatePreference", true);

					if (checkforcourseupdate) {
						java.util.Date lastcheck = new java.util.Date();
						java.util.Date today = new java.util.Date();
						Calendar calendar = Calendar.getInstance();

						SharedPreferences settings_lastcheck = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
						SimpleDateFormat formatter1 = new SimpleDateFormat("MM/dd/yyyy");
						String todayfromat = formatter1.format(today);
						String lastcheckformat = "";

						try {
							lastcheckformat = settings_lastcheck.getString("LastCourseVersionCheck", "");
							// On first use the stored value is empty, and the parse fails. The
							// catch then saves today, so no update runs on that launch.
							lastcheck = formatter1.parse(lastcheckformat);
						} catch (ParseException e) {
							lastcheck = new java.util.Date(); // grabs current date

							SharedPreferences.Editor editor = settings_lastcheck.edit();
							editor.putString("LastCourseVersionCheck", todayfromat);
							editor.commit();
						}

						// Date.getYear counts from 1900. set(year, month, day) keeps the
						// calendar's current time of day. Because the calendar is created just
						// after today, on day D+7 it is not yet later than today, so the update
						// runs from day D+8 onward.
						calendar.set(1900 + lastcheck.getYear(), lastcheck.getMonth(), lastcheck.getDate());
						calendar.add(Calendar.DATE, 7);

						if (today.after(calendar.getTime())) {
							SharedPreferences.Editor editor = settings_lastcheck.edit();
							// The date is saved before the task starts, so the next check waits
							// another week whatever the task's outcome.
							editor.putString("LastCourseVersionCheck", todayfromat);
							editor.commit();

							CourseUpdateTask task = new CourseUpdateTask(this);
							task.execute();
						}
					}
				}
			}

			// The upgrade prompt shows only when no startup dialogs are pending.
			if (!pendingDialogs) {
				// Reached only when the trial check passes and the version code did not rise.
				this.showUpgradePrompt();
			}
		}
	}
}
