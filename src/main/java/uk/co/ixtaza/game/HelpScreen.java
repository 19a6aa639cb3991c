/*
 * Shows a titled scroll box of help text and a back button over a centred background, sliding the
 * widget panel in from the right on show and out before leaving. update hands key and touch events
 * to the panel, then steps a state machine: 0 slides in, 1 waits, 2 slides out, 3 pops one screen.
 * slide() computes each offset with easeOut, a quadratic curve clamped with clamp. resetSlideIn
 * and resetSlideOut set animTime, state and the slide fields slide() reads, so one of them must
 * run before state 0 or 2. The back button and a released Back key both start the slide-out.
 */
package uk.co.ixtaza.game;

import android.opengl.GLES11;
import android.view.KeyEvent;

import java.util.List;

import uk.co.ixtaza.framework.Game;
import uk.co.ixtaza.framework.InputEvent;
import uk.co.ixtaza.framework.KeyboardEvent;
import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.gl.Viewport;
import uk.co.ixtaza.framework.impl.ScreenStack;
import uk.co.ixtaza.framework.impl.RenderContext;
import uk.co.ixtaza.text.TextLayout;
import uk.co.ixtaza.ui.ItemListener;
import uk.co.ixtaza.ui.ScrollBox;
import uk.co.ixtaza.ui.SelectionPanel;
import uk.co.ixtaza.ui.ToggleButton;

public class HelpScreen extends RenderContext implements ItemListener {
	
	/**
	 * Shared by all HelpScreen instances and rewritten by each constructor to 8 times the stage
	 * scale, truncated; scale 1.5 gives 12.
	 */
	public static int padding = 20;
	
	public float elapsed;
	
	// state settings
	public boolean locked = false;
	public boolean ready;
	public boolean active;
    public boolean focused = false;
    public int stage = 1;
    public boolean pressed = false;
    /**
     * slide() advances this from 0 to 1 and from 2 to 3; case 3 moves it to 4, which no case
     * handles.
     */
    public int state = 0;
    
    public int slideX = 0;
    public int slideTargetX = 0;
    public int slideEndX = 0;
    public int slideStartX = 0;
    
    public float animTime = 0;
    
    public AnimationPlayer backImage;
    
	
	public HelpScreen(Game g)
	{
		super(g);
		padding = (int)(8.0f * EngineSetup.stageFactory.getScale());
		viewport = new Viewport(screenInfo, g.getScreenInfo().getFrustumWidth(), g.getScreenInfo().getFrustumHeight());	// init the viewport
		particles = new SpriteBatcher(screenInfo,1500);           //init the primitive renderer
		panel = new SelectionPanel(0,0,(int)g.getScreenInfo().getFrustumWidth(),(int)g.getScreenInfo().getFrustumHeight());
		panel.setGame(this);
		// Needs viewport, padding and panel set first: widget sizes come from the viewport and
		// padding, and the widgets go into panel.
		buildLayout();
		
		ready = false;
	    active = false;
	    focused = false;
        pressed = false;
	    state = 0;
	}
	
	private void buildLayout()
	{
		int sx = (int)viewport.width;
		int sy = (int)viewport.height;
		int cy = sy / 2;
		
		backImage = new AnimationPlayer(EngineSetup.stageLogic.backButtonIcon);
		// Bottom-right with a 2-unit margin; a 480x320 viewport and a 64x64 sheet place it at
		// (414, 254).
		int mx = (sx - backImage.getSheetWidth()) - 2;
		int my = (sy - backImage.getSheetHeight()) - 2;
		// Back button
		ToggleButton menuButton = new ToggleButton(mx,my);
		// Index 1 is the id onItemSelected acts on.
		menuButton.setIndex(1);
		menuButton.setSprite(backImage);
		menuButton.setListener(this);
		panel.addChild(menuButton);
		
		String title = TextLayout.getText(36);
		int bsx=sx - (padding * 2);
		// The box stops padding above the back button; padding 8 and my 254 give a 464 by 238 box
		// at (8, 8).
		int bsy = my-(padding * 2);
		ScrollBox scroll = new ScrollBox(TextLayout.getText(35),title,padding,padding,bsx,bsy);
		scroll.initPaint();
		panel.addChild(scroll);
	}

	@Override
	public void onDispose() {
		
	}

	@Override
	public void onPause() {
		game.getInput().setTouchEnabled(false);
	}

	@Override
	public void onResume() {
		game.getInput().setTouchEnabled(true);
	}

	@Override
	public void present(float deltaTime) {

		GLES11.glClear(GLES11.GL_COLOR_BUFFER_BIT);
		viewport.apply();
		GLES11.glEnable(GLES11.GL_TEXTURE_2D);
        // Centres the background texture; one larger than the viewport gets negative coordinates
        // and is cropped evenly.
        float x = (viewport.width - GameResources.textures[EngineSetup.stageView.background].width) / 2.0f;
		float y = (viewport.height - GameResources.textures[EngineSetup.stageView.background].height) / 2.0f;
		particles.beginBatch(GameResources.textures[EngineSetup.stageView.background].texture);
		particles.drawSprite(x,y,GameResources.textures[EngineSetup.stageView.background].width,GameResources.textures[EngineSetup.stageView.background].height,GameResources.textures[EngineSetup.stageView.background]);
		particles.endBatch();
		
		// Blending is enabled only around the panel draw, so the background draws with it off.
		GLES11.glEnable(GLES11.GL_BLEND);
		GLES11.glBlendFunc(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE_MINUS_SRC_ALPHA);
		
		panel.draw(this, particles);
		
		GLES11.glDisable(GLES11.GL_BLEND);
		
	}

