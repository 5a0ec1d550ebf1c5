/*
 * Launcher that turns ads off, so the base activity starts the game in a plain libGDX view, with
 * its own billing key.
 */
package com.torsatix.iqcreator.eng;

import com.torsatix.iqcreator.android.AndroidLauncherBase;

public class AndroidLauncherNoAds extends AndroidLauncherBase {

	static String BASE64_PUBLIC_KEY = "YOUR_NO_ADS_BASE64_PUBLIC_KEY";

	@Override
	protected boolean isAdsEnabled() {
		return false;
	}
	
	@Override
	protected String getBase64PublicKey() {
		return AndroidLauncherNoAds.BASE64_PUBLIC_KEY;
	}
}
