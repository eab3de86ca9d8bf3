/*
 * Button handler that redisplays the activity's search results and then closes the given dialog.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

final class DismissRefreshListener implements View.OnClickListener
{

	final Course_Activity activity;
	private final Dialog dialog;

	DismissRefreshListener (Course_Activity courseActivity, Dialog resultsdialog) 
	{
		activity = courseActivity;
		dialog = resultsdialog;
	}

	@Override
	public final void onClick (View v)
	{
		Course_Activity.showSearchResults (activity);
		dialog.dismiss ();						
	}
}
