/*
 * Spends lamps in Blitz. Skip takes one of the ten starting lamps and loads new words. Hint takes
 * two and puts the words on the four buttons in their original order. With too few lamps, either
 * action opens the shop instead.
 */
package com.torsatix.iqcreator;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.torsatix.iqcreator.dal.DataEntity;
import com.torsatix.iqcreator.dal.LocalData;
import com.torsatix.iqcreator.service.LampService;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

public class LampsTest extends Playing {

	@Test
	public void skipCostsOneHintTwoAndWithoutEnoughLampsTheShopOpens() {
		startAtMenu();
		GameScreen game = startGame("Blitz");
		DataEntity words = game.data;
		tap("skip");
		assertEquals(9, LampService.getCount());
		assertNotSame(words, game.data);

		answer(true);
		answer(true);
		// Before a hint the buttons show getWords; after it they show getOriginal.
		assertArrayEquals(game.data.getWords(), buttonTexts(game));
		int lamps = LampService.getCount();
		tap("hint");
		assertEquals(lamps - 2, LampService.getCount());
		assertArrayEquals(game.data.getOriginal(), buttonTexts(game));

		LocalData.getInstance().setLampCount(1);
		tap("hint");
		assertNotNull(phone.find("Shop"));
		// The shop pauses the game beneath it.
		assertTrue(game.model.isPaused());
		tap("<< Back");
		phone.waitSeconds(0.5f);

		// With no lamps, skip is refused as well.
		LocalData.getInstance().setLampCount(0);
		tap("skip");
		assertNotNull(phone.find("Shop"));
		// A refused skip takes nothing.
		assertEquals(0, LampService.getCount());
	}

	private static String[] buttonTexts(GameScreen game) {
		String[] texts = new String[4];
		for (int i = 0; i < 4; i++) {
			// Reads the first four children of the button group, as TextButtons, in child order.
			texts[i] = ((TextButton) game.btnGroup.getChildren().get(i)).getText().toString();
		}
		return texts;
	}
}
