/*
 * Keeps the settings activity from construction and asks it to open the stats screen on any click,
 * ignoring the view.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Click handler of the main screen's stats button.
 */
final class StatsClickListener implements View.OnClickListener  
{
	final SettingsActivity settings;
	
	StatsClickListener(SettingsActivity activity)
	{
		this.settings = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		this.settings.openStats();
	}

}
