package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

/**
 * Dialog button handler that closes the dialog, then moves the startup flow on.
 */
final class DismissAndRefreshListener implements DialogInterface.OnClickListener
{

final SettingsActivity settings;
	
	DismissAndRefreshListener(SettingsActivity screen)
	{
		this.settings = screen;
    }
	
	@Override
	public void onClick(DialogInterface dialog, 
							int which)
	{
		// dismiss current dialog
		dialog.dismiss();
		
		// next startup step
		this.settings.advanceState();				
	}

}
