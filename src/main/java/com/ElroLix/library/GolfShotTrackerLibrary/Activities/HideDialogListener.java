/*
 * Dismisses the dialog it was built with when its view is clicked; the round-hole activity is
 * stored alongside but not touched here.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

final class HideDialogListener implements View.OnClickListener {
	private final Dialog dialog;

	final Golf_RoundHole_Activity activity;

	HideDialogListener(Golf_RoundHole_Activity activity,
			Dialog dialog2) {
		this.activity = activity;
		this.dialog = dialog2;
	}

	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
