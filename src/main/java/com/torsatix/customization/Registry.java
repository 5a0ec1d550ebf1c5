/*
 * Holds public static constants; initialLampCount is set to 10.
 */
package com.torsatix.customization;

public class Registry  {

	///Public properties...
	public static final int initialLampCount = 10;
}
