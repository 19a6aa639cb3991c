package uk.co.ixtaza.framework.impl;

import android.view.View;

import java.util.List;

import uk.co.ixtaza.framework.InputEvent;

/**
 * Touch handling for the game view: events scaled to frustum coordinates, read once a frame.
 */
public interface TouchInput extends View.OnTouchListener {
	/**
	 * Implementations register themselves as the view's touch listener, as LegacyTouchInput does.
	 */
	void setTouchEnabled(boolean enabled);

	List<InputEvent> getTouchEvents();
}
