/*
 * Names the three lamp purchase options that callers pass to buy.
 */
package com.torsatix.customization;

public enum BillingType {	
	Lamps10,
	Lamps25,
	Lamps50,
}
