/*
 * Click handler on the new-round screen that forwards to the static openLocationSettings helper of
 * Golf_NewRound_Activity, ignoring the clicked view.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class NewRoundGpsButtonListener implements View.OnClickListener {

	final Golf_NewRound_Activity	newRoundActivity;

	NewRoundGpsButtonListener(Golf_NewRound_Activity golf_NewRound_Activity) {
		newRoundActivity = golf_NewRound_Activity;
	}

	@Override
	public final void onClick(View view) {
		Golf_NewRound_Activity.openLocationSettings(newRoundActivity);
	}
}
