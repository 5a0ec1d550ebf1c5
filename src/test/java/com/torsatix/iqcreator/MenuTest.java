/*
 * Taps through the menu. Play opens the type screen, share starts a chooser around a text share of
 * the store link, and more games opens a market search. The lamp opens the shop dialog, and Exit
 * finishes the activity.
 */
package com.torsatix.iqcreator;

import android.content.Intent;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MenuTest extends Playing {

	@Test
	public void playSharesMoreGamesShopDialogAndExit() {
		startAtMenu();
		tap("Play");
		assertTrue(phone.getScreen() instanceof TypeGameScreen);
		tap("<< Back");

		tap("share");
		tap("moreGames");
		// Oldest first, so index 0 is the share chooser and index 1 the market search.
		List<Intent> started = startedActivities();
		assertEquals(Intent.ACTION_CHOOSER, started.get(0).getAction());
		Intent shared = started.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://play.google.com/store/apps/details?id=com.torsatix.iqcreator.eng", shared.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("IQ Creator", shared.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(Intent.ACTION_VIEW, started.get(1).getAction());
		assertEquals("market://search?q=pub:ExampleStudio", started.get(1).getDataString());

		tap("lamp");
		assertNotNull(phone.find("Shop"));
		tap("<< Back");
		phone.waitSeconds(0.5f);

		tap("Exit");
		assertTrue(controller.get().isFinishing());
	}
}
