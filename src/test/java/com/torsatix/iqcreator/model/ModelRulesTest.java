/*
 * Pins the clock rules of Blitz and Marathon through their public calls: rounding, game over, the
 * cost of a wrong word, a chance and the percent of time left.
 */
package com.torsatix.iqcreator.model;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ModelRulesTest {

	@Test
	public void timeRoundsToWholeSecondsAndTheGameEndsBelowHalfASecond() {
		Blitz blitz = new Blitz();
		// From a start of 60 seconds, 60 - 51.6 = 8.4 shows as 8, or "08".
		blitz.act(51.6f);
		assertEquals(8, blitz.getTime());
		assertEquals("08", blitz.getTimeString());
		// 0.6 left rounds up to 1 and still plays; 0.2 more leaves 0.4, below half a second, and
		// ends the game.
		blitz.act(7.8f);
		assertEquals(1, blitz.getTime());
		assertFalse(blitz.isGameover());
		blitz.act(0.2f);
		assertTrue(blitz.isGameover());
	}

	@Test
	public void blitzCostsTenSecondsAWrongWordButNothingWhilePaused() {
		Blitz blitz = new Blitz();
		blitz.doFail();
		assertEquals(50, blitz.getTime());
		blitz.pause();
		blitz.doFail();
		blitz.act(1);
		assertEquals(50, blitz.getTime());
	}

	@Test
	public void aChanceGivesAtLeastTenSecondsAndIsClearedOnlyByReset() {
		Blitz blitz = new Blitz();
		blitz.chance();
		assertEquals(60, blitz.getTime());
		// 58 seconds on, 2 are left, so the chance lifts the time to 10.
		blitz.act(58);
		blitz.chance();
		assertEquals(10, blitz.getTime());
		assertTrue(blitz.isChanceDone());
		blitz.reset();
		assertFalse(blitz.isChanceDone());
	}

	@Test
	public void marathonEndsOnAWrongWordAndAChanceRevivesIt() {
		Marathon marathon = new Marathon();
		assertEquals(30, marathon.getTime());
		marathon.doFail();
		assertTrue(marathon.isGameover());
		marathon.chance();
		assertFalse(marathon.isGameover());
		assertEquals(30, marathon.getTime());
	}

	@Test
	public void percentIsTheShareOfTheStartingTimeLeft() {
		Blitz blitz = new Blitz();
		blitz.act(15);
		assertEquals(75, blitz.getPercent());
		Marathon marathon = new Marathon();
		marathon.act(15);
		assertEquals(50, marathon.getPercent());
	}
}
