/*
 * Starts the no-ads launcher and checks that it reaches the same menu while neither ad service is
 * created and nothing is logged under AdView.
 */
package com.torsatix.iqcreator;

import com.torsatix.customization.android.AdViewService;
import com.torsatix.customization.android.InterstitialAdService;
import com.torsatix.iqcreator.eng.AndroidLauncherNoAds;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartWithoutAdsTest extends Playing {

	@Test
	public void showsTheSameMenuWithNoAd() {
		start(AndroidLauncherNoAds.class);
		phone.waitSeconds(2.7f);
		assertTrue(phone.getScreen() instanceof MenuScreen);
		assertNotNull(phone.find("Play"));
		assertNull(AdViewService.getInstance());
		assertNull(InterstitialAdService.getInstance());
		// An empty log shows no banner work at all, not just a hidden banner.
		assertEquals("", log("AdView"));
	}
}
