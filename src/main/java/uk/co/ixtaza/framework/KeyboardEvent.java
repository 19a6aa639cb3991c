package uk.co.ixtaza.framework;

/**
 * A key press or release, as KeyboardInput writes it. type: 0 down, 1 up.
 */
public class KeyboardEvent {
	public int type;
	/**
	 * keyCode is an Android key code; AboutScreen compares it with KeyEvent.KEYCODE_BACK.
	 */
	public int keyCode;
	public char keyChar;
	public int scanCode;
	public int source;
	public boolean altPressed;
	public boolean longPress;
}
