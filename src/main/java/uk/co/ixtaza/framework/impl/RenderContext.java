/*
 * Base class for game screens that share the GLGame instance, its view size and its screen info,
 * along with public rendering helpers (viewport, sprite batcher, rect renderer, shape batch, asset
 * loader, selection panel) that the constructor leaves unset. Its input callbacks do nothing and
 * return false, so screens override only the ones they handle. It also offers clamp and a clamped
 * quadratic Bézier easing helper.
 */
package uk.co.ixtaza.framework.impl;

import uk.co.ixtaza.framework.AssetLoader;
import uk.co.ixtaza.framework.Game;
import uk.co.ixtaza.framework.InputEvent;
import uk.co.ixtaza.framework.Screen;
import uk.co.ixtaza.framework.ScreenInfo;
import uk.co.ixtaza.framework.KeyboardEvent;
import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.gl.RectRenderer;
import uk.co.ixtaza.framework.gl.ShapeBatch;
import uk.co.ixtaza.framework.gl.Viewport;
import uk.co.ixtaza.ui.SelectionPanel;

public abstract class RenderContext extends Screen
{
        final protected GLGame game;
protected final ViewSize surfaceSize;
	public ScreenInfo		screenInfo;
	public Viewport 		viewport;
	public SpriteBatcher 		particles;
	public RectRenderer		rectRenderer;
	public ShapeBatch		overlay;
	public AssetLoader 		fileIO;
        public SelectionPanel   panel;
        
public RenderContext(Game game)
	{
	super(game);
	// The cast requires a GLGame; any other Game throws ClassCastException.
	this.game = (GLGame)game;
	// ViewSize reads the view's size on each call, so this reflects the current surface size.
	this.surfaceSize = this.game.getViewSize();
	this.screenInfo = game.getScreenInfo();
	}

public Viewport getViewport()
        {
        return(this.viewport);
        }

/** Input the panel's children did not handle; screens override what they use. */
public boolean onTouchDown(InputEvent event) { return false; }
public boolean onTouchUp(InputEvent event) { return false; }
public boolean onTouchDragged(InputEvent event) { return false; }
public boolean onKeyDown(KeyboardEvent event) { return false; }
public boolean onKeyUp(KeyboardEvent event) { return false; }

public float clamp(float num, float lo, float hi)
	{
	// For example, clamp(5, 0, 3) gives 3 and clamp(-1, 0, 3) gives 0.
	return(num<lo ? lo : (num>hi  ? hi : num));
	}

public float quadraticBezier(float frame, float maxFrames, float start, float control, float end, float min, float max)
	{
	// Example: frame 15 of 30 gives k 0.5, so start 0, control 10, end 20 give 0 + 2*10*0.25 +
	// 20*0.25 = 10; frames past maxFrames hold at end.
	float k = clamp(frame/maxFrames, 0, 1); // bound position
	float oneMinusK = 1.0f - k;
	return(clamp( (start * oneMinusK * oneMinusK + 2.0f * control * oneMinusK * k + end * k * k), min,max) );
	}
}
