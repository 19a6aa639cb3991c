/*
 * Puts three sources behind the Input interface: an accelerometer registered on construction, a
 * keyboard handler, and a touch handler chosen by platform level, all attached to the given view.
 */
package uk.co.ixtaza.framework.impl;

import android.content.Context;
import android.os.Build;
import android.view.View;

import java.util.List;

import uk.co.ixtaza.framework.Input;
import uk.co.ixtaza.framework.InputEvent;
import uk.co.ixtaza.framework.KeyboardEvent;

/**
 * Touches come from a TouchInput (touchHandler), keys from a KeyboardInput (keyHandler).
 */
public class AndroidInput implements Input {
	/* With accelerometer and keyboard sensitive input */
	Accelerometer accelerometer;
	KeyboardInput keyHandler;
	TouchInput touchHandler;
	
	@SuppressWarnings("deprecation")
	public AndroidInput(Context context, View view, float scaleX, float scaleY)
	{
		accelerometer = new Accelerometer(context);
		keyHandler = new KeyboardInput(view);
		
		// Build.VERSION.SDK holds the API level as a string. Below level 5 the legacy touch
		// handler is used, otherwise TouchHandler, and both get the same screen scales.
		int version = Integer.parseInt(Build.VERSION.SDK);
		if(version < 5) // set the correct interface, depending on android version
		{
			touchHandler = new LegacyTouchInput(view, scaleX, scaleY);
		}
		else
		{
			touchHandler = new TouchHandler(view, scaleX, scaleY);
		}
	}
	
	@Override
	public void setTouchEnabled(boolean enabled) 
	{
		touchHandler.setTouchEnabled(enabled);		
	}
	
	@Override
	public List<InputEvent> getTouchEvents() 
	{
		return this.touchHandler.getTouchEvents();
	}
	
	@Override
	public List<KeyboardEvent> getKeyEvents() 
	{
		return this.keyHandler.getKeyEvents();
	}
	
	@Override
	public boolean isKeyboardInUse() 
	{
		// Reads the keyboard handler's inUse field directly.
		return this.keyHandler.inUse;
	}
}
