/*
 * Main menu screen that, when shown, may open one start dialog and builds the five navigation
 * buttons through BaseMenuScreen's factory and button hooks. On the very first start it opens the
 * help dialog. On a later start that is the first of the day, it asks a daily bonus question whose
 * lucky answer adds one lamp. The isStartDialogShown flag belongs to each instance, so showing the
 * same screen object again repeats neither dialog.
 */
package com.torsatix.iqcreator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.torsatix.iqcreator.service.CounterService;
import com.torsatix.iqcreator.service.LampService;
import com.torsatix.iqcreator.ui.ActorHelper;
import com.torsatix.iqcreator.ui.ButtonFactory;
import com.torsatix.iqcreator.ui.Dialogs;
import com.torsatix.iqcreator.ui.UiAction;

public class MenuScreen extends BaseMenuScreen {

    /**
     * Set once either start dialog has opened, and checked in both branches of show() so a
     * repeated show() on this instance stays quiet.
     */
    private boolean isStartDialogShown;

    public MenuScreen(IQCreator game) {
        this.game = game;
        isStartDialogShown = false;
    }

    @Override
    public void show() {
        super.show();

        // While isFirstStart() returns true, the else branch is never reached, so the daily bonus
        // is not offered on that launch.
        if (CounterService.isFirstStart()) {
            if (!isStartDialogShown) {
                Dialogs.showHelp(getStage(), btnFactory);
                isStartDialogShown = true;
            }
        } else if (CounterService.isFirstStartToday() && !isStartDialogShown){
            askDayBonus();
            isStartDialogShown = true;
        }
    }

    private void askDayBonus() {
        // Runs only if the player picks the answer it is attached to. It adds one lamp through
        // LampService, then refreshes the inherited lamp count display so the shown number
        // matches.
        UiAction bonusAction = new UiAction() {
            @Override
            public void invoke() {
                LampService.inc();
                updateBtnLampCount();
            }
        };

        // The bonus is randomly attached to one of the two answers
        UiAction leftAction = null;
        UiAction rightAction = null;
        // Exactly one answer carries the bonus. leftAction goes with "There" and rightAction with
        // "Here", and the other one stays null.
        if (MathUtils.randomBoolean()) {
            leftAction = bonusAction;
        } else {
            rightAction = bonusAction;
        }

        // The dialog opens on this screen's stage and uses the same button factory as the menu
        // buttons.
        Dialogs.ask(getStage(), "Daily bonus", "Where is the lamp?", btnFactory, "There", "Here", leftAction, rightAction);
    }

    @Override
    protected ButtonFactory createButtonFactory() {
        final float BTN_WIDTH = 24f;
        // Height and bottom padding scale with the height-to-width ratio, while width and indent
        // stay fixed. For a screen 1080 wide and 1920 tall the ratio is about 1.78, which gives a
        // height of about 6.22 and a padding of about 29.3.
        final float BTN_HEIGHT = 3.5f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
        final float BTN_INDENT = 4f;
        final float PADDING_BOTTOM = 16.5f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
        return new ButtonFactory(BTN_INDENT, PADDING_BOTTOM, BTN_WIDTH, BTN_HEIGHT);
    }

    @Override
    protected Group createButtons(ButtonFactory buttonFactory) {
        Group group = new Group();

        // Play
        TextButton btnNewGame = buttonFactory.createTextButton("Play");
        btnNewGame.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.showTypeGame();
            }
        });

        // Leaders board
        TextButton btnLeaderboard = buttonFactory.createTextButton("Ratings");
        // ActorHelper attaches the click handling for this button and is given this screen's stage
        // and factory.
        ActorHelper.addListenerShowLeaderboard(getStage(), buttonFactory, btnLeaderboard);

        // Shop
        TextButton btnShop = buttonFactory.createTextButton("Shop");
        btnShop.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.showShop();
            }
        });


        // Options
        TextButton btnOptions = buttonFactory.createTextButton("Settings");
        btnOptions.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.showOptions();
            }
        });

        // Exit
        TextButton btnExit = buttonFactory.createTextButton("Exit");
        btnExit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Asks the libGDX application to exit instead of moving to another screen.
                Gdx.app.exit();
            }
        });

        // The group's children keep the order in which they are added here.
        group.addActor(btnNewGame);
        group.addActor(btnLeaderboard);
        group.addActor(btnShop);
        group.addActor(btnOptions);
        group.addActor(btnExit);

        return group;
    }
}
