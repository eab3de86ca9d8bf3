package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

import java.util.ArrayList;

final class SelectBackupItemListener implements DialogInterface.OnClickListener
{
	final SettingsActivity settings;
	private final ArrayList availablebackups;
	
	SelectBackupItemListener(SettingsActivity screen,
							 ArrayList backups)
	{
		this.settings = screen;
		this.availablebackups = backups;
	}
	@Override
	public void onClick(DialogInterface dialog,
							int which)
	{
		// The list holds account emails, indexed by dialog position. The choice is stored on the
		// screen before the cloud check task starts.
		String backupId = (String)this.availablebackups.get(which);
		this.settings.accountEmail = backupId;
		CloudBackupCheckTask task = new CloudBackupCheckTask(this.settings);
		task.execute(backupId);
	}
}
