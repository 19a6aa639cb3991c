package uk.co.ixtaza.framework.impl;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import uk.co.ixtaza.framework.InputEvent;
import uk.co.ixtaza.framework.Pool;

/**
 * Turns raw touches, and gestures when enabled, into pooled InputEvents scaled by scaleX and
 * scaleY. Type codes are: 0 down, 1 up or cancel, 2 move, 3 gesture down, 4 fling, 5 long press, 6
 * scroll, 7 show press, 8 single tap. The UI thread fills readyEvents and the game thread drains
 * it through getTouchEvents, both under the lock on this object.
 */
public class TouchHandler implements GestureDetector.OnGestureListener, TouchInput
{
boolean[] pointerDown;
int[]   pointerX;
int[]   pointerY;
Pool<InputEvent> touchEventPool;
List<InputEvent> pendingEvents = new ArrayList<InputEvent>();
List<InputEvent> readyEvents = new ArrayList<InputEvent>();
float scaleX;
float scaleY;
boolean gestureEnabled;

public TouchHandler(View view, float scaleX, float scaleY)
	{
	// Per-pointer state is indexed by pointer id, so ids must stay below 20. A higher id throws
	// ArrayIndexOutOfBoundsException.
	pointerDown = new boolean[20];
	pointerX = new int[20];
	pointerY = new int[20];
	
	touchEventPool = new Pool<InputEvent>( new TouchEventPoolFactory(this), 20);
	
	view.setOnTouchListener(this);
	
	this.scaleX = scaleX;
	this.scaleY = scaleY;
	
	this.gestureDetector = new GestureDetector(this);
	this.gestureEnabled = false;
	}


