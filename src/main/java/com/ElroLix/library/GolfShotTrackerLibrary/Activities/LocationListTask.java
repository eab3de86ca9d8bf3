/*
 * Retrieves the list of locations from the server on a background thread behind a progress dialog,
 * then fills the location spinner on the UI thread.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;

public final class LocationListTask extends AsyncTask
	{
		final Course_Activity activity;
		private ProgressDialog progressDialog;

		@Override
		protected final Object doInBackground (Object obj[])
		{
			// get list of locations from server
			Course_Activity.fetchLocations (activity);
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
			// populate the location spinner
			if (activity.locations != null)
			{
				// The spinner is populated only when the activity's locations are non-null after
				// the fetch; otherwise the dialog just closes.
				Course_Activity.populateLocationSpinner (activity);
			}
		}

		public LocationListTask (Course_Activity courseActivity)
		{
			activity = courseActivity;
			progressDialog = null;
		}

		@Override
		protected final void onPreExecute ()
		{
			progressDialog = ProgressDialog.show (activity, "Retrieving...", "Retrieving list of locations", true);
			return;
		}
	}
