package uk.co.ixtaza.framework;

/**
 * A touch or gesture, as TouchHandler writes it. type: 0 down, 1 up, 2 move, 3 gesture down,
 * 4 fling, 5 long press, 6 scroll, 7 show press, 8 single tap up.
 */
public class InputEvent {
	public int type;
	public int pointer;
	/**
	 * x and y are in frustum units, already multiplied by the touch handler's scale.
	 */
	public int x;
	public int y;
	public float velocityX;
	public float velocityY;
	public float distanceX;
	public float distanceY;
}
