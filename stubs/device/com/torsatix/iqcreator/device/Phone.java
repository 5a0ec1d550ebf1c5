// Stand-in for the phone's display and touch screen under Robolectric, which has no GL surface:
// a GL that draws nothing, the surface created at 720x1280 portrait (this runs the game's
// create()), frames, taps, the BACK key, and a look at what the current screen shows.
package com.torsatix.iqcreator.device;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.torsatix.lib.ScreenBase;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

import static org.robolectric.Shadows.shadowOf;

public class Phone {

	public static final int WIDTH = 720;
	public static final int HEIGHT = 1280;

	private final AndroidGraphics graphics;
	private final GL10 gl10 = gl(GL10.class);

	public Phone(AndroidApplication activity) {
		graphics = (AndroidGraphics) activity.getGraphics();
		graphics.setGL20(gl(GL20.class));
		graphics.onSurfaceCreated(gl10, null);
		graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
		frame();
	}

	/**
	 * A GL that draws nothing: fresh ids from glGen and glCreate, every shader compiles and links,
	 * "" for strings and 0 or null for everything else.
	 */
	private static <T> T gl(Class<T> type) {
		AtomicInteger ids = new AtomicInteger();
		return type.cast(Proxy.newProxyInstance(Phone.class.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			String name = method.getName();
			Class<?> returnType = method.getReturnType();
			if (name.equals("glGetString")) {
				return "OpenGL ES 2.0";
			}
			if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer) {
				((IntBuffer) args[2]).put(0, 1);
			}
			if (returnType == int.class) {
				return name.startsWith("glGen") || name.startsWith("glCreate") ? ids.incrementAndGet() : 0;
			}
			if (returnType == boolean.class) {
				return false;
			}
			if (returnType == float.class) {
				return 0f;
			}
			return returnType == String.class ? "" : null;
		}));
	}

	/**
	 * One frame, then the work posted to Android's main thread.
	 */
	public void frame() {
		graphics.onDrawFrame(gl10);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Frames in real time, as the game's timers count frame deltas.
	 */
	public void waitSeconds(float seconds) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		do {
			sleep(16);
			frame();
		} while (System.nanoTime() < end);
	}

	public void tap(float x, float y) {
		View view = graphics.getView();
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
		frame();
	}

	/**
	 * Taps the centre of the topmost visible actor that shows this word; false if none does.
	 */
	public boolean tap(String word) {
		Actor actor = find(word);
		if (actor != null) {
			tap(actor);
		}
		return actor != null;
	}

	public void tap(Actor actor) {
		Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		actor.getStage().stageToScreenCoordinates(point);
		tap(point.x, point.y);
	}

	public void back() {
		View view = graphics.getView();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	/**
	 * Frames keep coming from another thread while the activity's lifecycle waits for one, as
	 * libGDX's pause does.
	 */
	public void withFrames(Runnable lifecycle) {
		Thread renderer = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted()) {
				graphics.onDrawFrame(gl10);
				if (!sleep(16)) {
					return;
				}
			}
		});
		renderer.start();
		try {
			lifecycle.run();
		} finally {
			renderer.interrupt();
			try {
				renderer.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		frame();
	}

	public ScreenBase getScreen() {
		return (ScreenBase) ((Game) Gdx.app.getApplicationListener()).getScreen();
	}

	/**
	 * The topmost visible actor whose text (trimmed) is the word, or whose image's file name,
	 * without folder and ".png", is the word.
	 */
	public Actor find(String word) {
		List<Actor> actors = new ArrayList<Actor>();
		collect(getStage().getRoot(), actors);
		for (int i = actors.size() - 1; i >= 0; i--) {
			Actor actor = actors.get(i);
			String image = image(actor);
			if (word.equals(text(actor)) || (image != null && image.endsWith("/" + word + ".png"))) {
				return actor;
			}
		}
		return null;
	}

	/**
	 * Every visible actor on the current screen, one a line with its kind and text or image file.
	 */
	public List<String> describe() {
		List<Actor> actors = new ArrayList<Actor>();
		collect(getStage().getRoot(), actors);
		List<String> lines = new ArrayList<String>();
		for (Actor actor : actors) {
			String kind = actor instanceof Dialog ? "dialog" : actor instanceof Label ? "label"
					: actor instanceof Image ? "image" : "button";
			String text = text(actor);
			String image = image(actor);
			lines.add(kind + (text != null ? " " + text.replace('\n', ' ') : "") + (image != null ? " " + image : ""));
		}
		return lines;
	}

	public Stage getStage() {
		return getScreen().getStage();
	}

	private static void collect(Actor actor, List<Actor> actors) {
		if (!actor.isVisible()) {
			return;
		}
		if (actor instanceof Dialog) {
			actors.add(actor);
			collect(((Dialog) actor).getContentTable(), actors);
			collect(((Dialog) actor).getButtonTable(), actors);
		} else if (actor instanceof Label || actor instanceof Image || actor instanceof ImageButton
				|| actor instanceof TextButton || actor instanceof ImageTextButton) {
			actors.add(actor);
		} else if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				collect(child, actors);
			}
		}
	}

	private static String text(Actor actor) {
		CharSequence text = actor instanceof Dialog ? ((Dialog) actor).getTitleLabel().getText()
				: actor instanceof Label ? ((Label) actor).getText()
				: actor instanceof TextButton ? ((TextButton) actor).getText()
				: actor instanceof ImageTextButton ? ((ImageTextButton) actor).getText() : null;
		return text == null ? null : text.toString().trim();
	}

	private static String image(Actor actor) {
		Object drawable = actor instanceof Image ? ((Image) actor).getDrawable()
				: actor instanceof ImageButton ? ((ImageButton) actor).getStyle().imageUp
				: actor instanceof ImageTextButton ? ((ImageTextButton) actor).getStyle().up : null;
		return drawable instanceof TextureRegionDrawable
				? ((TextureRegionDrawable) drawable).getRegion().getTexture().toString() : null;
	}

	private static boolean sleep(long millis) {
		try {
			Thread.sleep(millis);
			return true;
		} catch (InterruptedException e) {
			return false;
		}
	}
}
