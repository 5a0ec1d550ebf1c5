/*
 * Starts the ad build and checks startup in order. The resolver gets the Android service and every
 * service singleton exists. The banner loads and shows, and the loader animates from head1 to
 * head2. After the loader, the menu shows its buttons, the ten-lamp counter and the first start's
 * help.
 */
package com.torsatix.iqcreator;

import com.torsatix.customization.CustomServiceResolver;
import com.torsatix.customization.android.AdViewService;
import com.torsatix.customization.android.AnalyticsService;
import com.torsatix.customization.android.AndroidService;
import com.torsatix.customization.android.BillingService;
import com.torsatix.customization.android.GooglePlayService;
import com.torsatix.customization.android.InterstitialAdService;
import com.torsatix.iqcreator.eng.AndroidLauncher;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartWithAdsTest extends Playing {

	@Test
	public void setsUpServicesAnimatesTheLoaderThenShowsTheMenuWithHelpAndTheBanner() {
		start(AndroidLauncher.class);
		assertTrue(CustomServiceResolver.getService() instanceof AndroidService);
		assertNotNull(AnalyticsService.getInstance());
		assertNotNull(BillingService.getInstance());
		assertNotNull(GooglePlayService.getInstance());
		assertNotNull(InterstitialAdService.getInstance());
		assertNotNull(AdViewService.getInstance());
		// The log must hold these three lines in a row.
		assertTrue(log("AdView").contains("ad loaded YOUR_BANNER_AD_UNIT_ID\nbanner hidden\nbanner shown"));

		assertTrue(phone.getScreen() instanceof LoaderScreen);
		assertNotNull(phone.find("head1"));
		// Polls up to twenty times, 0.05 seconds apart, so at most one second, for the second
		// frame.
		for (int i = 0; i < 20 && phone.find("head2") == null; i++) {
			phone.waitSeconds(0.05f);
		}
		assertNotNull(phone.find("head2"));

		phone.waitSeconds(2.7f);
		assertTrue(phone.getScreen() instanceof MenuScreen);
		// x10 is the lamp counter with its ten starting lamps.
		for (String word : new String[] { "Play", "Ratings", "Shop", "Settings", "Exit", "x10", "share", "moreGames", "leaderboard" }) {
			assertNotNull(word, phone.find(word));
		}
		assertNotNull(phone.find("Help."));
	}
}
