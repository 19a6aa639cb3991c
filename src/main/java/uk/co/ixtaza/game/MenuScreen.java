/*
 * Options menu shown over the game: a centred row of toggle buttons for sound, music, hint (only
 * when a purchase manager exists), board layout and play, plus a back button in the lower right
 * corner. buildMenu rebuilds the whole SelectionPanel from the current GameSettings, so each
 * toggle works by flipping a setting and calling it again. update feeds key and touch events to
 * the panel, which calls onItemSelected. It also drives the state field, whose slides move
 * panel.offsetY in and out. Back returns to the base screen and Play pops only this screen; both
 * save settings first.
 */
package uk.co.ixtaza.game;

import android.opengl.GLES11;
import android.os.Message;
import android.view.KeyEvent;

import java.util.List;

import uk.co.ixtaza.framework.Game;
import uk.co.ixtaza.framework.InputEvent;
import uk.co.ixtaza.framework.KeyboardEvent;
import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.gl.Viewport;
import uk.co.ixtaza.framework.impl.ScreenStack;
import uk.co.ixtaza.framework.impl.GLGame;
import uk.co.ixtaza.framework.impl.RenderContext;
import uk.co.ixtaza.ui.ItemListener;
import uk.co.ixtaza.ui.SelectionPanel;
import uk.co.ixtaza.ui.ToggleButton;

public class MenuScreen extends RenderContext implements ItemListener {

	/**
	 * Static, so all instances share it; each constructor overwrites it with 8 times the stage
	 * scale, e.g. scale 2.5 gives 20 pixels.
	 */
	public static int spacing = 20;

	public AnimationPlayer musicOnIcon;
	public AnimationPlayer musicOffIcon;
	public AnimationPlayer soundOnIcon;
	public AnimationPlayer soundOffIcon;

	public AnimationPlayer hintOnIcon;
	public AnimationPlayer hintOffIcon;

	public AnimationPlayer[] layoutIcons;

	public AnimationPlayer playIcon;
	public AnimationPlayer backIcon;

	public float elapsed = 0;

	public boolean hidden = false;

	public boolean selecting = false;
	/**
	 * Index of the keyboard-highlighted button, matching the setIndex values 1 to 6; it starts on
	 * 2.
	 */
	public int selectedItem = 2;
	/**
	 * Set while the screen is hidden or loading, so the panel's selection is cleared exactly once
	 * when the screen comes back.
	 */
	public boolean selectionSent = false;
	/**
	 * 0 slides in, 1 idle, 2 slides out then steps to 3, which pops to the base screen and moves on to 4. 10
	 * slides out after Play, then 11 pops this screen and moves on to 12. Each slide increments state
	 * when it finishes.
	 */
	public int state = 0;

	/**
	 * Slide parameters shared by resetSlide, resetSlideOut and slide; time counts seconds since
	 * the slide began.
	 */
	public int curY = 0;
	public int startY = 0;
	public int endY = 0;
	public int offY = 0;
	public float time = 0;

	public boolean ready;
	public boolean done;

	public MenuScreen(Game game) {
		super(game);

		MenuScreen.spacing = (int) (8.0f * EngineSetup.stageFactory.getScale());

		viewport = new Viewport(screenInfo, game.getScreenInfo().getFrustumWidth(),
				game.getScreenInfo().getFrustumHeight());

		particles = new SpriteBatcher(screenInfo, 1500);

		panel = new SelectionPanel(0, 0,
				(int) game.getScreenInfo().getFrustumWidth(),
				(int) game.getScreenInfo().getFrustumHeight());
		panel.setGame(this);

		this.buildMenu();

		this.ready = false;
		this.done = false;

		this.selecting = false;
		this.selectionSent = false;

		this.state = 0;
	}

