/*
 * Loads the lines of data.txt once, through a lazily created singleton that clear can drop. The
 * loading task's call runs directly on the calling thread, so loading finishes before the
 * constructor returns. Any exception is swallowed and leaves data null, which isLoaded reports.
 */
package com.torsatix.iqcreator.dal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.async.AsyncTask;

public class Data {
	
	private String[] data;
	
	private static Data instance;
	
	public static Data getInstance() {
		return Data.instance;
	}
	
	public static void initialize() {
		if (Data.instance == null) {
			Data.instance = new Data();
		}
	}
	
	public static void clear() {
		if (Data.instance != null) {
			Data.instance.dispose();
			Data.instance = null;
		}
	}
	
	private Data() {
		data = loadDataAsync();
	}
	
	public boolean isLoaded() {
		return data != null;
	}
	
	public String[] getData() {
		return data;
	}
	
	private String[] loadData() {
		// The split uses Windows line endings, so a file with bare newlines yields a single
		// element.
		return Gdx.files.internal("data.txt").readString("UTF-8").split("\r\n");
	}
	
	private String[] loadDataAsync() {
		AsyncTask<String[]> task = new AsyncTask<String[]>() {
			@Override
			public String[] call() throws Exception {
				return loadData();
			}
		};
		
		String[] result = null;
		try {
			result = task.call();
		} catch (Exception e) {
		}
		
		return result;
	}
	
	private void dispose() {
		data = null;
	}
}
