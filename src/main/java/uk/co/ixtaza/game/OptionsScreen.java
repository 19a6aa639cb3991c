/*
 * Shows the options page: a centred title frame and subtitle, a row of toggle buttons for the
 * music, sound and vibration settings and the layout mode, and a back button, all held by a
 * SelectionPanel that slides in from below. phase drives the screen: 0 slides the panel in, 1
 * waits for input, 2 slides it out, 3 pops the screen from ScreenStack, and 4 does nothing. Button
 * presses reach onItemSelected, which acts only in phase 1, changes GameSettings and rebuilds the
 * buttons so their sprites match; the back button saves the settings before sliding out.
 */
package uk.co.ixtaza.game;

import android.opengl.GLES11;
import android.view.KeyEvent;

import java.util.List;

import uk.co.ixtaza.framework.Game;
import uk.co.ixtaza.framework.InputEvent;
import uk.co.ixtaza.framework.KeyboardEvent;
import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.gl.Viewport;
import uk.co.ixtaza.framework.impl.ScreenStack;
import uk.co.ixtaza.framework.impl.RenderContext;
import uk.co.ixtaza.ui.ItemListener;
import uk.co.ixtaza.ui.SelectionPanel;
import uk.co.ixtaza.ui.ToggleButton;

public class OptionsScreen extends RenderContext implements ItemListener {
	public AnimationPlayer backButton;
	public AnimationPlayer iconRowOneOn;
	public AnimationPlayer iconRowTwoOn;
	public AnimationPlayer iconRowThreeOn;
	public AnimationPlayer iconRowOneOff;
	public AnimationPlayer iconRowTwoOff;
	public AnimationPlayer iconRowThreeOff;
	public AnimationPlayer[] layoutIcons;

	/**
	 * Static, and overwritten by each constructor with 8 times the stage scale; buildButtons
	 * leaves twice this between icons.
	 */
	public static int padding = 20;

	public boolean touchActive = false;
	public boolean locked = false;

	public int state = 2;

	public float menuOffset = 0;

	public boolean isPaused;
	public boolean isActive;

	public boolean menuOpen = false;
	public int phase = 0;

	/**
	 * slideTarget is the panel offset for the current frame; slideStart, slideEnd and
	 * slideDistance feed quadraticBezier, and slideDistance is where the panel lands once
	 * slideTimer passes the duration.
	 */
	public int slideTarget = 0;
	public int slideStart = 0;
	public int slideEnd = 0;
	public int slideDistance = 0;
	public float slideTimer = 0;

	/**
	 * Sizes the viewport and panel to the game's frustum and builds the buttons; the slide fields
	 * stay zero until onShow calls resetSlide.
	 */
	public OptionsScreen(Game game) {
		super(game);

		padding = (int)(8 * EngineSetup.stageFactory.getScale());
		viewport = new Viewport(screenInfo, game.getScreenInfo().getFrustumWidth(), game.getScreenInfo().getFrustumHeight());
		// The sprite batcher is used by present for the frames and passed to the panel for drawing
		// its buttons.
		particles = new SpriteBatcher(screenInfo, 1500);
		panel = new SelectionPanel(0, 0, (int)game.getScreenInfo().getFrustumWidth(), (int)game.getScreenInfo().getFrustumHeight());
		panel.setGame(this);

		buildButtons();

		isPaused = false;
		isActive = false;
		locked = false;
		menuOpen = false;

		phase = 0;
	}

