/*
 * Builds and shows libGDX dialogs on a given stage: a one-button message, a two-choice question, a
 * shop and a rate prompt. All of them use the same background texture and maroon text, with layout
 * sizes scaled by the screen's aspect ratio. Buttons get their click feedback from a
 * ButtonFactory. Choices are passed as UiAction objects whose invoke runs when the matching button
 * is clicked or the dialog hides. Each method builds a fresh dialog and shows it immediately.
 */
package com.torsatix.iqcreator.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.torsatix.iqcreator.RateGroup;
import com.torsatix.iqcreator.model.Base;

public class Dialogs {
    public static void showMessage(Stage stage, String title, String message, ButtonFactory btnFactory)
    {
        Drawable d = new TextureRegionDrawable(new TextureRegion(Assets.getInstance().getDialogBack()));
        // The minimum height grows with height/width. On a 480x800 portrait screen it is 24f * 800
        // / 480 = 40. The label width of 29 fits inside the minimum width of 30.
        d.setMinHeight(24f * Gdx.graphics.getHeight()/Gdx.graphics.getWidth());
        d.setMinWidth(30);

        // The OK button gets tick and vibrate feedback from btnFactory but no result object, so
        // clicking it only closes the dialog.
        Button btn =  new TextButton(" OK", ButtonFactory.createDialogTextButtonStyle());
        btnFactory.addClickListener(btn);

        Label label  = new Label(message, new Label.LabelStyle(Assets.getInstance().getFont128div80(), Color.MAROON));
        label.setWrap(true);

        Dialog dlg = new Dialog(title, new Window.WindowStyle(Assets.getInstance().getFont128div56(), Color.MAROON, d));
        dlg.setMovable(false);
        dlg.padTop(4);
        dlg.getContentTable().defaults().padBottom(0);
        dlg.getContentTable().add(label).width(29).row();

        // Table defaults apply only to cells added afterwards, so these must be set before
        // dlg.button adds the buttons.
        dlg.getButtonTable().defaults().height(4);
        dlg.getButtonTable().defaults().width(10);
        dlg.getButtonTable().defaults().padBottom(2);
        dlg.getButtonTable().defaults().padTop(0);

        dlg.button(btn);
        dlg.show(stage);

    }

    /**
     * Uses the captions Yes and No.
     */
    public static void ask(Stage stage, String title, String message, ButtonFactory btnFactory, final UiAction action1, final UiAction action2)
    {
        ask(stage, title, message, btnFactory, "Yes", "No", action1, action2);
    }

    public static void ask(Stage stage, String title, String message, ButtonFactory btnFactory, String btn1Text, String btn2Text, final UiAction action1, final UiAction action2)
    {
        Drawable d = new TextureRegionDrawable(new TextureRegion(Assets.getInstance().getDialogBack()));
        d.setMinHeight(8f * Gdx.graphics.getHeight()/Gdx.graphics.getWidth());
        d.setMinWidth(30);

        Button btnYes =  new TextButton(btn1Text, ButtonFactory.createDialogTextButtonStyle());
        btnFactory.addClickListener(btnYes);

        Button btnNo = new TextButton(btn2Text, ButtonFactory.createDialogTextButtonStyle());
        btnFactory.addClickListener(btnNo);

        Label label  = new Label(message, new Label.LabelStyle(Assets.getInstance().getFont128div80(), Color.MAROON));
        label.setWrap(true);

        // Dialog.button ties each button to the object passed with it and hands that object to
        // result on click. A null action fails the instanceof test, so that choice just closes the
        // dialog.
        Dialog dlg = new Dialog(title, new Window.WindowStyle(Assets.getInstance().getFont128div56(), Color.MAROON, d)) {
            protected void result (Object object) {
                if (object instanceof UiAction)
                    ((UiAction)object).invoke();
            }
        };

        dlg.setMovable(false);
        dlg.padTop(4);
        dlg.getContentTable().defaults().padBottom(0);
        dlg.getContentTable().add(label).width(29).row();


        dlg.getButtonTable().defaults().height(4);
        dlg.getButtonTable().defaults().width(10);
        dlg.getButtonTable().defaults().padBottom(2);
        dlg.getButtonTable().defaults().padTop(0);

        dlg.button(btnYes, action1);
        dlg.button(btnNo, action2);

        dlg.show(stage);
    }

