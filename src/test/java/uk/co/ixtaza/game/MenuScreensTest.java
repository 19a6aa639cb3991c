/*
 * Drives MainActivity from its loading screen to the main menu, then through taps and keys. It
 * covers the menu buttons and Back, the link buttons, scroll boxes and text blocks, the integrity
 * flag, the leaderboard toast, the options toggles and their save, locked levels and touch
 * fallthrough. tap turns a widget index into real MotionEvents at the button's centre on the
 * game's view, and each input helper then draws one frame so the game reads it. framesUntil keeps
 * drawing until the wanted screen is on top and resting. clearStack empties the shared screen
 * stack after each test.
 */
package uk.co.ixtaza.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import uk.co.ixtaza.framework.InputEvent;
import uk.co.ixtaza.framework.Screen;
import uk.co.ixtaza.framework.KeyboardEvent;
import uk.co.ixtaza.framework.impl.ScreenStack;
import uk.co.ixtaza.framework.impl.RenderContext;
import uk.co.ixtaza.text.TextLayout;
import uk.co.ixtaza.ui.ScrollBox;
import uk.co.ixtaza.ui.SelectionPanel;
import uk.co.ixtaza.ui.TextBlock;
import uk.co.ixtaza.ui.ToggleButton;
import uk.co.ixtaza.ui.Widget;

