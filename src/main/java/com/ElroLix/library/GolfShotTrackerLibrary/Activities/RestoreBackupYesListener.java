/*
 * Confirmation handler that starts a database restore from the path given at construction. It
 * reaches the screen through the RestoreBackupClickListener's activity field and calls the static
 * BackupAndRestoreDB.startRestore.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

final class RestoreBackupYesListener implements DialogInterface.OnClickListener
{
	final RestoreBackupClickListener owner;
	private final String path;

	RestoreBackupYesListener(RestoreBackupClickListener owner, String path)
	{
		this.owner = owner;
		this.path = path;
	}

	/**
	 * Any button starts the restore of the backup named by path; which button was pressed is not
	 * checked.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		BackupAndRestoreDB.startRestore(owner.activity, path);
	}
}
