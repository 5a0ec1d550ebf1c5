package com.torsatix.lib;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

/**
 * Draws a texture region cut to a pie of the given angle, clockwise from twelve o'clock: 360 draws
 * all of it, 0 nothing.
 */
public class RadialSprite {

	private TextureRegion region;
	private float[] vertices = new float[20];

	public RadialSprite(TextureRegion region) {
		this.region = region;
	}

	public void draw(Batch batch, float x, float y, float width, float height, float angle) {
		angle = MathUtils.clamp(angle, 0f, 360f);
		float color = batch.getPackedColor();
		// The box's corners lie at 45, 135, 225 and 315 degrees, so each piece up to the next
		// corner is one triangle against one side of the box, drawn as a quad with a repeated
		// vertex.
		float from = 0;
		while (from < angle) {
			float to = Math.min(angle, 45f + 90f * ((float) Math.floor((from - 45f) / 90f) + 1f));
			setVertex(0, 0, 0, x, y, width, height, color);
			setVertex(1, pointX(from), pointY(from), x, y, width, height, color);
			setVertex(2, pointX(to), pointY(to), x, y, width, height, color);
			setVertex(3, pointX(to), pointY(to), x, y, width, height, color);
			batch.draw(region.getTexture(), vertices, 0, vertices.length);
			from = to;
		}
	}

	/**
	 * Where the ray at this angle leaves the box, from -1 to 1 across it.
	 */
	private float pointX(float angle) {
		return MathUtils.sinDeg(angle) / edge(angle);
	}

	private float pointY(float angle) {
		return MathUtils.cosDeg(angle) / edge(angle);
	}

	private float edge(float angle) {
		return Math.max(Math.abs(MathUtils.sinDeg(angle)), Math.abs(MathUtils.cosDeg(angle)));
	}

	/**
	 * px and py run from -1 to 1 across the box, 0 being its centre.
	 */
	private void setVertex(int i, float px, float py, float x, float y, float width, float height, float color) {
		int j = i * 5;
		// The texture's v grows downwards.
		vertices[j] = x + (px + 1) / 2 * width;
		vertices[j + 1] = y + (py + 1) / 2 * height;
		vertices[j + 2] = color;
		vertices[j + 3] = region.getU() + (px + 1) / 2 * (region.getU2() - region.getU());
		vertices[j + 4] = region.getV2() + (py + 1) / 2 * (region.getV() - region.getV2());
	}
}
