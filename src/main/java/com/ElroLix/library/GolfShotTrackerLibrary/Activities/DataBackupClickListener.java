/*
 * Click handler on the settings screen that opens the BackupAndRestoreDB activity for a result, so
 * the settings screen is called back when that activity finishes.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.Intent;
import android.view.View;

final class DataBackupClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    /**
     * Request code 11 comes back to the settings screen's onActivityResult, so any check there
     * must use the same number.
     */
    public final void onClick(View v) {
        Intent i = new Intent(activity, BackupAndRestoreDB.class);
        activity.startActivityForResult(i, 11);
    }


    DataBackupClickListener(SettingsActivity settingsActivity) {
        super();
        activity = settingsActivity;
    }
}
