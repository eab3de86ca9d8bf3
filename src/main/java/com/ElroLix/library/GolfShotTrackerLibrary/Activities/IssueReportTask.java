/*
 * Sends an issue report through SettingsActivity.submitIssue on a background thread while an
 * indeterminate progress dialog is shown. Afterwards it closes the dialog and shows the
 * IssueReportSent string as a toast.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;

public final class IssueReportTask extends AsyncTask {

    final SettingsActivity activity;

    protected final Object doInBackground(Object... args) {
        this.activity.submitIssue();
        // No result is returned, so the sent toast does not depend on any outcome of submitIssue.
        return null;
    }

    protected final void onPostExecute(Object obj) {
        try {
            if (this.progressDialog != null) this.progressDialog.cancel();
            Toast.makeText(this.activity.getBaseContext(), this.activity.getString(StringResourceIds.IssueReportSent),
                    Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
        }
    }

    public IssueReportTask(SettingsActivity settingsActivity) {
        super();
        this.activity = settingsActivity;
    }

    private ProgressDialog progressDialog;

    protected final void onPreExecute() {
        this.progressDialog = ProgressDialog.show(this.activity, "Sending...", "Sending Issue Report",
                true);
    }
}
