/*
 * Negative button of a dialog on the settings screen: it closes the dialog, then has the settings
 * screen refresh its main view with the argument false.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

final class BackupAccountCancelListener implements DialogInterface.OnClickListener {

    final SettingsActivity activity;

    /**
     * The dialog is closed first, then the main screen is refreshed; the index of the pressed button is
     * not used.
     */
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.refreshMainScreen(false);
    }

    BackupAccountCancelListener(SettingsActivity settingsActivity) {
        super();
        activity = settingsActivity;
    }
}
