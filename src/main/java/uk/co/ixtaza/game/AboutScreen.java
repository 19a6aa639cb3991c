/*
 * Shows a scrolling text box and a back button over a centred background, sliding the widget panel
 * in from the right when shown and out again before leaving. update passes key and touch events to
 * the panel, then steps a small state machine: 0 slides in, 1 waits, 2 slides out, 3 pops the
 * screen stack to its base. The slide methods share animTime, the slide fields and panel.offsetX,
 * so resetSlideIn or resetSlideOut must set them before state 0 or 2 runs. Selecting the back
 * button or releasing the Back key starts the slide-out.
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

public class AboutScreen extends RenderContext implements ItemListener {
	
	/**
	 * Static, so each AboutScreen constructor overwrites it for every instance; a stage scale of
	 * 1.5 gives (int)(8 * 1.5) = 12.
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
     * slide() moves this from 0 to 1 and from 2 to 3; case 3 moves it to 4, which no case handles,
     * so the screen then stays idle.
     */
    public int state = 0;
    
    public int slideX = 0;
    public int slideTargetX = 0;
    public int slideEndX = 0;
    public int slideStartX = 0;
    
    /**
     * Seconds since the current slide began; both reset methods zero it, and slide() compares it
     * against 0.4.
     */
    public float animTime = 0;
    
    public AnimationPlayer backImage;
    
	
	public AboutScreen(Game g)
	{
		super(g);
		padding = (int)(8.0f * EngineSetup.stageFactory.getScale());
		viewport = new Viewport(screenInfo, g.getScreenInfo().getFrustumWidth(), g.getScreenInfo().getFrustumHeight());	// init the viewport
		particles = new SpriteBatcher(screenInfo,1500);           //init the primitive renderer
		panel = new SelectionPanel(0,0,(int)g.getScreenInfo().getFrustumWidth(),(int)g.getScreenInfo().getFrustumHeight());
		panel.setGame(this);
		// Must run after viewport, padding and panel are set, since it sizes widgets from the
		// viewport and padding and adds them to panel.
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
		// Bottom-right corner with a 2-unit margin; a 480x320 viewport and a 64x64 sheet put the
		// button at (414, 254).
		int mx = (sx - backImage.getSheetWidth()) - 2;
		int my = (sy - backImage.getSheetHeight()) - 2;
		// Back button
		ToggleButton menuButton = new ToggleButton(mx,my);
		// Index 1 is the id onItemSelected checks before starting the slide-out.
		menuButton.setIndex(1);
		menuButton.setSprite(backImage);
		menuButton.setListener(this);
		panel.addChild(menuButton);
		
		String title = TextLayout.getText(31);
		int bsx=sx - (padding * 2);
		// The box ends padding above the back button's top edge; with padding 8 and my 254 it sits
		// at (8, 8) and is 464 by 238.
		int bsy = my-(padding * 2);
		ScrollBox scroll = new ScrollBox(TextLayout.getText(30),title,padding,padding,bsx,bsy);
		scroll.initPaint();
		panel.addChild(scroll);
	}

	@Override
	public void onDispose() {
		
	}

	@Override
	public void onPause() {
		game.getInput().setTouchEnabled(false);
		SpriteController.resetHeadEffect();
	}

	@Override
	public void onResume() {
		game.getInput().setTouchEnabled(true);
		SpriteController.playHeadEffect();
	}

	@Override
	public void present(float deltaTime) {

		GLES11.glClear(GLES11.GL_COLOR_BUFFER_BIT);
		viewport.apply();
		GLES11.glEnable(GLES11.GL_TEXTURE_2D);
        // Centres the background; a texture larger than the viewport gives a negative x or y and
        // is cropped equally on both sides.
        float x = (viewport.width - GameResources.textures[EngineSetup.stageView.background].width) / 2.0f;
		float y = (viewport.height - GameResources.textures[EngineSetup.stageView.background].height) / 2.0f;
		particles.beginBatch(GameResources.textures[EngineSetup.stageView.background].texture);
		particles.drawSprite(x,y,GameResources.textures[EngineSetup.stageView.background].width,GameResources.textures[EngineSetup.stageView.background].height,GameResources.textures[EngineSetup.stageView.background]);
		particles.endBatch();
		
		// Blending is on only while the panel draws; the background above is drawn with it off.
		GLES11.glEnable(GLES11.GL_BLEND);
		GLES11.glBlendFunc(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE_MINUS_SRC_ALPHA);
		
		panel.draw(this, particles);
		
		GLES11.glDisable(GLES11.GL_BLEND);
	}

	@Override
	public void onHide() {
		SpriteController.stopHeadEffect();
		game.getInput().setTouchEnabled(false);
	}

	@Override
	public void onShow() {
		state = 0;
		elapsed = 0;
		
		// Restarts the slide-in from off-screen each time the screen is shown.
		resetSlideIn();
		game.getInput().setTouchEnabled(true);
		SpriteController.playHeadEffect();
		
	}

	@Override
	public void update(float deltaTime) {
		List<InputEvent> events = game.getInput().getTouchEvents();
		List<KeyboardEvent> touchEvents = game.getInput().getKeyEvents();
		// Back starts the slide-out, and the rest of the frame is skipped, so the
		// state machine does not advance this frame.
		for(KeyboardEvent touch : touchEvents)
		{
			panel.dispatchKey(touch);
					// This check does not look at state, so Back during a slide restarts the
					// slide-out from animTime 0.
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
				// Pops down to the base screen; state++ moves to 4 so this call is not repeated on
				// later frames.
				ScreenStack.getInstance().popToBase();
				state++;
				break;
		}

	}
	
	private boolean isTapOn(KeyboardEvent event)
	{
		// The Back key, on its release; touches only feed the panel.
		if (event.keyCode != KeyEvent.KEYCODE_BACK)
			return false;
		// released
		if (event.type != 1)
			return false;
		return true;
	}
	
	/**
	 * Every branch returns false, so the touch loop never ends update early.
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
		
		// Selections are ignored and false is returned unless state is 1, that is, while either
		// slide runs or after the pop.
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
		// slide() passes slideTargetX, slideEndX and slideStartX to quadraticBezier in that order,
		// here width+20, 100 and 0; when the slide ends the panel snaps to slideStartX, 0.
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
		// Passes 0, width-80 and width+20 in the same order, finishing 20 units past the right
		// edge; a width of 480 gives 0, 400 and 500.
		slideStartX = (int)(viewport.width+20f);
		slideEndX = slideStartX-100;
	}
	
	/**
	 * Slides the selection panel
	 * @param time time since the slide started
	 */
	public void slide(float time)
	{
		slideX = (int)quadraticBezier(time, 0.4f, slideTargetX, slideEndX, slideStartX , -viewport.width, viewport.width*2);
		
		panel.offsetX = slideX;
		// Tests the animTime field rather than time, which callers fill from animTime. Past 0.4 s
		// the offset snaps to slideStartX so it ends exactly there, and state advances once, 0 to
		// 1 or 2 to 3.
		if (animTime > 0.4f)
		{
			
			panel.offsetX = slideStartX;
			
			// move to next state
			state++;
		}
	}

}
