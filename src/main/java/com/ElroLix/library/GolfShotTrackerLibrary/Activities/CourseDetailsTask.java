/*
 * Background task on the course screen that fetches details for each JSON course passed to
 * execute, keyed by its CourseGuid field. A blocking progress dialog is shown before the work and
 * cancelled afterwards. The course list is then reloaded and, if downloadingCourse is set, a
 * completion dialog follows.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import org.json.JSONObject;

public final class CourseDetailsTask extends AsyncTask
	{

		final Course_Activity activity;
		/**
		 * Null until onPreExecute runs, which is why onPostExecute checks it before cancelling.
		 */
		private ProgressDialog progressDialog;

		@Override
		protected final Object doInBackground (Object courses[])
		{
			for (int i = 0; i < courses.length; i++)
			{
				JSONObject course = (JSONObject) courses[i];
				// Runs on the background thread, one course after another.
				activity.fetchCourseDetails (course.optString ("CourseGuid"));
			}

			return null;
		}

		@Override
		protected final void onPostExecute (Object obj)
		{
			// Failures while closing the dialog are ignored so the list refresh still runs.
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

			// refresh the view
			activity.loadCourses ();

			// Follow-up work runs only when the activity asked for it before the download.
			if (activity.downloadingCourse)
			{
				Course_Activity.showCourseDownloadedDialog (activity);
			}
		}

		public CourseDetailsTask (Course_Activity courseActivity)
		{
			activity = courseActivity;
			progressDialog = null;
		}

		@Override
		protected final void onPreExecute ()
		{
			// The final argument makes the dialog indeterminate, with no progress value.
			progressDialog = ProgressDialog.show (activity, "Downloading...", "Downloading course information", true);
		}
	}
