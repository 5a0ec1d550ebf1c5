/*
 * Keeps one interstitial ad loading in the background so it can be shown on demand. initialize
 * must be called before getInstance returns anything but null. The constructor starts the first
 * load. show moves to the activity's UI thread, shows the ad only if it has finished loading, and
 * then starts loading a replacement.
 */
package com.torsatix.customization.android;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdService{
	
	private static InterstitialAdService instance;
	public static InterstitialAdService getInstance(){
		return instance;
	}
	public static void initialize(Activity activity, String key, boolean isDebug) {
		instance = new InterstitialAdService(activity, key, isDebug);
	}
	
	private Activity activity;
	private InterstitialAd interstitial;
	private String key;
	private boolean isDebug; 
	
	private InterstitialAdService(Activity activity, String key, boolean isDebug) {
		this.activity = activity;
		this.key = key;
		this.isDebug = isDebug;
		interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(key);
		interstitial.loadAd(getBuilder().build());
	}

	private AdRequest.Builder getBuilder() {
		AdRequest.Builder builder = new AdRequest.Builder();
		// In debug builds the emulator and one configured device are added as test devices.
		if(isDebug){
			builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		       .addTestDevice(Constants.testDeviceId);
		}
		return builder;
	}
	
	
	public void show(){
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// If the ad has not finished loading, the call does nothing.
				if(interstitial.isLoaded()){
					interstitial.show();
					// A new InterstitialAd is created after each show, so the next show call finds
					// a fresh ad loading.
					interstitial = new InterstitialAd(activity);
					interstitial.setAdUnitId(key);
					interstitial.loadAd(getBuilder().build());
				}				
			}
		});	
	}
	
	
}
