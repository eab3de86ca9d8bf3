/*
 * Dialog button handler that only dismisses the dialog it belongs to when tapped; the button index
 * is ignored.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

final class BackupOkListener implements DialogInterface.OnClickListener
{
	final BackupAndRestoreDB backup;

	BackupOkListener(BackupAndRestoreDB backup)
	{
		this.backup = backup;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
