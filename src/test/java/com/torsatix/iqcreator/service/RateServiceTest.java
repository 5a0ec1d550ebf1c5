/*
 * Checks when RateService asks for a rating on the menu screen: not offline, and not while its
 * dialog is up. Answering "No, and don't ask" runs the given action once, closes the dialog and
 * marks the game rated, after which execute refuses and the action is not run again.
 */
package com.torsatix.iqcreator.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torsatix.iqcreator.Playing;
import com.torsatix.iqcreator.ui.UiAction;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RateServiceTest extends Playing {

	private int actions;

	@Test
	public void asksOnlyOnlineUnratedAndOnceAtATime() {
		startAtMenu();
		RateService rateService = new RateService(phone.getStage());
		UiAction action = new UiAction() {
			@Override
			public void invoke() {
				actions++;
			}
		};
		ConnectivityManager connectivity = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network is kept so it can be put back after the offline check.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(rateService.execute(action));

		shadowOf(connectivity).setActiveNetworkInfo(network);
		assertTrue(rateService.execute(action));
		assertTrue(rateService.isDialogVisible());
		assertFalse(rateService.execute(action));
		// The dialog's text is looked for only after a frame.
		phone.frame();
		assertNotNull(phone.find("Please..."));

		tap("No, and don't ask");
		assertEquals(1, actions);
		assertFalse(rateService.isDialogVisible());
		assertTrue(RateService.isRated());
		assertFalse(rateService.execute(action));
		assertEquals(1, actions);
	}
}
