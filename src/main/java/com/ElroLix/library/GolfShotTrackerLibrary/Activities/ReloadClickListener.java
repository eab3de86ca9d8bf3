package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Click handler that asks the settings screen to reload its settings.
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
		this.settings.reloadSettings();
	}

}
