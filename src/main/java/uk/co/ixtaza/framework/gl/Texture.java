/*
 * Decodes an asset image into a bitmap, uploads it to a newly generated GL texture name with
 * linear filtering, and keeps the pixel size that TextureRegion divides by.
 */
package uk.co.ixtaza.framework.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES11;
import android.opengl.GLUtils;

import java.io.InputStream;

import uk.co.ixtaza.framework.Game;

/**
 * A GL texture made from a PNG in the app's assets. reload() uploads it again after the GL
 * context was lost.
 */
public class Texture {
	final Game game;
	final String fileName;
	int textureId;
	public int width;
	public int height;

	public Texture(Game game, String fileName) {
		this.game = game;
		this.fileName = fileName;
		load();
	}

	private void load() {
		int[] ids = new int[1];
		// Each load, reload included, asks GL for a new name rather than reusing the old one.
		GLES11.glGenTextures(1, ids, 0);
		textureId = ids[0];

		InputStream in = game.getFileIO().readAsset(fileName);
		Bitmap bitmap;
		try {
			bitmap = BitmapFactory.decodeStream(in);
		} finally {
			try {
				in.close();
			} catch (Exception e) {
			}
		}
		if (bitmap == null)
			throw new RuntimeException("Couldn't load texture '" + fileName + "'");

		// Upload targets the bound texture, so binding must come first; unbinding afterwards
		// leaves no texture bound.
		bind();
		GLUtils.texImage2D(GLES11.GL_TEXTURE_2D, 0, bitmap, 0);
		GLES11.glTexParameterf(GLES11.GL_TEXTURE_2D, GLES11.GL_TEXTURE_MIN_FILTER, GLES11.GL_LINEAR);
		GLES11.glTexParameterf(GLES11.GL_TEXTURE_2D, GLES11.GL_TEXTURE_MAG_FILTER, GLES11.GL_LINEAR);
		GLES11.glBindTexture(GLES11.GL_TEXTURE_2D, 0);
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		// The pixels now live in GL, so the bitmap's memory is released once its size is read.
		bitmap.recycle();
	}

	public void reload() {
		load();
	}

	public void bind() {
		GLES11.glBindTexture(GLES11.GL_TEXTURE_2D, textureId);
	}

	public void dispose() {
		GLES11.glBindTexture(GLES11.GL_TEXTURE_2D, textureId);
		GLES11.glDeleteTextures(1, new int[] { textureId }, 0);
	}
}
