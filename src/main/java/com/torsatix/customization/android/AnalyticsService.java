/*
 * Wraps a Google Analytics tracker as a shared instance that sends screen views and events, and it
 * sends nothing when isDebug is true. If construction fails in initialize, the exception is
 * swallowed. Each send also swallows its own exceptions, so analytics errors never reach the
 * caller.
 */
package com.torsatix.customization.android;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsService {

	private static AnalyticsService instance = null;
	private Tracker tracker;
	boolean isDebug;
	
	public static AnalyticsService getInstance() {
		 return instance;
	}
	
	public static void initialize (Activity activity, String trackingId, boolean isDebug) {
		try {
			// If the constructor throws, the assignment is skipped and instance keeps its previous
			// value, which is null before the first success.
			instance = new AnalyticsService(activity, trackingId, isDebug);
		}
		catch (Exception x){
		};
	}
	
	private AnalyticsService (Activity activity, String trackingId, boolean isDebug) {
		//Get the shared global tracker instance
		tracker = GoogleAnalytics.getInstance(activity).newTracker(trackingId);
		this.isDebug = isDebug;
	}
	
	public void trackScreen (String screenName) {
		if (!isDebug && tracker != null) {
			try {
				// The screen name is set on the tracker first so that the view hit built next
				// carries it.
				tracker.setScreenName(screenName);
				tracker.send(new HitBuilders.AppViewBuilder().build());
			}
			catch (Exception x){
			};
		}
	}
	
	public void trackEvent (String category, String action, String label) {
		if (!isDebug && tracker != null) {
			try {
				tracker.send(new HitBuilders.EventBuilder()
			    .setCategory(category)
			    .setAction(action)
			    .setLabel(label)
			    .build());
			}
			catch (Exception x){
			};
		}
	}
}
