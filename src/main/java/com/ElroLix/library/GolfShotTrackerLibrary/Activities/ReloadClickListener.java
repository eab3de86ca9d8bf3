package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Click handler that only refreshes the main screen (it replaces the stats button's handler for an expired trial).
 */
final class ReloadClickListener implements View.OnClickListener 
{
    final SettingsActivity settings;
    
    ReloadClickListener(SettingsActivity activity)
    {
    	this.settings = activity;
    }
    
	@Override
	public void onClick(View v) 
	{
		this.settings.refreshMainScreen(false);
	}

}
