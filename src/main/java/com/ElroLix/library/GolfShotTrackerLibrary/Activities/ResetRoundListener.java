/*
 * Ends the current round on confirmation: clears the stored round id and current hole from the
 * default shared preferences, resets the shot, then either prompts for backup or opens the
 * scorecard for sending.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

final class ResetRoundListener implements android.content.DialogInterface.OnClickListener {
	final Golf_RoundHole_Activity activity;

	ResetRoundListener(Golf_RoundHole_Activity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.remove("CurrentRoundId");
		editor.remove("CurrentHole");
		editor.commit();
		activity.resetShot();
		// The backup prompt preference defaults to true, so the backup dialog shows unless that
		// setting has been stored as false.
		if (sharedPreferences.getBoolean("BackupPromptPreference", true))
			Golf_RoundHole_Activity.showBackupConfirmDialog(activity);
		else
			Golf_RoundHole_Activity.showScorecardForSend(activity);
	}

}
