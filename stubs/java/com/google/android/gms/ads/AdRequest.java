// Stand-in for AdMob's com.google.android.gms.ads.AdRequest, here because the ad service is not rebuilt:
// a request carries nothing and no ad is ever served.
package com.google.android.gms.ads;

public final class AdRequest {
	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
