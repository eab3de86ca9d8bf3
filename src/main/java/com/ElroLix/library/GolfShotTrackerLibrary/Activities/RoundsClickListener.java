/*
 * Holds the settings activity from construction and asks it to open the rounds screen on any
 * click; the view is ignored.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Click handler of the main screen's rounds button.
 */
final class RoundsClickListener implements View.OnClickListener  
{
	final SettingsActivity settings;
	
	RoundsClickListener(SettingsActivity activity)
	{
		this.settings = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		this.settings.openRounds();
	}

}
