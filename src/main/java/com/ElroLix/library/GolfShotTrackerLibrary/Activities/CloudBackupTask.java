/*
 * Background task run from the BackupAndRestoreDB screen: a progress dialog appears before the
 * work starts, the export and upload run on the worker thread, and the outcome is shown on the UI
 * thread. The background step returns null for success or an error text, and onPostExecute
 * branches on that value. The task reads the activity's emailSpinner and backupHelper fields, so
 * both must be set before execute.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.ElroLix.library.GolfShotTrackerLibrary.database.BackupUploader;
import com.ElroLix.library.GolfShotTrackerLibrary.database.DatabaseXmlExporter;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;

import java.io.IOException;

/**
 * Exports the database as XML, uploads it for the email selected in the spinner, then reports the
 * outcome.
 */
final class CloudBackupTask extends AsyncTask
{
    final BackupAndRestoreDB backupActivity;
    /**
     * Created with the activity as context, shown in onPreExecute and dismissed in onPostExecute
     * only if it is still showing.
     */
    private final ProgressDialog progressDialog;

    CloudBackupTask(BackupAndRestoreDB activity)
    {
        super();
        backupActivity = activity;
        progressDialog = new ProgressDialog(activity);
    }
    
    @Override
    protected final void onPreExecute()
    {
        progressDialog.setMessage("Backing up golf data...");
        progressDialog.show();
    }

    private String backupData()
    {
        DatabaseXmlExporter exporter = new DatabaseXmlExporter(backupActivity.backupHelper.getDatabase());
        // Stays null on success; onPostExecute treats null as success and any other value as the
        // failure text.
        String message = null;
        try
        {
            String email = backupActivity.emailSpinner.getSelectedItem().toString();
            // The export runs first, and its XML is handed whole to the uploader together with the
            // helper.
            BackupUploader.upload(exporter.exportXml(), email, backupActivity.backupHelper);
        }
        catch (IOException e)
        {
            Log.e(ShotTrackerUtils.appName, e.getMessage(), e);
            // Falls back to toString when the exception has no message, so the failure text is
            // never null and is never mistaken for success.
            message = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        return message;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return backupData();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        String msg = (String)result;
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        
        if (msg == null)
        {
            msg = "Data backed up successfully.";
            
            // On success the message adds the round count and the "roundname" of the first row,
            // e.g. "Rounds: 3".
            Cursor cursor = backupActivity.backupHelper.getRounds();
            // With no rounds only the base text is shown, e.g. exactly "Data backed up
            // successfully."
            if (cursor.getCount() > 0)
            {
                String rnd_count = String.valueOf(cursor.getCount());
                cursor.moveToFirst();
                // Reads the first row in the order the cursor returns it, so which round appears
                // depends on the ordering getRounds uses.
                String rnd_name = cursor.getString(cursor.getColumnIndex("roundname"));
                StringBuilder builder = new StringBuilder(String.valueOf(msg));
                builder.append("\nRounds: ").append(rnd_count).append("\nLast Round: ").append(rnd_name);
                msg = builder.toString();
            }

            // Closed whether or not any rounds were found.
            cursor.close();
            backupActivity.showBackupCompleted(msg);
        }
        else
        {
            // Only IOException text reaches this branch; other exceptions are not caught in
            // backupData.
            backupActivity.showBackupCompleted((new StringBuilder("Data backed failed - ")).append(msg).toString());
        }
    }
}
