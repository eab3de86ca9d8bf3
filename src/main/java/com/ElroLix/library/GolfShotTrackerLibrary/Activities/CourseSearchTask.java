/*
 * Fetches the user's courses in the background behind a progress dialog, then cancels the dialog
 * on the UI thread. Results pass through the activity's courses field rather than the task result,
 * which is always null. They are shown only if that field is non-null after the fetch.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;

public final class CourseSearchTask extends AsyncTask
	{
		final Course_Activity activity;
		private ProgressDialog progressDialog;

		@Override
		protected final Object doInBackground (Object aobj[])
		{
			
			// Runs off the UI thread; results come back in the activity's courses.
			Course_Activity.fetchMyCourses (activity);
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
			// populate list view with search results
			if (activity.courses != null)
			{
				Course_Activity.showSearchResults (activity);
			}
		}

		public CourseSearchTask (Course_Activity courseActivity)
		{
			activity = courseActivity;
			progressDialog = null;
		}

		@Override
		protected final void onPreExecute ()
		{
			progressDialog = ProgressDialog.show (activity, "Searching...", "Searching for your courses", true);
			return;
		}
	}
