/*
 * Plays Blitz: a right answer scores one and brings new words, and a wrong one takes ten of the
 * sixty seconds. After a loss, the one chance buys more time for three lamps, and END starts a
 * fresh game.
 */
package com.torsatix.iqcreator;

import com.torsatix.iqcreator.dal.DataEntity;
import com.torsatix.iqcreator.service.LampService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BlitzTest extends Playing {

	@Test
	public void scoresTheOddWordCostsTenSecondsAWrongOneAndEndsWithOneChance() {
		startAtMenu();
		GameScreen game = startGame("Blitz");
		DataEntity words = game.data;
		answer(true);
		assertEquals(1, game.model.getScore());
		// The odd word at its index differs, so the right answer loaded another word set.
		assertNotEquals(words.getOriginal()[words.getIndex()], game.data.getOriginal()[game.data.getIndex()]);
		answer(false);
		assertEquals(50, game.model.getTime(), 1);

		loseBlitz();
		assertTrue(game.model.isGameover());
		int lamps = LampService.getCount();
		tap("CHANCE");
		assertEquals(10, game.model.getTime());
		assertEquals(lamps - 3, LampService.getCount());

		answer(false);
		phone.waitSeconds(0.5f);
		// After the second loss no chance is offered.
		assertNull(phone.find("CHANCE"));
		// END restarts the game: it is not over, the score is zero and the clock is back at sixty.
		tap("END");
		assertFalse(game.model.isGameover());
		assertEquals(0, game.model.getScore());
		assertEquals(60, game.model.getTime());
	}
}
