package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

final class GpsStatusListener implements android.location.GpsStatus.Listener {
	final Golf_NewRound_Activity activity;

	private GpsStatusListener(Golf_NewRound_Activity activity) {
		this.activity = activity;
	}

	/* synthetic */ GpsStatusListener(Golf_NewRound_Activity activity, byte b) {
		this(activity);
	}

	public final void onGpsStatusChanged(int event) {
		switch (event) {
		case android.location.GpsStatus.GPS_EVENT_FIRST_FIX:
			// Guarded by the flag so a repeated first-fix event does not run handleFirstFix again.
			if (!activity.firstFixHandled) {
				activity.handleFirstFix();
			}
			// Updates are removed on every first-fix event, handled here or not.
			activity.locationManager.removeUpdates(activity.locationListener);
			break;
		}
	}
}
