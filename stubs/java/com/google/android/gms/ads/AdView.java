// Stand-in for AdMob's com.google.android.gms.ads.AdView, here because the ad service is not rebuilt:
// an empty banner view that keeps the requests it is given and never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private AdRequest lastRequest;

	/**
	 * Ignores the adSize and adUnitId attributes that AdMob's AdView reads.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		this.lastRequest = request;
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
		this.lastRequest = null;
	}
}