	private GestureDetector gestureDetector;

@Override
public boolean onTouch(View v, MotionEvent event)
	{
	InputEvent touchEvent;
	// The detector runs before and outside the lock, and its callbacks take the lock themselves.
	// Gesture events from a MotionEvent are therefore queued ahead of that event's raw touch.
	if(gestureEnabled)
		{
		gestureDetector.onTouchEvent(event);
		}

        synchronized (this)
		{
		// Prepare for state machine (basic detection of multi-touch etc)
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		int mask=MotionEvent.ACTION_POINTER_ID_MASK;
		// The trailing-zero count of ACTION_POINTER_ID_MASK (0xff00) is 8, the shift that brings
		// the index bits down. Example: action 0x0105 is a pointer down with index 1.
		int orMask = Integer.numberOfTrailingZeros(mask); 

		// pointerIndex is required only for multi-touch processing 
		int pointerIndex  = (event.getAction() & mask )>>orMask;
		
        // The pointerId is used to keep track of all unique pointers which are active.  For instance, when
        // pointer #1 goes down, and then pointer #2 goes down, the actions have pointerIndexes 0 and 1
        // respectively, but pointerIds are 1 and 2 respectively.  So we convert the pointerIndex to a 
        // pointerId, and track the status of individual pointers using that id.

		int pointerId = event.getPointerId(pointerIndex);

		switch (action)
			{
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				touchEvent = touchEventPool.newObject();
				touchEvent.type = 0;
				touchEvent.pointer = pointerId;
				// Positions are scaled, then truncated toward zero. Each pointer's last position
				// stays in pointerX and pointerY.
				touchEvent.x = pointerX[pointerId] = (int)(event.getX(pointerIndex) * scaleX);
				touchEvent.y = pointerY[pointerId] = (int)(event.getY(pointerIndex) * scaleY);
				pointerDown[pointerId] = true;
				readyEvents.add(touchEvent);
				
				break;
				
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			// A cancel is reported as an up, so no pointer is left marked down.
			case MotionEvent.ACTION_CANCEL:
				touchEvent = touchEventPool.newObject();
				touchEvent.type = 1;
				touchEvent.pointer = pointerId;
				touchEvent.x = pointerX[pointerId] = (int)(event.getX(pointerIndex) * scaleX);
				touchEvent.y = pointerY[pointerId] = (int)(event.getY(pointerIndex) * scaleY);
				pointerDown[pointerId] = false;
				readyEvents.add(touchEvent);
				
				break;
				
			case MotionEvent.ACTION_MOVE:
				// A move carries every active pointer, so one event is queued per pointer. The
				// index from the action bits does not apply here.
				int pointerCount = event.getPointerCount();
				for (int i = 0; i < pointerCount; i++)
					{
					pointerIndex = i;
					pointerId = event.getPointerId( pointerIndex );
					touchEvent = touchEventPool.newObject();
					touchEvent.type = 2;
					touchEvent.pointer = pointerId;
					touchEvent.x = pointerX[pointerId] = (int)(event.getX(pointerIndex) * scaleX);
					touchEvent.y = pointerY[pointerId] = (int)(event.getY(pointerIndex) * scaleY);
					readyEvents.add(touchEvent);
					}
				
				break;
			}
		}
	
	// Always returns true so the view keeps sending the rest of the gesture.
	return true;
	}

@Override
public void setTouchEnabled(boolean tf)
	{
	// Switches gesture detection only. Raw touch events are queued either way.
	this.gestureEnabled = tf;
	}


/**
 * Returns the previous batch to the pool, then hands over everything queued since. The returned
 * list is refilled by the next call, so finish with it and keep no events from it before calling
 * again.
 */
@Override
public List<InputEvent> getTouchEvents()
	{
	synchronized (this)
		{
		int len = pendingEvents.size();
		for (int i = 0; i < len; i++)
			{
			touchEventPool.free(pendingEvents.get( i ) );
			}

		pendingEvents.clear();
		pendingEvents.addAll(readyEvents);
		readyEvents.clear();
		return pendingEvents;
		}
	}


@Override
public boolean onDown(MotionEvent e)
	{
	InputEvent touchEvent;
	synchronized (this)
		{
		// Prepare for state machine (basic detection of multi-touch etc)
		int action = e.getAction() & MotionEvent.ACTION_MASK;
		int mask=MotionEvent.ACTION_POINTER_ID_MASK;
		int orMask = Integer.numberOfTrailingZeros(mask); 

		// pointerIndex is required only for multi-touch processing 
		int pointerIndex  = (e.getAction() & mask )>>orMask;
		
        // The pointerId is used to keep track of all unique pointers which are active.  For instance, when
        // pointer #1 goes down, and then pointer #2 goes down, the actions have pointerIndexes 0 and 1
        // respectively, but pointerIds are 1 and 2 respectively.  So we convert the pointerIndex to a 
        // pointerId, and track the status of individual pointers using that id.

		int pointerId = e.getPointerId(pointerIndex);


		// Gesture down is queued alongside the raw type 0 event for the same touch, and it does
		// not touch pointerDown.
		touchEvent = touchEventPool.newObject();
		touchEvent.type = 3;
		touchEvent.pointer = pointerId;
		touchEvent.x = (int)(e.getX(pointerIndex) * scaleX);
		touchEvent.y = (int)(e.getY(pointerIndex) * scaleY);
		readyEvents.add(touchEvent);
		}
	
	return(true); // Needs to return true to maintain Gesture tracking
	}

@Override
public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
		float velocityY)
	{
	InputEvent touchEvent;
	synchronized (this)
		{
		touchEvent = touchEventPool.newObject();
		touchEvent.type = 4;
		// A fling has no position, so pointer and coordinates are -1. Velocities are in unscaled
		// pixels per second.
		touchEvent.pointer = -1;
		touchEvent.x = -1;
		touchEvent.y = -1;
		touchEvent.velocityX = velocityX;
		touchEvent.velocityY = velocityY;
		readyEvents.add(touchEvent);
		}
	
	return(true);
	}


@Override
public void onLongPress(MotionEvent e) 
	{
	InputEvent touchEvent;
	synchronized (this)
		{
		// Prepare for state machine (basic detection of multi-touch etc)
		int action = e.getAction() & MotionEvent.ACTION_MASK;
		int mask=MotionEvent.ACTION_POINTER_ID_MASK;
		int orMask = Integer.numberOfTrailingZeros(mask); 

		// pointerIndex is required only for multi-touch processing 
		int pointerIndex  = (e.getAction() & mask )>>orMask;
		
        // The pointerId is used to keep track of all unique pointers which are active.  For instance, when
        // pointer #1 goes down, and then pointer #2 goes down, the actions have pointerIndexes 0 and 1
        // respectively, but pointerIds are 1 and 2 respectively.  So we convert the pointerIndex to a 
        // pointerId, and track the status of individual pointers using that id.

		int pointerId = e.getPointerId(pointerIndex);

		touchEvent = touchEventPool.newObject();
		touchEvent.type = 5;
		touchEvent.pointer = pointerId;
		touchEvent.x = (int)(e.getX(pointerIndex) * scaleX);
		touchEvent.y = (int)(e.getY(pointerIndex) * scaleY);
		readyEvents.add(touchEvent);
		}
	}


