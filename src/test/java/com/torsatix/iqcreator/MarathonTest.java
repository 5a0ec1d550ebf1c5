/*
 * Marathon starts at thirty seconds and each right word takes one off: 29, then 28, and twenty
 * more successes reach the floor of ten. A wrong answer ends the game.
 */
package com.torsatix.iqcreator;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MarathonTest extends Playing {

	@Test
	public void eachRightWordGivesASecondLessDownToTenAndAWrongOneEndsTheGame() {
		startAtMenu();
		GameScreen game = startGame("Marathon");
		answer(true);
		assertEquals(29, game.model.getTime());
		answer(true);
		assertEquals(28, game.model.getTime());
		for (int i = 0; i < 20; i++) {
			game.model.doSuccess();
		}
		assertEquals(10, game.model.getTime());
		answer(false);
		assertTrue(game.model.isGameover());
	}
}