/**
 * The menus through the launcher activity: the test plays the GL thread (onSurfaceCreated, then
 * onDrawFrame, which paces itself at about 16 ms a frame) and feeds taps and keys to the game's view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public class MenuScreensTest {
	private MainActivity game;

	@Before
	public void loadToTheMainMenu() {
		MainMenuScreen2.checksumsValid = true; // as at a fresh start, before the integrity check
		game = Robolectric.buildActivity(MainActivity.class).setup().get();
		game.onSurfaceCreated(null, null);
		// Right after the surface is created, and before any frame, the loading screen is already
		// on top.
		assertTrue(top() instanceof LoadScreen);
		framesUntil(MainMenuScreen2.class);
	}

	@After
	public void clearStack() {
		ScreenStack.getInstance().screens.clear();
	}

	@Test
	public void mainMenuButtonsOpenTheirScreensAndBackReturns() {
		MainMenuScreen2 menu = (MainMenuScreen2) top();
		Class<?>[] opened = { LevelSelectScreen.class, AboutScreen.class, HelpScreen.class, OptionsScreen.class };
		int[] buttons = { MainMenuScreen2.playButtonId, MainMenuScreen2.aboutButtonId, MainMenuScreen2.helpButtonId,
				MainMenuScreen2.settingsButtonId };
		for (int i = 0; i < buttons.length; i++) {
			tap(buttons[i]);
			framesUntil(opened[i]);
			// Back pops the opened screen, and the same menu instance must return as the stack's
			// only screen.
			key(KeyEvent.KEYCODE_BACK);
			framesUntil(MainMenuScreen2.class);
			assertSame(menu, top());
			assertEquals(1, ScreenStack.getInstance().screens.size());
		}

		// without game services the leaderboard sends message 3; the score button message 5
		GameConfig.gameServicesEnabled = false;
		tap(MainMenuScreen2.leaderboardButtonId);
		// shownDialogText idles the looper first, because the dialog is raised by a handler
		// message and not on the frame.
		assertEquals(TextLayout.getText(51), shownDialogText());
		tap(MainMenuScreen2.scoreButtonId);
		assertEquals(TextLayout.getText(53), shownDialogText());
		assertSame(menu, top());

		// Back on the main menu finishes the activity and leaves the stack empty, so peek returns
		// null.
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.isFinishing());
		assertNull(top());
	}

	@Test
	public void withALinkSwitchedOffTheLinkButtonsStillOpenTheirOwnPages() {
		String[] pages = { "https://www.facebook.com/examplestudio", "http://www.studio.example" };
		for (int i = 0; i < 2; i++) {
			// Each round switches one link off and the other on, then rebuilds the menu so its
			// buttons are laid out from the new switches.
			GameConfig.moreGamesEnabled = i == 1; // more games off, then Facebook off
			GameConfig.facebookLinkEnabled = i == 0;
			game.setScreen(new MainMenuScreen2(game)); // the menu built again, as on a new start
			framesUntil(MainMenuScreen2.class);
			tap(i == 0 ? MainMenuScreen2.facebookButtonId : MainMenuScreen2.ixtazaButtonId);
			// In each round the tapped button is the one still switched on, and the started intent
			// must carry that button's own page, not the other's.
			assertEquals(pages[i], shadowOf(game).getNextStartedActivity().getDataString());
		}
	}

	@Test
	public void aLongScrollBoxReachesItsLastLineByArrowAndByKey() {
		ScrollBox box = new ScrollBox("Help", "1|2|3|4|5|6|7|8|9|10|11|12|13|14|15|16|17|18|19|20", 0, 0, 400, 240);
		SelectionPanel panel = new SelectionPanel();
		panel.setGame((RenderContext) top());
		panel.addChild(box);
		InputEvent arrow = new InputEvent();
		arrow.type = 1;
		arrow.x = 399;
		arrow.y = 239 - box.buttonMargin; // on the lower arrow
		KeyboardEvent down = new KeyboardEvent();
		down.type = 1;
		down.keyCode = KeyEvent.KEYCODE_DPAD_DOWN;
		// Twenty arrow presses are more than the lines there are to scroll, so scrollLine must
		// stop at 20 minus the visible lines and not pass the end.
		for (int i = 0; i < 20; i++)
			panel.dispatchTouch(arrow);
		assertEquals(20 - box.visibleLines, box.scrollLine);
		// Back to the top, so the key path is measured from the same start as the arrow path.
		box.scrollLine = 0;
		for (int i = 0; i < 20; i++)
			panel.dispatchKey(down);
		assertEquals(20 - box.visibleLines, box.scrollLine);
	}

	@Test
	public void aTextBlockKeepsItsBlankLineBetweenParagraphs() {
		// Expects One, a blank line and Two, which makes three lines; the trailing separators add
		// none.
		assertEquals(3, new TextBlock("One||Two||", 0, 0, 400, 100).getLineCount());
	}

	@Test
	public void theStartsIntegrityCheckFlagsTheShippedFilesAndTheMenuStillOpens() {
		// setUp sets the flag true before building the activity; by the time the main menu rests,
		// the start's check has set it false, yet the menu is still shown.
		assertFalse(MainMenuScreen2.checksumsValid);
		assertTrue(top() instanceof MainMenuScreen2);
	}

	@Test
	public void leaderboardWhileGameServicesSignInShowsTheWaitToastAndTheMenuReturns() {
		tap(MainMenuScreen2.leaderboardButtonId);
		// With game services left enabled, frames run until a toast appears, for at most 200
		// frames, and that toast must carry text 55.
		for (int i = 0; i < 200 && ShadowToast.shownToastCount() == 0; i++)
			frames(1);
		assertEquals(TextLayout.getText(55), ShadowToast.getTextOfLatestToast());
		framesUntil(MainMenuScreen2.class);
	}

	@Test
	public void settingsTogglesChangeGameSettingsAndSurviveASave() {
		tap(MainMenuScreen2.settingsButtonId);
		framesUntil(OptionsScreen.class);
		// Records the three settings first, so the assertions check that they changed rather than
		// compare against fixed values.
		int sound = GameSettings.getSoundMode(), vibration = GameSettings.getVibrationMode(), layout = GameSettings.getLayoutMode();
		// Buttons 2, 3 and 4 are the sound, vibration and layout toggles, in the order the
		// assertions read them.
		tap(2);
		tap(3); // vibration: Robolectric's device has a vibrator
		tap(4);
		tap(5); // back: saves and slides out
		framesUntil(MainMenuScreen2.class);
		assertNotEquals(sound, GameSettings.getSoundMode());
		assertNotEquals(vibration, GameSettings.getVibrationMode());
		// Layout cycles through four modes, so one tap moves it on by one modulo 4; for example 3
		// wraps to 0.
		assertEquals((layout + 1) % 4, GameSettings.getLayoutMode());

		// Reloading from the save shows that tap 5's save stored all three changes.
		GameSettings.loadGame(game);
		assertNotEquals(sound, GameSettings.getSoundMode());
		assertNotEquals(vibration, GameSettings.getVibrationMode());
		assertEquals((layout + 1) % 4, GameSettings.getLayoutMode());
	}

	@Test
	public void levelSelectOpensOnlyOpenLevels() {
		// Level 0 is cleared with three stars and level 1 is open; level 2 keeps its locked
		// default.
		GameSettings.setLevelStar(0, GameSettings.statusThree);
		GameSettings.setLevelStar(1, GameSettings.statusOne);
		tap(MainMenuScreen2.playButtonId);
		framesUntil(LevelSelectScreen.class);
		// Button 1001 + n stands for level n, as the tap on 1002 opening level 1 shows.
		ToggleButton cleared = button(1001), open = button(1002), locked = button(1003);
		assertEquals(EngineSetup.stageLogic.statusThreeIcon, cleared.sprite.animIndex);
		assertEquals(EngineSetup.stageLogic.statusOneIcon, open.sprite.animIndex);
		assertEquals(EngineSetup.stageLogic.statusNoneIcon, locked.sprite.animIndex);
		// An open level shows its number as a child, and a locked one has none.
		assertEquals(1, open.getChildren().size()); // its number
		assertEquals(0, locked.getChildren().size());

		// Tapping a locked level does nothing: after ten frames level select is still on top.
		tap(1003);
		frames(10);
		assertTrue(top() instanceof LevelSelectScreen);
		tap(1002);
		framesUntil(GameScreen.class);
		assertEquals(1, SelectedLevel.index);
	}

	@Test
	public void aTouchNoButtonTakesReachesTheScreenOnce() {
		int[] downs = { 0 };
		// Counts onTouchDown calls; the panel is pointed at this screen, so a press that hits no
		// widget must reach it exactly once.
		RenderContext screen = new RenderContext(game) {
			@Override public void update(float deltaTime) { }
			@Override public void present(float deltaTime) { }
			@Override public boolean onTouchDown(InputEvent event) { downs[0]++; return false; }
		};
		SelectionPanel panel = ((RenderContext) top()).panel;
		panel.setGame(screen);
		panel.dispatchTouch(new InputEvent()); // a press at 0,0, off the main menu's buttons
		assertEquals(1, downs[0]);
	}

	private Screen top() {
		return ScreenStack.getInstance().peek();
	}

	private void frames(int count) {
		for (int i = 0; i < count; i++) {
			// Runs the looper's pending tasks before each frame, so posted messages are handled
			// before the game draws.
			shadowOf(Looper.getMainLooper()).idle();
			game.onDrawFrame(null);
		}
	}

	/** Frames until a screen of that type is on top and has finished sliding in. */
	private void framesUntil(Class<?> type) {
		// The 1000-frame cap bounds the wait; at about 16 ms a frame that is some 16 seconds
		// before the error names the screen on top.
		for (int i = 0; i < 1000; i++) {
			frames(1);
			if (type.isInstance(top()) && resting(top()))
				return;
		}
		throw new AssertionError("no " + type.getSimpleName() + ", top is " + top());
	}

	private static boolean resting(Screen screen) {
		try {
			// OptionsScreen exposes its slide as phase and other screens expose it as state, with
			// 1 meaning resting; a screen with neither public field counts as resting at once.
			return screen.getClass().getField(screen instanceof OptionsScreen ? "phase" : "state").getInt(screen) == 1;
		} catch (ReflectiveOperationException e) {
			return true;
		}
	}

	private ToggleButton button(int index) {
		ToggleButton found = find(((RenderContext) top()).panel, index);
		assertNotNull("button " + index, found);
		return found;
	}

	private static ToggleButton find(Widget widget, int index) {
		// Searches depth first over a copy of each child list and returns the first ToggleButton
		// with that index, or null when none matches.
		for (Widget child : widget.getChildren().toArray(new Widget[0])) {
			if (child instanceof ToggleButton && child.getIndex() == index)
				return (ToggleButton) child;
			ToggleButton found = find(child, index);
			if (found != null)
				return found;
		}
		return null;
	}

	/** A finger down and up on the button's centre, in the view's pixels; then a frame reads it. */
	private void tap(int index) {
		ToggleButton button = button(index);
		// Widget positions are in game pixels; dividing by the screen scale gives the view pixel
		// the game maps back to the same point. For example, a centre at 400 with scale 2 is
		// touched at 200.
		float x = (button.getAbsoluteX() + button.width / 2) / game.getScreenInfo().getScaleX();
		float y = (button.getAbsoluteY() + button.height / 2) / game.getScreenInfo().getScaleY();
		long t = SystemClock.uptimeMillis();
		// Down and up at the same point, 50 ms apart, make one tap.
		view().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		frames(1);
	}

	private void key(int keyCode) {
		// A down then an up, as in a real key press, before one frame handles the key.
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frames(1);
	}

	private View view() {
		// The game's own view is the content's first child; the banner, when there is one, comes
		// after it.
		return ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static String shownDialogText() {
		// Idles first because the dialog is raised by a handler message, then dismisses it so the
		// next call reads a fresh dialog.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		String text = shadowOf(dialog).getMessage().toString();
		dialog.dismiss();
		return text;
	}
}
