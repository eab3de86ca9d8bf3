/*
 * Routes a click to SettingsActivity.openClubManager on the screen passed at construction,
 * ignoring the clicked view.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Click handler of the main screen's clubs button.
 */
final class ClubsClickListener implements View.OnClickListener 
{

	final SettingsActivity settings;
	
	ClubsClickListener(SettingsActivity screen)
	{
		this.settings = screen;
    }
	
	@Override
	public void onClick(View v) 
	{
		this.settings.openClubManager();
	}

}
