/*
 * Runs one round of the anagram game on screen. A Base model supplies the time, score, record and
 * game-over state, and createButtons rebuilds a group of word buttons from DataService data for
 * each new question. show() builds the fixed controls once per display: timer, score, back,
 * refresh, skip and hint. render() advances the model every frame, redraws the radial timer,
 * starts or stops the low-time shake and triggers the game-over sequence. Skip, hint and the
 * second-chance button spend lamps from LampService, and new records earn one. setModel must be
 * called before show(), because show() reads the record and caption from the model.
 */
package com.torsatix.iqcreator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.torsatix.customization.CustomServiceResolver;
import com.torsatix.iqcreator.dal.DataEntity;
import com.torsatix.iqcreator.dal.DataService;
import com.torsatix.iqcreator.model.Base;
import com.torsatix.iqcreator.service.LampService;
import com.torsatix.iqcreator.service.ModelPersistenceService;
import com.torsatix.iqcreator.service.RateService;
import com.torsatix.iqcreator.ui.Assets;
import com.torsatix.iqcreator.ui.ButtonFactory;
import com.torsatix.iqcreator.ui.Dialogs;
import com.torsatix.iqcreator.ui.SoundManager;
import com.torsatix.iqcreator.ui.UiAction;
import com.torsatix.lib.RadialSprite;

public class GameScreen extends BaseButtonScreen {

	/**
	 * Lamps a CHANCE button costs; doGameOver offers it only when at least this many lamps are
	 * held, and the click deducts the same amount.
	 */
	private final static int chanceLampCount = 3;
	
	/**
	 * Radial timer graphic that render draws over the empty dial at the same spot, swept in
	 * proportion to model.getPercent().
	 */
	RadialSprite sprite;
	Base model;
	Label timeLabel;
	Label scoreLabel;
	/**
	 * Guards doGameOver so the slide-out and end button happen once per game over; the chance and
	 * restart paths clear it so a later game over runs them again.
	 */
	boolean isGameOverDone;
	/**
	 * The CHANCE or END button added at game over, kept so btnRefreshClick can remove it.
	 */
	TextButton btnEnd;
	/**
	 * Question last fetched in createButtons; getIndex() marks the correct button and
	 * getOriginal() feeds the hint.
	 */
	DataEntity data;
	RateService rateService;

	public GameScreen(IQCreator game) {
		this.game = game;
	}

	public void setModel(Base model) {
		this.model = model;
	}

	/**
	 * True while the low-time shake and tick sound are running, so shake() starts and stops them
	 * once per crossing of the threshold.
	 */
	boolean isShake;

