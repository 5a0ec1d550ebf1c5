/*
 * Android activity that sets up the game's platform services and then starts the libGDX game. It
 * registers a service resolver, analytics, billing with three consumable lamp packs, ads or a
 * plain libGDX view, and Google Play services. Subclasses supply the billing key and can turn ads
 * off. The lifecycle overrides forward resume, pause and destroy to the ad view service when it
 * exists, and start and stop to Google Play services. Activity results go to the billing helper
 * first, and to the superclass and Google Play services only when billing does not handle them.
 */
package com.torsatix.iqcreator.android;

import android.content.Intent;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.torsatix.customization.BillingType;
import com.torsatix.customization.CustomServiceResolver;
import com.torsatix.customization.android.AdViewService;
import com.torsatix.customization.android.AnalyticsService;
import com.torsatix.customization.android.AndroidService;
import com.torsatix.customization.android.BillingPreferencesService;
import com.torsatix.customization.android.BillingService;
import com.torsatix.customization.android.BillingTypeConverter;
import com.torsatix.customization.android.GooglePlayService;
import com.torsatix.customization.android.InterstitialAdService;
import com.torsatix.customization.billing.ProductList;
import com.torsatix.iqcreator.IQCreator;

public abstract class AndroidLauncherBase extends AndroidApplication {
	protected abstract String getBase64PublicKey();
	
	protected boolean isAdsEnabled() {
		return true;
	}
	
	private boolean isDebug() {
		return false;
	}
	
	@Override
	protected void onCreate (Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    CustomServiceResolver.initialize(new AndroidService(this));
	    AnalyticsService.initialize(this, "YOUR_ANALYTICS_TRACKING_ID", isDebug());
	    // Each consumable is registered with the number passed beside its name: 10, 25 and 50.
	    ProductList productList = ProductList.create()
	    		.addConsumable(BillingTypeConverter.toString(BillingType.Lamps10), 10)
	    		.addConsumable(BillingTypeConverter.toString(BillingType.Lamps25), 25)
	    		.addConsumable(BillingTypeConverter.toString(BillingType.Lamps50), 50);
	    BillingService.initialize(this, getBase64PublicKey(), productList, new BillingPreferencesService(this), isDebug());
	    
	    // With ads, the game instance is handed to AdViewService; without ads, it is started
	    // directly with a default configuration.
	    if (isAdsEnabled()) {
	    	InterstitialAdService.initialize(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", isDebug());
	        AdViewService.initialize(this, new IQCreator(), "YOUR_BANNER_AD_UNIT_ID", isDebug());
	    } else {
	    	AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
	    	initialize(new IQCreator(), config);
	    }
	    GooglePlayService.initialize(this, isDebug());
	    
		// graphics is set only once the libGDX application has been initialized, so this line must
		// stay after the branch above.
		graphics.getView().setKeepScreenOn(true);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// AdViewService is initialized only when ads are enabled, so its instance is checked
		// before use.
		if (AdViewService.getInstance() != null) {
			AdViewService.getInstance().resume();
		}
	}
	
	@Override
	public void onPause() {
		// The ad view is paused before the superclass pauses the game.
		if (AdViewService.getInstance() != null) {
			AdViewService.getInstance().pause();
		}
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		if (AdViewService.getInstance() != null) {
			AdViewService.getInstance().destroy();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	    GooglePlayService.getInstance().onStart();
	}

	@Override
	protected void onStop() {
	    super.onStop();
	    GooglePlayService.getInstance().onStop();
	}
	
	@Override
	protected void onActivityResult(int request, int response, Intent data) {
	    // handleActivityResult returns true when the billing flow consumed this result, which
	    // skips the other handlers.
	    if (!BillingService.getInstance().getIabHelper().handleActivityResult(request, response, data)) {
	        super.onActivityResult(request, response, data);
	        GooglePlayService.getInstance().onActivityResult(request, response, data);
	    }
	}
}
