/*
 * Finishes the current hole: saves it first if a shot change is pending, shows other players'
 * scores when there are any, then always advances to the next hole.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class FinishHoleListener implements View.OnClickListener {
	final Golf_RoundHole_Activity activity;

	FinishHoleListener(Golf_RoundHole_Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (activity.shotPending) {
			activity.saveRoundHole();
		}
		if (activity.otherPlayers > 0) {
			activity.showOtherPlayersScores();
		}
		Golf_RoundHole_Activity.showNextHole(activity);
	}
}
