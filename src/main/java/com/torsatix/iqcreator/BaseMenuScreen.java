/*
 * Menu screen base that adds a head lamp image and the top buttons after the inherited setup,
 * reusing the same button factory.
 */
package com.torsatix.iqcreator;

import com.torsatix.iqcreator.ui.ActorHelper;

public class BaseMenuScreen extends BaseButtonScreen {
	@Override
	public void show() {
		super.show();
		getStage().addActor(ActorHelper.createHeadLampImage(12f, 10f, 24f));
		getStage().addActor(ActorHelper.createTopButtons(getStage(), btnFactory));
	}	
}
