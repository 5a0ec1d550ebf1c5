/*
 * Declares the platform features the game reaches through one object: connectivity, app name,
 * rating, sharing, ads, analytics, leaderboards, Google Play sign-in and lamp purchases, with an
 * optional action to run after a purchase.
 */
package com.torsatix.customization;

import com.torsatix.iqcreator.model.GameType;
import com.torsatix.iqcreator.ui.UiAction;

public interface ICustomService {

	boolean isOnline();
	
	String getAppName();
	
	void rate();
	
	void shareApp();
	
	void showAdView(); 
	
	void hideAdView();

	void showInterstitialAd();
	
	void trackScreen (String screenName);
	
	void trackEvent (String category, String action, String label);
	
	void moreGames();

	void showLeaderboard();
	
	void submitScoreForLeaderboard (GameType gameType, int score);

	boolean isGooglePlaySignedIn();
	
	void googlePlayStart();

	void buy(BillingType billingType, UiAction afterAction);
}
