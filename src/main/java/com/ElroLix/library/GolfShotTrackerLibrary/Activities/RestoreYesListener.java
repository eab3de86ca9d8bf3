/*
 * Confirm handler that asks the settings screen to restore the backup whose id was read from the
 * picked entry. It reaches the screen through the RestoreConfirmListener that built it.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

final class RestoreYesListener implements DialogInterface.OnClickListener
{
	private final String backupId;
	final RestoreConfirmListener confirm;
	
	RestoreYesListener(RestoreConfirmListener listener,
					   String backup)
	{
		this.backupId = backup;
		this.confirm = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog,
							int which)
	{
		this.confirm.settings.restoreBackup(this.backupId);
	}
}
