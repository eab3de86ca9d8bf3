package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

/**
 * Dialog handler; when no startup dialogs are pending, the click has no effect.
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
		// move the startup flow on only while its dialogs are pending
		if(this.settings.pendingDialogs)
		{
			this.settings.advanceState();
		}
	}

}
