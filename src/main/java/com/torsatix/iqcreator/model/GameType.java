/*
 * Game modes that ModelFactory maps to Blitz and Marathon models.
 */
package com.torsatix.iqcreator.model;

public enum GameType {
	Blitz,
	Marathon
}
