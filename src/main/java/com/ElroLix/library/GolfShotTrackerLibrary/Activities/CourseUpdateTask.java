/*
 * Asks SettingsActivity.findCoursesNeedingUpdate for outdated courses on a background thread, with
 * an indeterminate progress dialog on screen. onPostExecute closes the dialog and passes the
 * resulting list to showCourseUpdatesDialog.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.ArrayList;

public final class CourseUpdateTask extends AsyncTask {

    final SettingsActivity activity;

    protected final Object doInBackground(Object... args) {
        return this.activity.findCoursesNeedingUpdate();
    }

    /**
     * A non-empty list shows the update prompt; otherwise the main screen refreshes only while
     * startup dialogs are pending, and nothing is shown.
     */
    protected final void onPostExecute(Object result) {
        ArrayList coursesNeedingUpdate;
        // findCoursesNeedingUpdate must return an ArrayList or null, because this cast sits
        // outside the try below.
        coursesNeedingUpdate = (ArrayList) result;
        try {
            if (this.progressDialog != null) this.progressDialog.cancel();
            if (coursesNeedingUpdate != null && coursesNeedingUpdate.size() > 0) {
                this.activity.showCourseUpdatesDialog(coursesNeedingUpdate);
            } else if (this.activity.pendingDialogs) {
                this.activity.refreshMainScreen(false);
            }
        } catch (Exception ex) {
        }

    }

    public CourseUpdateTask(SettingsActivity settingsActivity) {
        super();
        this.activity = settingsActivity;
    }

    private ProgressDialog progressDialog;

    protected final void onPreExecute() {
        this.progressDialog = ProgressDialog.show(this.activity, "Updating...",
                "Checking your courses for updates.", true);
    }
}
