package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Sends the button click to the activity's course action handler.
 */
final class CourseActionListener implements View.OnClickListener
	{

		final Course_Activity activity;

		CourseActionListener (Course_Activity courseActivity)
		{
			activity = courseActivity;
		}

		@Override
		public final void onClick (View v)
		{			
			activity.handleCourseAction();
		}
	}
