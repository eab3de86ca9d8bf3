// Stand-in for com.google.android.gms.maps.model.Marker, here because the Maps renderer is not
// rebuilt: a marker kept on the stand-in map until it is removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
	private final List<Marker> map;
	final MarkerOptions options;

	public Marker(List<Marker> map, MarkerOptions options) {
		this.map = map;
		this.options = options;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public void remove() {
		map.remove(this);
	}
}
