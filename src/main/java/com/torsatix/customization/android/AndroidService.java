/*
 * Implements the game's platform services on Android by delegating to shared service singletons
 * and to rate, share and more-games helpers that it builds itself. Ad and analytics calls are
 * skipped when their service was never initialized. Leaderboard, sign-in and purchase calls do no
 * such check, so GooglePlayService and BillingService must be initialized first. User actions are
 * logged as analytics events whose category is prefixed with the app label.
 */
package com.torsatix.customization.android;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torsatix.customization.BillingType;
import com.torsatix.customization.ICustomService;
import com.torsatix.customization.billing.IBillingSucceededAction;
import com.torsatix.iqcreator.model.GameType;
import com.torsatix.iqcreator.ui.UiAction;

public class AndroidService implements ICustomService {
	
	Activity context;
	RateService rateService;
	ShareService shareService;
	MoreGamesService moreGamesService;
	
	public AndroidService (Activity context) {
		this.context = context;
		
		rateService = new RateService(context);
		// getAppName reads through context, so context has to be assigned before this line.
		shareService = new ShareService(context, getAppName());
		moreGamesService = new MoreGamesService(context);
	}
	
	@Override
	public boolean isOnline() {
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			// Any failure, including a null ConnectivityManager, is caught and ends in false.
			if (netInfo != null && netInfo.isConnectedOrConnecting()) { 
				return true;
			}
		}
		catch (Exception x) {
		}
		return false;
	}
	
	@Override
	public String getAppName() {
		PackageManager pm = context.getApplicationContext().getPackageManager();
		ApplicationInfo ai;
		String appName;	
		try{
			ai = pm.getApplicationInfo(context.getPackageName(), 0);
			appName = (String)pm.getApplicationLabel(ai);
		}
		catch(final PackageManager.NameNotFoundException e) {
			// With an empty name, analytics names start with just a dot, for example ".Service".
			appName = "";			
		}
		return appName;
	}

	@Override
	public void rate() {
		trackEvent("Service","rate", "");
		rateService.execute();
	}
	
	@Override
	public void shareApp() {
		trackEvent("Service","shareApp", "");
		shareService.shareApp();
	}
	
	@Override
	public void moreGames() {
		trackEvent("Service","moreGames", "");
		moreGamesService.execute();
	}
	
	@Override
	public void showAdView() {
		if (AdViewService.getInstance() != null) 
			AdViewService.getInstance().show();
	}
	
	@Override
	public void hideAdView() {
		if (AdViewService.getInstance() != null) 
			AdViewService.getInstance().hide();
	}
	
	@Override
	public void showInterstitialAd() {
		if (InterstitialAdService.getInstance() != null && InterstitialAdShowLogic.isCan()) 
			InterstitialAdService.getInstance().show();
	}
	
	@Override
	public void trackScreen (String screenName) {
		if (AnalyticsService.getInstance() != null) 
			AnalyticsService.getInstance().trackScreen(getAppName() + "." + screenName);
	}
	
	@Override
	public void trackEvent (String category, String action, String label) {
		if (AnalyticsService.getInstance() != null) 
			AnalyticsService.getInstance().trackEvent(getAppName() + "." + category, action, label);
	}
	
	@Override
	public void showLeaderboard() {
		trackEvent("Service","showLeaderboard", "");
		GooglePlayService.getInstance().showLeaderboard();
	}
	
	@Override
	public void submitScoreForLeaderboard (GameType gameType, int score) {
		String id = null;
		
		// Only Blitz and Marathon get an id. Any other type leaves id null, and
		// GooglePlayService.submitScore then does nothing.
		if (gameType == GameType.Blitz) 
				id = "YOUR_LEADERBOARD_ID_BLITZ";
		
		if (gameType == GameType.Marathon) 
			id = "YOUR_LEADERBOARD_ID_MARATHON";
		
		GooglePlayService.getInstance().submitScore(id, score);
	}

	@Override
	public boolean isGooglePlaySignedIn() {
		return GooglePlayService.getInstance().isSignedIn();
	}
	
	@Override
	public void googlePlayStart() {
		trackEvent("Service","googlePlayStart", "");
		GooglePlayService.getInstance().start();
	}

	@Override
	public void buy(final BillingType billingType, final UiAction afterAction) {
		// A null or unlisted type falls back to the 50-lamp product id in the converter.
		String product = BillingTypeConverter.toString(billingType);
		trackEvent("Service","buy", product);
		
		IBillingSucceededAction succeededAction = null;
		// Without afterAction no success callback is registered. With it, the product id passed to
		// invoke is ignored and afterAction runs without arguments.
		if(afterAction != null) {
			succeededAction = new IBillingSucceededAction() {
				
				@Override
				public void invoke(String product) {
					afterAction.invoke();
				}
			};
		}
		
		// BillingService keeps only one pending callback, so a second buy before the first
		// completes replaces this one.
		BillingService.getInstance().buy(product, succeededAction);
	}
}
