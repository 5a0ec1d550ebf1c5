package com.torsatix.iqcreator.dal;

/**
 * Holds one puzzle: the words in shuffled order, the same words with their letters scrambled, and
 * the keyword's position.
 */
public class DataEntity {
	
	public String[] getOriginal() {
		return original;
	}
	
	public String[] getWords() {
		return words;
	}
	
	public int getIndex() {
		return index;
	}
	
	public DataEntity(String[] original, String[] words, int index) {
		this.original = original;
		this.words = words;
		this.index = index;
	}
	
	private String[] original;
    private String[] words;
    private int index;
}
