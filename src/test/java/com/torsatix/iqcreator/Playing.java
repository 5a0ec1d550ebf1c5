package com.torsatix.iqcreator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.torsatix.iqcreator.android.AndroidLauncherBase;
import com.torsatix.iqcreator.device.Phone;
import com.torsatix.iqcreator.eng.AndroidLauncher;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game as a player does: the launcher activity under Robolectric, given a Phone. The
 * game's singletons live as long as the JVM, so each test class starts it once.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Playing {

	protected ActivityController<? extends AndroidLauncherBase> controller;
	protected Phone phone;

	protected void start(Class<? extends AndroidLauncherBase> launcher) {
		controller = Robolectric.buildActivity(launcher).setup();
		phone = new Phone(controller.get());
	}

	/**
	 * Starts with ads and waits through the loader to the menu, closing a first start's help.
	 */
	protected void startAtMenu() {
		start(AndroidLauncher.class);
		phone.waitSeconds(2.7f);
		if (phone.find("Help.") != null) {
			tap("OK");
		}
		phone.waitSeconds(0.5f);
	}

	protected void tap(String word) {
		assertTrue("no " + word + " on screen", phone.tap(word));
	}

	protected GameScreen startGame(String type) {
		tap("Play");
		tap(type);
		return (GameScreen) phone.getScreen();
	}

	/**
	 * Taps the odd word out, or another one.
	 */
	protected void answer(boolean right) {
		GameScreen game = (GameScreen) phone.getScreen();
		int index = game.data.getIndex();
		phone.tap(game.btnGroup.getChildren().get(right ? index : (index + 1) % 4));
	}

	/**
	 * Loses a Blitz game with six wrong words, then waits for the final button.
	 */
	protected void loseBlitz() {
		for (int i = 0; i < 6; i++) {
			answer(false);
		}
		phone.waitSeconds(0.5f);
	}

	/**
	 * The activities started since the last look, oldest first.
	 */
	protected List<Intent> startedActivities() {
		List<Intent> intents = new ArrayList<Intent>();
		for (Intent intent; (intent = shadowOf(controller.get()).getNextStartedActivity()) != null;) {
			intents.add(0, intent);
		}
		return intents;
	}

	protected static String log(String tag) {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}

	/**
	 * The game's own settings, kept under its name before it starts.
	 */
	protected static SharedPreferences gamePreferences() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("IQ Creator", Context.MODE_PRIVATE);
	}
}
