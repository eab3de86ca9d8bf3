package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

/**
 * Dialog button handler that only moves the startup flow on.
 */
final class RefreshDialogListener implements DialogInterface.OnClickListener
{
	final SettingsActivity settings;
	
	RefreshDialogListener(SettingsActivity screen)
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
