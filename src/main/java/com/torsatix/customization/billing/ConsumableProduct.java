/*
 * A consumable product that also carries a count, fixed when it is constructed.
 */
package com.torsatix.customization.billing;

public class ConsumableProduct extends Product{
	private int count;
	public int getCount() {
		return count;
	}
	
	public ConsumableProduct(String key, int count){
		super(key, ProductType.Consumable);
		this.count = count;
	}
	
}
