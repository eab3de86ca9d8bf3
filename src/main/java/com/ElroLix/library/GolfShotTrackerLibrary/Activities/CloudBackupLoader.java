/*
 * Background task that asks the backup activity for its list of cloud backups, then sends the user
 * to a backup chooser or to a no-backups notice. onPreExecute shows a modal spinner on the UI
 * thread. doInBackground calls fetchBackupList off that thread. onPostExecute closes the spinner
 * and picks the next screen. Fetch errors are logged and replaced by an empty array, so a failed
 * fetch looks the same as having no backups.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.ElroLix.library.GolfShotTrackerLibrary.database.RestoreUtility;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;

import org.json.JSONArray;

final class CloudBackupLoader extends AsyncTask
{
    final BackupAndRestoreDB backupActivity;
    private ProgressDialog progressDialog;
    RestoreUtility dbHelper;
    
    CloudBackupLoader(BackupAndRestoreDB activity)
    {
        super();
        backupActivity = activity;
        progressDialog = new ProgressDialog(activity);
        dbHelper = new RestoreUtility(activity.getBaseContext(), activity.backupHelper);
    }
    
    @Override
    protected final void onPreExecute()
    {
        progressDialog = ProgressDialog.show(backupActivity, "Connecting...", "Checking for cloud backups...", true);
    }

    private JSONArray fetchBackups()
    {
        JSONArray json = new JSONArray();
        try
        {
            json = backupActivity.fetchBackupList();
        }
        catch (Exception e)
        {
            Log.e(ShotTrackerUtils.appName, e.getMessage(), e);
        }
        return json;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return fetchBackups();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        JSONArray jArray = (JSONArray)result;
        try
        {
            if (progressDialog != null)
                progressDialog.cancel();

            // A null or empty result leads to the no-backups message, and one or more entries open
            // the chooser with that array.
            if (jArray == null || jArray.length() <= 0)
                BackupAndRestoreDB.showNoBackupsFound(backupActivity);
            else
                BackupAndRestoreDB.showBackupChooser(backupActivity, jArray);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
