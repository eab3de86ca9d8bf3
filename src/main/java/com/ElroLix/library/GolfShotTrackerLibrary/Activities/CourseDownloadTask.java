package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import org.json.JSONObject;

public final class CourseDownloadTask extends AsyncTask
	{

		final Course_Activity activity;
		private ProgressDialog progressDialog;

		@Override
		protected final Object doInBackground (Object aobj[])
		{
			// The cast needs the argument array itself to be a JSONObject[] as passed to execute.
			JSONObject ajsonobject[] = (JSONObject[]) aobj;
			for (int i = 0; i < ajsonobject.length; i++)
			{
				JSONObject jsonobject = ajsonobject[i];
				// Runs on the background thread, one course after another.
				activity.downloadCourse (jsonobject);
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
			activity.refreshCourseList ();

			// Follow-up work runs only when the activity asked for it before the download.
			if (activity.continueAfterDownload)
			{
				Course_Activity.onCoursesDownloaded (activity);
			}
		}

		public CourseDownloadTask (Course_Activity courseActivity)
		{
			activity = courseActivity;
			progressDialog = null;
		}

		@Override
		protected final void onPreExecute ()
		{
			progressDialog = ProgressDialog.show (activity, "Downloading...", "Downloading course information", true);
		}
	}
