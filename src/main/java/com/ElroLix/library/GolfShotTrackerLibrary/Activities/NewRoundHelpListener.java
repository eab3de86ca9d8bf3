/*
 * Help button of the new-round screen. The click goes to a static helper with the activity given
 * at construction, and the clicked view is ignored.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Help button of the new-round screen; delegates to showHelpDialog.
 */
final class NewRoundHelpListener implements View.OnClickListener {

	final Golf_NewRound_Activity	newRoundActivity;

	NewRoundHelpListener(Golf_NewRound_Activity golf_NewRound_Activity) {
		newRoundActivity = golf_NewRound_Activity;
	}

	@Override
	public final void onClick(View view) {
		Golf_NewRound_Activity.showHelpDialog(newRoundActivity);
	}
}
