/*
 * GPS status listener for the new-round screen. On the first fix it picks the nearest course once,
 * using locationReady as a one-shot flag, and stops the activity's GPS location updates. All other
 * GPS events are ignored.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

final class NewRoundGpsStatusListener implements android.location.GpsStatus.Listener {
	final Golf_NewRound_Activity activity;

	NewRoundGpsStatusListener(Golf_NewRound_Activity activity) {
		this.activity = activity;
	}

	public final void onGpsStatusChanged(int event) {
		switch (event) {
		case android.location.GpsStatus.GPS_EVENT_FIRST_FIX:
			// Guarded by the flag so a repeated first-fix event does not run selectNearestCourse again.
			if (!activity.locationReady) {
				activity.selectNearestCourse();
				activity.locationReady = true;
			}
			// Updates are removed on every first-fix event, handled here or not.
			activity.locationManager.removeUpdates(activity.gpsLocationListener);
			break;
		}
	}
}
