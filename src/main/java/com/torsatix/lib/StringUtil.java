package com.torsatix.lib;

import com.badlogic.gdx.math.MathUtils;

public class StringUtil {

	/**
	 * The same letters in a random order, other than the given one where there are two different
	 * letters.
	 */
	public static String shuffle(String value) {
		char[] chars = value.toCharArray();
		for (int i = chars.length - 1; i > 0; i--) {
			int j = MathUtils.random(i);
			char c = chars[i];
			chars[i] = chars[j];
			chars[j] = c;
		}
		String shuffled = new String(chars);
		for (char c : chars) {
			if (c != chars[0] && shuffled.equals(value)) {
				return shuffle(value);
			}
		}
		return shuffled;
	}
}