    public static void showShop(Stage stage, final Base model, final UiAction afterAction)
    {
        BitmapFont font = Assets.getInstance().getFont128div56();

        Drawable d = new TextureRegionDrawable(new TextureRegion(Assets.getInstance().getDialogBack()));
        // Integer arithmetic here, unlike showMessage: 854 * 24 / 480 truncates to 42 instead of
        // 42.7.
        d.setMinHeight(Gdx.graphics.getHeight() * 24 / Gdx.graphics.getWidth());
        d.setMinWidth(30);

        final Dialog dlg = new Dialog("Shop", new Window.WindowStyle(font, Color.MAROON, d));
        dlg.setMovable(false);
        dlg.padTop(4);

        // Rows start at y = 3 and step down. The shop buttons and Back share this factory, so
        // Back's place follows from the factory's row counter after createShopButtons.
        ButtonFactory factory = Dialogs.createButtonFactory(3);

        Group group = ActorHelper.createShopButtons(factory, afterAction);

        TextButton btnBack = factory.createTextButton("<< Back");
        // Runs in addition to the factory's tick listener. In this code the model, when present,
        // is resumed only through this button.
        btnBack.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                dlg.hide();

                if (model != null)
                    model.resume();
            }
        });

        group.addActor(btnBack);


        dlg.getContentTable().add(group);

        dlg.show(stage);

        factory.dispose();
    }

    public static void showRate(Stage stage, final UiAction dialogAction)
    {
        BitmapFont font = Assets.getInstance().getFont128div56();

        Drawable d = new TextureRegionDrawable(new TextureRegion(Assets.getInstance().getDialogBack()));
        d.setMinHeight(Gdx.graphics.getHeight() * 24 / Gdx.graphics.getWidth());
        d.setMinWidth(30);

        final Dialog dlg = new Dialog("Please...", new Window.WindowStyle(font, Color.MAROON, d)) {
            @Override
            public void hide(Action action) {
                super.hide(action);
                if (dialogAction != null)
                    dialogAction.invoke();
            }
        };

        dlg.setMovable(false);
        dlg.padTop(4);

        // Starts rows at y = -7, lower than the shop's 3. RateGroup receives both the dialog and
        // this factory.
        ButtonFactory factory = Dialogs.createButtonFactory(-7);

        RateGroup group = new RateGroup();
        group.initialize(dlg, factory);

        dlg.getContentTable().add(group);

        dlg.show(stage);

        factory.dispose();
    }


    public static void showHelp(Stage stage, ButtonFactory btnFactory)
    {
        String msg = "Guess anagrams. One of the words is not like the others.\n" +
                "Find it.\n" +
                "\n" +
                "Blitz:\n" +
                "Guess as many words in 60 seconds. If you make a mistake, a penalty of 10 seconds.\n" +
                "\n" +
                "Marathon:\n" +
                "At guessing words given first 30 seconds, then 29, etc. If you make a mistake, or the time\n" +
                "runs out, the game stopped.";

        Dialogs.showMessage(stage, "Help.", msg, btnFactory);

    }

    /**
     * Buttons run from x = -12 to 12, centred on 0. Their height is 3.5 scaled by height/width,
     * for example 3.5f * 800 / 480 ≈ 5.83. The dialog style replaces the regular one.
     */
    private static ButtonFactory createButtonFactory(float startY)
    {
        float height = 3.5f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
        ButtonFactory factory = new ButtonFactory(-12, startY, 24, height);
        factory.setButtonStyle(ButtonFactory.createDialogTextButtonStyle());

        return factory;
    }
}
