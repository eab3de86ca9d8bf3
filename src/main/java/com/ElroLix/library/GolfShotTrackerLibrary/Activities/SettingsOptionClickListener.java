package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Click handler that opens the settings options on the settings screen.
 */
final class SettingsOptionClickListener implements View.OnClickListener 
{

	final SettingsActivity settings;
	
	SettingsOptionClickListener(SettingsActivity screen)
	{
		this.settings = screen;
    }
	
	@Override
	public void onClick(View v) 
	{
		this.settings.showSettingsOptions();
	}

}
