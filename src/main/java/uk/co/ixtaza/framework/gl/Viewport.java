package uk.co.ixtaza.framework.gl;

import android.opengl.GLES11;

import uk.co.ixtaza.framework.ScreenInfo;

/**
 * The frustum the screens draw into: x to the right, y down, the origin at the top left corner.
 */
public class Viewport {
	final ScreenInfo screenInfo;
	public final float width;
	public final float height;

	public Viewport(ScreenInfo screenInfo, float width, float height) {
		this.screenInfo = screenInfo;
		this.width = width;
		this.height = height;
	}

	/** Sets the GL viewport to the whole screen and the projection to this frustum. */
	public void apply() {
		// With a null screenInfo the GL viewport is left as it was and only the projection is set.
		// For example, frustum width 800 and scaleX 0.625 give 1280 pixels.
		if (screenInfo != null)
			GLES11.glViewport(0, 0, (int) (screenInfo.getFrustumWidth() / screenInfo.getScaleX()),
					(int) (screenInfo.getFrustumHeight() / screenInfo.getScaleY()));
		GLES11.glMatrixMode(GLES11.GL_PROJECTION);
		GLES11.glLoadIdentity();
		// bottom = height and top = 0 make y grow downward.
		GLES11.glOrthof(0, width, height, 0, 1, -1);
		GLES11.glMatrixMode(GLES11.GL_MODELVIEW);
		GLES11.glLoadIdentity();
	}
}
