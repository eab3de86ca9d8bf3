/*
 * Looks up the user's cloud backups off the UI thread for SettingsActivity. onPreExecute shows an
 * indeterminate progress dialog. doInBackground passes the first execute argument to
 * SettingsActivity.fetchBackupList. onPostExecute closes the dialog, then sends a non-empty array
 * to showBackupList and anything else to showNoBackupsDialog.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.ElroLix.library.GolfShotTrackerLibrary.database.RestoreUtility;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;

import org.json.JSONArray;

final class CloudBackupCheckTask extends AsyncTask {

    final SettingsActivity activity;

    protected final Object doInBackground(Object... args) {
        return fetchCloudBackups((String) args[0]);
    }

    protected final void onPostExecute(Object result) {
        JSONArray backups = (JSONArray) result;

        try {
            if (progressDialog != null) progressDialog.cancel();

            // A null array and an empty array both take the else branch.
            if (backups != null && backups.length() > 0) {
                activity.showBackupList(backups);
            } else {
                activity.showNoBackupsDialog();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    CloudBackupCheckTask(SettingsActivity settingsActivity) {
        super();
        activity = settingsActivity;
        progressDialog = new ProgressDialog(settingsActivity);
        dbHelper = new RestoreUtility(settingsActivity.getBaseContext(), settingsActivity.dbHelper);
    }

    private ProgressDialog progressDialog;
    RestoreUtility dbHelper;

    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(activity, "Connecting...",
                "Checking for cloud backups...", true);
    }

    private JSONArray fetchCloudBackups(String... args) {
        JSONArray backupList = new JSONArray();
        try {
            backupList = SettingsActivity.fetchBackupList(args[0]);
        } catch (Exception e) {
            Log.e(ShotTrackerUtils.appName, e.getMessage(), e);
        }

        return backupList;
    }

}
