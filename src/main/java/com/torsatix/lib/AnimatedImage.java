/*
 * Shows a scene2d image that follows an animation: it starts on the frame at time zero, and each
 * act adds the frame time and swaps in the matching key frame.
 */
package com.torsatix.lib;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Image that shows the current key frame of an animation as it acts.
 */
public class AnimatedImage extends Image {

	private Animation<TextureRegion> animation;
	/**
	 * Seconds since the image was made; it is never reset.
	 */
	private float stateTime;

	public AnimatedImage(Animation<TextureRegion> animation) {
		super(animation.getKeyFrame(0));
		this.animation = animation;
	}

	@Override
	public void act(float delta) {
		stateTime += delta;
		((TextureRegionDrawable) getDrawable()).setRegion(animation.getKeyFrame(stateTime));
		super.act(delta);
	}
}
