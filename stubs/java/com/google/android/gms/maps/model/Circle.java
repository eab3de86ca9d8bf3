// Stand-in for com.google.android.gms.maps.model.Circle, here because the Maps renderer is not
// rebuilt: a circle kept on the stand-in map until it is removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {
	private final List<Circle> map;
	final CircleOptions options;

	public Circle(List<Circle> map, CircleOptions options) {
		this.map = map;
		this.options = options;
	}

	public void remove() {
		map.remove(this);
	}
}
