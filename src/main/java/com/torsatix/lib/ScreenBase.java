package com.torsatix.lib;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Base of every screen. Each show() starts from a fresh, empty stage whose world is 32 units wide
 * and 32 * height / width high; input goes to the stage first, then to keyDown.
 */
public class ScreenBase extends InputAdapter implements Screen {

	private Stage stage;

	public Stage getStage() {
		return stage;
	}

	@Override
	public void show() {
		disposeStage();
		stage = new Stage(new StretchViewport(32f, 32f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth()));
		Gdx.input.setInputProcessor(new InputMultiplexer(stage, this));
	}

	@Override
	public void render(float delta) {
		// A dark plain background, on which the orange labels read well.
		Gdx.gl.glClearColor(0.1f, 0.12f, 0.2f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		if (stage != null) {
			stage.getViewport().update(width, height, true);
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		Gdx.input.setInputProcessor(null);
		disposeStage();
	}

	@Override
	public void dispose() {
		disposeStage();
	}

	private void disposeStage() {
		if (stage != null) {
			stage.dispose();
			stage = null;
		}
	}
}
