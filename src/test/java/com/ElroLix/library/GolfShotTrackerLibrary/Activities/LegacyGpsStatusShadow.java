/*
 * Replaces the LocationManager's GPS status listener calls with a static list.
 * addGpsStatusListener always accepts and records the listener, removeGpsStatusListener drops it,
 * and send() delivers an event to every recorded listener.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.location.GpsStatus;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * Lets the app's GpsStatus.Listener register on SDK 35 as a device allows it for the app's target
 * SDK 17 (Robolectric's own shadow refuses it above SDK 30), and feeds it GPS events.
 */
@Implements(LocationManager.class)
public class LegacyGpsStatusShadow extends ShadowLocationManager {
	/**
	 * Static, so it outlives each activity; tests clear it before every run.
	 */
	static final List<GpsStatus.Listener> listeners = new ArrayList<GpsStatus.Listener>();

	@Implementation
	protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
		listeners.add(listener);
		return true;
	}

	@Implementation
	protected void removeGpsStatusListener(GpsStatus.Listener listener) {
		listeners.remove(listener);
	}

	static void send(int event) {
		// Works on a copy, so a listener that removes itself inside the callback doesn't break the
		// loop.
		for (GpsStatus.Listener l : new ArrayList<GpsStatus.Listener>(listeners)) {
			l.onGpsStatusChanged(event);
		}
	}
}
