/*
 * Reloads an ad through the round-hole activity each time the current ad is closed; load success
 * and failure change no activity state.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import com.google.android.gms.ads.AdListener;

final class AdEventListener extends AdListener {
	final Golf_RoundHole_Activity activity;

	AdEventListener(Golf_RoundHole_Activity activity) {
		this.activity = activity;
	}

	public final void onAdClosed() {
		activity.loadAd();
	}

	public final void onAdFailedToLoad(int errorCode) {
		String errorStr = Golf_RoundHole_Activity.getAdErrorReason(errorCode);
		String.format("onAdFailedToLoad (%s)", errorStr);
	}

	public final void onAdLoaded() {
	}
}
