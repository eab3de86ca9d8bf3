/*
 * Close-button listener for a help popup on the round-hole screen; the activity and the popup are
 * both fixed when it is built, one listener per dialog.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

final class RoundHoleHelpCloseListener implements android.view.View.OnClickListener {
	private final Dialog dialog;

	final Golf_RoundHole_Activity activity;

	RoundHoleHelpCloseListener(Golf_RoundHole_Activity activity,
			Dialog dialog2) {
		this.activity = activity;
		this.dialog = dialog2;
	}

	/**
	 * Closes only the popup it was given; activity state is untouched.
	 */
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
