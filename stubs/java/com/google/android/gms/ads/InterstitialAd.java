// Stand-in for AdMob's com.google.android.gms.ads.InterstitialAd, here because the ad service is not
// rebuilt: a load reports "no fill" (AdRequest error code 3) to the listener and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	private String adUnitId;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		if (this.listener != null) {
			// Reported during loadAd itself, whereas AdMob reports load results later,
			// asynchronously.
			this.listener.onAdFailedToLoad(3);
		}
	}

	public void show() {
	}
}
