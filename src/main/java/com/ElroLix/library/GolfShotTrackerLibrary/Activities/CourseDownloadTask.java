/*
 * Downloads course details on a background thread while a progress dialog is shown, then reloads
 * the course list and reports completion on the UI thread. onPreExecute creates the dialog that
 * onPostExecute cancels, and each argument passed to execute is cast to a course identifier
 * string.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;

public final class CourseDownloadTask extends AsyncTask {

	private ProgressDialog			       progressDialog;

	final Course_Activity	courseActivity;

	/**
	 * Each string is passed to fetchCourseDetails in order; the task returns no result.
	 */
	@Override
	protected final Object doInBackground(Object... courseGuids) {
		for (int i = 0; i < courseGuids.length; i++) {
            courseActivity.fetchCourseDetails((String) courseGuids[i]);
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
        // Any exception from cancelling is ignored so that the reload below still runs.
        try  {
			if (progressDialog != null)
				progressDialog.cancel();
        }  catch (Exception e) {
        }
		courseActivity.loadCourses();
		Course_Activity.showCourseUpdateDone(courseActivity);
	}

	public CourseDownloadTask(Course_Activity course_Activity) {
		courseActivity = course_Activity;
	}

	@Override
	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(courseActivity, "Downloading...",
				"Downloading course information", true);
	}
}
