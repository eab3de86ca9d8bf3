// Stand-in for com.google.android.gms.maps.model.CameraPosition, here because the Maps library is not
// rebuilt: target, zoom, tilt and bearing (degrees clockwise from north) of the map camera.
package com.google.android.gms.maps.model;

public final class CameraPosition {
	public final LatLng target;
	public final float zoom;
	public final float tilt;
	public final float bearing;

	/**
	 * No checks here; the library rejects a null target and a tilt outside 0 to 90.
	 */
	public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
		this.target = target;
		this.zoom = zoom;
		this.tilt = tilt;
		this.bearing = bearing;
	}

	public static final class Builder {
		private LatLng target;
		private float zoom;
		private float bearing;

		public Builder target(LatLng location) {
			target = location;
			return this;
		}

		public Builder zoom(float value) {
			zoom = value;
			return this;
		}

		public Builder bearing(float value) {
			bearing = value;
			return this;
		}

		public CameraPosition build() {
			return new CameraPosition(target, zoom, 0, bearing);
		}
	}
}
