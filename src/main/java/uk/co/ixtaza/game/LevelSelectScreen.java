/*
 * Shows one page of nine level buttons at a time on a panel sprite, with previous and next arrows,
 * a row of page dots and a back button, and slides the widget tree in from the right. The page
 * opened first holds the first level whose star status equals statusOne. update sends key and
 * touch events to the panel and steps a state machine: 0 slides in, 1 waits, 2 slides out then 3
 * pops, or 998 slides out then 999 replaces this screen with a GameScreen. onItemSelected, only in
 * state 1, turns pages by rebuilding the layout or records SelectedLevel.index before the game
 * slide-out.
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
import uk.co.ixtaza.ui.SelectionPanel;
import uk.co.ixtaza.ui.SpriteWidget;
import uk.co.ixtaza.ui.TextBlock;
import uk.co.ixtaza.ui.ToggleButton;

public class LevelSelectScreen extends RenderContext implements ItemListener {
	
	/**
	 * Static, set by the constructor to half of 8 times the stage scale, with truncation before
	 * halving; scale 1.5 gives 12 / 2 = 6.
	 */
	public static int padding = 20;
	
	public float elapsed;
	
	// state settings
	public boolean locked = false;
	public boolean ready;
	public boolean active;
    public boolean focused = false;
    public int phase = 1;
    public boolean navigating = false;
    /**
     * Set when an arrow turns the page and cleared at the start of each update, so arrow presses
     * after a page turn are ignored until the next update.
     */
    public boolean moving;
    
    /**
     * Beyond 0 to 3, 998 is the slide-out that leads to the game and 999 swaps in the GameScreen.
     */
    public int state = 0;
    
    /**
     * Used as the number of pages of nine levels and the number of page dots; selectedIndex is the
     * page shown, from 0 to levelCount-1.
     */
    public int levelCount;
    public int selectedIndex;
    
    public int slideX = 0;
    public int slideStartX = 0;
    public int slideEndX = 0;
    public int slideTargetX = 0;
    
    public float animTime = 0;
    
    public AnimationPlayer backImage;
    public AnimationPlayer levelImage;
    public AnimationPlayer arrowImage;
    
    public ToggleButton playButton;
    public ToggleButton nextButton;
    
    public SpriteWidget levelStrip;
    
	
	
	public LevelSelectScreen(Game g)
	{
		super(g);
		padding = (int)(8.0f * EngineSetup.stageFactory.getScale())/2;
		viewport = new Viewport(screenInfo, g.getScreenInfo().getFrustumWidth(), g.getScreenInfo().getFrustumHeight());	// init the viewport
		particles = new SpriteBatcher(screenInfo,1500);           //init the primitive renderer
		panel = new SelectionPanel(0,0,(int)g.getScreenInfo().getFrustumWidth(),(int)g.getScreenInfo().getFrustumHeight());
		panel.setGame(this);
		levelCount = 11;
		
		int p = 0;
		// Finds the first level whose status is statusOne; if none match, p stays 0 and page 0
		// opens. A match at index 20 gives page 20 / 9 = 2, showing levels 19 to 27.
		for (int y = 0; y < GameSettings.levelStars.length; ++y)
		{
			
			if (GameSettings.levelStars[y] == GameSettings.statusOne)
			{
				p = y;
				break;
			}
		}
		selectedIndex =  p / 9;
		buildLayout();
		
		ready = false;
	    active = false;
	    focused = false;
        navigating = false;
        moving = false;
	    state = 0;
	    
	    // Also sets panel.offsetX to width+1 straight away, leaving the panel past the right edge
	    // until the slide-in runs.
	    resetSlideIn();
	}
	
	private void buildLayout()
	{
		
		// Runs again on every page turn and on resume; clearing first drops the previous page's
		// widgets from the SelectionPanel.
		panel.clearChildren();
		
		int sx = (int)viewport.width;
		int sy = (int)viewport.height;
		int cy = sy / 2;
		
		backImage = new AnimationPlayer(EngineSetup.stageLogic.backButtonIcon);
		
		int sw = Sprites.frameWidth(EngineSetup.stageView.levelPanel);
		int sh = Sprites.frameHeight(EngineSetup.stageView.levelPanel);
		int sxx = (sx - sw) / 2;
		// Centres the panel in the height left above the back button, but no nearer the top than
		// padding; sy 320, sh 240 and a 64-high button give (320-240-64)/2 = 8.
		int syy = ((sy - sh) - backImage.getSheetHeight()) / 2;
		
		if (syy < padding )
			syy = padding;
		
		
		
		// Main Panel; the arrows, levels and dots below sit on it
		SpriteWidget panel = new SpriteWidget(sxx, syy);
		panel.setFrame(EngineSetup.stageView.levelPanel);
		this.panel.addChild(panel);
		
		levelImage = new AnimationPlayer(EngineSetup.stageLogic.prevArrow);
		
		int pw = Sprites.frameWidth(EngineSetup.stageView.prevArrow);
		int ph = Sprites.frameHeight(EngineSetup.stageView.prevArrow);
		
		int aux = pw / 2;
		// Half an arrow width in from the frame's left edge, centred vertically in the frame.
		int auy = (sh - ph) / 2;
		// Previous page button
		playButton = new ToggleButton(aux,auy);
		playButton.setIndex(2);
		playButton.setSprite(levelImage);
		playButton.setListener(this);
		
		// The button is built every time but attached only when an earlier page exists, so page 0
		// shows no previous arrow.
		if (selectedIndex > 0)
			panel.addChild(playButton);
		
		
		arrowImage = new AnimationPlayer(EngineSetup.stageLogic.nextArrow);
		
		int aw = Sprites.frameWidth(EngineSetup.stageView.nextArrow);
		int ah = Sprites.frameHeight(EngineSetup.stageView.nextArrow);
		
		int ax = sw - aw - (aw/2);
		int ay = (sh - ah) / 2;
		// Next page button
		nextButton = new ToggleButton(ax,ay);
		nextButton.setIndex(3);
		nextButton.setSprite(arrowImage);
		nextButton.setListener(this);
		
		// Likewise, the last page, levelCount-1, gets no next arrow.
		if (selectedIndex < levelCount-1)
			panel.addChild(nextButton);
		
		
		
		// iw is the frame width less two of each arrow width; lx starts the grid where that
		// centred width begins, shifted right by half a next-arrow width.
		int iw = sw - (aw*2) - (pw*2);
		
		int lw = Sprites.frameWidth(EngineSetup.stageView.levelButton);
		int lh = Sprites.frameHeight(EngineSetup.stageView.levelButton);
		int sgh = (lw * 3) + (padding * 2);
		
		int lx = ((sw - iw) / 2) + (aw/2);
		int ly = (padding * 2);
		
		// button ids start at 1001 for the first level of the page
		int imgX = (selectedIndex*9)+1001;
		for (int y = 0; y < 3; ++y)
		{
			int sxxx = lx;
			
			for (int x = 0; x < 3; ++x)
			{
				// levelId is 1-based, so page 2 gives ids 1019 to 1027 and labels 19 to 27.
				// levelStars must hold at least (selectedIndex+1)*9 entries.
				int levelId = (imgX-1001) + 1;
				// The level's star status indexes buttonIcons, so each button's sprite reflects
				// that status.
				int imgRef =  GameSettings.buttonIcons[GameSettings.levelStars[levelId-1]];
				
								
				String lt = ""+(levelId);
				
				int le = TextLayout.stringWidth(lt);
				// Centres the number horizontally in the button; its y is one line height above
				// the button's middle.
				int lex =  (lw - le)/2; 
				int ley = (lh / 2) - (TextLayout.getLineHeight());
				TextBlock text = new TextBlock(lt,lex,ley);
				
				AnimationPlayer background = new AnimationPlayer(imgRef);
				
				
				ToggleButton button = new ToggleButton(sxxx,ly);
				button.setIndex(imgX);
				button.setSprite(background);
				button.setListener(this);

				// Levels whose status is statusNone get no number label.
				if (GameSettings.levelStars[levelId-1] != GameSettings.statusNone)
					button.addChild(text);
				
				panel.addChild(button);
				
				// Columns step by lw + padding/2; rows below step by lh + padding.
				sxxx+= padding / 2;
				
				sxxx+=lw ;
				
				imgX++;
			}
			
			ly+=padding;
			ly+=lh;
		}
		
		int bw = Sprites.frameWidth(EngineSetup.stageView.pageDot);
		int bh = Sprites.frameHeight(EngineSetup.stageView.pageDot);
		
		// levelCount dots with a 2*padding gap between each pair; bw 8, padding 4 and 11 dots give
		// 88 + 80 = 168, centred in the frame.
		int sbw = ((bw*levelCount) + ((padding*2)*(levelCount-1)));
		
		int slx = (sw - sbw) / 2;
		// Places the dot row four paddings above the frame's bottom edge.
		int sly = sh - bh - (padding*4);
		
		levelStrip = new SpriteWidget(slx, sly);
		
		int blx = 0;
		
		for (int x = 0 ; x < levelCount; ++x)
		{
			SpriteWidget slot = new SpriteWidget(blx, 0);
			// The dot for the page shown uses the selected frame.
			if (x == selectedIndex)
				slot.setFrame(EngineSetup.stageView.pageDotSelected);
			else
				slot.setFrame(EngineSetup.stageView.pageDot);
			
			levelStrip.addChild(slot);
			
			blx += padding*2;
			blx += bw;
		}
		
		
		panel.addChild(levelStrip);
		
		
		int mx = (sx - backImage.getSheetWidth()) - 2;
		int my = (sy - backImage.getSheetHeight()) - 2;
		// Back button
		ToggleButton menuButton = new ToggleButton(mx,my);
		menuButton.setIndex(1);
		menuButton.setSprite(backImage);
		menuButton.setListener(this);
		// Added to the SelectionPanel, not the level panel sprite, so it sits at the screen's
		// bottom-right.
		this.panel.addChild(menuButton);
		
		
		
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
		state = 0;
		elapsed = 0;
		// Unlike onShow, rebuilds the page so icons and labels match the current levelStars.
		buildLayout();
		resetSlideIn();
		game.getInput().setTouchEnabled(true);
		
	}

	@Override
	public void present(float deltaTime) {

		GLES11.glClear(GLES11.GL_COLOR_BUFFER_BIT);
		viewport.apply();
		GLES11.glEnable(GLES11.GL_TEXTURE_2D);
        // Centres the background; a texture larger than the viewport is cropped evenly.
        float x = (viewport.width - GameResources.textures[EngineSetup.stageView.background].width) / 2.0f;
		float y = (viewport.height - GameResources.textures[EngineSetup.stageView.background].height) / 2.0f;
		particles.beginBatch(GameResources.textures[EngineSetup.stageView.background].texture);
		particles.drawSprite(x,y,GameResources.textures[EngineSetup.stageView.background].width,GameResources.textures[EngineSetup.stageView.background].height,GameResources.textures[EngineSetup.stageView.background]);
		particles.endBatch();
		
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
		
		resetSlideIn();
		game.getInput().setTouchEnabled(true);
		
	}

	@Override
	public void update(float deltaTime) {
		List<InputEvent> events = game.getInput().getTouchEvents();
		List<KeyboardEvent> touchEvents = game.getInput().getKeyEvents();
		
		// Cleared before the events are dispatched, allowing one arrow page turn in this update.
		moving = false;
		for(KeyboardEvent touch : touchEvents)
		{
			panel.dispatchKey(touch);
			// Not gated on state, so Back during any slide restarts a plain slide-out toward state
			// 3.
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
			// Advances to 0 without sliding on this frame.
			case -1:
				state++;
				break;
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
			// Pops this screen after the back slide-out; state 4 has no case.
			case 3:
				ScreenStack.getInstance().pop();
				state++;
				break;
			// Slide-out begun by a level button; slide() bumps it to 999 when done.
			case 998:
				animTime += deltaTime;
				slide(animTime);
				break;
			case 999:
				
				// SelectedLevel.index was set in onItemSelected before this slide-out began.
				GameScreen screen = new GameScreen(game);
				ScreenStack.getInstance().replace(screen);
				
			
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
	 * Every branch returns false, so dispatching touches never ends update early.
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
		
		// Only state 1, after the slide-in, acts on selections; otherwise false is returned.
		if (state == 1)
		{
			if (id >= 1001 )
			{
				// A level whose status is statusNone is reported handled but nothing starts.
				if (GameSettings.getLevelStar(id-1001) == GameSettings.statusNone){
					handled = true;
				}else{
					SelectedLevel.index = (id-1001);
					resetSlideOut();
					// Must follow resetSlideOut, which sets state to 2; 998 makes the finished
					// slide lead to 999 and the game instead of 3 and a pop.
					state = 998;
					
					handled = true;
				}
				
			}
			else if (id == 1)
			{
		
				resetSlideOut();
				handled = true;
			}
			else if (id == 2 && (moving==false))
			{
				
				// Turns back one page and rebuilds; at page 0 the press is still reported handled
				// with no change.
				if (selectedIndex > 0)
				{
					moving = true;
					selectedIndex--;
					buildLayout();
				}
					
				handled = true;
			}
			else if (id == 3 && (moving==false))
			{
				// Turns forward one page and rebuilds; on the last page the press is handled with
				// no change.
				if (selectedIndex < levelCount-1)
				{
					moving = true;
					selectedIndex++;
					buildLayout();
				}
					
				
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
		// slide() passes slideStartX, slideEndX and slideTargetX to quadraticBezier in that order,
		// here width+1, width-9 and 0; width 480 gives 481, 471, 0.
		slideX = (int)(viewport.width+1f);
		slideStartX = (int)slideX;
		slideTargetX = 0;
		slideEndX = slideStartX-10;
		panel.offsetX = (int)slideX;
	}
	
	/**
	 * Called when exiting the screen
	 */
	public void resetSlideOut()
	{
		animTime = 0;
		state = 2;
		slideX = 0;
		slideStartX = (int)slideX;
		// The reverse: 0, width-9, width+1, finishing one unit past the right edge; width 480
		// gives 0, 471, 481.
		slideTargetX = (int)(viewport.width+1f);
		slideEndX = slideTargetX-10;
		panel.offsetX = (int)slideX;
	}
	
	/**
	 * Slides the selection panel
	 * @param time time since the slide started
	 */
	public void slide(float time)
	{
		slideX = (int)quadraticBezier(time, 0.3f,  slideStartX,slideEndX, slideTargetX,-viewport.width*2, viewport.width*2);
		panel.offsetX = slideX;
		// Past 0.3 s the offset snaps to slideTargetX and state steps once: 0 to 1, 2 to 3 or 998
		// to 999.
		if (animTime > 0.3f)
		{
			
			panel.offsetX = slideTargetX;
			
			// move to next state
			state++;
		}
	}
	
}
