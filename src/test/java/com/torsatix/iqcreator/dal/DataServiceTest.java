/*
 * Draws once for each line of the game's data and checks that every draw is a different line,
 * served as anagrams of its words, whose index names the line's last word.
 */
package com.torsatix.iqcreator.dal;

import com.torsatix.iqcreator.Playing;
import com.torsatix.iqcreator.eng.AndroidLauncher;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class DataServiceTest extends Playing {

	@Test
	public void servesEveryLineOnceAsAnagramsWithTheOddWordsIndex() {
		start(AndroidLauncher.class);
		String[] lines = Data.getInstance().getData();
		Set<String> served = new HashSet<String>();
		for (int n = 0; n < lines.length; n++) {
			DataEntity entity = DataService.getInstance().getData();
			// find matches sorted words, so the served words may come in another order than the
			// line's.
			String line = find(lines, entity.getOriginal());
			assertTrue(served.add(line));
			String[] words = line.split(" ");
			assertEquals(words[words.length - 1], entity.getOriginal()[entity.getIndex()]);
			for (int i = 0; i < words.length; i++) {
				char[] letters = sorted(entity.getOriginal()[i]);
				assertArrayEquals(letters, sorted(entity.getWords()[i]));
				// Sorted letters with equal ends are all one letter, as in "aa", which no shuffle
				// can change; every other word must differ from its original.
				if (letters[0] != letters[letters.length - 1]) {
					assertNotEquals(entity.getOriginal()[i], entity.getWords()[i]);
				}
			}
		}
		assertEquals(lines.length, served.size());
		// One draw past the full count must still be a line of the data.
		find(lines, DataService.getInstance().getData().getOriginal());
	}

	private static String find(String[] lines, String[] original) {
		String[] words = original.clone();
		Arrays.sort(words);
		for (String line : lines) {
			String[] lineWords = line.split(" ");
			Arrays.sort(lineWords);
			if (Arrays.equals(words, lineWords)) {
				return line;
			}
		}
		throw new AssertionError(Arrays.toString(original) + " is no line of data.txt");
	}

	private static char[] sorted(String word) {
		char[] chars = word.toCharArray();
		Arrays.sort(chars);
		return chars;
	}
}
