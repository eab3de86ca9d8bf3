/*
 * Refreshes the hole features list whenever a new location arrives, so the distances shown follow
 * the device. The provider enable, disable and status callbacks do nothing.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class HoleFeatureLocationListener implements LocationListener {

	final Golf_HoleFeatures_ListActivity	holeFeaturesActivity;

	HoleFeatureLocationListener(Golf_HoleFeatures_ListActivity golf_HoleFeatures_ListActivity) {
		holeFeaturesActivity = golf_HoleFeatures_ListActivity;
	}

	@Override
	public final void onLocationChanged(Location location) {
		// notifyDataSetChanged makes getView run distanceFromCurrentLocation again for every row.
		if (location != null) {
			holeFeaturesActivity.featureAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onProviderDisabled(String s) {
	}

	@Override
	public final void onProviderEnabled(String s) {
	}

	@Override
	public final void onStatusChanged(String s, int i, Bundle bundle) {
	}
}
