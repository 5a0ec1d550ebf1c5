/*
 * Counts the interstitials logged as games start, with every random draw forced to one. None shows
 * on the first day. One shows after the first start is moved a day back, and another shows on the
 * first day once the app is rated.
 */
package com.torsatix.iqcreator;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;
import com.torsatix.iqcreator.dal.LocalData;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InterstitialTest extends Playing {

	@Test
	public void startingAGameShowsAnInterstitialButNeverOnTheFirstDayBeforeRating() {
		// Every draw that can be 1 is 1.
		MathUtils.random = new RandomXS128() {
			@Override
			public int nextInt(int n) {
				return Math.min(1, n - 1);
			}
		};
		startAtMenu();
		startGame("Blitz");
		assertEquals(0, shown());

		tap("back");
		LocalData.getInstance().setDateFirstStart(System.currentTimeMillis() - 25 * 60 * 60 * 1000L);
		tap("Blitz");
		assertEquals(1, shown());

		tap("back");
		LocalData.getInstance().setDateFirstStart(System.currentTimeMillis());
		LocalData.getInstance().setIsRated(true);
		tap("Marathon");
		assertEquals(2, shown());
		assertTrue(phone.getScreen() instanceof GameScreen);
	}

	private static int shown() {
		// Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one counts
		// every occurrence, even one at the very end.
		return log("InterstitialAd").split("interstitial shown", -1).length - 1;
	}
}
