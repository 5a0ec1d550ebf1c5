package com.torsatix.lib;

import com.badlogic.gdx.math.MathUtils;

public class StringUtil {

	/**
	 * The same letters in a random order.
	 */
	public static String shuffle(String value) {
		char[] chars = value.toCharArray();
		for (int i = chars.length - 1; i > 0; i--) {
			int j = MathUtils.random(i);
			char c = chars[i];
			chars[i] = chars[j];
			chars[j] = c;
		}
		return new String(chars);
	}
}
