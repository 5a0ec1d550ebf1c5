/*
 * Timed game model. act counts the clock down from the initial time while the game is neither
 * paused nor over, and the game ends when the rounded time reaches 0. Subclasses decide what
 * success and failure do. incScore raises the score and, through LocalData, stores a new per-class
 * record.
 */
package com.torsatix.iqcreator.model;

import com.torsatix.iqcreator.dal.LocalData;

public abstract class Base {
	
	private int score;
	private float time;
	
	boolean isPaused;
	boolean isRecord;
	boolean isChanceDone;
	
	public GameType getType() {
		return null;
	}
	
	public Base() {
		reset();
	}
	
	public void reset() {
		setTime(getInitalTime());
		score = 0;
		isPaused = false;
		isRecord = false;
		isChanceDone = false;
	}
	
	public void chance() {
		// A second chance restores at least ten seconds: 3 becomes 10, while 25 stays 25.
		if (getTime() < 10) {
			setTime(10);
		}
		isChanceDone = true;
	}
	
	public boolean isChanceDone() {
		return isChanceDone;
	}
	
	protected float getInitalTime() {
		return 60;
	}
	
	public int getPercent() {
		// Uses the rounded time, so 45 of 60 seconds gives 75.
		return (int)(getTime() * 100 / getInitalTime());
	}
	
	public boolean isPaused() {
		return isPaused;
	}
	
	public boolean isRecord() {
		return isRecord;
	}
	
	public int getTime() {
		// Rounding means 0.4 seconds left already reads as 0 and ends the game.
		return Math.round(time);
	}
	
	public String getTimeString() {
		int time = getTime();
		// Pads to two digits, so 7 shows as "07".
		return (time < 10 ? "0" + time : time + "");
	}
	
	protected void setTime(float time) {
		this.time = time < 0 ? 0 : time;
	}
	
	public void act(float delta) {
		if (!isPaused && !isGameover()) {
			setTime(time - delta);
		}
	}
	
	public int getScore() {
		return score;
	}
	
	public String getScoreString() {
		return (score < 10 ? "0" + score : score + "");
	}
	
	protected void incScore() {
		if (!isGameover()) {
			score++;
			// LocalData must be initialized before a score can be added.
			setRecord();
		}
	}
	
	public String getCaption() {
		return "";
	}
	
	public boolean isGameover() {
		return getTime() == 0;
	}
	
	public void doFail() {
		
	}
	
	public void doSuccess() {
		
	}
	
	public int getRecord() {
		return LocalData.getInstance().getRecord(getClass());
	}
	
	private void setRecord() {
		int record = getRecord();
		if (score > record) {
			isRecord = true;
			LocalData.getInstance().setRecord(getClass(), score);
		}
	}
	
	public void pause() {
		isPaused = true;
	}
	
	public void resume() {
		isPaused = false;
	}
}
