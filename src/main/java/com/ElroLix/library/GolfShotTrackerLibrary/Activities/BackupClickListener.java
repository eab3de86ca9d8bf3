package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.AlertDialog;
import android.view.View;

import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;

/**
 * Asks the user to confirm a backup to the cloud
 */
    final class BackupClickListener implements View.OnClickListener {

        /**
         * Owning activity; it supplies the dialog context and the email spinner.
         */
        final BackupAndRestoreDB backupDb;

        BackupClickListener(BackupAndRestoreDB backupdb) {
            this.backupDb = backupdb;
        }

            @Override
            public final void onClick(View v)
                    {
                        // confirm from user
                        AlertDialog.Builder b = new AlertDialog.Builder(backupDb);
                        // Needs an item selected in the email spinner, or there is nothing to call
                        // toString on.
                        String email = backupDb.emailSpinner.getSelectedItem().toString();
                        b.setTitle("Confirm backup to cloud");
                        b.setMessage("Do you want to store this backup with the email address: " + email + "?");
                        // Yes passes this listener on to the backup confirm listener. A null No listener
                        // just closes the dialog.
                        b.setPositiveButton(backupDb.getString(StringResourceIds.yes_text), new BackupConfirmListener(this));
                        b.setNegativeButton(backupDb.getString(StringResourceIds.no_text), null);
                        b.show();
                    }
            
        
    }