	@Override
	public void show() {

		super.show();

		isShake = false;
		isGameOverDone = false;
		sprite = new RadialSprite(new TextureRegion(Assets.getInstance().getTime()));

		Image timeEmptyRadian = new Image(new TextureRegionDrawable(new TextureRegion(Assets.getInstance().getEmptyRadian())));
		timeEmptyRadian.setSize(4, 4);
		// y values are scaled by height/width so rows keep their place on any aspect ratio; on a
		// 1080x1920 portrait screen 24.3 becomes 24.3*1920/1080 = 43.2 world units.
		timeEmptyRadian.setPosition(11, 24.3f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth());
		getStage().addActor(timeEmptyRadian);

		timeLabel = new Label("", new Label.LabelStyle(Assets.getInstance().getFont128div32(), Color.valueOf("FE8819FF")));
		timeLabel.setPosition(16, 25.15f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth());
		getStage().addActor(timeLabel);

		Image score = new Image(new TextureRegionDrawable(new TextureRegion(Assets.getInstance().getScore())));
		score.setSize(4, 4);
		score.setPosition(11, 21.3f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth());
		getStage().addActor(score);

		scoreLabel = new Label("", new Label.LabelStyle(Assets.getInstance().getFont128div32(), Color.valueOf("FE8819FF")));
		scoreLabel.setPosition(16, 22.15f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth());
		getStage().addActor(scoreLabel);

		ImageButton btnBack = new ImageButton(new TextureRegionDrawable(new TextureRegion(Assets.getInstance().getBack())));
		btnBack.setSize(5, 5);
		btnBack.setPosition(4, 22.5f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth());

		btnFactory.addClickListener(btnBack);
		btnBack.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				soundStop();
				// Saves the model before leaving, so the round state outlives the screen change.
				ModelPersistenceService.put(model);
				// rate may show a rating dialog first, so navigation is passed as its follow-up
				// action.
				rate(new UiAction() {
					@Override
					public void invoke() {
						game.showTypeGame();
					}
				});
			}
		});

		getStage().addActor(btnBack);

		ImageButton btnRefresh = new ImageButton(new TextureRegionDrawable(new TextureRegion(
				Assets.getInstance().getRefresh())));
		btnRefresh.setSize(5, 5);
		btnRefresh.setPosition(23, 22.5f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth());

		btnFactory.addClickListener(btnRefresh);
		btnRefresh.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				rate(new UiAction() {
					@Override
					public void invoke() {
						btnRefreshClick();
					}
				});
			}
		});
		getStage().addActor(btnRefresh);

		Label helpSkip = new Label("skip", new Label.LabelStyle(Assets.getInstance().getFont128div100(),
				Color.valueOf("FE8819FF")));
		helpSkip.setAlignment(Align.center);
		helpSkip.setPosition(21.5f, 18f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth(), Align.center);
		getStage().addActor(helpSkip);

		ImageButton btnSkip = new ImageButton(new TextureRegionDrawable(new TextureRegion(Assets.getInstance()
				.getSkip())));
		btnSkip.setSize(5, 5);
		btnSkip.setPosition(19, 18f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth());
		btnFactory.addClickListener(btnSkip);
		btnSkip.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Skip costs one lamp and replaces the question. With no lamps it opens the shop
				// instead, and with lamps left after game over it does nothing.
				if (LampService.getCount() > 0 && !model.isGameover()) {
					refreshButtons();
					LampService.dec();
					updateBtnLampCount();
				} else if (LampService.getCount() == 0) {
					showShop();
				}
			}
		});
		getStage().addActor(btnSkip);

		Label helpHint = new Label("hint", new Label.LabelStyle(Assets.getInstance().getFont128div100(),
				Color.valueOf("FE8819FF")));
		helpHint.setAlignment(Align.center);
		helpHint.setPosition(10.5f, 18f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth(), Align.center);
		getStage().addActor(helpHint);

		ImageButton btnHint = new ImageButton(new TextureRegionDrawable(new TextureRegion(Assets.getInstance()
				.getHint())));
		btnHint.setSize(5, 5);
		btnHint.setPosition(8, 18f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth());
		btnFactory.addClickListener(btnHint);
		btnHint.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Hint needs at least two lamps and costs two. It is refused without cost when the
				// game is over or the buttons already show the original words, as while the score
				// is below 2. With one lamp or none the shop opens.
				if (LampService.getCount() > 1 && !model.isGameover() && !isOriginalTextSetted()) {
					setOriginalText();
					LampService.dec(2);
					updateBtnLampCount();
				} else if (LampService.getCount() <= 1) {
					showShop();
				}
			}
		});
		getStage().addActor(btnHint);

		Label recordLabel = new Label("Your record:" + model.getRecord(), new Label.LabelStyle(Assets.getInstance()
				.getFont128div80(), Color.valueOf("FE8819FF")));
		recordLabel.setAlignment(Align.center);
		recordLabel.setPosition(16, 30.15f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth(), Align.center);
		getStage().addActor(recordLabel);

		Label helpLabel = new Label("Guess anagrams. One of the words is not\nlike the others. Find it.",
				new Label.LabelStyle(Assets.getInstance().getFont128div100(), Color.valueOf("FE8819FF")));
		helpLabel.setAlignment(Align.center);
		helpLabel.setPosition(16, 28.25f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth(), Align.center);
		getStage().addActor(helpLabel);

		Label captionLabel = new Label(model.getCaption(), new Label.LabelStyle(Assets.getInstance().getFont128div56(),
				Color.valueOf("FE8819FF")));
		captionLabel.setAlignment(Align.center);
		captionLabel.setPosition(16, 31.5f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth(), Align.center);
		getStage().addActor(captionLabel);
		
		// Created last on the current stage; render and rate both use it, so it must exist before
		// the first frame.
		rateService = new RateService(getStage());
	}

	@Override
	public void pause() {
		// Persists the model when the app is paused so the round can be restored.
		ModelPersistenceService.put(model);
	}

	@Override
	protected void keyBackClick() {
		soundStop();
		ModelPersistenceService.put(model);
		rate(new UiAction() {
			@Override
			public void invoke() {
				game.showTypeGame();
			}
		});
	}
	
	@Override
	public void showShop() {
		// Runs after the shop dialog so the displayed lamp count reflects purchases.
		UiAction afterAction = new UiAction() {
			@Override
			public void invoke() {
				updateBtnLampCount();
			}
		};
		// Pauses the model so the clock does not run while the dialog is open; render also skips
		// the radial timer while paused.
		model.pause();
		Dialogs.showShop(getStage(), model, afterAction);
	}

	@Override
	protected Group createButtons(ButtonFactory factory) {

		String[] words;
		// A fresh question is drawn on every rebuild.
		data = DataService.getInstance().getData();
		// For the first two questions (score 0 or 1) the original words are shown instead of the
		// anagrams.
		if (model.getScore() < 2) {
			words = data.getOriginal();
		} else {
			words = data.getWords();
		}

		Group group = new Group();

		for (int i = 0; i < words.length; i++) {

			TextButton btn = factory.createTextButton(words[i]);

			// Only the button at data.getIndex() counts as correct; every other button records a
			// failure.
			if (data.getIndex() == i) {
				btn.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						// The model is updated first so isGameover and isRecord below see the new
						// state; after game over the group is kept so doGameOver can slide it
						// away.
						model.doSuccess();
						if(!model.isGameover()){
							refreshButtons();
							// A new record submits the score to the leaderboard under the model's
							// type and awards one lamp.
							if (model.isRecord()) {
								CustomServiceResolver.getService().submitScoreForLeaderboard(model.getType(), model.getRecord());
								LampService.inc();
								updateBtnLampCount();
								SoundManager.play(Assets.getInstance().getAwardSound());
							}
						}
					}
				});

			} else {
				btn.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						model.doFail();
						SoundManager.play(Assets.getInstance().getFailSound());
					}
				});
			}

			group.addActor(btn);
		}
		return group;
	}

	private boolean isOriginalTextSetted() {
		// True when the first button's text equals the first original word, meaning the original
		// words are already on the buttons.
		boolean result = false;
		if ((btnGroup != null) && (btnGroup.getChildren().size != 0) && (data != null) && (data.getOriginal() != null)
				&& (data.getOriginal().length != 0)) {
			Actor actor = btnGroup.getChildren().first();
			if (actor instanceof TextButton) {
				String textBtn = ((TextButton) actor).getText().toString();
				result = textBtn.equals(data.getOriginal()[0]);

			}
		}
		return result;
	}

	private void setOriginalText() {
		// Overwrites button texts in child order with the original words; i advances only for
		// TextButton children.
		if ((btnGroup != null) && (data != null) && (data.getOriginal() != null) && (data.getOriginal().length != 0)) {
			int i = 0;
			for (Actor actor : btnGroup.getChildren()) {
				if (actor instanceof TextButton) {
					((TextButton) actor).setText(data.getOriginal()[i++]);
				}
			}
		}
	}

	private void refreshButtons() {
		// Stops any shake action before removing the group, and clears the shake flag so shake()
		// can start it again for the new group.
		btnGroup.clearActions();
		soundStop();
		isShake = false;
		btnGroup.remove();
		// Resets the factory's layout state so createButtons places the new buttons from the start
		// again.
		btnFactory.resetPosition();
		btnGroup = createButtons(btnFactory);
		getStage().addActor(btnGroup);
	}

	private void soundStop() {
		Assets.getInstance().getTicTacSound().stop();
	}

	@Override
	public void render(float delta) {

		// The stage is drawn and the model advanced before the timer sprite, so the sprite lands
		// on top this frame.
		super.render(delta);
		model.act(delta);

		timeLabel.setText(model.getTimeString());
		scoreLabel.setText(model.getScoreString());

		// Hidden while paused or while the rating dialog is up so it does not overlay them.
		if (!model.isPaused() && !rateService.isDialogVisible()) {
			getStage().getBatch().begin();
			// Sweep angle in degrees: a percent of 25 draws 90 degrees, and 100 draws the full
			// circle.
			sprite.draw(getStage().getBatch(), 11, 24.3f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth(), 4, 4,
					360f * model.getPercent() / 100f);
			getStage().getBatch().end();
		}

		shake();

		doGameOver();
	}

	private void shake() {
		// With under 6 time units left the buttons start shaking and the tick sound plays; once
		// time is 6 or more again, both stop.
		if (model.getTime() < 6 && !isShake) {
			shakeBtnGroup();
			SoundManager.play(Assets.getInstance().getTicTacSound());
			isShake = true;
		}
		if (model.getTime() >= 6 && isShake) {
			btnGroup.clearActions();
			soundStop();
			isShake = false;
		}

	}

	private void shakeBtnGroup() {
		float interval = 0.05f;
		// Each cycle moves right, back, up and back by 0.1 in 0.05 s steps, so the group returns
		// to its place every 0.2 s; the loop runs until clearActions.
		btnGroup.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0.1f, 0, interval),
				Actions.moveBy(-0.1f, 0, interval), Actions.moveBy(0, 0.1f, interval),
				Actions.moveBy(0, -0.1f, interval))));
	}

	private void rate(UiAction actionAfter) {
		boolean isDone = false;
		// The rating dialog is offered only after a finished game that set a record with a score
		// above 5.
		if(model.isGameover() && model.isRecord() && model.getScore() > 5) {
			isDone = rateService.execute(actionAfter);
		}
		// When execute is skipped or returns false the follow-up runs at once; when it returns
		// true, actionAfter has been handed to the rate service and is not run here.
		if(!isDone) {
			actionAfter.invoke();
		}
	}

	private void doGameOver() {
		if (model.isGameover() && !isGameOverDone) {
			soundStop();

			// Twenty 2-unit moves at 0.01 s each drop the buttons 40 units in 0.2 s before the end
			// button appears.
			Action action = Actions.repeat(20, Actions.sequence(Actions.moveBy(0, -2f, 0.01f)));
			Action completeAction = new Action() {
				@Override
				public boolean act(float delta) {
					// The chance is offered only once per model and only if the lamps cover its
					// cost; otherwise END restarts the round.
					if (LampService.getCount() >= chanceLampCount && !model.isChanceDone()) {
						btnEnd = createChanceButton();
					} else {
						btnEnd = createTheEndButton();
					}
					getStage().addActor(btnEnd);
					return true;
				}
			};
			// The end button is created inside an action so it appears only after the slide
			// finishes.
			btnGroup.addAction(Actions.sequence(action, completeAction));

			isGameOverDone = true;
		}
	}

	private TextButton createFinalButton(String caption) {
		BitmapFont font = Assets.getInstance().getFont128div56();
		TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle(new TextureRegionDrawable(new TextureRegion(Assets
				.getInstance().getEmptyRadian())), null, null, font);
		buttonStyle.fontColor = Color.MAROON;
		// Placed at x 8, 16 units square; the y uses int arithmetic on screen pixels, so
		// 1920*5/1080 gives 8, not 8.89.
		TextButton btn = ButtonFactory.createTextButton(caption, 8, Gdx.graphics.getHeight() * 5 / Gdx.graphics.getWidth(), 16, 16, buttonStyle);
		btnFactory.addClickListener(btn);
		return btn;
	}

	private TextButton createChanceButton() {
		final TextButton btn = createFinalButton("CHANCE");

		btn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				model.chance();
				// Re-arms doGameOver for the next game over; clearActions and setPosition(0, 0)
				// undo the slide so the buttons are usable again.
				isGameOverDone = false;
				LampService.dec(chanceLampCount);
				updateBtnLampCount();
				btnGroup.clearActions();
				btnGroup.setPosition(0, 0);
				btn.remove();
			}
		});

		return btn;
	}

	private TextButton createTheEndButton() {

		TextButton btn = createFinalButton("END");

		btn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				btnRefreshClick();
			}
		});

		return btn;
	}

	private void btnRefreshClick() {
		// Restarts the round: resets the model, rebuilds the buttons and removes the end button if
		// one was shown.
		isGameOverDone = false;
		model.reset();
		refreshButtons();
		if (btnEnd != null) {
			btnEnd.remove();
		}
	}
}
