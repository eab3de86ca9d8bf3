// Stand-in for com.google.android.gms.maps.Projection, here because the Maps renderer is not rebuilt:
// Web Mercator with 256-pixel tiles, the camera target at the view centre and the camera bearing
// pointing up.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
	private final CameraPosition camera;
	private final int width;
	private final int height;

	Projection(CameraPosition camera, int width, int height) {
		this.camera = camera;
		this.width = width;
		this.height = height;
	}

	public Point toScreenLocation(LatLng location) {
		// 256 raw pixels per tile at zoom 0, where the library's world is 256 dp wide, so scales
		// differ on dense screens; tilt is ignored, unlike the library's perspective.
		double scale = 256 * Math.pow(2, camera.zoom);
		double dx = (worldX(location.longitude) - worldX(camera.target.longitude)) * scale;
		double dy = (worldY(location.latitude) - worldY(camera.target.latitude)) * scale;
		double cos = Math.cos(Math.toRadians(camera.bearing));
		double sin = Math.sin(Math.toRadians(camera.bearing));
		return new Point((int) Math.round(width / 2.0 + dx * cos + dy * sin),
				(int) Math.round(height / 2.0 - dx * sin + dy * cos));
	}

	public LatLng fromScreenLocation(Point point) {
		double scale = 256 * Math.pow(2, camera.zoom);
		double x = point.x - width / 2.0;
		double y = point.y - height / 2.0;
		double cos = Math.cos(Math.toRadians(camera.bearing));
		double sin = Math.sin(Math.toRadians(camera.bearing));
		double worldX = worldX(camera.target.longitude) + (x * cos - y * sin) / scale;
		double worldY = worldY(camera.target.latitude) + (x * sin + y * cos) / scale;
		double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
		return new LatLng(latitude, worldX * 360 - 180);
	}

	private static double worldX(double longitude) {
		return (longitude + 180) / 360;
	}

	private static double worldY(double latitude) {
		double sin = Math.sin(Math.toRadians(latitude));
		return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
	}
}
