/*
 * Dialog button handler that only dismisses the dialog when tapped; the button index is ignored.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

final class RestoreOkListener implements DialogInterface.OnClickListener
{
	final BackupAndRestoreDB backup;

	RestoreOkListener(BackupAndRestoreDB backup)
	{
		this.backup = backup;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
