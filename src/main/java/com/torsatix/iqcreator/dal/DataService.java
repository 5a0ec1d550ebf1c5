/*
 * Serves lines from Data in shuffled order without repeats, and reshuffles once every line has
 * been used. getData splits a line into words and takes the last word as the keyword. It shuffles
 * the word order, records where the keyword landed, then scrambles the letters of each word.
 */
package com.torsatix.iqcreator.dal;

import com.badlogic.gdx.utils.Array;
import com.torsatix.lib.StringUtil;

public class DataService {
	
	Array<String> data;
    int currentIndex;

    private static DataService instance;
    
    public static DataService getInstance() {
    	if (DataService.instance == null) {
    		DataService.instance = new DataService();
    	}
    	return DataService.instance;
    }
    
    public static void clear() {
		if (DataService.instance != null) {
			DataService.instance.dispose();
			DataService.instance = null;
		}
	}
    
    private DataService() {
    	// Data must already be initialized and loaded before the first getInstance call.
    	data = new Array<String>(Data.getInstance().getData());
    	
        reset();
    }

    public void reset() {
    	data.shuffle();
        currentIndex = 0;
    }

    private String getRandomString() {
        // With three lines, indices 0, 1 and 2 are served, then the list is reshuffled and
        // restarts at 0.
        if (currentIndex == data.size)
        {
            reset();
        }

        return data.get(currentIndex++);
    }
    
    public DataEntity getData() {
    	String[] words = getRandomString().split(" ");
        
    	String keyWord = words[words.length - 1];
    	
    	Array<String> wordsArray = new Array<String>(words);
        wordsArray.shuffle();
        // The clone keeps the unscrambled shuffled words, because the loop below replaces entries
        // of items in place.
        words = wordsArray.items.clone();
        
        // If the keyword occurs twice, the first match wins. For example, "a b c" shuffled to c,
        // a, b gives index 0.
        int index = 0;
        for (int i = 0; i < wordsArray.size; i++) {
        	if (wordsArray.get(i).equals(keyWord)) {
        		index = i;
        		break;
        	}
        }

        for (int i = 0; i < wordsArray.size; i++) {
        	wordsArray.set(i, StringUtil.shuffle(wordsArray.get(i)));
        }

        return new DataEntity(words, wordsArray.items, index);
    }
    
    private void dispose() {
    	if (data != null) {
    		data.clear();
    	}
    }
}
