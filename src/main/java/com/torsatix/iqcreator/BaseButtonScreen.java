/*
 * Base screen that puts a subclass's button group and a lamp-count button on the stage, and sends
 * the back key to an overridable action that exits the app by default. show creates the
 * ButtonFactory before calling createButtons with it, and dispose releases that factory. Clicking
 * the lamp count opens the shop dialog with an after-action that refreshes the count and animates
 * it if it changed.
 */
package com.torsatix.iqcreator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.torsatix.iqcreator.service.LampService;
import com.torsatix.iqcreator.ui.Assets;
import com.torsatix.iqcreator.ui.ButtonFactory;
import com.torsatix.iqcreator.ui.Dialogs;
import com.torsatix.iqcreator.ui.UiAction;
import com.torsatix.lib.ScreenBase;

public class BaseButtonScreen extends ScreenBase {
	protected IQCreator game;
	protected Group btnGroup;
	protected ButtonFactory btnFactory;
	
	@Override
	public void show() 
	{
		super.show();
		// The back key is caught only while this screen is shown; hide turns catching off again.
		Gdx.input.setCatchBackKey(true);
		btnFactory = createButtonFactory();
		btnGroup = createButtons(btnFactory);
		this.getStage().addActor(btnGroup);

		Drawable lampDrawable = new TextureRegionDrawable(new TextureRegion(Assets.getInstance().getLamp()));
		ImageTextButton.ImageTextButtonStyle btnLampStyle = new ImageTextButton.ImageTextButtonStyle(lampDrawable, null, null, Assets.getInstance().getFont128div80());
		btnLampStyle.fontColor = Color.valueOf("FE8819FF");
		btnLampCount = new ImageTextButton("    x" + LampService.getCount(), btnLampStyle);
		btnLampCount.setSize(4f, 4f);
		// Y is scaled by the height-to-width ratio; on a 1080 by 1920 screen, 29.5 becomes about
		// 52.4.
		btnLampCount.setPosition(0, 29.5f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth());
		btnFactory.addClickListener(btnLampCount);
		btnLampCount.addListener(new ClickListener(){
        	@Override
			public void clicked(InputEvent event, float x, float y) {
				showShop();
			}
        });
		this.getStage().addActor(btnLampCount);
	}
	
	private ImageTextButton btnLampCount;
	/**
	 * Passes an after-action that refreshes the lamp count text.
	 */
	public void showShop(){
		UiAction afterAction = new UiAction(){

			@Override
			public void invoke() {
				updateBtnLampCount();
			}
			
		};
		Dialogs.showShop(this.getStage(), null, afterAction);
	}

	@Override
	public void hide() {
		super.hide();
		Gdx.input.setCatchBackKey(false);
	}
	
	@Override
	public void dispose() {
		super.dispose();
		// The factory exists only after show has run, so disposing a screen that was never shown
		// skips it.
		if(btnFactory != null){
			btnFactory.dispose();
		}
	}
	
	@Override
	public boolean keyDown(int keycode) {
		// Only BACK is consumed; any other key returns false and is left unhandled here.
		boolean ret = false;
		if(keycode == Input.Keys.BACK){
			keyBackClick();
			ret = true;
		}
		return ret;
	}
	
	protected ButtonFactory createButtonFactory(){
		// Uses the same ratio scaling: on 1080 by 1920 the button height is about 6.2 and the left
		// column starts near y 24.
		float btnHeight = 3.5f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
		float btnLeftY = 13.5f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
		return new ButtonFactory(4f, btnLeftY, 24f, btnHeight);
	}
	
	/**
	 * The default returns an empty group; subclasses override it to build their buttons with the
	 * given factory.
	 */
	protected Group createButtons(ButtonFactory btnFactory){
		return new Group();
	}
	
	protected void keyBackClick(){
		Gdx.app.exit();
	}

	protected void updateBtnLampCount() {
		String text = "    x" + LampService.getCount();
		// The text is compared before it is set, so the pulse runs only when the count changed,
		// for example from x3 to x5.
		if(!text.contentEquals(btnLampCount.getText())){
			animateBtnLampCount();
		}
		btnLampCount.setText(text);
	}
	
	protected void animateBtnLampCount() {
		// Runs five cycles that each grow by 0.2 units and shrink back, 0.2 seconds each way, for
		// about two seconds in total, ending at the original size.
		btnLampCount.addAction(
				Actions.repeat(5, Actions.sequence(
						Actions.sizeBy(.2f, .2f, .2f), 
						Actions.sizeBy(-.2f, -.2f, .2f)))
		);
	}
}
