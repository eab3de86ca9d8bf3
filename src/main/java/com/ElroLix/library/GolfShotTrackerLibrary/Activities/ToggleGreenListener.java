/*
 * Green toggle for the round-hole screen. Each click switches altGreenSelected and shows the
 * matching green description. With GPS on, it also recomputes distances from the GPS provider's
 * last known fix. Two clicks return to the original green.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.location.Location;
import android.location.LocationManager;
import android.view.View;

final class ToggleGreenListener implements android.view.View.OnClickListener {
	final Golf_RoundHole_Activity activity;

	ToggleGreenListener(Golf_RoundHole_Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// Flips between the main and alternate green and shows the matching description.
		activity.altGreenSelected = !activity.altGreenSelected;
		if (activity.altGreenSelected)
			activity.greenDescriptionText.setText(activity.altGreenDescription);
		else
			activity.greenDescriptionText.setText(activity.greenDescription);
		// Distances for the chosen green refresh only with GPS on; the last known location may be
		// null.
		if (!activity.gpsOff) {
			// The last known GPS fix is read at once instead of waiting for a new one, so the
			// distances refresh on the same click.
			Location gpsLastKnownLocation = activity.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			Golf_RoundHole_Activity.refreshDistances(activity, gpsLastKnownLocation);
		}
	}
}
