/*
 * Single-method callback that is handed a product key.
 */
package com.torsatix.customization.billing;

public interface IBillingSucceededAction {
	void invoke(String productKey);
}
