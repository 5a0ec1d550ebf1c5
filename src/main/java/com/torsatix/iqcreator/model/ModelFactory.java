/*
 * Creates a new model for a game type, and returns null for null.
 */
package com.torsatix.iqcreator.model;

public class ModelFactory {
	
	public static Base create(GameType type)
	{
		return
			(type == GameType.Blitz ? new Blitz() :
			(type == GameType.Marathon ? new Marathon() : null));
	}
}
