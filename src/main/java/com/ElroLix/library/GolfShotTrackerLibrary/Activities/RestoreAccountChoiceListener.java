/*
 * Item handler of an account list dialog on the settings screen. The tapped account's email is
 * saved in SettingsActivity.accountEmail, then a CloudBackupCheckTask is started with it. The list
 * must be in the same order as the dialog items.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

import java.util.ArrayList;

final class RestoreAccountChoiceListener implements DialogInterface.OnClickListener
{
	final SettingsActivity settings;
	private final ArrayList accounts;
	
	RestoreAccountChoiceListener(SettingsActivity screen,
							 ArrayList accounts)
	{
		this.settings = screen;
		this.accounts = accounts;
	}
	@Override
	public void onClick(DialogInterface dialog,
							int which)
	{
		// The list holds account emails, indexed by dialog position. The choice is stored on the
		// screen before the cloud check task starts.
		String email = (String)this.accounts.get(which);
		this.settings.accountEmail = email;
		CloudBackupCheckTask task = new CloudBackupCheckTask(this.settings);
		task.execute(email);
	}
}
