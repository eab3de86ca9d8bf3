/*
 * Dialog button handler for the BackupAndRestoreDB screen that closes the clicked dialog and does
 * nothing else.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

final class DismissBackupListener implements DialogInterface.OnClickListener 
{
	final BackupAndRestoreDB backupDb;
	
	DismissBackupListener(BackupAndRestoreDB screen)
	{
		this.backupDb = screen;
    }
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
