// Stand-in for Google Mobile Ads' InterstitialAd (ad service, not rebuilt): with no ad network,
// a request loads a blank ad at once; each call is logged under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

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
		Log.i("Ads", "interstitial loaded " + adUnitId);
		if (listener != null)
			listener.onAdLoaded();
	}

	/**
	 * This only logs, while the library displays the loaded ad full screen.
	 */
	public void show() {
		Log.i("Ads", "interstitial shown");
	}
}
