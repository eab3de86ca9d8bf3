/*
 * Holds a round-hole activity from construction so it can be registered as a GpsStatus listener;
 * its empty handler changes no state.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.location.GpsStatus;

/**
 * GPS status listener; every status event is ignored.
 */
final class RoundHoleGpsStatusListener implements GpsStatus.Listener 
{

	final Golf_RoundHole_Activity activity;
	
	RoundHoleGpsStatusListener(Golf_RoundHole_Activity screen)
	{
		this.activity = screen;
	}
	
	@Override
	public void onGpsStatusChanged(int event)
	{
		
	}

}
