/*
 * Seeds the game's preferences so that this start comes after a first start on an earlier day. It
 * then checks that the daily bonus question replaces the help, and that the right answer raises
 * the lamps from the starting ten to eleven, both in the count and on the counter label.
 */
package com.torsatix.iqcreator;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;
import com.torsatix.iqcreator.eng.AndroidLauncher;
import com.torsatix.iqcreator.service.LampService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class DayBonusTest extends Playing {

	@Test
	public void aFirstStartOnALaterDayAsksWhereTheLampIsAndTheRightAnswerAddsOne() {
		// Thirty-six hours back puts the first start more than a day ago.
		gamePreferences().edit().putInt("startCount", 1).putInt("dayCount", 0)
				.putLong("dateFirstStart", System.currentTimeMillis() - 36 * 60 * 60 * 1000L).commit();
		// The bonus goes with "There".
		MathUtils.random = new RandomXS128() {
			@Override
			public boolean nextBoolean() {
				return true;
			}
		};
		start(AndroidLauncher.class);
		phone.waitSeconds(2.7f);
		assertNull(phone.find("Help."));
		assertNotNull(phone.find("Daily bonus"));
		assertNotNull(phone.find("Where is the lamp?"));
		tap("There");
		assertEquals(11, LampService.getCount());
		assertNotNull(phone.find("x11"));
	}
}
