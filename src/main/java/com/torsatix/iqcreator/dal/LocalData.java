/*
 * Persists settings and progress in libGDX Preferences named after the app. Each setter writes its
 * value and flushes immediately. getInstance returns null until initialize has been called.
 */
package com.torsatix.iqcreator.dal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.torsatix.customization.Registry;

public class LocalData {
	
	private static LocalData instance;
	
	public static LocalData getInstance() {
		return LocalData.instance;
	}
	
	public static void initialize(String appName) {
		if (LocalData.instance == null) {
			LocalData.instance = new LocalData(appName);
		}
	}
	
	private Preferences preferences;
	
	private LocalData(String appName) {
		preferences = Gdx.app.getPreferences(appName);
	}
	
	public int getRecord(Class<?> _class) {
    	// The key joins "record" with the full class name, so Blitz and Marathon each keep their
    	// own record.
    	return preferences.getInteger("record" + _class.getName(), 0);
    }
    
    public void setRecord(Class<?> _class, int value) {
    	preferences.putInteger("record" + _class.getName(), value);
    	preferences.flush();
    }
    
    public boolean isSoundOn() {
    	return preferences.getBoolean("isSoundOn", true);
    }
    
    public void setIsSoundOn(boolean value) {
    	preferences.putBoolean("isSoundOn", value);
    	preferences.flush();
    }
    
    public boolean isVibrateOn() {
    	return preferences.getBoolean("isVibrateOn", true);
    }
    
    public void setIsVibrateOn(boolean value) {
    	preferences.putBoolean("isVibrateOn", value);
    	preferences.flush();
    }
    
    public int getLampCount() {
    	// The starting value comes from Registry.initialLampCount until a count has been stored.
    	return preferences.getInteger("lampCount", Registry.initialLampCount);
    }
    
    public void setLampCount(int value) {
    	// Negative counts are stored as 0, so spending 5 lamps from 3 leaves 0.
    	value = value < 0 ? 0 : value;
    	preferences.putInteger("lampCount", value);
    	preferences.flush();
    }
    
    public boolean isRated() {
    	return preferences.getBoolean("isRated", false);
    }
    
    public void setIsRated(boolean value) {
    	preferences.putBoolean("isRated", value);
    	preferences.flush();
    }
    
    public String getModel() {
    	return preferences.getString("model", "");
    }
    
    public void setModel(String value) {
    	preferences.putString("model", value);
    	preferences.flush();
    }
    
    public int getStartCount() {
    	return preferences.getInteger("startCount", 0);
    }

    public void setStartCount(int value) {
    	preferences.putInteger("startCount", value);
    	preferences.flush();
    }

    public long getDateFirstStart() {
    	// Returns 0 until a first-start value has been stored.
    	return preferences.getLong("dateFirstStart", 0);
    }

    public void setDateFirstStart(long value) {
    	preferences.putLong("dateFirstStart", value);
    	preferences.flush();
    }
    
    public int getDayCount() {
    	// The default of -1 lets callers tell "never stored" apart from a stored 0.
    	return preferences.getInteger("dayCount", -1);
    }
    
    public void setDayCount(int value) {
    	preferences.putInteger("dayCount", value);
    	preferences.flush();
    }
}
