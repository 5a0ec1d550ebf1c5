/*
 * Follows CounterService across restarts that clear and reinitialize it: a fresh start is first
 * start, first today and first day; a second start that day is neither first start nor first
 * today.
 */
package com.torsatix.iqcreator.service;

import com.torsatix.iqcreator.Playing;
import com.torsatix.iqcreator.dal.LocalData;
import com.torsatix.iqcreator.eng.AndroidLauncher;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CounterServiceTest extends Playing {

	@Test
	public void countsTheFirstStartTheFirstStartOfEachDayAndTheFirstDay() {
		start(AndroidLauncher.class);
		assertTrue(CounterService.isFirstStart());
		assertTrue(CounterService.isFirstStartToday());
		assertTrue(CounterService.isFirstDay());

		restart();
		assertFalse(CounterService.isFirstStart());
		assertFalse(CounterService.isFirstStartToday());

		// 36 hours back always lies before the start of today, so the next start is the first of a
		// later day.
		LocalData.getInstance().setDateFirstStart(System.currentTimeMillis() - 36 * 60 * 60 * 1000L);
		restart();
		assertTrue(CounterService.isFirstStartToday());
		assertFalse(CounterService.isFirstDay());
		restart();
		assertFalse(CounterService.isFirstStartToday());
	}

	/**
	 * As the game's dispose and create do.
	 */
	private static void restart() {
		CounterService.clear();
		CounterService.initialize();
	}
}
