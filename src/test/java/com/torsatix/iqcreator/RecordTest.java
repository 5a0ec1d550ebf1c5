/*
 * Starts with a Blitz record of 2 and a remembered sign-in, then beats the record. Each right word
 * past the record adds a lamp: 10 at score two, 12 at score four. The new record reaches the
 * leaderboard and shows in the next game's label.
 */
package com.torsatix.iqcreator;

import android.content.Context;

import com.google.android.gms.games.Games;
import com.torsatix.iqcreator.eng.AndroidLauncher;
import com.torsatix.iqcreator.model.Blitz;
import com.torsatix.iqcreator.service.LampService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class RecordTest extends Playing {

	@Test
	public void beatingTheRecordAddsALampAWordSubmitsTheScoreAndShowsItNextTime() {
		gamePreferences().edit().putInt("record" + Blitz.class.getName(), 2).commit();
		// Marks the last sign-in as successful in the launcher's own preferences file.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.torsatix.iqcreator.eng", Context.MODE_PRIVATE)
				.edit().putBoolean("isPrevSignedInSucceeded", true).commit();
		start(AndroidLauncher.class);
		phone.waitSeconds(2.7f);
		// Closes the first start's help.
		tap("OK");
		phone.waitSeconds(0.5f);
		startGame("Blitz");
		assertNotNull(phone.find("Your record:2"));
		answer(true);
		answer(true);
		assertEquals(10, LampService.getCount());
		answer(true);
		answer(true);
		assertEquals(12, LampService.getCount());
		// The leaderboards intent here carries the submitted score as an extra.
		assertEquals(4, Games.Leaderboards.getAllLeaderboardsIntent(null).getLongExtra("YOUR_LEADERBOARD_ID_BLITZ", 0));

		tap("back");
		tap("Blitz");
		assertNotNull(phone.find("Your record:4"));
	}
}
