/*
 * Click handler on the new-round screen. Building and showing the dialog is left to
 * Golf_NewRound_Activity; this class only passes the dialog id.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Opens managed dialog 2 on the new-round screen.
 */
final class NewRoundDateListener implements View.OnClickListener {

	final Golf_NewRound_Activity	newRoundActivity;

	NewRoundDateListener(Golf_NewRound_Activity golf_NewRound_Activity) {
		newRoundActivity = golf_NewRound_Activity;
	}

	@Override
	public final void onClick(View view) {
		// The id must match one handled by the activity's onCreateDialog.
		newRoundActivity.showDialog(2);
	}
}
