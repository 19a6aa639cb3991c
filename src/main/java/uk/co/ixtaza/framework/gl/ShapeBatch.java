/*
 * Packs each rectangle's four corners, with position and colour, into a float array; end then
 * copies them into a direct buffer and draws one fan or line loop per rectangle with alpha
 * blending.
 */
package uk.co.ixtaza.framework.gl;

import android.opengl.GLES11;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import uk.co.ixtaza.framework.ScreenInfo;

/**
 * Untextured rectangles in ARGB colours, gathered between begin() and end(filled): filled, or as
 * outlines when end is given false. Texturing must be off while they are drawn.
 */
public class ShapeBatch {
	/** x, y, r, g, b, a of each corner. */
	final float[] verticesBuffer;
	/**
	 * Rectangles queued since the last begin or end; each owns 24 floats.
	 */
	int numRects;
	final FloatBuffer vertices;

	public ShapeBatch(ScreenInfo screenInfo, int maxRects) {
		verticesBuffer = new float[maxRects * 4 * 6];
		vertices = ByteBuffer.allocateDirect(verticesBuffer.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	public void begin() {
		numRects = 0;
	}

	public void fillRect(float x, float y, float width, float height, int argb) {
		// A full batch silently drops further rectangles until end or begin resets the count.
		if (numRects * 24 == verticesBuffer.length)
			return;
		int i = numRects * 24;
		float[] corners = { x, y, x + width, y, x + width, y + height, x, y + height };
		for (int c = 0; c < 8; c += 2) {
			verticesBuffer[i++] = corners[c];
			verticesBuffer[i++] = corners[c + 1];
			// Channels become 0..1 floats in r, g, b, a order; 0x80FF0000 gives 1, 0, 0 and about
			// 0.5 alpha.
			verticesBuffer[i++] = ((argb >> 16) & 0xFF) / 255f;
			verticesBuffer[i++] = ((argb >> 8) & 0xFF) / 255f;
			verticesBuffer[i++] = (argb & 0xFF) / 255f;
			verticesBuffer[i++] = ((argb >>> 24) & 0xFF) / 255f;
		}
		numRects++;
	}

	public void end(boolean filled) {
		vertices.clear();
		vertices.put(verticesBuffer, 0, numRects * 24);
		GLES11.glEnable(GLES11.GL_BLEND);
		GLES11.glBlendFunc(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE_MINUS_SRC_ALPHA);
		GLES11.glEnableClientState(GLES11.GL_VERTEX_ARRAY);
		GLES11.glEnableClientState(GLES11.GL_COLOR_ARRAY);
		vertices.position(0);
		GLES11.glVertexPointer(2, GLES11.GL_FLOAT, 24, vertices);
		// Colour starts two floats into each 24-byte corner, right after x and y.
		vertices.position(2);
		GLES11.glColorPointer(4, GLES11.GL_FLOAT, 24, vertices);
		for (int i = 0; i < numRects; i++)
			GLES11.glDrawArrays(filled ? GLES11.GL_TRIANGLE_FAN : GLES11.GL_LINE_LOOP, i * 4, 4);
		GLES11.glDisableClientState(GLES11.GL_COLOR_ARRAY);
		GLES11.glDisableClientState(GLES11.GL_VERTEX_ARRAY);
		// Leaves the current GL colour white for later drawing.
		GLES11.glColor4f(1, 1, 1, 1);
		numRects = 0;
	}
}
