/*
 * Previous-hole button listener that keeps the round-hole activity from construction and, on each
 * click, may save the current hole before calling the static showPreviousHole.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class ShowPreviousHoleListener implements View.OnClickListener {
	final Golf_RoundHole_Activity activity;

	ShowPreviousHoleListener(Golf_RoundHole_Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// Saves a pending hole change before moving to the previous hole so it is not dropped.
		if (activity.shotPending) {
			activity.saveRoundHole();
		}
		Golf_RoundHole_Activity.showPreviousHole(activity);
	}
}
