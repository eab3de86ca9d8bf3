// Stand-in for com.google.android.gms.maps.model.PolylineOptions, here because the Maps library is not
// rebuilt: points, width, colour, geodesic flag and z-index of a line.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PolylineOptions {
	final List<LatLng> points = new ArrayList<LatLng>();
	float width = 10;
	int color = 0xff000000;
	boolean geodesic;
	float zIndex;

	public PolylineOptions add(LatLng... newPoints) {
		points.addAll(Arrays.asList(newPoints));
		return this;
	}

	public PolylineOptions width(float value) {
		width = value;
		return this;
	}

	public PolylineOptions color(int value) {
		color = value;
		return this;
	}

	public PolylineOptions geodesic(boolean value) {
		geodesic = value;
		return this;
	}

	public PolylineOptions zIndex(float value) {
		zIndex = value;
		return this;
	}
}
