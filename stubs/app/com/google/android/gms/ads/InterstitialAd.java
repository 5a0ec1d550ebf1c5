// Stand-in for Google Mobile Ads' InterstitialAd (the ads SDK is not served): a load succeeds at
// once; a loaded ad is shown once and then is no longer loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private static final String TAG = "InterstitialAd";

	private String adUnitId;
	private boolean isLoaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		isLoaded = true;
		Log.i(TAG, "interstitial loaded " + adUnitId + " " + request);
	}

	public boolean isLoaded() {
		return isLoaded;
	}

	public void show() {
		if (isLoaded) {
			isLoaded = false;
			Log.i(TAG, "interstitial shown " + adUnitId);
		}
	}
}
