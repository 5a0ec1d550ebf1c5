/*
 * Sixty-second mode in which each success scores a point and each failure costs ten seconds.
 */
package com.torsatix.iqcreator.model;

public final class Blitz extends Base {
	
	@Override
	public GameType getType() {
		return GameType.Blitz;
	}
	
	@Override
	protected float getInitalTime() {
		return 60;
	}
	
	@Override
	public void doFail() {
		if (!isGameover()) {
			// act does nothing while paused, so a failure while paused costs no time.
			act(10);
		}
	}
	
	@Override
	public void doSuccess() {
		if (!isGameover()) {
			incScore();
		}
	}
	
	@Override
	public String getCaption() {
		return "Blitz";
	}
}
