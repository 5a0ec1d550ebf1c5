/*
 * Decides when to show the rate-the-game dialog and records the player's answer in LocalData.
 */
package com.torsatix.iqcreator.service;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.torsatix.customization.CustomServiceResolver;
import com.torsatix.iqcreator.dal.LocalData;
import com.torsatix.iqcreator.ui.Dialogs;
import com.torsatix.iqcreator.ui.UiAction;

/**
Сервис показа диалога "ocenite igru"
 */
public class RateService {

	public RateService(Stage stage) {
		this.stage = stage;
	}

	boolean isDialogRateShown;
	boolean isDialogVisible;
	Stage stage;

	public boolean isDialogVisible() {
		return isDialogVisible;
	}

    public boolean execute(final UiAction action) {
        // The dialog shows only when none is open, the player has not answered yes or no, and the
        // platform service reports being online; the return value tells the caller whether it
        // appeared.
        boolean isShowDialog = !isDialogVisible && !isRated() && CustomServiceResolver.getService().isOnline();
        if (isShowDialog) {
            isDialogVisible = true;
            Dialogs.showRate(stage, new UiAction() {
                @Override
                public void invoke() {
                    if (action != null) {
                        action.invoke();
                    }
                    isDialogVisible = false;
                }
            });
        }
		return isShowDialog;
	}

	public static boolean isRated() {
		return LocalData.getInstance().isRated();
	}

	public static void setYes() {
        CustomServiceResolver.getService().rate();
		LocalData.getInstance().setIsRated(true);
	}

	/**
	 * Declining is stored the same way as rating, so the dialog is not offered again.
	 */
	public static void setNo() {
        LocalData.getInstance().setIsRated(true);
	}

	/**
	 * Records nothing, so a later execute can show the dialog again.
	 */
	public static void setLater() {
	}

}
