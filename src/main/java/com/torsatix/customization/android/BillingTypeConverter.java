/*
 * Maps each BillingType to its store product id; any other value, including null, falls back to
 * the 50-lamp id.
 */
package com.torsatix.customization.android;

import com.torsatix.customization.BillingType;

public class BillingTypeConverter {

	public static String toString(BillingType type) {
		return type == BillingType.Lamps10 ? "com.torsatix.iqcreator.ru.10lamps" :
			(type == BillingType.Lamps25 ? "com.torsatix.iqcreator.ru.25lamps" : 
				(type == BillingType.Lamps50 ? "com.torsatix.iqcreator.ru.50lamps" :
					"com.torsatix.iqcreator.ru.50lamps"));
	}
}
