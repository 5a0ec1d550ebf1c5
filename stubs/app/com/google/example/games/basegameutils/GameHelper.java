// Stand-in for the Play Games sample's GameHelper (sample code with no package; sign-in is not
// rebuilt): starting signs the player in at once, stopping signs them out.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

	public static final int CLIENT_GAMES = 1;

	private static final String TAG = "GameHelper";

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private GameHelperListener listener;
	private GoogleApiClient apiClient;
	private boolean isSignedIn;

	public GameHelper(Activity activity, int clientsToUse) {
	}

	public void enableDebugLog(boolean enabled) {
	}

	public void setShowErrorDialogs(boolean show) {
	}

	/**
	 * Keeps only the listener; the client appears at onStart or reconnectClient, whereas the
	 * sample's helper builds it here.
	 */
	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	public void reconnectClient() {
		apiClient = new GoogleApiClient();
	}

	public void onStart(Activity activity) {
		if (apiClient == null) {
			apiClient = new GoogleApiClient();
		}
		isSignedIn = true;
		Log.i(TAG, "signed in");
		listener.onSignInSucceeded();
	}

	public void onStop() {
		isSignedIn = false;
		Log.i(TAG, "signed out");
	}

	public boolean isSignedIn() {
		return isSignedIn;
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public void onActivityResult(int requestCode, int responseCode, Intent data) {
		Log.i(TAG, "activity result " + requestCode);
	}
}
