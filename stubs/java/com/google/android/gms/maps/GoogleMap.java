// Stand-in for com.google.android.gms.maps.GoogleMap, here because the Maps renderer is not rebuilt:
// it draws nothing, keeps the camera and the circles, markers and polylines added to it, answers
// projections with plain Web Mercator arithmetic and hands GPS fixes to the my-location listener.
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
	public static final int MAP_TYPE_SATELLITE = 2;

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMarkerDragListener {
		void onMarkerDrag(Marker marker);
	}

	public interface OnMyLocationChangeListener {
		void onMyLocationChange(Location location);
	}

	public interface OnMapLoadedCallback {
		void onMapLoaded();
	}

	public interface CancelableCallback {
		void onFinish();

		void onCancel();
	}

	private final SupportMapFragment fragment;
	private final UiSettings uiSettings = new UiSettings();
	final List<Circle> circles = new ArrayList<Circle>();
	final List<Marker> markers = new ArrayList<Marker>();
	final List<Polyline> polylines = new ArrayList<Polyline>();
	private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
	int mapType = 1;
	OnMapClickListener mapClickListener;
	OnMarkerClickListener markerClickListener;
	OnMarkerDragListener markerDragListener;
	private OnMyLocationChangeListener myLocationChangeListener;
	private OnMapLoadedCallback mapLoadedCallback;
	private LocationListener gpsListener;

	GoogleMap(SupportMapFragment fragment) {
		this.fragment = fragment;
	}

	public void setMapType(int type) {
		mapType = type;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
		// Jumps at once and finishes before returning, ignoring durationMs; the library animates
		// over that time and may call onCancel when interrupted.
		camera = update.position;
		if (callback != null)
			callback.onFinish();
	}

	public Projection getProjection() {
		View view = fragment.getView();
		DisplayMetrics metrics = fragment.getResources().getDisplayMetrics();
		int width = view != null && view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
		int height = view != null && view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
		return new Projection(camera, width, height);
	}

	public Circle addCircle(CircleOptions options) {
		Circle circle = new Circle(circles, options);
		circles.add(circle);
		return circle;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(markers, options);
		markers.add(marker);
		return marker;
	}

	public Polyline addPolyline(PolylineOptions options) {
		Polyline polyline = new Polyline(polylines, options);
		polylines.add(polyline);
		return polyline;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnMarkerDragListener(OnMarkerDragListener listener) {
		markerDragListener = listener;
	}

	public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
		myLocationChangeListener = listener;
	}

	/** The stand-in has no tiles to wait for: the callback runs on the next turn of the main loop. */
	public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
		mapLoadedCallback = callback;
		if (callback != null)
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if (mapLoadedCallback == callback)
						callback.onMapLoaded();
				}
			});
	}

	/** The my-location layer follows the GPS provider and passes each fix to the listener. */
	public void setMyLocationEnabled(boolean enabled) {
		LocationManager manager = (LocationManager) fragment.getActivity().getSystemService(Context.LOCATION_SERVICE);
		if (enabled && gpsListener == null) {
			gpsListener = new LocationListener() {
				@Override
				public void onLocationChanged(Location location) {
					if (myLocationChangeListener != null)
						myLocationChangeListener.onMyLocationChange(location);
				}

				@Override
				public void onProviderDisabled(String provider) {
				}

				@Override
				public void onProviderEnabled(String provider) {
				}

				@Override
				public void onStatusChanged(String provider, int status, Bundle extras) {
				}
			};
			// Raw GPS fixes here; the library's my-location layer also draws the location dot and
			// serves the my-location button.
			manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, gpsListener);
		} else if (!enabled && gpsListener != null) {
			manager.removeUpdates(gpsListener);
			gpsListener = null;
		}
	}
}
