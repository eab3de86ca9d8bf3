package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Refresh button that reloads the course list on the new-round screen.
 */
final class NewRoundRefreshListener implements View.OnClickListener {

	final Golf_NewRound_Activity	newRoundActivity;

	NewRoundRefreshListener(Golf_NewRound_Activity golf_NewRound_Activity) {
		newRoundActivity = golf_NewRound_Activity;
	}

	@Override
	public final void onClick(View view) {
		Golf_NewRound_Activity.showHelpDialog(newRoundActivity);
	}
}
