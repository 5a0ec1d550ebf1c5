/*
 * Checks ProductList lookups: a key added twice finds its first product, each product reports the
 * type of the method that added it, and an unknown key gives null.
 */
package com.torsatix.customization.billing;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ProductListTest {

	@Test
	public void findsTheFirstProductOfAKeyWithItsTypeAndCount() {
		ProductList list = ProductList.create().addConsumable("lamps", 10).addNonConsumable("noads")
				.addSubscriptions("club").addConsumable("lamps", 25);
		// Duplicates are kept, so four additions make four entries.
		assertEquals(4, list.size());
		assertEquals(10, list.get("lamps").asConsumable().getCount());
		assertEquals(ProductType.Consumable, list.get("lamps").getType());
		assertEquals(ProductType.NonConsumable, list.get("noads").getType());
		assertNull(list.get("noads").asConsumable());
		// Index 3 is the second lamps consumable, and asConsumable returns that very object.
		assertSame(list.get(3), list.get(3).asConsumable());
		assertTrue(list.containsKey("club"));
		assertFalse(list.containsKey("gold"));
		assertNull(list.get("gold"));
	}
}
