/*
 * Opens the publisher's store listing by trying the store app's market URI first, then falling
 * back to the web page in a browser.
 */
package com.torsatix.customization.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MoreGamesService {
	Context context;

	public MoreGamesService(Context context) {
		this.context = context;
	}

	public void execute() {
		if (!startInMarket()) {
			startInBrowser();
		}
	}

	private boolean startInMarket() {
		return this.startActivity(Uri.parse("market://search?q=pub:ExampleStudio"));
	}

	private boolean startInBrowser() {
		return this.startActivity(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
	}
	
	/**
	 * Returns false when starting the activity throws, such as when no app handles the URI. The
	 * new-task flag lets a non-activity context start it.
	 */
	private boolean startActivity(Uri uri){
		boolean ret = true;
		try {
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
			marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(marketIntent);
		} catch (Exception e) {
			ret = false;
		}
		return ret;
	}
	
}
