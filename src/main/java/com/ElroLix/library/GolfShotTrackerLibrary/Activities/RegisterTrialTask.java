/*
 * Runs trial activation for RegisterTrialActivity on a background thread. activateTrial receives
 * the email string passed to execute. Its Boolean result goes back to the calling activity under
 * the "RegisterResult" extra, and then the activity finishes.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

public final class RegisterTrialTask extends AsyncTask {
    final RegisterTrialActivity activity;

    /**
     * The first execute argument must be a string; the result is cast to Boolean in onPostExecute.
     */
    protected final Object doInBackground(Object... args) {
        return this.activity.activateTrial((String) args[0]);
    }

    protected final void onPostExecute(Object result) {
        Boolean registered;

        registered = (Boolean) result;
        if (this.progressDialog != null) this.progressDialog.cancel();

        Intent completedIntent = new Intent();

        completedIntent.putExtra("RegisterResult", registered);
        // -1 is Activity.RESULT_OK, so the caller gets an OK result even when activation returned
        // false. The caller must read the RegisterResult extra to learn the outcome.
        this.activity.setResult(-1, completedIntent);
        this.activity.finish();

    }

    public RegisterTrialTask(RegisterTrialActivity registerTrialActivity) {
        super();
        this.activity = registerTrialActivity;
    }

    private ProgressDialog progressDialog;

    protected final void onPreExecute() {
        this.progressDialog = ProgressDialog.show(this.activity, "Registering...",
                "Registering your trial...", true);
    }
}
