// Stand-in for AdMob's com.google.android.gms.ads.AdListener, here because the ad service is not rebuilt.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}
}
