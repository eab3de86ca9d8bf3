package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

final class ResetDataListener implements DialogInterface.OnClickListener 
{
    final SettingsActivity settings;

    ResetDataListener(SettingsActivity activity)
    {
    	this.settings = activity;
    }
    
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		// Data is cleared first, so the refresh that follows shows the emptied state.
		this.settings.clearAllData();
		
		this.settings.refreshAfterReset();				
	}

}
