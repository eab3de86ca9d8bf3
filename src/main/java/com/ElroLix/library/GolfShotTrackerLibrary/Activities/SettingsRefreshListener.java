package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Click handler that forwards to the settings screen's refresh click handling.
 */
final class SettingsRefreshListener implements View.OnClickListener
{
	final SettingsActivity settings;
	
	SettingsRefreshListener(SettingsActivity screen)
	{
		this.settings  = screen;
	}
	
	@Override
	public void onClick(View v)
	{
		this.settings.onSettingsRefreshClick();				
	}

}
