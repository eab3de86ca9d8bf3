// Stand-in for com.google.android.gms.maps.model.CircleOptions, here because the Maps library is not
// rebuilt: centre, radius in metres, colours, stroke width and z-index of a circle.
package com.google.android.gms.maps.model;

public final class CircleOptions {
	LatLng center;
	double radius;
	int strokeColor = 0xff000000;
	int fillColor;
	float strokeWidth = 10;
	float zIndex;

	public CircleOptions center(LatLng point) {
		center = point;
		return this;
	}

	public CircleOptions radius(double meters) {
		radius = meters;
		return this;
	}

	public CircleOptions strokeColor(int color) {
		strokeColor = color;
		return this;
	}

	public CircleOptions fillColor(int color) {
		fillColor = color;
		return this;
	}

	public CircleOptions strokeWidth(float width) {
		strokeWidth = width;
		return this;
	}

	public CircleOptions zIndex(float value) {
		zIndex = value;
		return this;
	}
}
