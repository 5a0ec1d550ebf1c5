// The start: runs the game as a phone would, under Robolectric, and plays the moves in a file.
// mvn test -Dtest=Play -Dplay=FILE [-Dlauncher=AndroidLauncherNoAds]
// One command a line, read as the file grows until "quit": wait S, tap WORD, back, pause, resume.
package com.torsatix.iqcreator.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.FileReader;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Play {

	/**
	 * A player's pace: the seconds after a tap or BACK, in which a closing dialog fades away.
	 */
	private static final float PACE = 0.5f;

	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		String launcher = "com.torsatix.iqcreator.eng." + System.getProperty("launcher", "AndroidLauncher");
		ActivityController<? extends Activity> controller = Robolectric
				.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup();
		Phone phone = new Phone((AndroidApplication) controller.get());
		Activity activity = controller.get();
		print(phone, activity);
		try (BufferedReader reader = new BufferedReader(new FileReader(System.getProperty("play")))) {
			while (!activity.isFinishing()) {
				String line = reader.readLine();
				if (line == null) {
					phone.waitSeconds(0.2f);
					continue;
				}
				String[] command = line.trim().split(" ", 2);
				System.out.println("> " + line.trim());
				if (command[0].equals("quit")) {
					break;
				} else if (command[0].equals("wait")) {
					phone.waitSeconds(Float.parseFloat(command[1]));
				} else if (command[0].equals("tap")) {
					if (!phone.tap(command[1])) {
						System.out.println("no " + command[1] + " on screen");
					}
					phone.waitSeconds(PACE);
				} else if (command[0].equals("back")) {
					phone.back();
					phone.waitSeconds(PACE);
				} else if (command[0].equals("pause")) {
					phone.withFrames(() -> controller.pause().stop());
				} else if (command[0].equals("resume")) {
					controller.restart().resume();
					phone.frame();
				} else if (!command[0].isEmpty()) {
					System.out.println("unknown command " + command[0]);
				}
				print(phone, activity);
			}
		}
	}

	private static void print(Phone phone, Activity activity) {
		System.out.println("screen " + phone.getScreen().getClass().getSimpleName());
		for (String line : phone.describe()) {
			System.out.println("  " + line);
		}
		ShadowActivity shadow = shadowOf(activity);
		for (Intent intent = shadow.getNextStartedActivity(); intent != null; intent = shadow.getNextStartedActivity()) {
			System.out.println("started " + describe(intent));
			Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
			if (inner != null) {
				System.out.println("  chooser holds " + describe(inner));
			}
		}
		if (activity.isFinishing()) {
			System.out.println("activity finishing");
		}
	}

	private static String describe(Intent intent) {
		Bundle extras = intent.getExtras();
		String values = "";
		if (extras != null) {
			for (String key : extras.keySet()) {
				if (!key.equals(Intent.EXTRA_INTENT)) {
					values += " " + key + "=" + extras.get(key);
				}
			}
		}
		return intent.getAction() + " data=" + intent.getData() + " type=" + intent.getType() + values;
	}
}
