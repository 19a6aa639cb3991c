/*
 * Collects quads for one bound texture in a float array, four corners of x, y, u, v each, and
 * draws them with an index list built once in the constructor. Both drawSprite forms write corners
 * through addCorner, which flushes through endBatch when the array fills, so beginBatch must come
 * first to bind the texture.
 */
package uk.co.ixtaza.framework.gl;

import android.opengl.GLES11;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import uk.co.ixtaza.framework.ScreenInfo;
import uk.co.ixtaza.framework.math.Vector2;

/**
 * The sprite batcher: beginBatch binds a texture, drawSprite adds a textured quad (x, y is its top
 * left corner), endBatch draws the quads added since. A full batch is drawn and started afresh.
 */
public class SpriteBatcher {
	/** x, y, u, v of each corner: top left, top right, bottom right, bottom left. */
	public final float[] verticesBuffer;
	/**
	 * Next free float in verticesBuffer; grows by 16 per sprite.
	 */
	int bufferIndex;
	int numSprites;
	final int maxSprites;
	final FloatBuffer vertices;
	final ShortBuffer indices;

	public SpriteBatcher(ScreenInfo screenInfo, int maxSprites) {
		this.maxSprites = maxSprites;
		this.verticesBuffer = new float[maxSprites * 4 * 4];
		this.vertices = ByteBuffer.allocateDirect(verticesBuffer.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		this.indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
		for (int i = 0, j = 0; i < maxSprites; i++, j += 4) {
			// Sprite i uses corners 4i..4i+3 as two triangles; sprite 1 gives 4, 5, 6, 6, 7, 4.
			// Indices are drawn as unsigned shorts, so they fit while maxSprites is at most 16384.
			indices.put(new short[] { (short) j, (short) (j + 1), (short) (j + 2), (short) (j + 2), (short) (j + 3), (short) j });
		}
		// Sets the limit to the indices written and rewinds to the start.
		indices.flip();
	}

	public void beginBatch(Texture texture) {
		texture.bind();
		numSprites = 0;
		bufferIndex = 0;
	}

	public void endBatch() {
		// An empty batch skips all GL calls but still resets the counters.
		if (numSprites > 0) {
			vertices.clear();
			vertices.put(verticesBuffer, 0, bufferIndex);
			vertices.flip();
			GLES11.glEnableClientState(GLES11.GL_VERTEX_ARRAY);
			GLES11.glEnableClientState(GLES11.GL_TEXTURE_COORD_ARRAY);
			vertices.position(0);
			// Each corner is 16 bytes; texture coordinates start two floats in.
			GLES11.glVertexPointer(2, GLES11.GL_FLOAT, 16, vertices);
			vertices.position(2);
			GLES11.glTexCoordPointer(2, GLES11.GL_FLOAT, 16, vertices);
			indices.position(0);
			GLES11.glDrawElements(GLES11.GL_TRIANGLES, numSprites * 6, GLES11.GL_UNSIGNED_SHORT, indices);
			GLES11.glDisableClientState(GLES11.GL_TEXTURE_COORD_ARRAY);
			GLES11.glDisableClientState(GLES11.GL_VERTEX_ARRAY);
		}
		numSprites = 0;
		bufferIndex = 0;
	}

	public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
		addCorner(x, y, region.u1, region.v1);
		addCorner(x + width, y, region.u2, region.v1);
		addCorner(x + width, y + height, region.u2, region.v2);
		addCorner(x, y + height, region.u1, region.v2);
		numSprites++;
	}

	/** Turns the quad by angle degrees about its centre. */
	public void drawSprite(float x, float y, float width, float height, float angle, TextureRegion region) {
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		float cx = x + halfWidth;
		float cy = y + halfHeight;
		float cos = (float) Math.cos(angle * Vector2.DEG_TO_RAD);
		float sin = (float) Math.sin(angle * Vector2.DEG_TO_RAD);
		// Each corner offset (dx, dy) from the centre becomes (dx cos - dy sin, dx sin + dy cos);
		// at 90 degrees a 4 by 2 quad at 0, 0 puts its first corner at 3, -1.
		addCorner(cx + (-halfWidth * cos + halfHeight * sin), cy + (-halfWidth * sin - halfHeight * cos), region.u1, region.v1);
		addCorner(cx + (halfWidth * cos + halfHeight * sin), cy + (halfWidth * sin - halfHeight * cos), region.u2, region.v1);
		addCorner(cx + (halfWidth * cos - halfHeight * sin), cy + (halfWidth * sin + halfHeight * cos), region.u2, region.v2);
		addCorner(cx + (-halfWidth * cos - halfHeight * sin), cy + (-halfWidth * sin + halfHeight * cos), region.u1, region.v2);
		numSprites++;
	}

	private void addCorner(float x, float y, float u, float v) {
		// The array fills only at a sprite boundary, so the flush draws whole sprites with the
		// texture still bound, and the new sprite starts a fresh batch.
		if (bufferIndex == verticesBuffer.length)
			endBatch();
		verticesBuffer[bufferIndex++] = x;
		verticesBuffer[bufferIndex++] = y;
		verticesBuffer[bufferIndex++] = u;
		verticesBuffer[bufferIndex++] = v;
	}
}
