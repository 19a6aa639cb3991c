/*
 * Loads the texture pages and frame regions that GameResources holds, and draws frames from them
 * by id. loadSprites reads a binary index file and the page images beside it for the current
 * screen group. The draw methods look frames up in GameResources.textures, skipping any id outside
 * the array. They shift the draw position by alignment bit flags before handing the sprite to a
 * SpriteBatcher.
 */
package uk.co.ixtaza.game;

import java.io.DataInputStream;

import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.gl.Texture;
import uk.co.ixtaza.framework.gl.TextureRegion;
import uk.co.ixtaza.framework.impl.GLGame;
import uk.co.ixtaza.framework.math.Vector2;

public class Sprites {

	public static void loadSprites(GLGame game) {
		DataInputStream stream = null;
		try {
			stream = new DataInputStream(game.getFileIO().readAsset("gfx/" + game.getScreenInfo().getScreenGroupName() + "/pic.ndx"));
			if (stream != null) {
				// DataInputStream reads big-endian values: two ints for the page and region
				// counts, then per page an int frame count and four shorts per frame.
				int numTextures = stream.readInt();
				int numTextureRegions = stream.readInt();

				// Pages go into GameResources.pages and regions into textures. Frame ids index
				// textures.
				GameResources.pages = new Texture[numTextures];
				GameResources.textures = new TextureRegion[numTextureRegions];

				int frameIndex = 0;
				int numFrames = 0;

				float left;
				float right;
				float top;
				float bottom;

				for (int x = 0; x < numTextures; x++) {
					try {
						// A failed page load is retried once after a garbage collection; a second
						// failure falls to the outer catch and stops loading the remaining pages.
						GameResources.pages[x] = new Texture(game, "gfx/" + game.getScreenInfo().getScreenGroupName() + "/p" + x + ".png");
					} catch (Exception e) {
						e.printStackTrace();

						System.gc();

						GameResources.pages[x] = new Texture(game, "gfx/" + game.getScreenInfo().getScreenGroupName() + "/p" + x + ".png");
					}

					numFrames = stream.readInt();

					for (int y = 0; y < numFrames; y++) {
						left = stream.readShort();
						top = stream.readShort();
						right = stream.readShort();
						bottom = stream.readShort();

						// Frame ids run on across pages: if page 0 holds 3 frames and page 1 holds
						// 2, ids 0 to 2 use p0.png and 3 to 4 use p1.png. The region count must
						// cover the sum, or the overflowing store ends loading in the outer catch.
						GameResources.textures[frameIndex] = new TextureRegion(GameResources.pages[x], left, top, right, bottom);

						frameIndex++;
					}
					numFrames = 0;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				stream.close();

			} catch (Exception e) {
			}
		}

		System.gc();
	}

	public static int frameWidth(int frame) {
		// Ids outside the loaded array give 0 rather than throwing.
		if (frame < 0 || frame >= GameResources.textures.length)
			return 0;

		return (int) GameResources.textures[frame].width;
	}

	public static int frameHeight(int frame) {
		if (frame < 0 || frame >= GameResources.textures.length)
			return 0;

		return (int) GameResources.textures[frame].height;
	}

	public static void drawRegion(SpriteBatcher particles,
			TextureRegion textureRegion, float x, float y, float width,
			float height, int frame, int alignment) {
		if (frame < 0 || frame >= GameResources.textures.length)
			return;

		// Offsets use the frame's own size, not the width and height arguments, so a scaled draw
		// still aligns by the unscaled frame. Bits add up: 0x4 with 0x20 subtracts one and a half
		// widths.
		if ((alignment & 0x8) != 0) {
			// Bottom
			y -= GameResources.textures[frame].height;
		}

		if ((alignment & 0x4) != 0) {
			// Right
			x -= GameResources.textures[frame].width;
		}

		if((alignment & 0x20) != 0)
		{
			// The width is truncated to int before halving, e.g. 33 gives 16.
			x -= ((int)GameResources.textures[frame].width >> 1); 
		}
		
		if((alignment & 0x10) != 0)
		{
			y -= ((int)GameResources.textures[frame].height >> 1); 
		}
		
		particles.drawSprite(x, y, width, height, textureRegion);
	}

	public static void drawFrame(SpriteBatcher particles, float x, float y,
			int frame, int alignment) {
		if (frame < 0 || frame >= GameResources.textures.length)
			return;

		// Draws at the frame's native size.
		drawRegion(particles, GameResources.textures[frame], x, y,
				GameResources.textures[frame].width,
				GameResources.textures[frame].height, frame, alignment);
	}

	public static void drawFrameRotated(SpriteBatcher particles, float x, float y,
			int frame, int alignment, float angle) {
		if (frame < 0 || frame >= GameResources.textures.length)
			return;

		drawRegionRotated(particles, GameResources.textures[frame], x, y,
				GameResources.textures[frame].width,
				GameResources.textures[frame].height, frame, alignment, angle);
	}

	public static void drawRegionRotated(SpriteBatcher particles,
			TextureRegion textureRegion, float x, float y, float width,
			float height, int frame, int alignment, float angle) {
		if (frame < 0 || frame >= GameResources.textures.length)
			return;

		// Same alignment rules as drawRegion; the angle is passed on unchanged to the batcher.
		if ((alignment & 0x8) != 0) {
			// Bottom
			y -= GameResources.textures[frame].height;
		}

		if ((alignment & 0x4) != 0) {
			// Right
			x -= GameResources.textures[frame].width;
		}

		if((alignment & 0x20) != 0)
		{
			x -= ((int)GameResources.textures[frame].width >> 1); 
		}
		
		if((alignment & 0x10) != 0)
		{
			y -= ((int)GameResources.textures[frame].height >> 1); 
		}
		
		particles.drawSprite(x, y, width, height, angle, textureRegion);
	}

	/**
	 * The frame with its glow: drawn turned by phase radians, which the caller advances each frame.
	 */
	public static void drawGlow(SpriteBatcher particles, float x, float y, int frame, int alignment, float phase) {
		// RAD_TO_DEG turns the radian phase into the degrees the rotated draw takes, e.g. pi/2
		// gives 90.
		drawFrameRotated(particles, x, y, frame, alignment, phase * Vector2.RAD_TO_DEG);
	}
}
