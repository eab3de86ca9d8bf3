/*
 * Dialog button handler for the settings screen that ignores which button was pressed and calls
 * advanceState on SettingsActivity.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

/**
 * Dialog button handler that only moves the startup flow on.
 */
final class BackupListCancelListener implements DialogInterface.OnClickListener
{
	final SettingsActivity settings;
	
	BackupListCancelListener(SettingsActivity screen)
	{
		this.settings = screen;
	}
	
	@Override
	public void onClick(DialogInterface dialog, 
							int which)
	{
		// next startup step
		this.settings.advanceState();				
	}

}
