package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Click handler that asks the settings screen to export data.
 */
final class ExportDataListener implements View.OnClickListener  
{
	final SettingsActivity settings;
	
	ExportDataListener(SettingsActivity activity)
	{
		this.settings = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		this.settings.exportData();
	}

}
