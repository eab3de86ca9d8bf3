/*
 * Handles a tap on an entry in the cloud backup list. It reads the JSON object at the tapped index
 * and asks the user to confirm the restore. The entry's BackupId goes to RestoreBackupYesListener,
 * which handles the Yes button.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RestoreBackupClickListener implements DialogInterface.OnClickListener {
    final BackupAndRestoreDB activity;
    private final JSONArray backups;

    public final void onClick(DialogInterface dialog, int i) {
        JSONObject selectedBackup = null;
        String backupId = "";
        try {
            selectedBackup = backups.getJSONObject(i);
            backupId = selectedBackup.getString("BackupId");
        } catch (JSONException err) {
            err.printStackTrace();
        }

        if (selectedBackup != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

            dialogBuilder.setTitle("Confirm restore");
            dialogBuilder.setMessage("Are you sure you want to restore your data from the cloud?");
            dialogBuilder.setPositiveButton(activity.getString(StringResourceIds.yes_text),
                    new RestoreBackupYesListener(this, backupId));
            // A null listener makes No simply close the dialog.
            dialogBuilder.setNegativeButton(activity.getString(StringResourceIds.no_text), null);
            dialogBuilder.show();
        }

    }


    RestoreBackupClickListener(BackupAndRestoreDB activity, JSONArray arrayOfBackupData) {
        super();
        this.activity = activity;
        this.backups = arrayOfBackupData;
    }
}
