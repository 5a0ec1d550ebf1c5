/*
 * Saves a paused Marathon with two right words through ModelPersistenceService and gets back a
 * Marathon with its score and time but unpaused. A get uses the save up, a stored model naming the
 * class Nothing exists yet gets null, putting a finished game leaves no save, and a negative lamp
 * count reads as 0.
 */
package com.torsatix.iqcreator.service;

import com.torsatix.iqcreator.Playing;
import com.torsatix.iqcreator.dal.LocalData;
import com.torsatix.iqcreator.eng.AndroidLauncher;
import com.torsatix.iqcreator.model.Base;
import com.torsatix.iqcreator.model.Marathon;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PersistenceTest extends Playing {

	@Test
	public void aMarathonIsRestoredWithItsFieldsOnceAndABadOrFinishedSaveIsNone() {
		start(AndroidLauncher.class);
		Marathon marathon = new Marathon();
		marathon.doSuccess();
		marathon.doSuccess();
		marathon.pause();
		ModelPersistenceService.put(marathon);
		Base restored = ModelPersistenceService.get();
		assertTrue(restored instanceof Marathon);
		assertEquals(2, restored.getScore());
		// 30 seconds less one per right word: 28 after two, 27 after a third.
		assertEquals(28, restored.getTime());
		assertFalse(restored.isPaused());
		restored.doSuccess();
		assertEquals(27, restored.getTime());
		assertFalse(ModelPersistenceService.exists());

		LocalData.getInstance().setModel("{_class:com.torsatix.iqcreator.model.Nothing,model:\"{}\"}");
		assertTrue(ModelPersistenceService.exists());
		assertNull(ModelPersistenceService.get());

		restored.doFail();
		ModelPersistenceService.put(restored);
		assertFalse(ModelPersistenceService.exists());

		LocalData.getInstance().setLampCount(-3);
		assertEquals(0, LampService.getCount());
	}
}
