/*
 * Stores purchase flags for BillingService in the activity's private SharedPreferences, named
 * after the package, and passes consumable credits to LampService. A flag that was never stored
 * reads as false, and putBoolean commits synchronously before it returns.
 */
package com.torsatix.customization.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.torsatix.customization.billing.IBillingPreferencesService;
import com.torsatix.iqcreator.service.LampService;

public class BillingPreferencesService implements IBillingPreferencesService {

    SharedPreferences preferences;

    private SharedPreferences getPreferences() {
        return preferences;
    }

    public BillingPreferencesService(Activity activity) {
        // This is checked only when assertions are enabled; otherwise a null activity fails on the
        // next line.
        assert activity!=null;
        preferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }
    
    @Override
    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
    
    @Override
    public void incInt(String key, int count) {
    	// The key is ignored: every consumable adds lamps
    	LampService.inc(count);
    }

}