	/**
	 * Clears the panel and adds the buttons again from the current GameSettings, so it is called
	 * after each toggle to swap in the matching sprite. Icons are centred as one row. Example with
	 * an 800-pixel viewport, 100-pixel icons, padding 16 and a vibrator: 400 pixels of icons plus
	 * 3 gaps of 32 is 496, so startX is (800 - 496) / 2 = 152, and each later icon sits 132 pixels
	 * further right.
	 */
	private void buildButtons() {
		int width = (int)viewport.width;
		int height = (int)viewport.height;
		int centreY = height / 2;

		panel.clearChildren();

		backButton = new AnimationPlayer(EngineSetup.stageLogic.backButtonIcon);

		iconRowTwoOn = new AnimationPlayer(EngineSetup.stageLogic.musicOnIcon);
		iconRowTwoOff = new AnimationPlayer(EngineSetup.stageLogic.musicOffIcon);

		iconRowOneOn = new AnimationPlayer(EngineSetup.stageLogic.soundOnIcon);
		iconRowOneOff = new AnimationPlayer(EngineSetup.stageLogic.soundOffIcon);

		iconRowThreeOn = new AnimationPlayer(EngineSetup.stageLogic.hintOnIcon);
		iconRowThreeOff = new AnimationPlayer(EngineSetup.stageLogic.hintOffIcon);

		layoutIcons = new AnimationPlayer[4];
		layoutIcons[0] = new AnimationPlayer(EngineSetup.stageLogic.layoutIcon0);
		layoutIcons[1] = new AnimationPlayer(EngineSetup.stageLogic.layoutIcon1);
		layoutIcons[2] = new AnimationPlayer(EngineSetup.stageLogic.layoutIcon2);
		layoutIcons[3] = new AnimationPlayer(EngineSetup.stageLogic.layoutIcon3);

		// The vibration button counts toward the row width only when a vibrator exists.
		int iconCount = ((game.getVibrator() != null) ? 4 : 3);
		int totalIconWidth = iconRowTwoOn.getSheetWidth() * iconCount;
		int totalPadWidth = (padding * 2) * (iconCount - 1);
		int startX = (width - (totalIconWidth + totalPadWidth)) / 2;

		// calculate current y position.
		int startY = (int)((height - iconRowOneOn.getSheetHeight()) / 2 + MainMenuScreen2.menuPadding
				* EngineSetup.stageFactory.getScale());

		ToggleButton toggle;

		toggle = new ToggleButton(startX, startY);
		toggle.setIndex(1);
		if (GameSettings.getMusicMode() == GameSettings.toggleOn) {
			toggle.setSprite(iconRowOneOn);
		} else {
			toggle.setSprite(iconRowOneOff);
		}
		toggle.setListener(this);
		panel.addChild(toggle);
		startX += iconRowOneOn.getSheetWidth() + (padding << 1);

		toggle = new ToggleButton(startX, startY);
		toggle.setIndex(2);
		if (GameSettings.getSoundMode() == GameSettings.toggleOn) {
			toggle.setSprite(iconRowTwoOn);
		} else {
			toggle.setSprite(iconRowTwoOff);
		}
		toggle.setListener(this);
		panel.addChild(toggle);
		startX += iconRowTwoOn.getSheetWidth() + (padding << 1);

		toggle = new ToggleButton(startX, startY);
		toggle.setIndex(3);
		if (GameSettings.getVibrationMode() == GameSettings.flagOn) {
			toggle.setSprite(iconRowThreeOn);
		} else {
			toggle.setSprite(iconRowThreeOff);
		}
		// Without a vibrator the button is built but neither added nor given space, so the layout
		// button moves into its slot.
		if (game.getVibrator() != null) {
			toggle.setListener(this);
			panel.addChild(toggle);
			startX += iconRowThreeOff.getSheetWidth() + (padding << 1);
		}

		toggle = new ToggleButton(startX, startY);
		toggle.setIndex(4);
		// layoutMode indexes the four layout icons, so it must stay within 0..3.
		toggle.setSprite(layoutIcons[GameSettings.getLayoutMode()]);
		toggle.setListener(this);
		panel.addChild(toggle);

		// The back button sits in the bottom-right corner, 2 pixels in from each edge; its index 5
		// tells onItemSelected to save and leave.
		int backX = width - backButton.getSheetWidth() - 2;
		int backY = height - backButton.getSheetHeight() - 2;

		toggle = new ToggleButton(backX, backY);
		toggle.setIndex(5);
		toggle.setSprite(backButton);
		toggle.setListener(this);
		panel.addChild(toggle);
	}

