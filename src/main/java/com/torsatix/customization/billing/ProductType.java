/*
 * The three kinds of product that ProductList's add methods create.
 */
package com.torsatix.customization.billing;

public enum ProductType{
	Consumable, NonConsumable, Subscriptions
}
