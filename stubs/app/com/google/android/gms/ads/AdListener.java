// Stand-in for Google Mobile Ads' AdListener (the ads SDK is not served): hears an ad's events.
package com.google.android.gms.ads;

public class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