	@Override
	public void onHide() {
		game.getInput().setTouchEnabled(false);
	}

	@Override
	public void onShow() {
		state = 0;
		elapsed = 0;
		
		// Each show restarts the slide-in from off-screen.
		resetSlideIn();
		game.getInput().setTouchEnabled(true);
		
	}

	@Override
	public void update(float deltaTime) {
		List<InputEvent> events = game.getInput().getTouchEvents();
		List<KeyboardEvent> touchEvents = game.getInput().getKeyEvents();
		// Back starts the slide-out and ends the frame early; the state machine does not
		// run this frame.
		for(KeyboardEvent touch : touchEvents)
		{
			panel.dispatchKey(touch);
					// Not gated on state, so Back during a slide restarts the slide-out from
					// animTime 0.
					if (isTapOn(touch) == true)
					{
						resetSlideOut();
						return;
					}
		
		}
		
		for (int i = 0 ; i < events.size(); ++i)
		{
			
			// pass event to element hierarchy
			panel.dispatchTouch(events.get(i));
			// check if element has consumed the event and invalidated our event
			if (hasInvalidEvent(events.get(i)))
				return;
			
			
		}
		
		// Update internal state machine
		switch (state)
		{
			case 0:
				animTime += deltaTime;
				slide(animTime);
				break;
			case 1:
				// waiting for input
				break;
			case 2:
				animTime += deltaTime;
				slide(animTime);
				break;
			case 3:
				ScreenStack.getInstance().pop();
				// Advancing past 3 keeps pop from being called on later frames.
				state++;
				break;
		}

	}
	
	private boolean isTapOn(KeyboardEvent event)
	{
		if (event.keyCode != KeyEvent.KEYCODE_BACK)
			return false;
		// released
		if (event.type != 1)
			return false;
		return true;
	}
	
	/**
	 * Every path returns false, so the touch loop never returns from update early.
	 */
	private boolean hasInvalidEvent(InputEvent event)
	{
		if (event.type == 1)
			return false;
		else if (event.type == 7)
			return false;
		else if (event.type == 0)
			{
				return false;
		
			}
		else if (event.type == 8)
		{
			
		}
		return false;
	}

	@Override
	public boolean onItemSelected(int id) {
		
		boolean handled = false;
		
		// Only state 1, after the slide-in has finished, acts on selections; otherwise false is
		// returned.
		if (state == 1)
		{
			
			if (id == 1)
			{
		
				resetSlideOut();
				handled = true;
			}
			
		}
		
		return handled;
	}
	
	/**
	 * Called when transitioning in
	 */
	public void resetSlideIn()
	{
		animTime = 0;
		state = 0;
		// easeOut receives start = slideTargetX, control = slideEndX, end = slideStartX; for width
		// 480 that is 500, 100, 0, giving 500 at t = 0, 175 at t = 0.5 and 0 at t = 1, fast at
		// first and slowing as it arrives.
		slideX = (int)(viewport.width+20f);
		slideTargetX = slideX;
		slideStartX = 0;
		slideEndX = slideStartX+100;
	}
	
	/**
	 * Called when exiting the screen
	 */
	public void resetSlideOut()
	{
		animTime = 0;
		state = 2;
		slideX = 0;
		slideTargetX = slideX;
		// Same call with start 0, control width-80 and end width+20; for width 480 that is 0, 400,
		// 500, giving 325 at t = 0.5 and 500 at t = 1, 20 units past the right edge.
		slideStartX = (int)(viewport.width+20f);
		slideEndX = slideStartX-100;
	}
	
	/**
	 * Slides the selection panel
	 * @param time time since the slide started
	 */
	public void slide(float time)
	{
		// Bounds -width to 2*width are applied after the curve; time beyond 0.4 s clamps t to 1,
		// so the result is exactly the end value.
		slideX = (int)easeOut(time, 0.4f, slideTargetX, slideEndX, slideStartX , -viewport.width, viewport.width*2);
		
		panel.offsetX = slideX;
		// Checks the animTime field, which callers also pass as time. Once past 0.4 s the offset
		// snaps to slideStartX and state steps once, 0 to 1 or 2 to 3.
		if (animTime > 0.4f)
		{
			
			panel.offsetX = slideStartX;
			
			// move to next state
			state++;
		}
	}
	
	/**
	 * Limits value to the range min..max
	 */
	@Override
	public float clamp(float value, float min, float max)
	{
		// Returns min when value < min, max when value > max, otherwise value; a NaN value fails
		// both comparisons and comes back as NaN.
		if (!(value < min))
		{
			if (value > max)
				min = max;
			else
				min = value;
		}
		return min;
	}
	
	/**
	 * Quadratic curve from start through control to end over duration, clamped to min..max
	 */
	public float easeOut(float time, float duration, float start, float control, float end, float min, float max)
	{
		// Normalises time by duration into 0..1, so negative time holds at start and overrun holds
		// at end; a zero duration with zero time gives NaN, which clamp passes through.
		float t = clamp(time / duration, 0.0f, 1.0f);
		float inv = 1.0f - t;
		// The quadratic Bezier (1-t)^2*start + 2(1-t)t*control + t^2*end, then clamped to
		// min..max; with start 500, control 100, end 0 at t = 0.5: 0 + 50 + 125 = 175.
		return clamp(t * (end * t) + (inv * (2.0f * control) * t + start * inv * inv), min, max);
	}
	
}
