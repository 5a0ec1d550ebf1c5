/*
 * Content group for a rating-request dialog, with an image, a wrapped message and three answer
 * buttons. initialize must run before any button is clicked, because it stores the dialog that
 * each click hides and it loads the texture. Each answer records the choice through RateService
 * and then hides the dialog. dispose releases the loaded texture.
 */
package com.torsatix.iqcreator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;
import com.torsatix.iqcreator.service.RateService;
import com.torsatix.iqcreator.ui.Assets;
import com.torsatix.iqcreator.ui.ButtonFactory;

public class RateGroup extends Group implements Disposable {

    /**
     * Stays null until initialize runs. The button listeners call hide() on it.
     */
    private Dialog dialog;
    /**
     * Loaded in initialize, owned by this group and released in dispose.
     */
    private Texture pleaseTexture;

    public void initialize(Dialog dlg, ButtonFactory btnFactory) {
        this.dialog = dlg;
        pleaseTexture = new Texture("rate/please.png");
        Image image = new Image(pleaseTexture);
        image.setPosition(4f, 0f);
        image.setSize(12f, 12f);
        addActor(image);

        final String msg = "It would be very nice if you put this game 5 stars. Please))";
        Label.LabelStyle labelStyle = new Label.LabelStyle(Assets.getInstance().getFont128div80(), Color.MAROON);
        Label labelDescription = new Label(msg, labelStyle);
        // With wrapping on, the width of 20 decides where the message breaks into lines.
        labelDescription.setWrap(true);
        labelDescription.setWidth(20f);
        // Scaled by the height-to-width ratio. On a 1080 by 1920 screen this comes to about 8.9.
        final float PADDING_BOTTOM_DESCRIPTION = 5f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
        // Align.center puts the label's center, not its lower-left corner, at this point.
        labelDescription.setPosition(-4f, PADDING_BOTTOM_DESCRIPTION, Align.center);
        addActor(labelDescription);

        createButtons(btnFactory);
    }

    @Override
    public void dispose() {
        // The null check lets dispose run even if initialize never loaded the texture.
        if (pleaseTexture != null) pleaseTexture.dispose();
    }

    /**
     * Each button records its choice with RateService first and only then hides the stored dialog.
     */
    protected void createButtons(ButtonFactory btnFactory) {
        TextButton btnYes = btnFactory.createTextButton("Put 5 stars");
        btnYes.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                RateService.setYes();
                dialog.hide();
            }
        });

        TextButton btnNo = btnFactory.createTextButton("No, and don't ask");
        btnNo.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                RateService.setNo();
                dialog.hide();
            }
        });

        TextButton btnLater = btnFactory.createTextButton("Later somehow");
        btnLater.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                RateService.setLater();
                dialog.hide();
            }
        });

        addActor(btnYes);
        addActor(btnNo);
        addActor(btnLater);
    }
}
