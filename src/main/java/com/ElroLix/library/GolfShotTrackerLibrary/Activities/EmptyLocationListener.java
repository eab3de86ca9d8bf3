/*
 * Meets the LocationListener contract for the new-round activity with empty callbacks, so location
 * fixes and provider or status changes reach it but alter no state.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class EmptyLocationListener implements LocationListener {
	final Golf_NewRound_Activity activity;

	EmptyLocationListener(Golf_NewRound_Activity activity) {
		this.activity = activity;
	}

	public final void onLocationChanged(Location location) {
	}

	public final void onProviderDisabled(String provider) {
	}

	public final void onProviderEnabled(String provider) {
	}

	public final void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
