/*
 * Wraps GameHelper to sign in to Google Play games, show all leaderboards and submit scores,
 * through one shared instance made by initialize. It records in the activity's private
 * SharedPreferences whether the last sign-in succeeded. onStart reconnects automatically only
 * after an earlier successful sign-in, while start forces a connection when asked. The activity
 * must forward onStart, onStop and onActivityResult so that sign-in results reach GameHelper.
 */
package com.torsatix.customization.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

public class GooglePlayService implements GameHelper.GameHelperListener {

	private static GooglePlayService instance = null;
	private static final int REQUEST_LEADERBOARD = 2703;
	
	private Activity activity;
	private GameHelper gameHelper;
	private boolean isOnStartCalled;
	
	public static GooglePlayService getInstance() {
		return instance;
	}
	
	public static void initialize (Activity activity, boolean isDebug) {
		instance = new GooglePlayService(activity, isDebug);
	}
	
	public GooglePlayService (Activity activity, boolean isDebug) {
		super();
		
		this.activity = activity;
		gameHelper = new GameHelper(activity, GameHelper.CLIENT_GAMES);
		gameHelper.enableDebugLog(isDebug);
		gameHelper.setShowErrorDialogs(isDebug);
		// Registering this object as listener lets every sign-in outcome update the stored flag.
		gameHelper.setup(this);
    }
	
	public void start () {
		gameHelper.reconnectClient();
		gameHelper.onStart(activity);
	}
	
	public void onStart() {
		// isOnStartCalled keeps repeated onStart calls from reaching GameHelper until onStop
		// resets it.
		if (isPrevSignedInSucceeded() && !isOnStartCalled) {
			gameHelper.onStart(activity);
			isOnStartCalled = true;
		}
	}
	
	public void onStop () {
		// The flag is saved before disconnecting, so it records whether the player was signed in
		// when the activity stopped.
		setIsPrevSignedInSucceeded(gameHelper.isSignedIn());
		gameHelper.onStop();
		isOnStartCalled = false;
	}
	
	public void onActivityResult (int requestCode, int resultCode, Intent data) {
		gameHelper.onActivityResult(requestCode, resultCode, data);
	}
	
	public boolean isSignedIn() {
		return gameHelper.isSignedIn();
	}
	
	public void showLeaderboard() {
		if (gameHelper.isSignedIn()) {
			Intent intent = Games.Leaderboards.getAllLeaderboardsIntent(gameHelper.getApiClient());
			activity.startActivityForResult(intent, REQUEST_LEADERBOARD);		
		}
	}
	
	public void submitScore(String leaderboardId, int score) {
		// A null id makes this a no-op; AndroidService passes null for game types other than Blitz
		// and Marathon. Scores submitted while signed out are dropped.
		if(leaderboardId != null) {
			if (gameHelper.isSignedIn()) {
				Games.Leaderboards.submitScore(gameHelper.getApiClient(), leaderboardId, score);
			}
		}
	}
	
	//Override methods...
	@Override
	public void onSignInFailed() {
		setIsPrevSignedInSucceeded(false);
	}

	@Override
	public void onSignInSucceeded() {
		setIsPrevSignedInSucceeded(true);
	}

	//PRIVATE
	private boolean isPrevSignedInSucceeded() {
		return getPreferences().getBoolean("isPrevSignedInSucceeded", false);
	}
	
	private void setIsPrevSignedInSucceeded(boolean value) {
		SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("isPrevSignedInSucceeded", value);
        editor.commit();
	}
	
	private SharedPreferences getPreferences () {
		return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
	}
}
