/*
 * Restores app data from one chosen cloud backup on a background thread. The first execute
 * argument is a backup id. SettingsActivity.downloadBackup turns that id into backup text, and
 * RestoreUtility.restoreFromXml loads the text into the database. onPostExecute closes the
 * progress dialog, shows a toast with the outcome and then refreshes the main screen.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ElroLix.library.GolfShotTrackerLibrary.database.RestoreUtility;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;

import java.io.IOException;

final class CloudRestoreTask extends AsyncTask {

    final SettingsActivity activity;

    protected final Object doInBackground(Object... backupIds) {
        return restoreFromCloud((String) backupIds[0]);
    }

    protected final void onPostExecute(Object obj) {
        try {
           if (progressDialog != null) progressDialog.cancel();
           // Using "".equals keeps a null result from throwing here; any non-empty string is shown
           // as it is.
           Toast.makeText(activity.getBaseContext(), "".equals(obj) ? "Data imported" : (String) obj,
                   Toast.LENGTH_LONG).show();
           // This refresh runs after a failed restore too, because it follows the toast whatever
           // the outcome.
           activity.refreshMainScreen(false);
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    CloudRestoreTask(SettingsActivity settingsActivity) {
        super();
        activity = settingsActivity;
        progressDialog = new ProgressDialog(settingsActivity);
    }

    private ProgressDialog progressDialog;

    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(activity, "Restoring...",
                "Restoring data from cloud - this may take several minutes.", true);
    }

    /**
     * Errors are logged and returned as the failure text; the return value is empty only on
     * success, when onPostExecute shows "Data imported".
     */
    private String restoreFromCloud(String... args) {
        try {
            String backupContent, backupId = args[0];
            backupContent = activity.downloadBackup(backupId);
            // downloadBackup returns "" when the download fails.
            if (backupContent.length() == 0)
                throw new IOException("no backup data received");
            // Uses the activity's dbHelper, as CloudBackupCheckTask does.
            RestoreUtility dbHelper = new RestoreUtility(activity.getBaseContext(), activity.dbHelper);
            dbHelper.restoreFromXml(backupContent);
        } catch (Exception e) {
            Log.e(ShotTrackerUtils.appName, e.getMessage(), e);
            // Falls back to e.toString() when the exception has no message, so a bare
            // NullPointerException gives "Data import failed - java.lang.NullPointerException"
            // rather than ending in "null".
            return "Data import failed - " + (e.getMessage() != null ? e.getMessage() : e.toString());
        }

        return "";
    }
}
