/*
 * Checks RadialSprite's pie by catching the quads it hands a Batch and measuring their area and
 * texture coordinates; each quad is four vertices of x, y, colour, u and v.
 */
package com.torsatix.lib;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RadialSpriteTest {

	private final List<float[]> quads = new ArrayList<float[]>();
	/**
	 * Records a copy of each draw's vertex array, its second argument; float calls answer 0, all
	 * others null.
	 */
	private final Batch batch = (Batch) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Batch.class },
			(proxy, method, args) -> {
				if (method.getName().equals("draw")) {
					quads.add(((float[]) args[1]).clone());
				}
				return method.getReturnType() == float.class ? 0f : null;
			});

	@Test
	public void drawsAPieClockwiseFromTwelveOClockOfTheGivenAngle() {
		// The right half of a texture's upper half.
		RadialSprite sprite = new RadialSprite(new TextureRegion() {
			@Override
			public float getU() {
				return 0.5f;
			}

			@Override
			public float getU2() {
				return 1f;
			}

			@Override
			public float getV() {
				return 0f;
			}

			@Override
			public float getV2() {
				return 0.5f;
			}
		});

		sprite.draw(batch, 10, 20, 4, 4, 0);
		assertTrue(quads.isEmpty());

		sprite.draw(batch, 10, 20, 4, 4, 90);
		// On the 4 by 4 square at (10, 20), 90 degrees fills the upper right quarter, area 4; 360
		// fills all 16.
		assertEquals(4f, area(), 0.01f);
		for (float[] quad : quads) {
			for (int i = 0; i < 20; i += 5) {
				// The right upper quarter, with the texture's v growing downwards.
				assertTrue(quad[i] >= 11.99f && quad[i + 1] >= 21.99f);
				assertEquals(0.5f + (quad[i] - 10) / 8, quad[i + 3], 0.01f);
				assertEquals(0.5f - (quad[i + 1] - 20) / 8, quad[i + 4], 0.01f);
			}
		}

		quads.clear();
		sprite.draw(batch, 10, 20, 4, 4, 360);
		assertEquals(16f, area(), 0.01f);
	}

	private float area() {
		float area = 0;
		for (float[] q : quads) {
			// Half the cross product's size: the triangle through each quad's first three
			// vertices; a fourth vertex adds nothing.
			area += Math.abs((q[5] - q[0]) * (q[11] - q[1]) - (q[10] - q[0]) * (q[6] - q[1])) / 2;
		}
		return area;
	}
}
