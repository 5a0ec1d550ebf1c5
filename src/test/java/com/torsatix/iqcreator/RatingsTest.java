/*
 * Seeds records of 3 and 5, then opens Ratings while signed out. After OK signs in, the
 * leaderboards start only after a wait and carry both records. The leaderboard button then goes
 * straight there without asking.
 */
package com.torsatix.iqcreator;

import android.content.Intent;

import com.google.android.gms.games.Games;
import com.torsatix.customization.android.GooglePlayService;
import com.torsatix.iqcreator.model.Blitz;
import com.torsatix.iqcreator.model.Marathon;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RatingsTest extends Playing {

	@Test
	public void notSignedInAsksFirstThenSubmitsBothRecordsAndShowsTheLeaderboards() {
		// Records are kept under "record" plus the model's class name.
		gamePreferences().edit().putInt("record" + Blitz.class.getName(), 3)
				.putInt("record" + Marathon.class.getName(), 5).commit();
		startAtMenu();
		tap("Ratings");
		assertNotNull(phone.find("Google."));
		tap("OK");
		assertTrue(GooglePlayService.getInstance().isSignedIn());
		assertTrue(startedActivities().isEmpty());
		phone.waitSeconds(2);
		List<Intent> started = startedActivities();
		assertEquals(1, started.size());
		assertEquals(Games.Leaderboards.ACTION_SHOW_LEADERBOARDS, started.get(0).getAction());
		// The leaderboards intent here carries each submitted score as an extra under its
		// leaderboard id.
		assertEquals(3, started.get(0).getLongExtra("YOUR_LEADERBOARD_ID_BLITZ", 0));
		assertEquals(5, started.get(0).getLongExtra("YOUR_LEADERBOARD_ID_MARATHON", 0));

		tap("leaderboard");
		assertNull(phone.find("Google."));
		// Exactly one new activity started, with no sign-in dialog first.
		assertEquals(1, startedActivities().size());
	}
}
