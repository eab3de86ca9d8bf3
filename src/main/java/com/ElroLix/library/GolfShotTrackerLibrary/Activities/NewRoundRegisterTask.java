/*
 * Background task that passes its String arguments to Golf_NewRound_Activity.registerNewRound off
 * the UI thread. It has no pre or post work and always returns null.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.os.AsyncTask;

public final class NewRoundRegisterTask extends AsyncTask<String, Object, Object> {
	final Golf_NewRound_Activity activity;

	protected final void onPreExecute() {
	}

	/**
	 * Runs off the UI thread; the varargs are cast to String[], so execute must be given Strings.
	 */
	protected final Object doInBackground(String... str) {
		Golf_NewRound_Activity.registerNewRound(activity, str);
		return null;
	}

	public NewRoundRegisterTask(Golf_NewRound_Activity activity) {
		this.activity = activity;
	}
}
