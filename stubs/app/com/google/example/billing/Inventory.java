// Stand-in for the in-app billing sample's Inventory (sample code with no package): the purchases
// owned and not yet consumed.
package com.google.example.billing;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

	final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}
}
