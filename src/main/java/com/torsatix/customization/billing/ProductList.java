/*
 * A list of products built by chaining add calls and searched by key with linear scans. Duplicate
 * keys are not rejected.
 */
package com.torsatix.customization.billing;

import java.util.ArrayList;

public class ProductList extends ArrayList<Product> {

	private static final long serialVersionUID = -8474274333603027114L;

	public static ProductList create(){
		return new ProductList();
	}
	
	public ProductList addNonConsumable(String key) {
		add(new Product(key, ProductType.NonConsumable));
		return this;
	}

	public ProductList addConsumable(String key, int count) {
		add(new ConsumableProduct(key, count));
		return this;
	}

	public ProductList addSubscriptions(String key) {
		add(new Product(key, ProductType.Subscriptions));
		return this;
	}

	/**
	 * Returns the first product whose key equals the argument, or null when none match. Later
	 * duplicates are never returned.
	 */
	public Product get(String key) {
		Product ret = null;
		for (Product product : this) {
			if (product.getKey().equals(key)) {
				ret = product;
				break;
			}
		}
		return ret;
	}

	/**
	 * Same scan as get, but answers only whether any product has the key.
	 */
	public boolean containsKey(String key) {
		boolean ret = false;
		for (Product product : this) {
			if (product.getKey().equals(key)) {
				ret = true;
				break;
			}
		}
		return ret;
	}

}
