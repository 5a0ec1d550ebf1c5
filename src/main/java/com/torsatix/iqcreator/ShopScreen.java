/*
 * Shop screen whose purchase buttons come from ActorHelper.createShopButtons, with a Back button
 * added to that same group. The back key and the Back button both return to the main menu.
 */
package com.torsatix.iqcreator;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.torsatix.iqcreator.ui.ActorHelper;
import com.torsatix.iqcreator.ui.ButtonFactory;
import com.torsatix.iqcreator.ui.UiAction;

public class ShopScreen extends BaseMenuScreen {

    public ShopScreen(IQCreator game) {
        this.game = game;
    }

    @Override
    protected void keyBackClick() {
        game.showMenu();
    }

    @Override
    protected Group createButtons(ButtonFactory btnFactory) {
        // Handed to ActorHelper so it can refresh the inherited lamp count display whenever it
        // invokes the action.
        UiAction lampChangeAction = new UiAction() {
            @Override
            public void invoke() {
                updateBtnLampCount();
            }
        };

        // A separate style made here and used only for the Back button, not for the shop buttons.
        TextButton.TextButtonStyle btnStyle = ButtonFactory.createTextButtonStyle();
        Group group = ActorHelper.createShopButtons(btnFactory, lampChangeAction);

        TextButton btnBack = btnFactory.createTextButton("<< Back", btnStyle);
        btnBack.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.showMenu();
            }
        });
        group.addActor(btnBack);

        return group;
    }
}
