/*
 * Game mode selection screen. Resume appears only when a saved model exists and loads it, while
 * Blitz and Marathon each ask ModelFactory for a new model, and every choice is passed to
 * game.showGame. show also adds a help image button beside the base class content. Both the back
 * key and the Back button return to the main menu.
 */
package com.torsatix.iqcreator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.torsatix.iqcreator.model.GameType;
import com.torsatix.iqcreator.model.ModelFactory;
import com.torsatix.iqcreator.service.ModelPersistenceService;
import com.torsatix.iqcreator.ui.Assets;
import com.torsatix.iqcreator.ui.ButtonFactory;
import com.torsatix.iqcreator.ui.Dialogs;

public class TypeGameScreen extends BaseMenuScreen {

    public TypeGameScreen(IQCreator game) {
        this.game = game;
    }

    @Override
    public void show() {
        super.show();

        // Built on every show() call and added straight to the stage, outside the button group.
        final ImageButton btnHelp = new ImageButton(new TextureRegionDrawable(new TextureRegion(Assets.getInstance().getHelp())));
        btnHelp.setSize(5f, 5f);
        // The bottom offset scales with the height-to-width ratio and comes to 32 on a 1080 by
        // 1920 screen, while x stays at 13.5.
        final float PADDING_BOTTOM = 18f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
        btnHelp.setPosition(13.5f, PADDING_BOTTOM);
        // The factory's click listener is added in addition to the help listener below.
        btnFactory.addClickListener(btnHelp);
        btnHelp.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Dialogs.showHelp(getStage(), btnFactory);
            }
        });
        getStage().addActor(btnHelp);
    }

    @Override
    protected void keyBackClick() {
        game.showMenu();
    }

    @Override
    protected Group createButtons(ButtonFactory btnFactory) {
        Group group = new Group();

        // Resume
        if (ModelPersistenceService.exists()) {
            TextButton btnContinue = btnFactory.createTextButton("Resume");
            btnContinue.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The saved model is read when the button is clicked, not when it was created.
                    game.showGame(ModelPersistenceService.get());
                }
            });
            // Added before the other buttons, so Resume comes first among the group's children.
            group.addActor(btnContinue);
        }

        // Blitz
        TextButton btnBlitz = btnFactory.createTextButton("Blitz");
        btnBlitz.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Each click asks ModelFactory for a new Blitz model instead of using the saved
                // one.
                game.showGame(ModelFactory.create(GameType.Blitz));
            }
        });

        // Marathon
        TextButton btnMarathon = btnFactory.createTextButton("Marathon");
        btnMarathon.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.showGame(ModelFactory.create(GameType.Marathon));
            }
        });

        // Back
        TextButton btnBack = btnFactory.createTextButton("<< Back");
        btnBack.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.showMenu();
            }
        });

        group.addActor(btnBlitz);
        group.addActor(btnMarathon);
        group.addActor(btnBack);

        return group;
    }
}