	private void buildMenu() {
		int screenWidth = (int) this.viewport.width;
        int screenHeight = (int) this.viewport.height;
        int offsetY = screenHeight / 2;

		// Clearing first lets onItemSelected call buildMenu again without stacking duplicate
		// buttons.
		this.panel.clearChildren();

		this.musicOnIcon = new AnimationPlayer(EngineSetup.stageLogic.musicOnIcon);
		this.musicOffIcon = new AnimationPlayer(EngineSetup.stageLogic.musicOffIcon);
		this.soundOnIcon = new AnimationPlayer(EngineSetup.stageLogic.soundOnIcon);
		this.soundOffIcon = new AnimationPlayer(EngineSetup.stageLogic.soundOffIcon);

		this.hintOnIcon = new AnimationPlayer(EngineSetup.stageLogic.hintOnIcon);
		this.hintOffIcon = new AnimationPlayer(EngineSetup.stageLogic.hintOffIcon);

		this.layoutIcons = new AnimationPlayer[4];
		this.layoutIcons[0] = new AnimationPlayer(EngineSetup.stageLogic.layoutIcon0);
		this.layoutIcons[1] = new AnimationPlayer(EngineSetup.stageLogic.layoutIcon1);
		this.layoutIcons[2] = new AnimationPlayer(EngineSetup.stageLogic.layoutIcon2);
		this.layoutIcons[3] = new AnimationPlayer(EngineSetup.stageLogic.layoutIcon3);

		this.playIcon = new AnimationPlayer(EngineSetup.stageLogic.playIcon);

		this.backIcon = new AnimationPlayer(EngineSetup.stageLogic.backButtonIcon);

		// The hint button only takes a slot when a purchase manager exists. Example: icon sheet
		// width 64, spacing 20 and five icons give 5*64 + 4*20 = 400, so on an 800-wide viewport
		// the row starts at x 200.
		int numIcons = this.game.getPurchaseManager() != null ? 5 : 4;
		// Icons plus the gaps between them, centred horizontally
		int totalWidth = (this.musicOnIcon.getSheetWidth() * numIcons)
				+ ((numIcons - 1) * spacing);
		int startX = (screenWidth - totalWidth) / 2;

		int posX = startX;
		int posY = (int) ((screenHeight - this.soundOnIcon.getSheetHeight()) / 2 + (MainMenuScreen2.menuPadding * EngineSetup.stageFactory.getScale()));

		ToggleButton button;

		button = new ToggleButton(posX, posY);
		// Index 1 shows the sound sprites but follows the music mode, which is the setting
		// onItemSelected case 1 flips; index 2 is the reverse pairing.
		button.setIndex(1);
		if (GameSettings.getMusicMode() == GameSettings.toggleOn) {
			button.setSprite(soundOnIcon);
		} else {
			button.setSprite(soundOffIcon);
		}
		button.setListener(this);
		this.panel.addChild(button);

		posX += this.soundOnIcon.getSheetWidth() + (spacing << 0);

		button = new ToggleButton(posX, posY);
		button.setIndex(2);
		if (GameSettings.getSoundMode() == GameSettings.toggleOn) {
			button.setSprite(musicOnIcon);
		} else {
			button.setSprite(musicOffIcon);
		}
		button.setListener(this);
		this.panel.addChild(button);

		posX += this.musicOnIcon.getSheetWidth() + (spacing << 0);

		button = new ToggleButton(posX, posY);
		button.setIndex(3);
		// The on sprite shows only for flagOn; any other value, such as flagSilver, shows the off
		// sprite.
		if (GameSettings.getVibrationMode() == GameSettings.flagOn) {
			button.setSprite(hintOnIcon);
		} else {
			button.setSprite(hintOffIcon);
		}
		// Without a purchase manager this button is built but never added and posX does not
		// advance, so the layout button takes its slot.
		if (this.game.getPurchaseManager() != null) {
			button.setListener(this);
			this.panel.addChild(button);
			posX += this.hintOffIcon.getSheetWidth() + (spacing << 0);
		}

		button = new ToggleButton(posX, posY);
		button.setIndex(4);
		// getLayoutMode indexes the four layout icons directly, so it must stay within 0..3.
		button.setSprite(layoutIcons[GameSettings.getLayoutMode()]);
		button.setListener(this);
		this.panel.addChild(button);

		posX += this.hintOffIcon.getSheetWidth() + (spacing << 0);

		button = new ToggleButton(posX, posY);
		button.setIndex(5);
		button.setSprite(playIcon);
		button.setListener(this);
		this.panel.addChild(button);

		// The back button sits outside the centred row, 2 pixels in from the right and bottom
		// edges.
		posX = screenWidth - this.backIcon.getSheetWidth() - 2;
		posY = screenHeight - this.backIcon.getSheetHeight() - 2;
		button = new ToggleButton(posX, posY);
		button.setIndex(6);
		button.setSprite(backIcon);
		button.setListener(this);
		this.panel.addChild(button);
	}

