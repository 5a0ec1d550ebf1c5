/*
 * Builds libGDX text buttons that share one size and style and stack downward from a start point,
 * and hooks each one to a click listener that plays a tick and vibrates according to the user's
 * settings. Static helpers make the two styles (regular and dialog) and a bare positioned button.
 * The instance overloads wrap these helpers, fill in the stored size, start point and style, and
 * add the feedback listener. A row counter shared by the auto-placing overloads sets the next y,
 * and resetPosition rewinds it so a new column can begin at startY.
 */
package com.torsatix.iqcreator.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.torsatix.iqcreator.dal.LocalData;

public class ButtonFactory {
    /**
     * Row index for the next auto-placed button. Each caption-only or caption-and-style call reads
     * it and then increments it.
     */
    int position;
    /**
     * Created together with the factory. Its constructor starts a looping sound, which dispose
     * stops.
     */
    SoundManager soundManager = new SoundManager();

    /**
     * Default style for the overloads that take no style. setButtonStyle replaces it, as Dialogs
     * does for dialog-sized buttons.
     */
    TextButton.TextButtonStyle buttonStyle = createTextButtonStyle();

    public static TextButton.TextButtonStyle createTextButtonStyle() {
        BitmapFont font = Assets.getInstance().getFont128div56();

        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle(
                new TextureRegionDrawable(new TextureRegion(Assets.getInstance().getButtonUp())),
                new TextureRegionDrawable(new TextureRegion(Assets.getInstance().getButtonDown())),
                null,
                font
        );

        buttonStyle.fontColor = Color.MAROON;
        return buttonStyle;
    }

    public static TextButton.TextButtonStyle createDialogTextButtonStyle() {
        BitmapFont font = Assets.getInstance().getFont128div80();

        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle(
                new TextureRegionDrawable(new TextureRegion(Assets.getInstance().getDlgButtonUp())),
                new TextureRegionDrawable(new TextureRegion(Assets.getInstance().getDlgButtonDown())),
                null,
                font
        );

        buttonStyle.fontColor = Color.MAROON;
        return buttonStyle;
    }

    /**
     * Places and sizes the button but adds no listener, so a button from this static form gives no
     * click feedback unless addClickListener is also called.
     */
    public static TextButton createTextButton(String caption, float x, float y, float width, float height, TextButton.TextButtonStyle buttonStyle) {
        TextButton btn = new TextButton(caption, buttonStyle);
        btn.setPosition(x, y);
        btn.setSize(width, height);

        return btn;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public void setButtonStyle(TextButton.TextButtonStyle buttonStyle) {
        this.buttonStyle = buttonStyle;
    }

    float width;
    float height;
    float startX;
    float startY;

    public ButtonFactory(float startX, float startY, float width, float height) {
        this.width = width;
        this.height = height;
        this.startX = startX;
        this.startY = startY;

        resetPosition();
    }

    /**
     * Returns this so a reset can be chained with the next create call.
     */
    public ButtonFactory resetPosition()
    {
        this.position = 0;
        return this;
    }


    /**
     * Null buttons are ignored. The listener reads the sound and vibrate settings on each click
     * rather than at creation, so changing a setting affects existing buttons at once. The
     * vibration lasts 30 ms.
     */
    public void addClickListener(Button btn)
    {
        if (btn != null)
        {
            btn.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (LocalData.getInstance().isSoundOn()) {
                        soundManager.playTick();
                    }

                    if (LocalData.getInstance().isVibrateOn()) {
                        Gdx.input.vibrate(30);
                    }
                }
            });
        }
    }

    public TextButton createTextButton(String caption, float x, float y, float width, float height)
    {
        TextButton btn = createTextButton(caption, x, y, width, height, buttonStyle);
        addClickListener(btn);
        return btn;
    }


    public TextButton createTextButton(String caption, TextButton.TextButtonStyle buttonStyle)
    {
        // Rows step down by height: with startY 3 and height 2, successive calls give y = 3, 1,
        // -1.
        float y = startY - position++ * height;
        TextButton btn = createTextButton(caption, startX, y, width, height, buttonStyle);
        addClickListener(btn);

        return btn;
    }

    public TextButton createTextButton(String caption, float x, float y)
    {
        return createTextButton(caption, x, y, width, height);
    }


    /**
     * Uses the given row instead of the counter and leaves the counter unchanged.
     */
    public TextButton createTextButton(String caption, int position)
    {
        float y = startY - position * height;
        return createTextButton(caption, startX, y, width, height);
    }


    public TextButton createTextButton(String caption)
    {
        float y = startY - position++ * height;
        return createTextButton(caption, startX, y, width, height);
    }

    public void dispose() {
        if (soundManager != null)
            soundManager.stopAll();
    }
}
