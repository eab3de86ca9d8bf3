// Stand-in for com.google.android.gms.maps.UiSettings, here because the Maps renderer is not rebuilt:
// it keeps the switches it is given.
package com.google.android.gms.maps;

public final class UiSettings {
	boolean zoomControlsEnabled = true;
	boolean myLocationButtonEnabled = true;
	boolean rotateGesturesEnabled = true;
	boolean compassEnabled = true;

	UiSettings() {
	}

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
		myLocationButtonEnabled = enabled;
	}

	public void setRotateGesturesEnabled(boolean enabled) {
		rotateGesturesEnabled = enabled;
	}

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}
}
