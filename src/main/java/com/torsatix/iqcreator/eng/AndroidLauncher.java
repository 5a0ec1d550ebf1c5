/*
 * Launcher with ads left enabled, supplying its own billing public key.
 */
package com.torsatix.iqcreator.eng;

import com.torsatix.iqcreator.android.AndroidLauncherBase;

public class AndroidLauncher extends AndroidLauncherBase {
	
	static String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
	
	@Override
	protected String getBase64PublicKey() {
		return AndroidLauncher.BASE64_PUBLIC_KEY;
	}
}
