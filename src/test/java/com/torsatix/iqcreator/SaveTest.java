/*
 * Checks the single saved-game slot. Leaving with back fills it and Resume empties it. The device
 * back key and pausing the activity save as well, and leaving a lost game leaves the slot empty.
 */
package com.torsatix.iqcreator;

import com.torsatix.iqcreator.service.ModelPersistenceService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SaveTest extends Playing {

	@Test
	public void backTheBackKeyAndPauseSaveAnUnfinishedGameAndAFinishedOneClearsTheSlot() {
		startAtMenu();
		GameScreen game = startGame("Blitz");
		answer(true);
		tap("back");
		assertTrue(ModelPersistenceService.exists());
		tap("Resume");
		assertFalse(ModelPersistenceService.exists());

		phone.back();
		assertTrue(phone.getScreen() instanceof TypeGameScreen);
		tap("Resume");
		assertEquals(1, game.model.getScore());

		tap("refresh");
		assertEquals(0, game.model.getScore());
		answer(true);
		answer(true);
		// Pausing the activity saves the current score of two; resume comes before play goes on.
		phone.withFrames(() -> controller.pause());
		assertEquals(2, ModelPersistenceService.get().getScore());
		controller.resume();

		loseBlitz();
		tap("back");
		assertFalse(ModelPersistenceService.exists());
	}
}
