package com.torsatix.customization;

import com.torsatix.iqcreator.model.GameType;
import com.torsatix.iqcreator.ui.UiAction;

public class CustomServiceNullImpl implements ICustomService {

	@Override
	public boolean isOnline() {
		return false;
	}
	
	@Override
	public String getAppName() {
		return "super game рус.";
	}
	
	@Override
	public void rate() {
		//Nothing to do...
	}
	
	@Override
	public void shareApp() {
		//Nothing to do...
	}
	
	@Override
	public void showAdView() {
		//Nothing to do...
	}
	
	@Override
	public void hideAdView() {
		//Nothing to do...
	}
	
	@Override
	public void showInterstitialAd() {
		//Nothing to do...
	}
	
	@Override
	public void trackScreen (String screenName) {
		//Nothing to do...
	}
	
	@Override
	public void trackEvent (String category, String action, String label) {
		//Nothing to do...
	}
	
	@Override
	public void moreGames() {
		//Nothing to do...
	}

	@Override
	public void showLeaderboard() {
		//Nothing to do...
	}
	
	@Override
	public void submitScoreForLeaderboard (GameType gameType, int score) {
		//Nothing to do...
	}

	@Override
	public boolean isGooglePlaySignedIn() {
		return false;
	}
	
	@Override
	public void googlePlayStart() {
		//Nothing to do...
	}
	
	@Override
	public void buy(BillingType billingType, UiAction afterAction) {
		//Nothing to do...
	}
}
