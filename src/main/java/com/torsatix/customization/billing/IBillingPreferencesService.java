/*
 * Key-based storage for boolean flags and integer counters that billing code writes and reads.
 */
package com.torsatix.customization.billing;

public interface IBillingPreferencesService {
	void putBoolean(String key, boolean value);
	boolean getBoolean(String key);
	void incInt(String key, int count);
}
