package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

/**
 * Dialog handler; when no refresh is pending, the click has no effect.
 */
final class ConditionalRefreshListener implements DialogInterface.OnClickListener 
{
    final SettingsActivity settings;
    
    ConditionalRefreshListener(SettingsActivity activity)
    {
    	this.settings = activity;
    }
    
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		// refresh settings only if a refresh is pending
		if(this.settings.refreshPending)
		{
			this.settings.refreshSettings();
		}
	}

}
