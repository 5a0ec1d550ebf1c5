/*
 * Randomly decides whether an interstitial may show: while unrated, never on the first day and
 * otherwise 1 in 5; once rated, 1 in 3.
 */
package com.torsatix.customization.android;

import com.badlogic.gdx.math.MathUtils;
import com.torsatix.iqcreator.service.CounterService;
import com.torsatix.iqcreator.service.RateService;

public class InterstitialAdShowLogic {
	public static boolean isCan(){
		if (!RateService.isRated()) {
			return !CounterService.isFirstDay() && MathUtils.random(4) == 1;
		}
		return MathUtils.random(2) == 1;
	}
}
