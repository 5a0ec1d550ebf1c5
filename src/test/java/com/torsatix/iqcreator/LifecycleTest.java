/*
 * Drives the launcher activity through its lifecycle and checks that the services follow it. Play
 * Games sign-in drops on stop, is remembered in preferences and comes back on restart. An activity
 * result reaches the billing helper before the game helper, and each pause, resume and destroy
 * reaches the banner.
 */
package com.torsatix.iqcreator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.torsatix.customization.android.GooglePlayService;
import com.torsatix.iqcreator.eng.AndroidLauncher;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LifecycleTest extends Playing {

	@Test
	public void lifecycleReachesTheAdViewSignInKeepsItsStateAndResultsGoToBillingFirst() {
		start(AndroidLauncher.class);
		assertFalse(GooglePlayService.getInstance().isSignedIn());
		GooglePlayService.getInstance().start();
		GooglePlayService.getInstance().showLeaderboard();
		// Kept so it can be handed back later as the result of a started activity.
		Intent leaderboards = shadowOf(controller.get()).getNextStartedActivity();

		phone.withFrames(() -> controller.pause().stop());
		assertFalse(GooglePlayService.getInstance().isSignedIn());
		// Stopping signs out but leaves this flag set, and each restart below signs in again.
		assertTrue(controller.get().getSharedPreferences("com.torsatix.iqcreator.eng", Context.MODE_PRIVATE)
				.getBoolean("isPrevSignedInSucceeded", false));
		controller.restart().resume();
		phone.frame();
		assertTrue(GooglePlayService.getInstance().isSignedIn());
		phone.withFrames(() -> controller.pause().stop());
		controller.restart().resume();
		phone.frame();
		assertTrue(GooglePlayService.getInstance().isSignedIn());

		shadowOf(controller.get()).receiveResult(leaderboards, Activity.RESULT_OK, null);
		List<String> logs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			logs.add(item.tag + ": " + item.msg);
		}
		int billing = logs.indexOf("IabHelper: activity result 2703: no purchase flow is waiting");
		// Billing's line must exist and come before the game helper's line.
		assertTrue(billing >= 0 && billing < logs.indexOf("GameHelper: activity result 2703"));

		phone.withFrames(() -> controller.pause().stop().destroy());
		// After the first banner shown come the two stop and restart rounds, then the final pause
		// and destroy.
		assertTrue(log("AdView").endsWith("banner shown\npause\nresume\npause\nresume\npause\ndestroy\n"));
	}
}
