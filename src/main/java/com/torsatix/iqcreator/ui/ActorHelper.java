/*
 * Builds scene2d widgets shared by several screens: the header lamp image, a row of share,
 * more-games and leaderboard buttons, and a group of lamp-purchase buttons. Clicks are forwarded
 * to the platform service from CustomServiceResolver, and questions go through Dialogs. Sizes and
 * positions are in world units, and y values are scaled by the screen's height-to-width ratio.
 */
package com.torsatix.iqcreator.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.torsatix.customization.BillingType;
import com.torsatix.customization.CustomServiceResolver;
import com.torsatix.iqcreator.dal.LocalData;
import com.torsatix.iqcreator.model.Blitz;
import com.torsatix.iqcreator.model.GameType;
import com.torsatix.iqcreator.model.Marathon;

public class ActorHelper {

    public static Image createHeadLampImage(float size, float x, float y) {
        Image headLamp = new Image(new TextureRegion(Assets.getInstance().getHeadLamp()));
        headLamp.setSize(size, size);
        // The y argument is scaled by height over width, so the same value sits higher on taller
        // screens; on a 1080 by 1920 portrait screen, y 21 becomes 1920 * 21 / 1080 = 37.33.
        headLamp.setPosition(x, Gdx.graphics.getHeight() * y / Gdx.graphics.getWidth());
        return headLamp;
    }

    public static Group createTopButtons(final Stage stage, final ButtonFactory factory) {
        Group group = new Group();

        ImageButton btnShare = new ImageButton(new TextureRegionDrawable(new TextureRegion(Assets.getInstance().getShare())));
        // The three 5-by-5 buttons sit at x 7.5, 13.5 and 19.5, six units apart, leaving a
        // one-unit gap between neighbours, all on the same scaled row 21.
        btnShare.setSize(5, 5);
        btnShare.setPosition(7.5f, Gdx.graphics.getHeight() * 21f / Gdx.graphics.getWidth());
        // On each of the three buttons the factory's listener is attached before the button's own
        // action listener.
        factory.addClickListener(btnShare);
        btnShare.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                CustomServiceResolver.getService().shareApp();
            }
        });

        ImageButton btnMoreGames = new ImageButton(new TextureRegionDrawable(new TextureRegion(Assets.getInstance().getMoreGames())));
        btnMoreGames.setSize(5, 5);
        btnMoreGames.setPosition(13.5f, Gdx.graphics.getHeight() * 21f / Gdx.graphics.getWidth());
        factory.addClickListener(btnMoreGames);
        btnMoreGames.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                CustomServiceResolver.getService().moreGames();
            }
        });

        ImageButton btnLeaderboard = new ImageButton(new TextureRegionDrawable(new TextureRegion(Assets.getInstance().getLeaderboard())));
        btnLeaderboard.setSize(5, 5);
        btnLeaderboard.setPosition(19.5f, Gdx.graphics.getHeight() * 21f / Gdx.graphics.getWidth());
        factory.addClickListener(btnLeaderboard);
        // The leaderboard button gets its sign-in-then-show logic from addListenerShowLeaderboard,
        // which other callers can also attach to their own buttons.
        addListenerShowLeaderboard(stage, factory, btnLeaderboard);

        group.addActor(btnShare);
        group.addActor(btnMoreGames);
        group.addActor(btnLeaderboard);

        return group;
    }

    public static void addListenerShowLeaderboard(final Stage stage, final ButtonFactory factory, final Button btn) {
        btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Without Google Play sign-in the player is asked first; Cancel passes a null
                // action, so declining does nothing.
                if (!CustomServiceResolver.getService().isGooglePlaySignedIn()) {
                    UiAction actYes = new UiAction() {
                        @Override
                        public void invoke() {
                            CustomServiceResolver.getService().googlePlayStart();
                            // After starting sign-in the button pulses twice, each pulse growing
                            // 0.2 units over 0.4 seconds and shrinking back over 0.4, so the
                            // leaderboard opens only after 1.6 seconds; the closing Action returns
                            // true, so it runs once and ends the sequence.
                            btn.addAction(Actions.sequence(Actions.repeat(2, Actions.sequence(Actions.sizeBy(0.2f, 0.2f, 0.4f), Actions.sizeBy(-0.2f, -0.2f, 0.4f))), new Action() {
                                @Override
                                public boolean act(float delta) {
                                    showLeaderboard();
                                    return true;
                                }
                            }));
                        }
                    };
                    String msg = "To view the results of other players and participate in ratings, you must enter the services of Google.";
                    Dialogs.ask(stage, "Google.", msg, factory, "OK", "Cancel", actYes, null);
                } else {
                    showLeaderboard();
                }
            }
        });
    }

    /**
     * Opens the leaderboard directly with no sign-in check; the click listener performs that check
     * before calling it.
     */
    static void showLeaderboard() {
        // Перед показом таблицы рекордов отправляем текущие рекорды
        CustomServiceResolver.getService().submitScoreForLeaderboard(GameType.Blitz, LocalData.getInstance().getRecord(Blitz.class));
        CustomServiceResolver.getService().submitScoreForLeaderboard(GameType.Marathon, LocalData.getInstance().getRecord(Marathon.class));
        CustomServiceResolver.getService().showLeaderboard();
    }

    /**
     * Each of the three buttons starts a purchase of its BillingType and hands afterAction to the
     * platform service's buy; the buttons are added to the group without positions, so the caller
     * lays them out.
     */
    public static Group createShopButtons(ButtonFactory factory, final UiAction afterAction) {
        Group group = new Group();

        // The label text is fixed here and independent of the BillingType passed to buy, so the
        // shown amounts and prices must be kept in step by hand.
        TextButton btn10 = factory.createTextButton("10 lamps - 0.99$");
        btn10.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                CustomServiceResolver.getService().buy(BillingType.Lamps10, afterAction);
            }
        });

        TextButton btn25 = factory.createTextButton("25 lamps - 1.66$");
        btn25.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                CustomServiceResolver.getService().buy(BillingType.Lamps25, afterAction);
            }
        });

        TextButton btn50 = factory.createTextButton("50 lamps - 1.99$");
        btn50.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                CustomServiceResolver.getService().buy(BillingType.Lamps50, afterAction);
            }
        });

        group.addActor(btn10);
        group.addActor(btn25);
        group.addActor(btn50);

        return group;
    }
}
