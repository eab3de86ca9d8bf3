/*
 * GPS status listener for the course screen's nearby-course search. When GPS starts during a
 * search, it shows a cancelable progress dialog. On the first fix it closes that dialog, resets
 * the search flag and runs findNearbyCourses. The dialog field is shared with GpsCancelListener.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.ProgressDialog;
import android.location.GpsStatus;

final class CourseGpsStatusListener implements GpsStatus.Listener
	{

		final Course_Activity activity;
		/**
		 * Package-visible so the cancel listener can close it.
		 */
		ProgressDialog progressDialog;

		CourseGpsStatusListener (Course_Activity courseActivity)
		{			
			activity = courseActivity;
			progressDialog = null;
		}

		@Override
		public final void onGpsStatusChanged (int status)
		{
			switch (status)
			{
				case GpsStatus.GPS_EVENT_FIRST_FIX:
					if (activity.showNearby)
					{
						// Null when no GPS_EVENT_STARTED arrived during a search, e.g. when the
						// search began after GPS had already started.
						if (progressDialog != null)
						{
							progressDialog.cancel ();
						}
						Course_Activity.resetShowNearby (activity);
						activity.findNearbyCourses ();
					}
					// Location updates are removed on first fix even when no search is active.
					activity.locationManager.removeUpdates (activity.locationListener);
					break;
	
				case GpsStatus.GPS_EVENT_STARTED:
					if (activity.showNearby)
					{
						// The dialog appears only during an active search; cancelling it stops the
						// search.
						progressDialog = ProgressDialog.show (activity, "GPS", "Getting current location...", true);
						progressDialog.setCancelable (true);
						progressDialog.setOnCancelListener (new GpsCancelListener (this));
					}
					break;
			}
			return;
		}
	}
