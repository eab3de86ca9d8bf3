/*
 * Dialog button listener for the settings screen. Whichever button it is set on, it resets the
 * course-dialog flag and then starts a nearby-course search.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

final class SearchCoursesListener implements DialogInterface.OnClickListener 
{
    final SettingsActivity settings;

    SearchCoursesListener(SettingsActivity activity)
    {
    	this.settings = activity;
    }
    
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		// The no-courses dialog may show again when the course search returns.
		this.settings.clearCourseDialogShown();
		
		this.settings.searchNearbyCourses();				
	}

}
