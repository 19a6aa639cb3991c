package uk.co.ixtaza.framework;

import java.util.List;

/**
 * Touch and key input gathered since the last frame.
 */
public interface Input {
	void setTouchEnabled(boolean enabled);

	/**
	 * In LegacyTouchInput each call returns only the events since the previous call, so calling it
	 * just to discard input works.
	 */
	List<InputEvent> getTouchEvents();

	List<KeyboardEvent> getKeyEvents();

	boolean isKeyboardInUse();
}
