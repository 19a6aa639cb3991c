package uk.co.ixtaza.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.ixtaza.framework.InputEvent;
import uk.co.ixtaza.framework.KeyboardEvent;
import uk.co.ixtaza.framework.impl.ScreenStack;
import uk.co.ixtaza.framework.impl.GLGame;
import uk.co.ixtaza.game.sprite.BlinkingSprite;
import uk.co.ixtaza.game.sprite.MazeLevel;
import uk.co.ixtaza.ui.ConfirmDialog;

/** A level of the shipped map played through GameScreen as the game runs it, keys and pad included. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
	/**
	 * Android key codes: DPAD_LEFT is 21, DPAD_RIGHT 22 and DPAD_UP 19.
	 */
	static final int LEFT = 21, RIGHT = 22, UP = 19;
	GLGame game;

	@Before
	public void load() {
		game = Robolectric.buildActivity(MainActivity.class).setup().get();
		game.onSurfaceCreated(null, null);
		for (int i = 0; i < 5; i++) {
			game.onDrawFrame(null); // the loading screen's steps: save, strings and maps, font, atlas, audio
		}
	}

	@After
	public void clear() {
		ScreenStack.getInstance().screens.clear();
		// Static state, reset so later tests play the trial version.
		MainMenuScreen2.fullVersion = false;
	}

	/** Level select's start: the level panel, its next button, the countdown, then play. */
	GameScreen start(int index) {
		SelectedLevel.index = index;
		GameScreen screen = new GameScreen(game);
		screen.update(0);
		screen.update(0);
		screen.present(0);
		screen.onItemSelected(2);
		screen.update(0);
		// A two-second step runs the countdown out; state 3 is play.
		screen.update(2f);
		screen.update(0);
		assertEquals(3, screen.currentState);
		return screen;
	}

	static KeyboardEvent key(int type, int keyCode) {
		KeyboardEvent event = new KeyboardEvent();
		event.type = type;
		event.keyCode = keyCode;
		return event;
	}

	/** One key press and release; a second long frame lets moves and the state settle. */
	static void step(GameScreen screen, int keyCode) {
		// Type 0 is key down and type 1 key up.
		screen.onInputEvent(key(0, keyCode));
		screen.update(1f);
		screen.onInputEvent(key(1, keyCode));
		screen.update(1f);
		screen.present(1f);
	}

	/** A finger down and up on the pad zone of the given shape. */
	static void touchZone(GameScreen screen, int shape) {
		for (HitZone zone : screen.board.zones) {
			if (zone.shape == shape) {
				for (int type = 0; type < 2; type++) {
					InputEvent touch = new InputEvent();
					touch.type = type;
					// The zone's centre, so the touch lands inside whatever its shape.
					touch.x = (zone.left + zone.right) / 2;
					touch.y = (zone.top + zone.bottom) / 2;
					screen.onFrameEvent(touch);
					screen.update(1f);
				}
				return;
			}
		}
	}

	static void assertAt(int x, int y) {
		// Grid cells, truncated from the sprite's float position.
		assertEquals(x, (int) MazeLevel.getPlayer().getX());
		assertEquals(y, (int) MazeLevel.getPlayer().getY());
	}

	@Test
	public void shippedLevelPushesItsCrateOntoItsPlaceAndBlockedMovesStay() {
		GameScreen screen = start(0);
		assertEquals(7, screen.level.columns);
		assertEquals(3, screen.level.rows);
		// 350 is the layout's x in its own units, multiplied by the stage scale.
		assertEquals((int) (350 * EngineSetup.stageFactory.getScale()), screen.objectivePanel.nIdolCollectedX); // layout/levelstats.xml
		assertAt(1, 1);
		step(screen, UP); // wall
		assertAt(1, 1);
		step(screen, RIGHT);
		step(screen, RIGHT); // pushes the crate from (3,1)
		assertAt(3, 1);
		assertEquals(3, screen.currentState);
		touchZone(screen, 3); // the pad's right arrow
		assertAt(4, 1);
		assertEquals(4, screen.nextState); // the crate is on its place
		step(screen, RIGHT); // crate against the wall
		assertAt(4, 1);
	}

	@Test
	public void aLevelWithFewerCratePlacesThanCratesPlays() {
		// Cloned before editing; tile 25 becomes floor 1, leaving a crate with no place to go.
		int[] map = MazeLevel.levelMaps[0].clone();
		for (int i = 0; i < map.length; i++)
			if (map[i] == 25)
				map[i] = 1; // its crate place made floor
		MazeLevel.levelMaps[0] = map;
		GameScreen screen = start(0);
		step(screen, RIGHT);
		assertAt(2, 1);
	}

	@Test
	public void aFreedPadSlotTakesADiamondWithItsOwnOutline() {
		HitZoneGroup pad = new HitZoneGroup(1);
		// Shape 0 is the arrow and shape 5 the diamond; resetZones frees the slot so the second
		// add reuses zones[0].
		pad.addZone((byte) 1, (byte) 0, 0, 0, 10, 10, true, true, null); // the five-point arrow
		pad.resetZones();
		pad.addZone((byte) 1, (byte) 5, 0, 0, 10, 10, true, true, null);
		// (5,7) lies in a 10 by 10 diamond's lower half, so this passes only if the outline is the
		// diamond's and not the old arrow's.
		assertTrue(pad.zones[0].containsPoint(5, 7)); // the diamond's lower half
	}

	@Test
	public void clearingInEachZoneGivesItsStarsAndGoldUnlocksTheNextLevelAndSaves() {
		int[] stars = { GameSettings.statusTwo, GameSettings.statusThree, GameSettings.statusFour };
		int[] points = { 5, 20, 50 };
		GameScreen screen = null;
		for (int zone = 0; zone < 3; zone++) {
			screen = start(0);
			// Each detour adds two moves: zone 0 takes two detours, zone 1 one and zone 2 none,
			// and fewer moves earn more stars and gold.
			for (int detour = zone; detour < 2; detour++) {
				step(screen, RIGHT);
				step(screen, LEFT);
			}
			for (int i = 0; i < 3; i++) {
				step(screen, RIGHT);
			}
			assertEquals(4, screen.nextState);
			assertEquals(stars[zone], GameSettings.getLevelStar(0));
			assertEquals(GameSettings.statusOne, GameSettings.getLevelStar(1));
			// checksumSeed holds the gold total.
			long gold = GameSettings.checksumSeed;
			screen.update(0);
			step(screen, LEFT); // the gems that appeared behind the player
			step(screen, LEFT);
			assertEquals(5, screen.nextState);
			assertTrue(MazeLevel.bonusScore > 0);
			// Gold rises by the zone's points, 5, 20 or 50, plus the gem bonus.
			assertEquals(gold + points[zone] + MazeLevel.bonusScore, GameSettings.checksumSeed);
		}
		screen.update(2f);
		screen.update(0); // the level-end panel
		screen.present(0);
		screen.onItemSelected(2); // its next button
		screen.update(0);
		assertEquals(1, SelectedLevel.index);
		assertEquals(6, screen.level.columns);
		long gold = GameSettings.checksumSeed;
		// Reloading the save must bring back the best star, the newly opened next level and the
		// same gold.
		GameSettings.loadGame(game);
		assertEquals(GameSettings.statusFour, GameSettings.getLevelStar(0));
		assertEquals(GameSettings.statusOne, GameSettings.getLevelStar(1));
		assertEquals(gold, GameSettings.checksumSeed);
	}

	@Test
	public void aGemStartedAgainIsShownAndNotBlinking() {
		BlinkingSprite gem = new BlinkingSprite();
		gem.start(1, 1, 32, 32);
		gem.lifeTime -= 9000; // past 8.5 s: it blinks
		gem.update(0);
		// Back-dating the toggle by half a second flips the gem to hidden.
		gem.toggleTime -= 500;
		gem.update(0); // hidden
		gem.start(1, 1, 32, 32);
		assertTrue(gem.visible);
		assertFalse(gem.fast);
	}

	@Test
	public void pauseMenuReturnsToTheRoundItLeft() {
		GameScreen screen = start(0);
		// On the stack, so Back can push the pause menu above it.
		ScreenStack.getInstance().replace(screen);
		for (int i = 0; i < 3; i++) {
			step(screen, RIGHT);
		}
		screen.update(0); // the gems appear
		// Android's BACK key code is 4; type 1 is the release.
		screen.onInputEvent(key(1, 4)); // Back
		screen.update(0);
		screen.update(0);
		MenuScreen menu = (MenuScreen) ScreenStack.getInstance().peek();
		menu.update(0.5f); // slid in
		menu.onItemSelected(5); // Play
		menu.update(0.5f); // slid out
		menu.update(0);
		assertSame(screen, ScreenStack.getInstance().peek());
		screen.update(0);
		assertEquals(4, screen.currentState);
		step(screen, LEFT); // the same two gems, not a second spawn
		step(screen, LEFT);
		assertEquals(5, screen.nextState);
	}

	@Test
	public void restartTakes150GoldOnlyWhenThereIsEnough() {
		// 200 gold pays the 150 and leaves 50; 100 is too little and stays 100, and the player is
		// back at the start in both cases.
		long[] before = { 200, 100 }, after = { 50, 100 };
		for (int i = 0; i < 2; i++) {
			GameScreen screen = start(0);
			step(screen, RIGHT);
			GameSettings.checksumSeed = before[i];
			touchZone(screen, 7); // the restart zone
			screen.update(0);
			// State 9 is the restart confirmation.
			assertEquals(9, screen.currentState);
			screen.onItemSelected(ConfirmDialog.positiveButtonId);
			assertEquals(after[i], GameSettings.checksumSeed);
			assertAt(1, 1);
		}
	}

	@Test
	public void fourthLevelPlaysOnlyInTheFullVersion() {
		// Without the full version, index 3 falls back to level 0.
		assertEquals(3, start(3).level.rows); // the first level's size
		assertEquals(0, SelectedLevel.index);
		MainMenuScreen2.fullVersion = true;
		assertEquals(5, start(3).level.rows);
		assertEquals(3, SelectedLevel.index);
	}
}
