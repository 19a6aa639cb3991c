/*
 * Reports the GL surface view's width and height, reading them from the view on every call.
 */
package uk.co.ixtaza.framework.impl;

import android.opengl.GLSurfaceView;

public class ViewSize
{
GLSurfaceView view;

ViewSize(GLSurfaceView view)
	{
	this.view = view;
	}

public int getWidth()
	{
	return(view.getWidth());
	}

public int getHeight()
	{
	return(view.getHeight());
	}

}
