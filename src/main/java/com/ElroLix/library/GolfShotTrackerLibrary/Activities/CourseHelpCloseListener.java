/*
 * Close button of a help dialog on the course screen; the Course_Activity reference is kept in a
 * field, but onClick never reads it.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

 /**
  * Only dismisses the dialog.
  */
 final class CourseHelpCloseListener implements View.OnClickListener
 {

	final Course_Activity activity;
	private final Dialog dialog;

	CourseHelpCloseListener (Course_Activity courseActivity, Dialog dialog1)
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
