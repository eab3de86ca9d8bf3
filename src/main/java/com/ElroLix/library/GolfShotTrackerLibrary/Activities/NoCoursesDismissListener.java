/*
 * Close button of a no-courses notice on the course screen. It dismisses only the dialog passed
 * in, and the stored activity reference is never read.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

 /**
  * Closes the dialog and changes no activity state.
  */
 final class NoCoursesDismissListener implements View.OnClickListener
 {

	final Course_Activity activity;
	private final Dialog dialog;

	NoCoursesDismissListener (Course_Activity courseActivity, Dialog dialog1)
	{
		activity = courseActivity;
		dialog = dialog1;
	}

	@Override
	public final void onClick (View v)
	{
		// dismiss the dialog
		dialog.dismiss ();
	}
 }
