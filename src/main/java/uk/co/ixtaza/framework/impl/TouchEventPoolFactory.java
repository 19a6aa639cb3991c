/*
 * Creates the InputEvent objects that TouchHandler's pool hands out; createObject returns them as
 * Object to fit the untyped PoolObjectFactory interface.
 */
package uk.co.ixtaza.framework.impl;

import uk.co.ixtaza.framework.InputEvent;
import uk.co.ixtaza.framework.PoolObjectFactory;

class TouchEventPoolFactory implements PoolObjectFactory
{
	final TouchHandler owner;

	TouchEventPoolFactory(final TouchHandler owner)
		{
		this.owner = owner;
		}

        @Override
	public Object createObject()
		{
		return(this.createTouchEvent());
		}

public InputEvent createTouchEvent()
	{
	return(new InputEvent());
	}
}
