/*
 * Click handler that passes the round-hole activity it was built with to the static
 * openLocationSettings; the clicked view is ignored.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class RoundHoleGpsButtonListener implements View.OnClickListener {
	final Golf_RoundHole_Activity activity;

	RoundHoleGpsButtonListener(Golf_RoundHole_Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Golf_RoundHole_Activity.openLocationSettings(activity);
	}
}