	@Override
	public void onShow() {
		// Each show restarts the slide-in from below the screen and re-enables touch, which
		// onPause and onHide turn off.
		phase = 0;
		menuOffset = 0f;
		resetSlide();
		game.getInput().setTouchEnabled(true);
	}

	@Override
	public void onPause() {
		game.getInput().setTouchEnabled(false);
	}

	@Override
	public void onHide() {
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
		List<InputEvent> events = game.getInput().getTouchEvents();
		// look for our corresponding touch event.
		List<KeyboardEvent> touchEvents = game.getInput().getKeyEvents();
		// Back starts the slide-out and ends this frame's update immediately.
		for (KeyboardEvent touchEvent : touchEvents) {
			panel.dispatchKey(touchEvent);

			if (isClickEvent(touchEvent)) {
				beginSlide();
				return;
			}
		}

		// dispatch event
		for (int i = 0; i < events.size(); i++) {
			// Touches go to the panel, whose buttons call onItemSelected through the listener set
			// in buildButtons.
			panel.dispatchTouch(events.get(i));

			if (handleKeyEvent(events.get(i))) {
				return;
			}
		}

		// Phases 0 and 2 advance the shared timer, and slideMenu moves to the next phase once the
		// timer passes the duration; phase 3 pops the screen once and moves to 4, so the pop is
		// not repeated on later frames.
		switch (phase) {
			case 0:
				slideTimer += deltaTime;
				slideMenu(slideTimer);
				break;
			case 1:
				break;
			case 2:
				slideTimer += deltaTime;
				slideMenu(slideTimer);
				break;
			case 3:
				ScreenStack.getInstance().pop();
				phase++;
				break;
			default:
				break;
		}
	}

	@Override
	public void present(float deltaTime) {
		GLES11.glClear(GLES11.GL_COLOR_BUFFER_BIT);
		float top = 0;
		float left = 0;

		viewport.apply();

		GLES11.glEnable(GLES11.GL_TEXTURE_2D);

		// Centres the title frame; for example, a 600-wide frame in an 800-wide viewport starts at
		// x = 100.
		left = (viewport.width - GameResources.textures[EngineSetup.stageView.frameTitle].width) / 2f;
		top = (viewport.height - GameResources.textures[EngineSetup.stageView.frameTitle].height) / 2f;

		particles.beginBatch(GameResources.textures[EngineSetup.stageView.frameTitle].texture);
		particles.drawSprite(left,
			top,
			GameResources.textures[EngineSetup.stageView.frameTitle].width,
			GameResources.textures[EngineSetup.stageView.frameTitle].height,
			GameResources.textures[EngineSetup.stageView.frameTitle]);
		particles.endBatch();

		// Blending starts only after the title frame, so that frame is drawn without blending
		// while the subtitle and buttons use their alpha.
		GLES11.glEnable(GLES11.GL_BLEND);
		GLES11.glBlendFunc(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE_MINUS_SRC_ALPHA);

		// subtitle image
		left = (viewport.width - GameResources.textures[EngineSetup.stageView.frameSubtitle].width) / 2f;
		top = EngineSetup.stageFactory.getY();

		particles.beginBatch(GameResources.textures[EngineSetup.stageView.frameSubtitle].texture);
		particles.drawSprite(left,
			top,
			GameResources.textures[EngineSetup.stageView.frameSubtitle].width,
			GameResources.textures[EngineSetup.stageView.frameSubtitle].height,
			GameResources.textures[EngineSetup.stageView.frameSubtitle]);
		particles.endBatch();

		panel.draw(this, particles);

		// Blending is turned off again, so each present starts with it disabled.
		GLES11.glDisable(GLES11.GL_BLEND);
	}

	private boolean isClickEvent(KeyboardEvent event) {
		// the Back key, released
		return event.keyCode == KeyEvent.KEYCODE_BACK
			&& event.type == 1;
	}

