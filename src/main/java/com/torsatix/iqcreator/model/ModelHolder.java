/*
 * Plain holder of two public strings, _class and model.
 */
package com.torsatix.iqcreator.model;

public class ModelHolder {
	
	public String _class;
	
	public String model;
}
