package uk.co.ixtaza.framework.impl;

import uk.co.ixtaza.framework.Game;
import uk.co.ixtaza.framework.Screen;
import uk.co.ixtaza.framework.gl.FileIO;
import uk.co.ixtaza.framework.gl.Particles;
import uk.co.ixtaza.framework.gl.Viewport;
import uk.co.ixtaza.ui.SelectionPanel;

public abstract class RenderContext extends Screen
{
        final protected GLGame game;
protected final ViewSize surfaceSize;
	public Viewport 		graphics;
	public Particles 		audio;
	public FileIO 			fileIO;
        public SelectionPanel   gameSettings;
        
public RenderContext(Game game)
	{
	super(game);
	this.game = (GLGame)game;
	this.surfaceSize = ((GLGame)game).getRenderer();
	}

public Viewport getGraphics()
        {
        return(this.graphics);
        }

public float clamp(float num, float lo, float hi)
	{
	return(num<lo ? lo : (num>hi  ? hi : num));
	}

public float quadraticBezier(float fr, float maxFrames, float kst, float kcn, float kend, float min, float max)
	{
	float k = clamp((float)fr/maxFrames, 0, 1); // bound position
	float mintk = 1.0f - k;
	return(clamp( (kst * mintk * mintk + 2.0f * kcn * mintk * k + kend * k * k), min,max) );
	}
}
