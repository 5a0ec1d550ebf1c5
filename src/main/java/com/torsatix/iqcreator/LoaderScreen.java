/*
 * Splash screen shown while game data loads, with a two-frame head animation and a title image.
 * Its clock counts only after Data reports it is loaded, so the animation runs until loading ends.
 * One second later the animation is swapped for a static head-lamp image, and after 2.5 seconds
 * the menu opens.
 */
package com.torsatix.iqcreator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.torsatix.iqcreator.dal.Data;
import com.torsatix.iqcreator.ui.ActorHelper;
import com.torsatix.lib.AnimatedImage;
import com.torsatix.lib.ScreenBase;

public class LoaderScreen extends ScreenBase {

	private float time;
	private Texture head1;
	private Texture head2;
	private Texture text;
	private Animation<TextureRegion> animation;
	private Image animatedImage;
	private Image imageText;
	private boolean isAnimationOn = true;
	private IQCreator game;
	
	public LoaderScreen(IQCreator game) {
		this.game = game;
	}


	@Override
	public void show()
	{
		super.show();
		head1 = new Texture("loader/head1.png");
		head2 = new Texture("loader/head2.png");
		text = new Texture("loader/iqcreator.png");
		// Each frame lasts 0.2 s, and LOOP alternates the two frames for a full cycle every 0.4 s.
		animation = new Animation<TextureRegion>(0.2f, new TextureRegion(head1), new TextureRegion(head2));
		animation.setPlayMode(Animation.PlayMode.LOOP);
		animatedImage = new AnimatedImage(animation);
		animatedImage.setSize(24, 24);
		// y is scaled by height/width, matching the game screen layout.
		animatedImage.setPosition(4, 12f *Gdx.graphics.getHeight()/Gdx.graphics.getWidth());
		imageText = new Image(new TextureRegion(text));
		imageText.setSize(26, 3);
		imageText.setPosition(3, 8f *Gdx.graphics.getHeight()/Gdx.graphics.getWidth());
		getStage().addActor(animatedImage);
		getStage().addActor(imageText);
	}
	
	@Override
	public void dispose()
	{
		super.dispose();
		// Null checks cover dispose before show, when the textures were never created.
		if(head1 != null) {
			head1.dispose();
		}
		if(head2 != null) {
			head2.dispose();
		}
		if(text != null) {
			text.dispose();
		}
		
	}

	@Override
	public void render(float delta)
	{
		super.render(delta);

		// The clock stays frozen until loading finishes.
		if (Data.getInstance().isLoaded())
		{
			time += delta;
		}

		if (time > 1 && isAnimationOn)
		{
			// removeValue with identity false matches by equals; the isAnimationOn flag makes this
			// swap happen once.
			getStage().getActors().removeValue(animatedImage, false);
			getStage().addActor(ActorHelper.createHeadLampImage(24f, 4f, 12f));
			isAnimationOn = false;
		}

		if (time > 2.5f)
		{
			game.showMenu();
		}
	}

}
