package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Click handler that asks the settings screen to import data.
 */
final class ImportDataListener implements View.OnClickListener  
{
	final SettingsActivity settings;
	
	ImportDataListener(SettingsActivity activity)
	{
		this.settings = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		this.settings.importData();
	}

}
