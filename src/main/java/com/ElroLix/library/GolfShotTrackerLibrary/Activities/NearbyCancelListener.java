/*
 * Lets the user cancel the nearby-course search by closing the task's progress dialog and setting
 * the task's cancelled flag. NearbyCoursesTask checks that flag before showing results.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

final class NearbyCancelListener implements DialogInterface.OnCancelListener
	{

		final NearbyCoursesTask task;

		NearbyCancelListener (NearbyCoursesTask nearbycoursestask)
		{			
			task = nearbycoursestask;
		}

		@Override
		public final void onCancel (DialogInterface dialoginterface)
		{
			// stop the progress dialog populating the list view
			if (task.progressDialog != null)
			{
				task.progressDialog.cancel ();
			}
			task.cancelled = true;
		}
	}
