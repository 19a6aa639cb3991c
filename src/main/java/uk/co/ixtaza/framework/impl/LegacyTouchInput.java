/*
 * Turns each touch on the view into a scaled InputEvent queued in readyEvents, and hands that
 * queue to the game as pendingEvents when it reads them.
 */
package uk.co.ixtaza.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import uk.co.ixtaza.framework.InputEvent;

/**
 * Single-touch handler for devices below API 5: one pointer (0), down, up and move only.
 */
public class LegacyTouchInput implements TouchInput {
	List<InputEvent> pendingEvents = new ArrayList<InputEvent>();
	List<InputEvent> readyEvents = new ArrayList<InputEvent>();
	float scaleX;
	float scaleY;
	boolean enabled;

	public LegacyTouchInput(View view, float scaleX, float scaleY) {
		view.setOnTouchListener(this);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// onTouch and getTouchEvents both lock this, so events never land while the queue is being
		// handed over.
		synchronized (this) {
			InputEvent touchEvent = new InputEvent();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchEvent.type = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				touchEvent.type = 2;
				break;
			default:
				// Up, cancel and any other action all count as up.
				touchEvent.type = 1;
				break;
			}
			touchEvent.pointer = 0;
			// With scaleX 0.5, a touch at x 100 becomes 50.
			touchEvent.x = (int) (event.getX() * scaleX);
			touchEvent.y = (int) (event.getY() * scaleY);
			readyEvents.add(touchEvent);
		}
		return true;
	}

	@Override
	public void setTouchEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public List<InputEvent> getTouchEvents() {
		synchronized (this) {
			pendingEvents.clear();
			pendingEvents.addAll(readyEvents);
			readyEvents.clear();
			// The same list is returned on each call, so its contents last only until the next
			// read.
			return pendingEvents;
		}
	}
}