@Override
public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
		float distanceY)
	{
	InputEvent touchEvent;
	synchronized (this)
		{
		// Prepare for state machine (basic detection of multi-touch etc)
		int action = e1.getAction() & MotionEvent.ACTION_MASK;
		int mask=MotionEvent.ACTION_POINTER_ID_MASK;
		int orMask = Integer.numberOfTrailingZeros(mask); 

		// pointerIndex is required only for multi-touch processing 
		int pointerIndex  = (e1.getAction() & mask )>>orMask;
		
        // The pointerId is used to keep track of all unique pointers which are active.  For instance, when
        // pointer #1 goes down, and then pointer #2 goes down, the actions have pointerIndexes 0 and 1
        // respectively, but pointerIds are 1 and 2 respectively.  So we convert the pointerIndex to a 
        // pointerId, and track the status of individual pointers using that id.

		int pointerId = e1.getPointerId(pointerIndex);
		
		touchEvent = touchEventPool.newObject();
		touchEvent.pointer = pointerId;
		touchEvent.type = 6;
		// A scroll always ends with pointer -1. x and y come from e1, the down that began the
		// scroll, and the distances are unscaled pixels since the previous onScroll.
		touchEvent.pointer = -1;
		touchEvent.x = (int)(e1.getX(pointerIndex) * scaleX);
		touchEvent.y = (int)(e1.getY(pointerIndex) * scaleY);
		touchEvent.distanceX = distanceX;
		touchEvent.distanceY = distanceY;
		readyEvents.add(touchEvent);
		}
	
	return(true);
	}


@Override
public void onShowPress(MotionEvent e)
	{
	InputEvent touchEvent;
	synchronized (this)
		{
		// Prepare for state machine (basic detection of multi-touch etc)
		int action = e.getAction() & MotionEvent.ACTION_MASK;
		int mask=MotionEvent.ACTION_POINTER_ID_MASK;
		int orMask = Integer.numberOfTrailingZeros(mask); 

		// pointerIndex is required only for multi-touch processing 
		int pointerIndex  = (e.getAction() & mask )>>orMask;
		
        // The pointerId is used to keep track of all unique pointers which are active.  For instance, when
        // pointer #1 goes down, and then pointer #2 goes down, the actions have pointerIndexes 0 and 1
        // respectively, but pointerIds are 1 and 2 respectively.  So we convert the pointerIndex to a 
        // pointerId, and track the status of individual pointers using that id.

		int pointerId = e.getPointerId(pointerIndex);
		
		touchEvent = touchEventPool.newObject();
		touchEvent.type = 7;
		touchEvent.pointer = pointerId;
		touchEvent.x = (int)(e.getX(pointerIndex) * scaleX);
		touchEvent.y = (int)(e.getY(pointerIndex) * scaleY);
		readyEvents.add(touchEvent);
		}
	}

@Override
public boolean onSingleTapUp(MotionEvent e)
	{
	InputEvent touchEvent;
	synchronized (this)
		{
		// Prepare for state machine (basic detection of multi-touch etc)
		int action = e.getAction() & MotionEvent.ACTION_MASK;
		int mask=MotionEvent.ACTION_POINTER_ID_MASK;
		int orMask = Integer.numberOfTrailingZeros(mask); 

		// pointerIndex is required only for multi-touch processing 
		int pointerIndex  = (e.getAction() & mask )>>orMask;
		
        // The pointerId is used to keep track of all unique pointers which are active.  For instance, when
        // pointer #1 goes down, and then pointer #2 goes down, the actions have pointerIndexes 0 and 1
        // respectively, but pointerIds are 1 and 2 respectively.  So we convert the pointerIndex to a 
        // pointerId, and track the status of individual pointers using that id.

		int pointerId = e.getPointerId(pointerIndex);
		
		touchEvent = touchEventPool.newObject();
		// Single tap is queued in addition to the raw down and up events of the same touch.
		touchEvent.type = 8;
		touchEvent.pointer = pointerId;
		touchEvent.x = (int)(e.getX(pointerIndex) * scaleX);
		touchEvent.y = (int)(e.getY(pointerIndex) * scaleY);
		readyEvents.add(touchEvent);
		}
	
	return(true);
	}
}
