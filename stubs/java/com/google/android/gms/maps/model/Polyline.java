// Stand-in for com.google.android.gms.maps.model.Polyline, here because the Maps renderer is not
// rebuilt: a line kept on the stand-in map until it is removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
	private final List<Polyline> map;
	final PolylineOptions options;

	public Polyline(List<Polyline> map, PolylineOptions options) {
		this.map = map;
		this.options = options;
	}

	public void remove() {
		map.remove(this);
	}
}
