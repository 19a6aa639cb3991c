/*
 * Drives AndroidInput through a plain View under Robolectric: touches and keys dispatched to the
 * view come back scaled and queued on the next read, the queues are empty after that, pooled key
 * events do not carry flags over, and gesture events join the touch events only after touch is
 * enabled.
 */
package uk.co.ixtaza.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.ixtaza.framework.InputEvent;
import uk.co.ixtaza.framework.KeyboardEvent;

@RunWith(RobolectricTestRunner.class)
public class AndroidInputTest {
	@Test
	public void touchesAreScaledAndKeysQueuedUntilTheNextFrameReadsThem() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		View view = new View(activity);
		// x is scaled by 0.5 and y by 2.
		AndroidInput input = new AndroidInput(activity, view, 0.5f, 2f);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 40, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 120, 40, 0));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));

		List<InputEvent> touches = input.getTouchEvents();
		assertEquals(2, touches.size());
		assertEquals(0, touches.get(0).type);
		assertEquals(50, touches.get(0).x);
		// The down at 100, 40 reads as 50, 80.
		assertEquals(80, touches.get(0).y);
		assertEquals(1, touches.get(1).type);
		// The up at 120 reads as x 60.
		assertEquals(60, touches.get(1).x);
		List<KeyboardEvent> keys = input.getKeyEvents();
		assertEquals(1, keys.size());
		assertEquals(KeyEvent.KEYCODE_DPAD_LEFT, keys.get(0).keyCode);
		// Type 0 marks a key press.
		assertEquals(0, keys.get(0).type);
		// a frame later the queues are empty again
		assertEquals(0, input.getTouchEvents().size());
		assertEquals(0, input.getKeyEvents().size());
	}

	@Test
	public void aKeyEventReusedAfterALongPressIsNotALongPress() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		View view = new View(activity);
		AndroidInput input = new AndroidInput(activity, view, 1f, 1f);
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
		// changeFlags returns a copy of the event with FLAG_LONG_PRESS set.
		view.dispatchKeyEvent(KeyEvent.changeFlags(down, KeyEvent.FLAG_LONG_PRESS));
		assertTrue(input.getKeyEvents().get(0).longPress);
		assertEquals(0, input.getKeyEvents().size()); // the event goes back to the pool
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
		// The later up event reads longPress false, so the flag from the earlier event is not
		// kept.
		assertFalse(input.getKeyEvents().get(0).longPress);
	}

	@Test
	public void gesturesAreReportedOnlyOnceEnabled() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		View view = new View(activity);
		AndroidInput input = new AndroidInput(activity, view, 1f, 1f);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Before enabling, a down gives only the plain down event.
		assertEquals(1, input.getTouchEvents().size());

		input.setTouchEnabled(true);
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Down, move and up within 20 ms over 390 px to the right form a fast rightward swipe.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 200, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 400, 10, 0));
		boolean gestureDown = false, fling = false;
		for (InputEvent e : input.getTouchEvents()) {
			// Types 3 and 4 are the gesture down and fling of InputEvent; the fling must point
			// right.
			gestureDown |= e.type == 3;
			fling |= e.type == 4 && e.velocityX > 0;
		}
		assertTrue(gestureDown);
		assertTrue(fling);
	}
}
