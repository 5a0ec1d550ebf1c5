/*
 * Buys lamp packs. While the billing helper is not paying, the count stays at the starting ten and
 * "not paid" is logged. Then paid packs of 25 and 50 raise it to 35 and 85, shown on the counter
 * label, the last bought through the dialog the lamp opens.
 */
package com.torsatix.iqcreator;

import com.google.example.billing.IabHelper;
import com.torsatix.iqcreator.service.LampService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ShopTest extends Playing {

	@Test
	public void anUnpaidPurchaseAddsNothingAndAPaidOneAddsItsLampsOnScreenAndInTheDialog() {
		startAtMenu();
		tap("Shop");
		assertTrue(phone.getScreen() instanceof ShopScreen);
		tap("10 lamps - 0.99$");
		assertEquals(10, LampService.getCount());
		assertTrue(log("BillingService").contains("not paid"));

		IabHelper.setPaying(true);
		tap("25 lamps - 1.66$");
		assertEquals(35, LampService.getCount());
		assertNotNull(phone.find("x35"));

		tap("lamp");
		tap("50 lamps - 1.99$");
		assertEquals(85, LampService.getCount());
		assertNotNull(phone.find("x85"));
	}
}
