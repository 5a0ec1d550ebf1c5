// Stand-in for Google Play Games' leaderboards (the games SDK is not served, and a game's server is
// not rebuilt): keeps each board's best score on this device and shows them in an Intent.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Map;
import java.util.TreeMap;

public class Games {

	public static class Leaderboards {

		public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";

		private static final Map<String, Long> bestScores = new TreeMap<String, Long>();

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			Long best = bestScores.get(leaderboardId);
			if (best == null || score > best) {
				bestScores.put(leaderboardId, score);
			}
			Log.i("Leaderboards", "submitScore " + leaderboardId + " " + score + ", best " + bestScores.get(leaderboardId));
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			Intent intent = new Intent(ACTION_SHOW_LEADERBOARDS);
			for (Map.Entry<String, Long> entry : bestScores.entrySet()) {
				intent.putExtra(entry.getKey(), entry.getValue().longValue());
			}
			return intent;
		}
	}
}
