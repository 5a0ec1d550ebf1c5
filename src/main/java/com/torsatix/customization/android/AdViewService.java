/*
 * Builds the activity's full-screen layout, with the libGDX game view and a banner ad aligned to
 * the bottom over it, and keeps one shared instance for showing, hiding and lifecycle forwarding.
 * getInstance returns null until initialize has run. initialize changes window features and sets
 * the content view, so it must be called during activity setup. The banner is shown when an ad
 * loads and hidden when it closes. show and hide post their work to the UI thread, so they can be
 * called from any thread.
 */
package com.torsatix.customization.android;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdViewService {
	
	private static AdViewService instance = null;
	
	private AndroidApplication application;
	private AdView adView;
	private boolean isDebug;
	
	public AdView getAdView() {
		return adView;
	}
	
	public static AdViewService getInstance() {
		return instance;
	}

	public static void initialize(AndroidApplication application, ApplicationListener listener, String adUnitId, boolean isDebug) {
		instance = new AdViewService(application, listener, adUnitId, isDebug);
	}
	
	public void resume() {
		if (adView != null) {
			adView.resume();
		}
	}
	
	public void pause() {
		if (adView != null) {
			adView.pause();
		}
	}
	
	public void destroy() {
		if (adView != null) {
			adView.destroy();
		}
	}
	
	public void show() {
		application.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Passing through GONE makes the view go through a visibility change even if it
				// was already visible.
				adView.setVisibility(View.GONE);
				adView.setVisibility(View.VISIBLE);
			}
		});
	}
		
	public void hide() {
		application.runOnUiThread(new Runnable() { 
			
			@Override
			public void run() {
				adView.setVisibility(View.GONE);
			}
		});
	}


	private AdViewService(AndroidApplication application, ApplicationListener listener, String adUnitId, boolean isDebug) {
		super();
		this.application = application;
		this.isDebug = isDebug;

		// Window features have to be requested before setContentView, which this constructor calls
		// at its end.
		application.requestWindowFeature(Window.FEATURE_NO_TITLE);
        application.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        application.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		RelativeLayout layout = new RelativeLayout(application);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration(); 
		// The game view is added first so that the banner, added later to the RelativeLayout, is
		// drawn on top of it.
		View gameView = application.initializeForView(listener, config);
		layout.addView(gameView);

		// setupAdView creates the adView field, so it must run before the view is added to the
		// layout.
		setupAdView(application, adUnitId);
		layout.addView(adView, adParams);
		application.setContentView(layout);
	}

	private void setupAdView(AndroidApplication application, String adUnitId) {
		adView = new AdView(application);
		adView.setAdUnitId(adUnitId);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new AdListener() {
			
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				AdViewService.this.show();
			}

			@Override
			public void onAdClosed() {
				AdViewService.this.hide();
				super.onAdClosed();
			}

		});
		AdRequest.Builder builder = new AdRequest.Builder(); 
		// In debug builds the emulator and the single fixed device in Constants are registered as
		// test devices, so they receive test ads.
		if (isDebug) {
			builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(Constants.testDeviceId);
		}
		adView.loadAd(builder.build());
	}
	
}
