/*
 * Goes to the menu, shares the app, then checks that the Tracker log holds the loader and menu
 * screen views and a shareApp event, all prefixed with IQ Creator.
 */
package com.torsatix.iqcreator;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class AnalyticsTest extends Playing {

	@Test
	public void screensAndEventsReachTheTrackerUnderTheAppsName() {
		startAtMenu();
		tap("share");
		String hits = log("Tracker");
		assertTrue(hits, hits.contains("screen=IQ Creator.LoaderScreen {type=screenview}"));
		assertTrue(hits, hits.contains("screen=IQ Creator.MenuScreen {type=screenview}"));
		assertTrue(hits, hits.contains("{type=event, category=IQ Creator.Service, action=shareApp, label=}"));
	}
}
