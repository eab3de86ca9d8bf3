package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class ShowOptionsListener implements View.OnClickListener {
	final Golf_RoundHole_Activity activity;

	ShowOptionsListener(Golf_RoundHole_Activity activity) {
		this.activity = activity;
	}

	/**
	 * Opens the activity's options menu; the view is ignored.
	 */
	public final void onClick(View view) {
		activity.openOptionsMenu();
	}
}
