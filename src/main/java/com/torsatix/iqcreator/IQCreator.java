/*
 * Game entry point that initializes the data, local storage and counter services, then moves
 * between screens. Each screen is built on first request and reused afterwards, and every show
 * method passes the screen's name to trackScreen before switching. dispose releases whichever
 * screens exist and then clears the shared data, assets and counters.
 */
package com.torsatix.iqcreator;

import com.badlogic.gdx.Game;
import com.torsatix.customization.CustomServiceResolver;
import com.torsatix.iqcreator.dal.Data;
import com.torsatix.iqcreator.dal.LocalData;
import com.torsatix.iqcreator.model.Base;
import com.torsatix.iqcreator.service.CounterService;
import com.torsatix.iqcreator.ui.Assets;

public class IQCreator extends Game {

	private LoaderScreen loader;
	private MenuScreen menu;
	private GameScreen game;
	private OptionsScreen options;
	private ShopScreen shop;
	private TypeGameScreen typeGame;

	@Override
	public void create() {
		// Services are set up before showLoader, because LoaderScreen polls Data for its loaded
		// state.
		Data.initialize();
		LocalData.initialize(CustomServiceResolver.getService().getAppName());
		CounterService.initialize();
		showLoader();
	}

	@Override
	public void dispose() {

		// Null checks are needed because a screen exists only once it has been shown.
		if (loader != null) {
			loader.dispose();
		}
		
		if (menu != null) {
			menu.dispose();
		}
		
		if (game != null) {
			game.dispose();
		}
		
		if (options != null) {
			options.dispose();
		}
		
		if (shop != null) {
			shop.dispose();
		}
		
		if (typeGame != null) {
			typeGame.dispose();
		}
		
		Data.clear();
		Assets.clear();
		CounterService.clear();
	}

	private void showLoader() {
		CustomServiceResolver.getService().trackScreen("LoaderScreen");
		if (loader == null)
			loader = new LoaderScreen(this);
		setScreen(loader);
	}

	public void showMenu() {
		CustomServiceResolver.getService().trackScreen("MenuScreen");
		if (menu == null)
			menu = new MenuScreen(this);
		setScreen(menu);
	}

	public void showGame(Base model) {
		// An interstitial ad is requested every time a game starts.
		CustomServiceResolver.getService().showInterstitialAd();
		CustomServiceResolver.getService().trackScreen("GameScreen");
		if (game == null)
			game = new GameScreen(this);
		// The model is set before setScreen, because setScreen calls show(), which reads the
		// record and caption from the model.
		game.setModel(model);
		setScreen(game);
	}
	
	public void showOptions() {
		CustomServiceResolver.getService().trackScreen("OptionsScreen");
		if (options == null)
			options = new OptionsScreen(this);
		setScreen(options);
	}
	
	public void showShop() {
		CustomServiceResolver.getService().trackScreen("ShopScreen");
		if (shop == null)
			shop = new ShopScreen(this);
		setScreen(shop);
	}
	
	public void showTypeGame() {
		CustomServiceResolver.getService().trackScreen("TypeGameScreen");
		if (typeGame == null)
			typeGame = new TypeGameScreen(this);
		setScreen(typeGame);
	}
	
}
