/*
 * Pairs a round-hole activity with one dialog, both fixed at construction, so that a button inside
 * that dialog can close it.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

final class ResumeRoundDismissListener implements View.OnClickListener {
	private final Dialog dialog;

	final Golf_RoundHole_Activity activity;

	ResumeRoundDismissListener(Golf_RoundHole_Activity activity,
			Dialog dialog2) {
		this.activity = activity;

		this.dialog = dialog2;
	}

	/**
	 * Closes the dialog it was built with; no activity state changes.
	 */
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
