/*
 * Lets a dialog button reuse ConnectionCheckListener's network check and backup-account dialog,
 * passing a null view because that listener never reads its view.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

final class ConfirmListener implements android.content.DialogInterface.OnClickListener {
	final Golf_RoundHole_Activity activity;

	ConfirmListener(Golf_RoundHole_Activity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new ConnectionCheckListener(activity).onClick(null);
	}
}
