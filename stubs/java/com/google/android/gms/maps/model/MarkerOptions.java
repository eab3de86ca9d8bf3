// Stand-in for com.google.android.gms.maps.model.MarkerOptions, here because the Maps library is not
// rebuilt: position, icon, anchor and draggability of a marker.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
	LatLng position;
	BitmapDescriptor icon;
	float anchorU = 0.5f;
	float anchorV = 1f;
	boolean draggable;

	public MarkerOptions position(LatLng point) {
		position = point;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor descriptor) {
		icon = descriptor;
		return this;
	}

	public MarkerOptions anchor(float u, float v) {
		anchorU = u;
		anchorV = v;
		return this;
	}

	public MarkerOptions draggable(boolean value) {
		draggable = value;
		return this;
	}
}
