package uk.co.ixtaza.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.ixtaza.font.CartoonFont;
import uk.co.ixtaza.framework.gl.SpriteBatcher;

/** The shipped atlas, animations and font as the game loads them, and where sprites land. */
@RunWith(RobolectricTestRunner.class)
public class RenderingTest {

	/** The launcher activity started on a display of the given size, as the loaders see it. */
	private static MainActivity game(int width, int height) {
		// The qualifiers are set before the activity is built, so the loaders see this display
		// size.
		RuntimeEnvironment.setQualifiers("w" + width + "dp-h" + height + "dp");
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void atlasLoadsRegionsOfTheIndexAndAnimationsUseThem() {
		// Heights are 3/5 of the width (288, 768, 480). Medium comes last, so the checks after the
		// loop see its atlas.
		int[] widths = { 480, 1280, 800 };
		for (int w : widths) {
			MainActivity game = game(w, w * 3 / 5);
			Sprites.loadSprites(game);
			AnimationPlayer.loadAnimations(game, "gfx/" + game.getScreenInfo().getScreenGroupName() + "/anim.ani");
			assertEquals(4, GameResources.pages.length);
			// every id handed out indexes the group's atlas regions and animations
			assertTrue(EngineSetup.stageView.tileSet + 32 < GameResources.textures.length);
			// The loop is inclusive: variants run up to firstVariantAnimation + 3.
			for (int a = 0; a <= EngineSetup.stageLogic.firstVariantAnimation + 3; a++) {
				AnimationPlayer player = new AnimationPlayer(a);
				for (int f = 0; f < player.getFrameCount(); f++) {
					int sprite = player.getCellAt(f, 0, (byte) 0);
					assertTrue(sprite < GameResources.textures.length);
					assertEquals(player.getSheetWidth(), Sprites.frameWidth(sprite));
				}
			}
		}
		// medium: page 0 holds frames 0 (800x480 at 0,0) and 1 (400x120 at 0,481); page 1 starts at frame 2
		assertSame(GameResources.pages[0], GameResources.textures[1].texture);
		assertSame(GameResources.pages[1], GameResources.textures[2].texture);
		assertEquals(400, Sprites.frameWidth(1));
		assertEquals(120, Sprites.frameHeight(1));
		// The page is 1024 wide and high: u2 = (0 + 400) / 1024 and v1 = 481 / 1024.
		assertEquals(400f / 1024, GameResources.textures[1].u2, 1e-6);
		assertEquals(481f / 1024, GameResources.textures[1].v1, 1e-6);
	}

	@Test
	public void animationAdvancesWrapsAndBounces() {
		AnimationPlayer.loadAnimations(game(800, 480), "gfx/medium/anim.ani");
		AnimationPlayer idle = new AnimationPlayer(13); // four frames held 5 * 2.4 = 12 ticks each
		// Eleven ticks stay on frame 0; the twelfth moves on.
		step(idle, 11);
		assertEquals(0, idle.frameIndex);
		step(idle, 1);
		assertEquals(1, idle.frameIndex);
		// 36 ticks pass frames 2 and 3 and wrap to 0, which sets flag 8; the next frame change
		// clears it.
		step(idle, 36);
		assertEquals(0, idle.frameIndex);
		assertEquals(8, idle.flags & 8);
		step(idle, 12);
		assertEquals(0, idle.flags & 8);

		idle.flags |= 2; // bouncing: plays backwards from the last frame
		idle.reset();
		assertEquals(3, idle.frameIndex);
		// Going backwards, 36 ticks take it from 3 to 0, and 12 more wrap it to 3 with flag 8 set.
		step(idle, 36);
		assertEquals(0, idle.frameIndex);
		step(idle, 12);
		assertEquals(3, idle.frameIndex);
		assertEquals(8, idle.flags & 8);

		idle.flags |= 4; // paused
		// While flag 4 is set, advance leaves the frame where it is.
		step(idle, 100);
		assertEquals(3, idle.frameIndex);
	}

	private static void step(AnimationPlayer player, int ticks) {
		for (int i = 0; i < ticks; i++)
			player.advance();
	}

	@Test
	public void textWidthAndLineBreaksFromTheShippedFont() throws Exception {
		CartoonFont font = new CartoonFont(game(800, 480), "medium/Dmentcartoon");
		// A and V advance 16 each, kerned by -1; every glyph is drawn 1 left of and 3 below its pen
		assertEquals(31, font.measureWidth("AV"));
		assertEquals(25, font.getLineHeight());
		SpriteBatcher particles = new SpriteBatcher(null, 4);
		particles.beginBatch(font.getTexture());
		font.drawText(particles, 10, 20, "AV\nW", 0);
		float[] v = particles.verticesBuffer;
		// There are four floats per vertex, sixteen per glyph. A with the pen at 10 draws at 9,
		// 23; V draws at 10 + 16 - 1 - 1 = 24; W on the next line draws at 9, 20 + 25 + 3 = 48.
		assertArrayEquals(new float[] { 9, 23, 24, 23, 9, 48 }, new float[] { v[0], v[1], v[16], v[17], v[32], v[33] }, 0);
	}

	@Test
	public void drawFrameAlignmentMovesTheSprite() {
		Sprites.loadSprites(game(800, 480));
		SpriteBatcher particles = new SpriteBatcher(null, 4);
		int arrow = 6; // 40 x 40
		float[][] expected = { { 100, 50 }, { 60, 10 }, { 80, 30 } };
		// Flag 0 puts the top-left corner at 100, 50. 0x4 | 0x8 moves it back by the full 40 on
		// both axes, and 0x20 | 0x10 by half that, 20.
		int[] alignments = { 0, 0x4 | 0x8, 0x20 | 0x10 };
		for (int i = 0; i < alignments.length; i++) {
			particles.beginBatch(GameResources.textures[arrow].texture);
			Sprites.drawFrame(particles, 100, 50, arrow, alignments[i]);
			float[] v = particles.verticesBuffer;
			assertArrayEquals(expected[i], new float[] { v[0], v[1] }, 0);
			// v[8], v[9] is the corner opposite v[0], v[1].
			assertArrayEquals(new float[] { expected[i][0] + 40, expected[i][1] + 40 }, new float[] { v[8], v[9] }, 0);
		}
	}
}
