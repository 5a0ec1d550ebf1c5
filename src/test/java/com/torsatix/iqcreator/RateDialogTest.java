/*
 * Sets Blitz records so that the rate dialog comes up on leaving. Later somehow leaves the app
 * unrated. Put 5 stars marks it rated and opens the store page through the market link.
 */
package com.torsatix.iqcreator;

import android.content.Intent;

import com.torsatix.iqcreator.service.RateService;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class RateDialogTest extends Playing {

	@Test
	public void laterAsksAgainAndPuttingFiveStarsOpensTheStorePage() {
		startAtMenu();
		startGame("Blitz");
		playRecordAndLose(6);
		tap("Later somehow");
		assertTrue(phone.getScreen() instanceof TypeGameScreen);
		assertFalse(RateService.isRated());

		tap("Blitz");
		// Seven beats the six just set, so the dialog comes up again.
		playRecordAndLose(7);
		tap("Put 5 stars");
		assertTrue(phone.getScreen() instanceof TypeGameScreen);
		assertTrue(RateService.isRated());
		List<Intent> started = startedActivities();
		assertEquals(Intent.ACTION_VIEW, started.get(0).getAction());
		assertEquals("market://details?id=com.torsatix.iqcreator.eng", started.get(0).getDataString());
	}

	/**
	 * Scores the given number, loses, leaves with back and expects the dialog.
	 */
	private void playRecordAndLose(int score) {
		for (int i = 0; i < score; i++) {
			answer(true);
		}
		loseBlitz();
		tap("back");
		assertNotNull(phone.find("Please..."));
	}
}
