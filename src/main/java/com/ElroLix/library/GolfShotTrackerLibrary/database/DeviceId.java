/*
 * Every constructor call reads the stored id, or creates and stores one, and then overwrites the
 * shared static. getDeviceId is therefore only meaningful after at least one construction.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.database;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random id made on first use and kept in the app's own preferences, so it stays the same for
 * one install. The constructor loads it; getDeviceId returns the last one loaded.
 */
public final class DeviceId {
	private static String deviceId = "";

	public DeviceId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("DeviceId", Context.MODE_PRIVATE);
		String id = prefs.getString("DeviceUuid", "");
		// commit writes synchronously, so the new id is stored before the constructor returns and
		// the next launch reads the same one.
		if (id.length() == 0) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("DeviceUuid", id).commit();
		}
		deviceId = id;
	}

	public static String getDeviceId() {
		return deviceId;
	}
}
