/*
 * Settings screen with toggles for vibration and sound, plus a back button. The flags live in the
 * LocalData singleton, and each toggle's caption is always derived from the stored flag, not kept
 * on the button. Both the back key and the Back button return to the main menu.
 */
package com.torsatix.iqcreator;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.torsatix.iqcreator.dal.LocalData;
import com.torsatix.iqcreator.ui.ButtonFactory;

public class OptionsScreen extends BaseMenuScreen {

    public OptionsScreen(IQCreator game) {
        this.game = game;
    }

    @Override
    protected void keyBackClick() {
        game.showMenu();
    }

    @Override
    protected Group createButtons(ButtonFactory btnFactory) {
        Group group = new Group();

        // Declared final so its own click listener can reach it and change its text.
        final TextButton btnVibrate = btnFactory.createTextButton(getBtnVibrateCaption());
        btnVibrate.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Reads the flag, negates it and writes it back, then rebuilds the caption from
                // the stored value. The text must be set after the write, or it would show the old
                // state.
                LocalData.getInstance().setIsVibrateOn(!LocalData.getInstance().isVibrateOn());
                btnVibrate.setText(getBtnVibrateCaption());
            }
        });

        final TextButton btnSound = btnFactory.createTextButton(getBtnSoundCaption());
        btnSound.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LocalData.getInstance().setIsSoundOn(!LocalData.getInstance().isSoundOn());
                btnSound.setText(getBtnSoundCaption());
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

        group.addActor(btnVibrate);
        group.addActor(btnSound);
        group.addActor(btnBack);

        return group;
    }

    /**
     * Maps the stored flag to a caption. For example, true gives "Vibration On".
     */
    private String getBtnVibrateCaption() {
        return LocalData.getInstance().isVibrateOn() ? "Vibration On" : "Vibration Off";
    }

    private String getBtnSoundCaption() {
        return LocalData.getInstance().isSoundOn() ? "Sound On" : "Sound Off";
    }
}
