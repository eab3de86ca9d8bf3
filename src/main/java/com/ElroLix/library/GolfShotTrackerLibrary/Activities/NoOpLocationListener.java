/*
 * Location listener whose four callbacks all do nothing. It stores the activity reference but
 * never reads it, so location updates are received without any action being taken.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

 final class NoOpLocationListener implements LocationListener
	{

		final Course_Activity activity;

		NoOpLocationListener (Course_Activity courseActivity)
		{
			activity = courseActivity;
		}

		@Override
		public final void onLocationChanged (Location location)
		{
		}

		@Override
		public final void onProviderDisabled (String s)
		{
		}

		@Override
		public final void onProviderEnabled (String s)
		{
		}

		@Override
		public final void onStatusChanged (String s, int i, Bundle bundle)
		{
		}
	}
