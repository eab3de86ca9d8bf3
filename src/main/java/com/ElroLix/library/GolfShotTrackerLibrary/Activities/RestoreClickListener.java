/*
 * Click handler for the backup-and-restore screen. It passes the activity held from construction
 * to the static startFetchBackups, which begins fetching backups.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class RestoreClickListener implements View.OnClickListener {
	final BackupAndRestoreDB activity;

	RestoreClickListener(BackupAndRestoreDB activity) {
		this.activity = activity;
	}

	/**
	 * Delegates to the static helper; the clicked view is ignored.
	 */
	public final void onClick(View view) {
		BackupAndRestoreDB.startFetchBackups(activity);
	}
}
