/*
 * Collects key events from a view into pooled KeyboardEvent objects and hands them out in batches.
 * onKey appends to a buffer, and getKeyEvents returns the previous batch's events to the pool,
 * moves the buffer into the returned list and clears the buffer, both under the object's lock. The
 * returned list and its events are reused on the next call, so callers must finish with them
 * first.
 */
package uk.co.ixtaza.framework.impl;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import uk.co.ixtaza.framework.Pool;
import uk.co.ixtaza.framework.KeyboardEvent;

public class KeyboardInput implements View.OnKeyListener
{
	boolean[] keysDown;
	Pool<KeyboardEvent> keyEventPool;
	List<KeyboardEvent> keyEventsBuffer = new ArrayList<KeyboardEvent>();
	List<KeyboardEvent> keyEvents = new ArrayList<KeyboardEvent>();
	/** Set once a key has been pressed: the player is using the keyboard. */
	boolean inUse;
	
	public KeyboardInput(View view)
		{
		// Indexed by key code; codes outside 1 to 127 are still queued as events but their pressed
		// state is not tracked.
		keysDown = new boolean[128];
		keyEventPool = new Pool<KeyboardEvent>( new KeyEventPoolFactory(this), 100);

		view.setOnKeyListener(this);
		// The view must hold focus to receive key events at all.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		}

@Override
public boolean onKey(View v, int keyCode, KeyEvent event)
	{
	// Repeated-key or character-sequence events are neither queued nor consumed.
	if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
		return false;

        synchronized (this)
        	{
		KeyboardEvent key = keyEventPool.newObject();

		// getSource exists only from API level 9; older devices report -1.
		if (android.os.Build.VERSION.SDK_INT >= 9)
			key.source = event.getSource();
		else
			key.source = -1;
		
		key.scanCode = event.getScanCode();
		key.keyCode = keyCode;
		key.keyChar = (char) event.getUnicodeChar();
		key.altPressed = event.isAltPressed();
		
		if( (event.getFlags() & KeyEvent.FLAG_LONG_PRESS) == KeyEvent.FLAG_LONG_PRESS)
			{
			key.longPress = true;
			}
		else
			key.longPress = false;

		if (event.getAction() == KeyEvent.ACTION_DOWN)
			{
			// Type 0 marks a press and type 1 a release.
			key.type = 0;
			inUse = true;
			if (keyCode > 0 && keyCode < 128)
				keysDown[keyCode] = true;
			}
		
		if (event.getAction() == KeyEvent.ACTION_UP)
			{
			key.type = 1;
			if (keyCode > 0 && keyCode < 128)
				keysDown[keyCode] = false;
			}
		
		keyEventsBuffer.add(key);
        	}
				
	// Every event has already been queued; returning false for these system keys lets Android
	// still handle volume, media, search and zoom, while all other keys are consumed.
	switch( keyCode )
		{
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SEARCH:
		case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
		case KeyEvent.KEYCODE_MEDIA_STOP:
		case KeyEvent.KEYCODE_MEDIA_NEXT:
		case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
		case KeyEvent.KEYCODE_MUTE:
		case KeyEvent.KEYCODE_ZOOM_IN:
		case KeyEvent.KEYCODE_ZOOM_OUT:
			return false;
		default:
			break;
		}
	
	return true;
	}

public List<KeyboardEvent> getKeyEvents()
	{
        synchronized (this)
		{
		int len = keyEvents.size();
		
		for (int i = 0; i < len; i++)
			{
			// Events of the last batch go back to the pool here, so callers must not keep
			// references to them.
			keyEventPool.free(keyEvents.get( i ) );
			}
		
		keyEvents.clear();
		keyEvents.addAll(keyEventsBuffer);
		keyEventsBuffer.clear();
		
		return keyEvents;
		}
	}
}
