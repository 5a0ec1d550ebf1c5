/*
 * Holds the device id that debug ad requests register as a test device.
 */
package com.torsatix.customization.android;

public class Constants {

	public final static String testDeviceId = "D237866650C93663C29B007807FF0D42";
	
}
