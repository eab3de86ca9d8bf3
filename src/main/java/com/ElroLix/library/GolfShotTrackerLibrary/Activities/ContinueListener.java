/*
 * Opens the scorecard for sending from a dialog button, whichever button was pressed.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

final class ContinueListener implements android.content.DialogInterface.OnClickListener {
	final Golf_RoundHole_Activity activity;

	ContinueListener(Golf_RoundHole_Activity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
		Golf_RoundHole_Activity.showScorecardForSend(activity);
	}
}
