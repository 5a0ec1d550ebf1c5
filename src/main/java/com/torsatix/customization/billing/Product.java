/*
 * A key and type pair for a billable product with no setters. asConsumable returns the same object
 * typed as ConsumableProduct, or null for a plain product.
 */
package com.torsatix.customization.billing;

public class Product{
	private String key;
	public String getKey() {
		return key;
	}
	private ProductType type;	
	public ProductType getType() {
		return type;
	}

	public Product(String key, ProductType type){
		this.key = key;
		this.type = type;
	}
	
	public ConsumableProduct asConsumable(){
		return (this instanceof ConsumableProduct) 
				? (ConsumableProduct)this
				: null;
	}
	
}
