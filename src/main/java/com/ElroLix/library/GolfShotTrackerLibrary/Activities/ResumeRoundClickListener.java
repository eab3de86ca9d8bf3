/*
 * Keeps the settings screen given at construction and asks it to resume the round on every click,
 * whatever view was clicked.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Click handler of the main screen's resume round button.
 */
final class ResumeRoundClickListener implements View.OnClickListener
{
	final SettingsActivity settings;
	
	ResumeRoundClickListener(SettingsActivity screen)
	{
		this.settings  = screen;
	}
	
	@Override
	public void onClick(View v)
	{
		this.settings.resumeRound();				
	}

}
