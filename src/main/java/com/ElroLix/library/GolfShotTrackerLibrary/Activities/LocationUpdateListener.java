/*
 * Passes location events to the round-hole screen. Each non-null fix makes the screen recompute
 * distances through the static refreshDistances. Turning the provider off shows the GPS button and
 * turning it on hides it. Status changes are ignored.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class LocationUpdateListener implements LocationListener 
{

	final Golf_RoundHole_Activity activity;
	
	LocationUpdateListener(Golf_RoundHole_Activity screen)
	{
		this.activity = screen;
	}
	
	@Override
	public void onLocationChanged(Location location) 
	{
		if (location != null) 
		{
			// If location provider passes in location.
			Golf_RoundHole_Activity.refreshDistances(this.activity, location);
        }
	}
	
	@Override
	public void onProviderDisabled(String provider) 
	{
		this.activity.showGpsButton();
	}
	
	@Override
	public void onProviderEnabled(String provider) 
	{
		this.activity.hideGpsButton();
	}
	
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) 
	{
		
	}
}
