package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Saves the picked option's text under UserGender, then moves the startup flow on. which must be a valid
 * index into genderOptions.
 */
final class GenderSelectListener implements DialogInterface.OnClickListener 
{
    final SettingsActivity settings;
    private final String[] genderOptions;
    private final SharedPreferences prefs;
    
    GenderSelectListener(SettingsActivity activity, SharedPreferences preferences, String[] options)
    {
    	this.settings = activity;
    	this.genderOptions = options;
    	this.prefs = preferences;
    }
    
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		// save gender
		this.prefs.edit().putString("UserGender", this.genderOptions[which]).commit();
		
		// next startup step
		this.settings.advanceState();				
	}

}