	@Override
	public void onShow() {
		// Entering always restarts the slide in from state 0, whatever state the screen was left
		// in.
		sendPauseMessage();

		this.state = 0;

		elapsed = 0;

		this.resetSlide();

		game.getInput().setTouchEnabled(true);
	}

	@Override
	public void onHide() {
		sendResumeMessage();

		game.getInput().setTouchEnabled(false);
	}

	@Override
	public void onPause() {
		game.getInput().setTouchEnabled(false);
	}

	@Override
	public void onResume() {
		game.getInput().setTouchEnabled(true);
	}

	@Override
	public void onDispose() {
	}

	@Override
	public void update(float deltaTime) {
		elapsed += deltaTime;

		// Input reaches the buttons only through the panel here; the onTouch handlers below all
		// return false.
		List<InputEvent> touchEvents = game.getInput().getTouchEvents();
		List<KeyboardEvent> keyEvents = game.getInput().getKeyEvents();

		hidden = game.isScreenHidden();

		for (int i = 0; i < keyEvents.size(); i++) {
			KeyboardEvent event = keyEvents.get(i);

			this.panel.dispatchKey(event);
		}

		for (int i = 0; i < touchEvents.size(); i++) {
			panel.dispatchTouch(touchEvents.get(i));
		}

		// Slide states 0, 2 and 10 advance through slide, which increments state after 0.4
		// seconds, giving 1, 3 and 11. States 4 and 12 have no case and do nothing.
		switch (this.state) {
		case 0:
			this.time += deltaTime;

			this.slide(this.time);
			break;
		case 1:
			if (this.elapsed >= 0.016f) {
				this.elapsed = 0;
			}
			break;
		case 2:
			this.time += deltaTime;
			this.slide(this.time);
			break;
		case 3:
			// state is incremented afterwards so the pop runs on one frame only.
			ScreenStack.getInstance().popToBase();
			this.state++;
			break;
		case 10:
			this.time += deltaTime;

			this.slide(this.time);
			break;
		case 11:
			// Incremented before the pop so this case cannot run a second time.
			this.state++;
			ScreenStack.getInstance().pop();
			break;
		case 99:
			if (this.elapsed >= 0.016f) {
				this.elapsed = 0;
			}
			break;
		}

		// While hidden or loading, the panel reselects selectedItem every frame. The first
		// visible, loaded frame afterwards calls selectChild(-999) once and clears the flag.
		if (hidden || !game.isLoaded()) {
			selectionSent = true;
			panel.selectChild(selectedItem);
		} else {
			if (selectionSent) {
				selectionSent = false;
				panel.selectChild(-999);
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		// Title and footer are centred and drawn at their region size.
		GLES11.glClear(GLES11.GL_COLOR_BUFFER_BIT);

		viewport.apply();

		// The title is drawn before blending is turned on. present disables blending at its end,
		// so the title is drawn without alpha blending unless something enables it in between.
		GLES11.glEnable(GLES11.GL_TEXTURE_2D);

		float x = (viewport.width - GameResources.textures[EngineSetup.stageView.frameTitle].width) / 2.0f;
		float y = (viewport.height - GameResources.textures[EngineSetup.stageView.frameTitle].height) / 2.0f;

		particles.beginBatch(GameResources.textures[EngineSetup.stageView.frameTitle].texture);
		particles.drawSprite(x, y, GameResources.textures[EngineSetup.stageView.frameTitle].width,
				GameResources.textures[EngineSetup.stageView.frameTitle].height,
				GameResources.textures[EngineSetup.stageView.frameTitle]);
		particles.endBatch();

		GLES11.glEnable(GLES11.GL_BLEND);
		GLES11.glBlendFunc(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE_MINUS_SRC_ALPHA);

		x = (viewport.width - GameResources.textures[EngineSetup.stageView.frameSubtitle].width) / 2.0f;
		// The subtitle is only centred horizontally; its y comes from the stage factory.
		y = EngineSetup.stageFactory.getY();

		particles.beginBatch(GameResources.textures[EngineSetup.stageView.frameSubtitle].texture);
		particles.drawSprite(x, y, GameResources.textures[EngineSetup.stageView.frameSubtitle].width,
				GameResources.textures[EngineSetup.stageView.frameSubtitle].height,
				GameResources.textures[EngineSetup.stageView.frameSubtitle]);
		particles.endBatch();

		this.panel.draw(this, particles);

		GLES11.glDisable(GLES11.GL_BLEND);
	}

	@Override
	public boolean onTouchDown(InputEvent event) {
		return false;
	}

	@Override
	public boolean onTouchUp(InputEvent event) {
		return false;
	}

	@Override
	public boolean onTouchDragged(InputEvent event) {
		return false;
	}

	@Override
	public boolean onKeyDown(KeyboardEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(KeyboardEvent event) {
		boolean handled = true;
		// Back and P quit from any state, unlike onItemSelected, which acts only in state 1; state
		// 2 leads to popToBase.
		if (event.keyCode == KeyEvent.KEYCODE_BACK
				|| event.keyCode == KeyEvent.KEYCODE_P
				|| event.keyCode == KeyEvent.KEYCODE_BACK) {
			// Quit
			GameSettings.saveGame(game);
			this.resetSlideOut();
			this.state = 2;
		} else {
			if (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER
					|| event.keyCode == KeyEvent.KEYCODE_SPACE
					|| event.keyCode == KeyEvent.KEYCODE_ENTER) {
				// This goes through onItemSelected, so it only has an effect in state 1.
				this.onItemSelected(selectedItem);
			} else if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT
					|| event.keyCode == KeyEvent.KEYCODE_A) {
				// Left from 1 wraps to 6 and right from 6 wraps to 1; the cycle includes 3 even
				// when the hint button was not added.
				selectedItem--;
				if (selectedItem < 1) {
					selectedItem = 6;
				}
			} else if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
					|| event.keyCode == KeyEvent.KEYCODE_D) {
				selectedItem++;
				if (selectedItem > 6) {
					selectedItem = 1;
				}
			}

			if (selectedItem < 1 || selectedItem > 6) {
				selectedItem = 6;
			}

			// Every key other than the quit keys reports unhandled, including keys that changed
			// the selection.
			handled = false;
		}

		return handled;
	}

	public void resetSlide() {
		this.time = 0;
		// Starts the panel offset by viewport height plus 20, e.g. 500 for a 480-high viewport,
		// and settles it at offY 0 when slide finishes.
		this.curY = (int) (this.viewport.height + (20));
		this.startY = this.curY;
		this.offY = 0;
		this.endY = this.startY + 2;
		this.panel.offsetY = this.curY;
	}

	public void resetSlideOut() {
		this.time = 0;
		this.curY = 0;
		this.startY = this.curY;
		// offY is where the panel ends after the slide out: one viewport height plus 20. endY is
		// minus twice the subtitle height.
		this.offY = (int) (this.viewport.height + (20));
		this.endY = (int) -(GameResources.textures[EngineSetup.stageView.frameSubtitle].height * 2.0f);
		this.panel.offsetY = this.curY;
	}

	public void slide(float time) {
		// The curve over 0.4 seconds only shapes the motion; once time passes 0.4 the offset snaps
		// to offY, so offY alone sets the final position. At 60 frames a second a slide lasts
		// about 25 frames.
		this.curY = (int) this.quadraticBezier(time, 0.4f, this.startY, this.endY,
				this.offY, -200.0f, this.viewport.height * 2.0f);
		this.panel.offsetY = this.curY;
		if (this.time > 0.4f) {
			this.panel.offsetY = this.offY;
			this.state++;
		}
	}

	@Override
	public boolean onItemSelected(int index) {
		boolean handled = false;

		// Only the idle state reacts, so taps and keys during a slide return false and change
		// nothing.
		if (this.state == 1) {
			if (index == 6) {
				// Back
				GameSettings.saveGame(game);
				this.resetSlideOut();
				this.state = 2;
				handled = true;
			} else {
				switch (index) {
				case 1: // SFX
					// Flips between toggleOff and toggleOn; any other stored value becomes
					// toggleOff.
					if (GameSettings.getMusicMode() == GameSettings.toggleOff) {
						GameSettings.setMusicMode(GameSettings.toggleOn);
					} else {
						GameSettings.setMusicMode(GameSettings.toggleOff);
					}
					// Rebuilding swaps the button's sprite to match the new setting.
					this.buildMenu();
					handled = true;
					break;
				case 2: // Music
					if (GameSettings.getSoundMode() == GameSettings.toggleOff) {
						GameSettings.setSoundMode(GameSettings.toggleOn);
					} else {
						GameSettings.setSoundMode(GameSettings.toggleOff);
					}
					this.buildMenu();
					handled = true;
					break;
				case 3: // Hint
					// Without a purchase manager the press is reported as handled but changes
					// nothing.
					if (this.game.getPurchaseManager() == null) {
						handled = true;
						break;
					} else {
						// Cycles between flagSilver and flagOn; any other value becomes
						// flagSilver.
						if (GameSettings.getVibrationMode() == GameSettings.flagSilver) {
							GameSettings.setVibrationMode(GameSettings.flagOn);
						} else {
							GameSettings.setVibrationMode(GameSettings.flagSilver);
						}
						this.buildMenu();
						handled = true;
					}
					break;
				case 4: // Level
					// Steps one layout forward and wraps past modeFourth back to modeFirst.
					int index2 = GameSettings.getLayoutMode() + 1;
					if (index2 > GameSettings.modeFourth) {
						index2 = GameSettings.modeFirst;
					}
					GameSettings.setLayoutMode(index2);
					this.buildMenu();
					handled = true;
					break;
				case 5: // Play
					GameSettings.saveGame(game);

					if (GameConfig.gameServicesEnabled && game.getGameServices() != null) {
						// Submits GameSettings.checksumSeed as the score, only when game services
						// are enabled in GameConfig and available.
						game.getGameServices().submitScore(
								GameConfig.leaderboardId,
								GameSettings.checksumSeed);
					}

					// Sets 10 so the slide out is followed by 11, which returns to the game, instead of
					// the back path through 3, which returns to the main menu.
					this.state = 10;
					MainMenuScreen2.menuMode = 1;
					// resetSlideOut leaves state alone, so the 10 set above survives.
					this.resetSlideOut();
					handled = true;
					break;
				}
			}
		}

		return handled;
	}

	/**
	 * Sent from onShow; the number in arg1 is read by the GLGame handler. Nothing is sent unless
	 * ads and the pause menu banner are both enabled.
	 */
	public void sendPauseMessage() {
		if (GameConfig.adsEnabled && GameConfig.pauseMenuBannerEnabled) {
			Message message = ((GLGame) game).handler.obtainMessage();
			message.arg1 = 11;
			((GLGame) game).handler.sendMessage(message);
		}
	}

	public void sendResumeMessage() {
		if (GameConfig.adsEnabled && GameConfig.pauseMenuBannerEnabled) {
			Message message = ((GLGame) game).handler.obtainMessage();
			message.arg1 = 14;
			((GLGame) game).handler.sendMessage(message);
		}
	}
}
