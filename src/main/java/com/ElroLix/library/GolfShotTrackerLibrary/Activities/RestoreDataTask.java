/*
 * Background task that downloads a named cloud backup and restores the local data from it while a
 * modal progress dialog covers the screen. execute must be given the backup name as its first
 * argument. doInBackground casts that name to String, and restoreData runs the download and the
 * XML restore off the UI thread. restoreData turns a failure into a readable message instead of
 * throwing, and onPostExecute closes the dialog and passes the text to the activity.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.ElroLix.library.GolfShotTrackerLibrary.database.RestoreUtility;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;

import java.io.IOException;

final class RestoreDataTask extends AsyncTask
{
    final BackupAndRestoreDB backupActivity;
    private ProgressDialog progressDialog;

    RestoreDataTask(BackupAndRestoreDB activity)
    {
        super();
        backupActivity = activity;
        progressDialog = new ProgressDialog(activity);
    }

    @Override
    protected final void onPreExecute()
    {
        progressDialog = ProgressDialog.show(backupActivity, "Restoring...", "Restoring data from cloud - this may take several minutes.", true);
    }

    private String restoreData(String... params)
    {
        String s = "";
        try
        {
            // At least one parameter must be passed, or this throws and the restore fails.
            String backupName = params[0];
            String backupXml = backupActivity.downloadBackup(backupName);
            // downloadBackup returns "" when the download fails.
            if (backupXml.length() == 0)
                throw new IOException("no backup data received");
            s = (new RestoreUtility(backupActivity.getBaseContext(), backupActivity.backupHelper)).restoreFromXml(backupXml);
        }
        catch (Exception e)
        {
            Log.e(ShotTrackerUtils.appName, e.getMessage(), e);
            // Uses toString when the exception has no message, so the text never ends in "null".
            // Example: an empty download gives "Data restore failed - no backup data received".
            s = "Data restore failed - " + (e.getMessage() != null ? e.getMessage() : e.toString());
        }
        // showRestoreCompleted receives the restore summary, or the failure text.
        return s;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return restoreData((String)params[0]);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        String s = (String)result;
        try
        {
            if (progressDialog != null)
                progressDialog.cancel();
            backupActivity.showRestoreCompleted(s);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
