/*
 * Routes a click to SettingsActivity.openCourses on the screen given at construction, ignoring the
 * clicked view.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Click handler of the main screen's courses button.
 */
final class CoursesClickListener implements View.OnClickListener  
{
	final SettingsActivity settings;
	
	CoursesClickListener(SettingsActivity activity)
	{
		this.settings = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		this.settings.openCourses();
	}

}
