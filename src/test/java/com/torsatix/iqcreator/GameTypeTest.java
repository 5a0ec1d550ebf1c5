/*
 * Walks the game type screen. Help opens and closes, and each button starts its own model on the
 * same GameScreen. A Blitz game that was left comes back through Resume with its score, and the
 * device back key returns to the menu.
 */
package com.torsatix.iqcreator;

import com.torsatix.iqcreator.model.Blitz;
import com.torsatix.iqcreator.model.Marathon;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GameTypeTest extends Playing {

	@Test
	public void startsEitherGameResumesASavedOneShowsHelpAndGoesBack() {
		startAtMenu();
		tap("Play");
		// No game is saved yet, so no Resume button shows.
		assertNull(phone.find("Resume"));
		tap("help");
		assertNotNull(phone.find("Help."));
		tap("OK");
		phone.waitSeconds(0.5f);

		tap("Blitz");
		GameScreen game = (GameScreen) phone.getScreen();
		assertTrue(game.model instanceof Blitz);
		answer(true);
		tap("back");
		tap("Resume");
		assertEquals(1, game.model.getScore());
		tap("back");

		tap("Marathon");
		assertTrue(game.model instanceof Marathon);
		assertNotNull(phone.find("Marathon"));
		tap("back");
		phone.back();
		assertTrue(phone.getScreen() instanceof MenuScreen);
	}
}
