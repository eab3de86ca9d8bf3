/*
 * Captures GPS positions for a shot before opening the shot-details dialog. With GPS off it opens
 * the dialog at once. Otherwise it reads the last known GPS fix, shows a waiting toast if there is
 * none, and applies the fix to the shot's end and start coordinates.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Toast;

import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;

final class LocationShotListener implements
		android.view.View.OnClickListener {
	final Golf_RoundHole_Activity activity;

	LocationShotListener(Golf_RoundHole_Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (activity.gpsOff) {
			Golf_RoundHole_Activity.showShotDetailsDialog(activity);
			return;
		}

		Location location = null;
		if (!activity.gpsOff) {
			location = activity.locationManager
					.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		}

		if (location == null) {
			Toast.makeText(
					activity.getBaseContext(),
					StringResourceIds.WaitingForGPSLockText,
					Toast.LENGTH_SHORT).show();
		} else {
			// The fix becomes the shot end only while a shot is in progress.
			if (activity.inShot) {
				activity.shotEndLongitude = location.getLongitude();
				activity.shotEndLatitude = location.getLatitude();
			}
			// A start of exactly 0.0, 0.0 counts as unset, so only the first fix fills it: start
			// (0, 0) and fix (51.5, -0.1) sets start to (51.5, -0.1), and later fixes leave it
			// unchanged.
			if (activity.shotStartLatitude == 0.0
					&& activity.shotStartLongitude == 0.0) {
				activity.shotStartLatitude = location.getLatitude();
				activity.shotStartLongitude = location.getLongitude();
			}
			Golf_RoundHole_Activity.showShotDetailsDialog(activity);
		}
	}
}
