/*
 * Location callbacks that pass each non-null fix to the ShotTrack's distance update, show its GPS
 * button while the provider is disabled and hide it once enabled; status changes are ignored.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class GpsLocationListener
  implements LocationListener
{
  final ShotTrack track;

  GpsLocationListener(ShotTrack track)
  {
    this.track = track;
  }

  public void onLocationChanged(Location location) {
    if (location != null) {
      track.updateDistance(location);
    }
  }

  public void onProviderDisabled(String provider)
  {
    track.showGpsButton();
  }

  public void onProviderEnabled(String provider)
  {
    track.hideGpsButton();
  }

  public void onStatusChanged(String provider, int status, Bundle extras)
  {
  }
}
