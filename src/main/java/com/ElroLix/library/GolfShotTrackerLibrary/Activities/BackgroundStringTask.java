package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.os.AsyncTask;

public final class BackgroundStringTask extends AsyncTask {
	final Golf_NewRound_Activity activity;

	protected final void onPreExecute() {
	}

	/**
	 * Runs off the UI thread; the varargs are cast to String[], so execute must be given Strings.
	 */
	protected final Object doInBackground(Object... str) {
		Golf_NewRound_Activity.processStrings(activity, (String[]) str);
		return null;
	}

	public BackgroundStringTask(Golf_NewRound_Activity activity) {
		this.activity = activity;
	}
}
