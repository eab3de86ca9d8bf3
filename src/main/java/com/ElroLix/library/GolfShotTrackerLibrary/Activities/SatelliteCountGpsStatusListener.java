/*
 * Keeps the shot tracker's satellite count and fix flag up to date from GPS status events. Only
 * satellite-status events are handled. For those it re-reads the status from the tracker's
 * location manager, counts every reported satellite into satelliteCount and sets hasFix from that
 * count.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.location.GpsSatellite;
import android.location.GpsStatus;

import java.util.Iterator;

final class SatelliteCountGpsStatusListener implements GpsStatus.Listener
{
    final ShotTrack track;

    SatelliteCountGpsStatusListener(ShotTrack track)
    {
        this.track = track;
    }

    public void onGpsStatusChanged(int event)
    {
        switch (event)
        {
        // Events other than satellite status leave the count and the fix flag as they were.
        default:
            return;
        case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
            // Passing null makes the location manager allocate a new GpsStatus on each event.
            GpsStatus status = track.locationManager.getGpsStatus(null);
            Iterator<GpsSatellite> satellites = status.getSatellites().iterator();
            // Counts every satellite the status reports, whether or not it is used in a fix.
            track.satelliteCount = 0;
            while (true)
            {
                if (!satellites.hasNext())
                {
                	// More than 5 is required: 6 satellites set the fix flag and 5 clear it.
                	if (track.satelliteCount > 5)
                        track.hasFix = true;
                	else
                		track.hasFix = false;
                    break;
                }
                track.satelliteCount = track.satelliteCount + 1;
                satellites.next();
            }

        }
    }
}
