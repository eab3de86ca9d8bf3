/*
 * Cancel button of a delete-course dialog; it dismisses the dialog passed in and leaves the course
 * screen's data as it was.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

	/**
	 * Only closes the given dialog; the activity is not touched.
	 */
	final class DeleteCourseCancelListener implements View.OnClickListener
	{

		final Course_Activity activity;
		private final Dialog dialog;

		DeleteCourseCancelListener (Course_Activity courseActivity, Dialog dialog1)
		{
			activity = courseActivity;
			dialog = dialog1;
		}

		@Override
		public final void onClick (View v)
		{
			dialog.dismiss ();
		}
	}
