/*
 * Routes a click to SettingsActivity.startNewRound on the screen given at construction, ignoring
 * the clicked view.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Click handler of the main screen's new round button.
 */
final class NewRoundClickListener implements View.OnClickListener  
{
	final SettingsActivity settings;
	
	NewRoundClickListener(SettingsActivity activity)
	{
		this.settings = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		this.settings.startNewRound();
	}

}
