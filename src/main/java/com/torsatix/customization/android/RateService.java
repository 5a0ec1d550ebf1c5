package com.torsatix.customization.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class RateService {
	Context context;

	public RateService(Context context) {
		this.context = context;
	}

	/**
	 * Opens this app's page in the store app, or the web page if the store app fails to start.
	 */
	public void execute() {
		if (!startInMarket()) {
			startInBrowser();
		}
	}

	private boolean startInMarket() {
		return this.startActivity(Uri.parse("market://details?id=" + context.getPackageName()));
	}

	private boolean startInBrowser() {
		return this.startActivity(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
	}

	/**
	 * Returns false if startActivity throws.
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
