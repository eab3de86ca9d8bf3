/*
 * Button listener inside a course-screen dialog. It keeps the Course_Activity and that dialog from
 * construction, opens the mapping email dialog, then closes its own dialog.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

final class ShowMappingEmailListener implements View.OnClickListener
{

	final Course_Activity activity;
	private final Dialog dialog;

	ShowMappingEmailListener (Course_Activity courseActivity, Dialog dialog1)
	{
		activity = courseActivity;
		dialog = dialog1;
	}

	@Override
	public final void onClick (View v)
	{
		// The action runs before the dialog is dismissed.
		activity.showMappingEmailDialog();
					
		// clean up
		dialog.dismiss ();
	}
}
