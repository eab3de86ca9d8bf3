/*
 * Handles a dialog button by dismissing that dialog and then opening the scorecard for sending;
 * unlike ContinueListener, it closes the dialog itself.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

final class DismissAndContinueListener implements android.content.DialogInterface.OnClickListener {
	final Golf_RoundHole_Activity activity;

	DismissAndContinueListener(Golf_RoundHole_Activity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
		// Closes the dialog before the scorecard opens for sending.
		dialog.dismiss();
		Golf_RoundHole_Activity.showScorecardForSend(activity);
	}
}
