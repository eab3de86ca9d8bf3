/*
 * Opens the backup-account dialog only when the device has a network connection; otherwise shows a
 * long toast saying no data connection is available.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;
import android.widget.Toast;

import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;

final class ConnectionCheckListener implements
		android.view.View.OnClickListener {
	final Golf_RoundHole_Activity activity;

	ConnectionCheckListener(Golf_RoundHole_Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// The early return keeps the no-connection toast from also appearing after the dialog has
		// opened.
		if (ShotTrackerUtils.isNetworkConnected(activity.getBaseContext())) {
			Golf_RoundHole_Activity.showBackupAccountDialog(activity);
			return;
		}
		Toast.makeText(activity.getBaseContext(),
				activity.getString(StringResourceIds.DataConnectionNotAvailable),
				Toast.LENGTH_LONG).show();
	}
}
