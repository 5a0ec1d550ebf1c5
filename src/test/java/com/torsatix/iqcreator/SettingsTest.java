/*
 * Turns vibration and sound off, then leaves and reopens settings to check that both still show
 * Off. It checks the two stored flags, then turns sound back on.
 */
package com.torsatix.iqcreator;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

public class SettingsTest extends Playing {

	@Test
	public void vibrationAndSoundToggleShowTheirStateAndAreKept() {
		startAtMenu();
		tap("Settings");
		tap("Vibration On");
		tap("Sound On");
		assertNotNull(phone.find("Vibration Off"));
		assertNotNull(phone.find("Sound Off"));
		tap("<< Back");
		tap("Settings");
		assertNotNull(phone.find("Vibration Off"));
		assertNotNull(phone.find("Sound Off"));
		// A default of true means a missing key would fail.
		assertFalse(gamePreferences().getBoolean("isVibrateOn", true));
		assertFalse(gamePreferences().getBoolean("isSoundOn", true));
		tap("Sound Off");
		assertNotNull(phone.find("Sound On"));
	}
}
