package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Click handler that starts the settings screen's data sync.
 */
final class SyncDataClickListener implements View.OnClickListener  
{
	final SettingsActivity settings;
	
	SyncDataClickListener(SettingsActivity activity)
	{
		this.settings = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		this.settings.syncData();
	}

}