	private boolean handleKeyEvent(InputEvent event) {
		boolean handled = false;

		if (event.type == 1) {
		} else if (event.type == 7) {
		} else if (event.type == 0) {
		} else if (event.type == 8) {
		}

		return handled;
	}

	/**
	 * Main menu animations and functions
	 **/
	public void resetSlide() {
		// Parks the panel 20 pixels below the viewport's height for the slide-in; a slideDistance
		// of 0 is where the panel rests when the slide ends.
		slideTimer = 0;
		slideTarget = (int)(viewport.height + 20);
		slideStart = slideTarget;
		slideDistance = 0;
		slideEnd = slideStart + 2;

		panel.offsetY = slideTarget;
	}

	public void beginSlide() {
		// Starts the slide-out from offset 0; slideDistance, the viewport height plus 20, is the
		// final offset below the screen, and slideEnd, minus twice the subtitle height, is passed
		// to quadraticBezier with it.
		slideTimer = 0;
		phase = 2;
		slideTarget = 0;
		slideStart = slideTarget;
		slideDistance = (int)(viewport.height + 20);
		slideEnd = (int)-(2 * GameResources.textures[EngineSetup.stageView.frameSubtitle].height);

		panel.offsetY = slideTarget;
	}

	public void slideMenu(float time) {
		float duration = 0.4f;

		// The offset comes from the inherited quadraticBezier with a fixed 0.4-second duration;
		// the end test below reads the slideTimer field, which matches time because update passes
		// slideTimer.
		slideTarget = (int)quadraticBezier(time, duration, slideStart, slideEnd, slideDistance,
			-200,
			2 * viewport.height);

		panel.offsetY = slideTarget;

		// Past the duration the panel snaps to slideDistance and phase advances, from 0 to 1 after
		// the slide-in or from 2 to 3 after the slide-out.
		if (slideTimer > duration) {
			panel.offsetY = slideDistance;
			phase++;
		}
	}

	@Override
	public boolean onItemSelected(int index) {
		boolean handled = false;

		// Presses outside phase 1 are ignored and return false, so taps during either slide do
		// nothing.
		if (phase == 1) {
			// handle before we leave
			if (index == 5) {
				// Settings are saved before the slide-out starts.
				GameSettings.saveGame(game);

				beginSlide();

				handled = true;
			} else {
				switch (index) {
					case 1:
						// Any value other than toggleOff counts as on and is switched off.
						if (GameSettings.getMusicMode() == GameSettings.toggleOff) {
							GameSettings.setMusicMode(GameSettings.toggleOn);
						} else {
							GameSettings.setMusicMode(GameSettings.toggleOff);
						}

						buildButtons();

						handled = true;
						break;
					case 2:
						if (GameSettings.getSoundMode() == GameSettings.toggleOff) {
							GameSettings.setSoundMode(GameSettings.toggleOn);
						} else {
							GameSettings.setSoundMode(GameSettings.toggleOff);
						}

						buildButtons();

						handled = true;
						break;
					case 3:
						// Index 3 changes vibrationMode only when a vibrator exists; otherwise the
						// press is still reported as handled.
						if (game.getVibrator() != null) {
							if (GameSettings.getVibrationMode() == GameSettings.flagOff) {
								GameSettings.setVibrationMode(GameSettings.flagOn);
							} else {
								GameSettings.setVibrationMode(GameSettings.flagOff);
							}

							buildButtons();

							handled = true;
						} else {
							handled = true;
						}
						break;
					case 4:
						// Cycles through modeFirst..modeFourth (0..3), keeping the index valid for
						// layoutIcons.
						int layoutMode = GameSettings.getLayoutMode() + 1;
						// Example: mode 3 becomes 4, which exceeds modeFourth, so it wraps to 0.
						if (layoutMode > GameSettings.modeFourth) {
							layoutMode = GameSettings.modeFirst;
						}
						GameSettings.setLayoutMode(layoutMode);

						buildButtons();

						handled = true;
						break;
				}
			}
		}

		// Indexes outside 1 to 5 leave handled false.
		return handled;
	}
}
