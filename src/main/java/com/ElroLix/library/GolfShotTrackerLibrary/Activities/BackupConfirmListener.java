/*
 * Positive button of a confirmation dialog raised from BackupClickListener. It reaches the
 * BackupAndRestoreDB screen through that listener's backupDb field and calls the static
 * startBackup on it.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

/**
 * Dialog button that starts the cloud backup of the backup listener's activity.
 */
final class BackupConfirmListener implements android.content.DialogInterface.OnClickListener {

    final BackupClickListener owner;

    BackupConfirmListener(BackupClickListener listener) {
        owner = listener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        BackupAndRestoreDB.startBackup(owner.backupDb);
    }
}
