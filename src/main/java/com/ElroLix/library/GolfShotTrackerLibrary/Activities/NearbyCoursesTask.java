/*
 * Fetches nearby courses in the background behind a cancellable progress dialog, and shows the
 * results only if the search was not cancelled. The cancelled flag is set by NearbyCancelListener
 * when the user cancels the dialog, or by onCancelled when the task itself is cancelled.
 * onPostExecute checks this flag together with the activity's courses field.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;

public final class NearbyCoursesTask extends AsyncTask
	{
		final Course_Activity activity;
		ProgressDialog progressDialog;
		/**
		 * Package-visible so that NearbyCancelListener can set it.
		 */
		boolean cancelled;

		@Override
		protected final Object doInBackground (Object aobj[])
		{
			Course_Activity.fetchNearbyCourses (activity);
			return null;
		}

		@Override
		protected final void onPostExecute (Object obj)
		{
			try
			{
				if (progressDialog != null)
				{
					progressDialog.cancel ();
				}
			}
			catch (Exception e)
			{
				;
			}
			if (!cancelled && activity.courses != null)
			{
				Course_Activity.showSearchResults (activity);
			}
		}

		public NearbyCoursesTask (Course_Activity courseActivity)
		{
			activity = courseActivity;
			progressDialog = null;
			cancelled = false;
		}

		@Override
		protected final void onPreExecute ()
		{
			progressDialog = ProgressDialog.show (activity, "Searching...", "Searching for nearby courses", true);
			progressDialog.setCancelable (true);
			progressDialog.setOnCancelListener (new NearbyCancelListener (this));
		}

		@Override
		protected final void onCancelled ()
		{
			super.onCancelled ();
			cancelled = true;
		}
	}
