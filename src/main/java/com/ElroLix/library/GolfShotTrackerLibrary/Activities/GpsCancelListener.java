/*
 * When a dialog is cancelled, cancels the GPS status listener's progress dialog if one exists,
 * then resets the activity's nearby-search state.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

final class GpsCancelListener implements DialogInterface.OnCancelListener
	{

		final CourseGpsStatusListener listener;

		GpsCancelListener (CourseGpsStatusListener gpsstatuslistener)
		{
			listener = gpsstatuslistener;
		}

		@Override
		public final void onCancel (DialogInterface dialoginterface)
		{
			// cancel the progress dialog and turn off the search
			if (listener.progressDialog != null)
			{
				listener.progressDialog.cancel ();
			}
			Course_Activity.resetShowNearby (listener.activity);
		}
	}
