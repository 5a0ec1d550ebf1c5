/*
 * Mode in which one failure ends the game. Each success resets the clock to a per-question time
 * that starts at 30 and drops by one per success.
 */
package com.torsatix.iqcreator.model;

public final class Marathon extends Base {
	
	private float timeForQuestion;
	private boolean isGameover;
	
	@Override
	public GameType getType() {
		return GameType.Marathon;
	}
	
	public Marathon() {
		timeForQuestion = getInitalTime();
		isGameover = false;
	}
	
	@Override
	public void reset() {
		super.reset();
		timeForQuestion = getInitalTime();
		isGameover = false;
	}
	
	@Override
	public void chance() {
		super.chance();
		// Clears the failure flag, so a failed game can go on with at least ten seconds.
		isGameover = false;
	}
	
	@Override
	protected float getInitalTime() {
		return 30;
	}
	
	@Override
	public boolean isGameover() {
		return isGameover || getTime() == 0;
	}
	
	@Override
	public void doFail() {
		if (!isGameover()) {
			isGameover = true;
		}
	}
	
	@Override
	public void doSuccess() {
		if (!isGameover()) {
			// The time drops 30, 29 and so on, and stops at 10.
			if (timeForQuestion > 10) {
				timeForQuestion--;
			}
			setTime(timeForQuestion);
			incScore();
		}
	}
	
	@Override
	public String getCaption() {
		return "Marathon";
	}
}
