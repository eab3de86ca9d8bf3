// Stand-in for com.google.android.gms.maps.SupportMapFragment, here because the Maps renderer is not
// rebuilt: a support-v4 Fragment with an empty view that hands out one stand-in GoogleMap.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
	private GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new FrameLayout(getActivity());
	}

	public final GoogleMap getMap() {
		// Never null here; the library's getMap gives null until its map view is ready.
		if (map == null)
			map = new GoogleMap(this);
		return map;
	}
}
