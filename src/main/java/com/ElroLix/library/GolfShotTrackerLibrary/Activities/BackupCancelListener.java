/*
 * Dialog button handler on the hole screen that closes the dialog, then opens the
 * scorecard-sending step through Golf_RoundHole_Activity.showScorecardForSend.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

final class BackupCancelListener implements android.content.DialogInterface.OnClickListener {
	final Golf_RoundHole_Activity activity;

	BackupCancelListener(Golf_RoundHole_Activity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
		// Cancelling still advances: the dialog is dismissed, then the scorecard opens for sending.
		dialog.dismiss();
		Golf_RoundHole_Activity.showScorecardForSend(activity);
	}
}
