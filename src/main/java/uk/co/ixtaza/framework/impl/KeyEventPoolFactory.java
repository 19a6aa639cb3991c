/*
 * Creates the KeyboardEvent objects that KeyboardInput's pool hands out; createObject returns them
 * as Object to fit the untyped PoolObjectFactory interface.
 */
package uk.co.ixtaza.framework.impl;

import uk.co.ixtaza.framework.PoolObjectFactory;
import uk.co.ixtaza.framework.KeyboardEvent;

class KeyEventPoolFactory implements PoolObjectFactory
{
	final KeyboardInput owner;

	KeyEventPoolFactory(final KeyboardInput owner)
		{
		this.owner = owner;
		}

        @Override
	public Object createObject()
		{
		return(this.createKeyEvent());
		}

public KeyboardEvent createKeyEvent()
	{
	return(new KeyboardEvent());
	}
}
