package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Click handler that asks the settings screen to show rounds.
 */
final class ShowRoundsListener implements View.OnClickListener  
{
	final SettingsActivity settings;
	
	ShowRoundsListener(SettingsActivity activity)
	{
		this.settings = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		this.settings.showRounds();
	}

}
