/*
 * Singleton stack of screens in which only the top screen is updated and rendered. push and
 * replace show the new top after pausing or hiding the old one, and set a flag that makes the next
 * render draw nothing. pop and popToBase hide each removed screen and resume the one left on top.
 * disposeAll pops every screen and disposes each one once it has been hidden.
 */
package uk.co.ixtaza.framework.impl;

import java.util.ArrayList;
import java.util.List;

import uk.co.ixtaza.framework.Screen;

public class ScreenStack
{
private static ScreenStack instance = new ScreenStack();
/**
 * Public, but changing it directly bypasses the onShow, onHide, onPause and onResume calls the
 * methods make.
 */
public List<Screen> screens = new ArrayList<Screen>();

private boolean skipNextUpdate = false;

private ScreenStack()
	{
	}

public static ScreenStack getInstance()
	{
	return(instance);
	}

public Screen peek()
	{
	// Returns null when the stack is empty.
	return(screens.size() > 0 ? (Screen) screens.get(screens.size() - 1) : null);
	}

public void push(Screen screen)
	{
	if (screens.size() > 0)
		(screens.get(screens.size() - 1)).onPause();

	screens.add(screen);
	screen.onShow();

	skipNextUpdate = true;
	}

public Screen pop()
	{
	Screen returnValue = null;

	if (screens.size() > 0)
		{
		returnValue = screens.remove(screens.size() - 1);
		returnValue.onHide();
		}

	// On an empty stack pop returns null and calls nothing.
	if (screens.size() > 0)
		(screens.get(screens.size() - 1)).onResume();

	return(returnValue);
	}

public Screen popToBase()
	{
	Screen returnValue = null;

	if (screens.size() > 0)
		{
		// Keeps the bottom screen and returns the last one removed, which is the screen just above
		// the base, or null if at most one existed; the base is resumed either way.
		while (screens.size() > 1)
			{
			returnValue = screens.remove(screens.size() - 1);
			returnValue.onHide();
			}
		}

	if (screens.size() > 0)
		(screens.get(screens.size() - 1)).onResume();

	return(returnValue);
	}

public Screen replace(Screen screen)
	{
	Screen returnValue = null;

	if (screens.size() > 0)
		{
		// The outgoing screen only gets onHide, and the new one gets onShow, with no pause or
		// resume calls.
		returnValue = screens.remove(screens.size() - 1);
		returnValue.onHide();
		}

	screens.add(screen);
	screen.onShow();

	skipNextUpdate = true;

	return(returnValue);
	}

public void disposeAll()
	{
	while (screens.size() > 0)
		{
		// Each screen gets onHide and then onDispose; screens below also receive onResume as they
		// reach the top, before they in turn are popped.
		Screen screen = (Screen) pop();
		screen.onDispose();
		}
	}

public void pause()
	{
	if (screens.size() > 0)
		(screens.get(screens.size() - 1)).onPause();
	}

public void resume()
	{
	if (screens.size() > 0)
		(screens.get(screens.size() - 1)).onResume();
	}

public void dispose()
	{
	disposeAll();
	}

public void update(float deltaTime)
	{
	if (screens.size() > 0)
		(screens.get(screens.size() - 1)).update(deltaTime);
	}

public void render(float deltaTime)
	{
	// Exactly one render is skipped after each push or replace; update still runs.
	if (skipNextUpdate)
		{
		skipNextUpdate = false;
		return;
		}

	if (screens.size() > 0)
		(screens.get(screens.size() - 1)).present(deltaTime);
	}

}
