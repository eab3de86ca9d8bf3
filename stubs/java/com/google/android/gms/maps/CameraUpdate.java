// Stand-in for com.google.android.gms.maps.CameraUpdate, here because the Maps renderer is not
// rebuilt: the camera position to move to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
	final CameraPosition position;

	CameraUpdate(CameraPosition position) {
		this.position = position;
	}
}
