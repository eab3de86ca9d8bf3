package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Saves the picked option's text under DistanceMeasurement, then moves the startup flow on.
 * which must index into lengthOptions.
 */
final class DistanceUnitSelectListener implements DialogInterface.OnClickListener
{
    final SettingsActivity settings;
    private final String[] lengthOptions;
    private final SharedPreferences prefs;
    
    DistanceUnitSelectListener(SettingsActivity activity, SharedPreferences preferences, String[] options)
    {
    	this.settings = activity;
    	this.lengthOptions = options;
    	this.prefs = preferences;
    }
    
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		// save distance measurement
		this.prefs.edit().putString("DistanceMeasurement", this.lengthOptions[which]).commit();
		
		// next startup step
		this.settings.advanceState();				
	}

}
