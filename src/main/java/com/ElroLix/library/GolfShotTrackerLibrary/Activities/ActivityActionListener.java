package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Click handler that opens the backup options on the settings screen it was built with.
 */
final class ActivityActionListener implements View.OnClickListener {

    final /* synthetic */ SettingsActivity activity;

    public final void onClick(View backupBtn) {
        activity.showBackupOptions();
    }


    ActivityActionListener(SettingsActivity settingsActivity) {
        super();
        activity = settingsActivity;
    }
}
