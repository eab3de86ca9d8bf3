/*
 * Round-hole button listener that holds its activity from construction so that the static
 * showHoleShots can be given it on each click.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class SavedShotsClickListener implements android.view.View.OnClickListener {
	final Golf_RoundHole_Activity activity;

	SavedShotsClickListener(Golf_RoundHole_Activity activity) {
		this.activity = activity;
	}

	/**
	 * Delegates to showHoleShots; the clicked view is not used.
	 */
	public final void onClick(View view) {
		Golf_RoundHole_Activity.showHoleShots(activity);
	}
}
