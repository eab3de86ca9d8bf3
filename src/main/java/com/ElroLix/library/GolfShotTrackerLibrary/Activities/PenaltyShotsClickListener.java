/*
 * Click handler on the hole screen for the penalty shots control; building the dialog is left to
 * Golf_RoundHole_Activity, which receives the activity given at construction.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class PenaltyShotsClickListener implements View.OnClickListener {
	final Golf_RoundHole_Activity activity;

	PenaltyShotsClickListener(Golf_RoundHole_Activity activity) {
		this.activity = activity;
	}

	/**
	 * Opens the penalty shots dialog through the activity's static helper; the view is ignored.
	 */
	public final void onClick(View view) {
		Golf_RoundHole_Activity.showPenaltyShotsDialog(activity);
	}
}
