package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;

public final class TrialRegistrationTask extends AsyncTask {
    final SettingsActivity activity;

    protected final Object doInBackground(Object... args) {
        return this.activity.activateTrial();
    }

    /**
     * The background result is not read; after every attempt, once the spinner is closed, the trial
     * status is checked again and the startup flow moves on.
     */
    protected final void onPostExecute(Object o) {
        if (this.progressDialog != null) this.progressDialog.cancel();
        this.activity.checkTrialStatus();
        this.activity.advanceState();
    }

    public TrialRegistrationTask(SettingsActivity settingsActivity) {
        super();
        this.activity = settingsActivity;
    }

    private ProgressDialog progressDialog;

    @Override
    protected final void onPreExecute() {
        this.progressDialog = ProgressDialog.show(this.activity, "Registering...",
                "Registering your trial...", true);
    }
}
