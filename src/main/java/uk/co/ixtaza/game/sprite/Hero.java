package uk.co.ixtaza.game.sprite;

import java.util.ArrayList;

import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.impl.RenderContext;
import uk.co.ixtaza.game.AnimationPlayer;
import uk.co.ixtaza.game.EngineSetup;
import uk.co.ixtaza.text.TextLayout;

/**
 * A hero that moves one tile per key press. The grid fields hold the target cell, the offsets hold
 * the pixel distance still to cover, and recent moves can be replayed backwards.
 */
public class Hero {
	
	public static int MAX_HISTORY = 10;
	/**
	 * These are shared by every Hero: each constructor overwrites speed and frameDelays, and
	 * reset() zeroes hitCount for all of them.
	 */
	public static int speed = 3;
	public static int[] frameDelays = new int[]{28, 14, 14, 14, 14, 14,14, 14, 14 };
	public static int hitCount = 0;
	public static int MAX_JUMPS = 5;
	/**
	 * Recorded key states; pressKey keeps historyIndex at most MAX_HISTORY by dropping the oldest
	 * entry.
	 */
	public ArrayList<Integer> history = new ArrayList<Integer>();
	public MazeLevel level;
	public AnimationPlayer idleAnim = new AnimationPlayer( EngineSetup.stageLogic.idleAnimation );
	public AnimationPlayer walkAnim = new AnimationPlayer( EngineSetup.stageLogic.walkAnimation );
	public AnimationPlayer jumpAnim = new AnimationPlayer( EngineSetup.stageLogic.jumpAnimation );
	public AnimationPlayer duckAnim = new AnimationPlayer( EngineSetup.stageLogic.duckAnimation );
	public AnimationPlayer fallAnim = new AnimationPlayer( EngineSetup.stageLogic.fallAnimation );
	public AnimationPlayer slideAnim = new AnimationPlayer( EngineSetup.stageLogic.slideAnimation );
	public AnimationPlayer hurtAnim = new AnimationPlayer( EngineSetup.stageLogic.hurtAnimation );
	public AnimationPlayer blockAnim = new AnimationPlayer( EngineSetup.stageLogic.blockAnimation );
	public AnimationPlayer deathAnim = new AnimationPlayer( EngineSetup.stageLogic.deathAnimation );
	public AnimationPlayer currentAnim;
	public boolean animChanged = false;
	/**
	 * A move sets offsetX or offsetY to plus or minus one tile, then counts it down to 0, where
	 * the move ends.
	 */
	public float offsetX, offsetY, gridX, gridY;
	public int tileWidth, tileHeight, state, frame, startX, startY;
	public int historyIndex;
	public boolean holding, busy, replaying;
	public boolean stunned;
	public long stunStart;
	private int distanceMoved = 0;

	public Hero(MazeLevel level) {
		this.level = level;
		currentAnim = idleAnim;
		animChanged = false;
		speed = EngineSetup.stageFactory.getHeight();
		frameDelays = EngineSetup.stageFactory.getFrameOffsets();
	}

	public void reset(int tilesX, int tilesY, int tileWidth, int tileHeight,
			float startOffX, float startOffY) {
		this.gridX = tilesX;
		this.gridY = tilesY;
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
		this.startX = (int) startOffX;
		this.startY = (int) startOffY;
		frame = 0;
		offsetX = 0;
		offsetY = 0;
		busy = false;
		holding = false;
		hitCount = 0;
		replaying = false;
		historyIndex = 0;
		history.clear();
		stunned = false;
		stunStart = 0;
		state = 8; // still
		setIdleAnimation();
	}
	
	public void setIdleAnimation()
	{
		currentAnim = idleAnim;
		animChanged = false;
	}
	public void setWalkAnimation()
	{
		currentAnim = walkAnim;
		animChanged = false;
	}
	public void setJumpAnimation()
	{
		currentAnim = jumpAnim;
		animChanged = false;
	}
	public void setDuckAnimation()
	{
		currentAnim = duckAnim;
		animChanged = false;
	}
	public void setFallAnimation()
	{
		currentAnim = fallAnim;
		animChanged = false;
	}
	public void setSlideAnimation()
	{
		currentAnim = slideAnim;
		animChanged = false;
	}
	public void setHurtAnimation()
	{
		currentAnim = hurtAnim;
		animChanged = false;
	}
	public void setBlockAnimation()
	{
		currentAnim = blockAnim;
		animChanged = false;
	}
	public void setDeathAnimation()
	{
		currentAnim = deathAnim;
		animChanged = false;
	}
	public float getX() {
		return gridX;
	}

	public float getY() {
		return gridY;
	}

	public int getHitCount() {
		return hitCount;
	}

	public int getHistoryIndex() {
		return historyIndex;
	}

	/**
	 * Valid only while historyIndex lies inside history, as after the rewind for key 32;
	 * ArrayList.get throws otherwise.
	 */
	public int getLastState() {
		return history.get(historyIndex);
	}

	public void update(float deltaTime) {
		advance(deltaTime);
		// A stunStart of -1 means the timer has not started; the first update that sees it starts
		// the clock, and stunned clears after more than 2000 ms.
		if(stunned) {
			if(stunStart == -1) {
				stunStart = System.currentTimeMillis();
			} else if(System.currentTimeMillis() - stunStart > 2000)
			{
				stunned = false;
				stunStart = -1;
			}
		}
	}

	// when a key is pressed, adjust the grid
	public void pressKey(int whichKey, boolean holdKey, boolean hit) {

		// Keys are ignored while a move is running, and key 32 is ignored until something has been
		// recorded.
		if (!busy && !(whichKey == 32 && historyIndex == 0)) {

			holding = holdKey;
			busy = true;
			// advance sets animChanged whenever the hero is idle, so the first key after a pause
			// always picks a new animation.
			if (state != whichKey)
				animChanged = true;
			state = whichKey;
			// This inserts rather than appends, so after a rewind new states go in at the current
			// index.
			history.add(historyIndex, state);
			if (hit)
				hitCount++;
			
			historyIndex ++;
			// Example with MAX_HISTORY 10: the eleventh press takes historyIndex to 11, removes
			// entry 0 and brings it back to 10.
			if (historyIndex > MAX_HISTORY)
			{
					history.remove(0);
					historyIndex--;
			}
			// each of hurt, slide, block and death falls through to the move it shares
			switch (state) {
			case 0: // hurt
				// Each set call clears animChanged, so on fall-through only the first case's
				// animation is applied.
				if(animChanged)
					setHurtAnimation();
			case 4: // jump
				if(animChanged)
					setJumpAnimation();
				gridY--;
				offsetY = tileHeight;
				break;
			case 1: // slide
				if(animChanged)
					setSlideAnimation();
			case 5: // walk
				if(animChanged)
					setWalkAnimation();
				gridY++;
				offsetY = -tileHeight;
				break;
			case 2: // block
				if(animChanged)
					setBlockAnimation();
			case 7: // duck
				if(animChanged)
					setDuckAnimation();
				gridX--;
				offsetX = tileWidth;
				break;
			case 3: // death
				if(animChanged)
					setDeathAnimation();
			case 6: // fall
				if(animChanged)
					setFallAnimation();
				gridX++;
				offsetX = -tileWidth;
				break;
			// The 32 itself was just recorded, so stepping back two reaches the move before it.
			// Example: history [5] at index 1 becomes [5, 32] at index 2, then index 0, and state
			// 5 is replayed.
			case 32: // repeat last
				historyIndex -= 2;
				replaying = true;
				playState(getLastState());
				break;
			default:
				break;
			}
		}
	}

	// moves the hero along its current step each frame
	public void advance(float deltaTime) {
		// An idle hero rewinds its animation every frame and flags a change so that the next key
		// selects one.
		if (!busy) {

				currentAnim.reset();
			animChanged = true;
			return;
		} 
		
		currentAnim.advance();
		switch (state) {
		case 0: // hurt
		case 4: // jump
			offsetY -= (speed * deltaTime);
			distanceMoved += (speed * deltaTime);
			if (offsetY <= 0) {
				offsetY = 0;
				holding = false;
				busy = false;
			}
			if (level.isScrollableY()) {
				// Scrolls the level while the hero is within edgeY rows of the top of the view;
				// level.offsetY never rises above 0.
				if (gridY * tileHeight + offsetY + level.offsetY <= level.edgeY
						* tileHeight) {
					level.offsetY += 0 + speed * deltaTime;
				}
				if (level.offsetY > 0) {
					level.offsetY = 0;
				}
			}
			break;
		case 1: // slide
		case 5: // walk
			offsetY += (speed * deltaTime);
			distanceMoved += (speed * deltaTime);
			if (offsetY >= 0) {
				offsetY = 0;
				holding = false;
				busy = false;
			}
			if (level.isScrollableY()) {
				// Same for the bottom edge. With rows 20, tileHeight 32 and startY 0,
				// level.offsetY stops at -640.
				if (Math.abs(level.offsetY) / tileHeight + level.viewRows
						- gridY <= level.edgeY) {
					level.offsetY -= 0 + speed * deltaTime;
				}
				if (level.offsetY < startY - level.rows * tileHeight) {
					level.offsetY = startY - level.rows * tileHeight;
				}
			}
			break;

		case 7: // duck
		case 2: // block
			offsetX -= (speed * deltaTime);
			distanceMoved += (speed * deltaTime);
			if (offsetX <= 0) {
				offsetX = 0;
				holding = false;
				busy = false;
			}
			if (level.isScrollableX()) {
				if (gridX * tileWidth + offsetX + level.offsetX <= level.edgeX
						* tileWidth) {
					level.offsetX += 0 + speed * deltaTime;
				}
				if (level.offsetX > 0) {
					level.offsetX = 0;
				}
			}
			
			break;
		case 3: // death
		case 6: // fall
			offsetX += (speed * deltaTime);
			distanceMoved += (speed * deltaTime);
			if (offsetX >= 0) {
				offsetX = 0;
				holding = false;
				busy = false;
			}
			if (level.isScrollableX()) {
				if (Math.abs(level.offsetX) / tileWidth + level.viewColumns
						- gridX <= level.edgeX) {
					level.offsetX -= 0 + speed * deltaTime;
				}
				if (level.offsetX < startX - level.columns * tileWidth) {
					level.offsetX = startX - level.columns * tileWidth;
				}
			}
			break;
		case 32: // repeat last
			// While replaying, state stays 32 and the recorded move drives the motion until moveBy
			// puts the state back.
			moveBy(getLastState(), speed * deltaTime);
			break;
		}

	}

	/**
	 * Sets up the reverse of a recorded move: the grid steps the other way and the offset starts
	 * on the opposite side, with the animation always set.
	 */
	protected void playState(int state) {

		switch (state) {
			case 0: // hurt
				setHurtAnimation();
				gridY++;
				offsetY = -tileHeight;
				break;
			case 4: // jump
				setJumpAnimation();	
				gridY++;
				offsetY = -tileHeight;
				break;
			case 5: // walk
				setWalkAnimation();
				gridY--;
				offsetY = tileHeight;
				break;
			case 1: // slide
				setSlideAnimation();
				gridY--;
				offsetY = tileHeight;
				break;
			case 7: // duck
				setDuckAnimation();
				gridX++;
				offsetX = -tileWidth;
				break;
			case 2: // block
				setBlockAnimation();
				gridX++;
				offsetX = -tileWidth;
				break;
			case 6: // fall
				setFallAnimation();
				gridX--;
				offsetX = tileWidth;
				break;
			case 3: // death
				setDeathAnimation();
				gridX--;
				offsetX = tileWidth;
				break;
		default:
			break;
		}
	}

	protected void moveBy(int state, float howMuch) {
		// replays a recorded move in the opposite direction
		switch (state) {
		case 0: // hurt
		case 4: // jump
			offsetY += howMuch;
			distanceMoved += howMuch;
						// Reaching 0 ends the replay and restores the recorded state, so advance
						// leaves the case-32 path.
						if (offsetY >= 0) {
				offsetY = 0;
				holding = false;
				busy = false;
				replaying = false;
				this.state = state;
			}
			if (level.isScrollableY()) {
				if (Math.abs(level.offsetY) / tileHeight + level.viewRows
						- gridY <= level.edgeY) {
					level.offsetY -= 0 + howMuch;
				}
				if (level.offsetY < startY - level.rows * tileHeight) {
					level.offsetY = startY - level.rows * tileHeight;
				}
			}
			break;
		case 1: // slide
		case 5: // walk
			offsetY -= howMuch;
			distanceMoved += howMuch;
						if (offsetY <= 0) {
				offsetY = 0;
				holding = false;
				busy = false;
				replaying = false;
				this.state = state;
			}
			if (level.isScrollableY()) {
				if (gridY * tileHeight + offsetY + level.offsetY <= level.edgeY
						* tileHeight) {
					level.offsetY += 0 + howMuch;
				}
				if (level.offsetY > 0) {
					level.offsetY = 0;
				}
			}
			break;
		case 2: // block
		case 7: // duck
			offsetX += howMuch;
			distanceMoved += howMuch;
						if (offsetX >= 0) {
				offsetX = 0;
				holding = false;
				busy = false;
				replaying = false;
				this.state = state;
			}
			if (level.isScrollableX()) {
				if (Math.abs(level.offsetX) / tileWidth + level.viewColumns
						- gridX <= level.edgeX) {
					level.offsetX -= howMuch;
				}
				if (level.offsetX < startX - level.columns * tileWidth) {
					level.offsetX = startX - level.columns * tileWidth;
				}
			}
			break;
		case 3: // death
		case 6: // fall
			offsetX -= howMuch;
			distanceMoved += howMuch;
						if (offsetX <= 0) {
				offsetX = 0;
				holding = false;
				busy = false;
				replaying = false;
				this.state = state;
			}
			if (level.isScrollableX()) {
				if (gridX * tileWidth + offsetX + level.offsetX <= level.edgeX
						* tileWidth) {
					level.offsetX += howMuch;
				}
				if (level.offsetX > 0) {
					level.offsetX = 0;
				}
			}
			break;
		default:
			break;
		}
	}

	public void render(MazeLevel level, RenderContext srbBatch,
			SpriteBatcher particles, int hotSpotX, int hotSpotY) {
		int x, y, labelY, labelX;
        // offsets for the label drawn above a stunned hero
		labelX = EngineSetup.stageFactory.getY();
		labelY = EngineSetup.stageFactory.getY();

		x = (int)(gridX*tileWidth+offsetX+hotSpotX);
		// frameDelays is indexed by state, so a replay uses the recorded state rather than 32; the
		// array needs an entry for every state up to 8.
		y = (int)(frameDelays[replaying?getLastState():state]+(gridY*tileHeight+offsetY+hotSpotY-labelY/2));
		
		currentAnim.drawCells(particles, x, y);
		
		if (stunned)
		{
			// The stunned label sits one text line above the sprite.
			TextLayout.drawTextEntry(particles, 2, labelX+x, y - TextLayout.getLineHeight(), 3);
		}
	}
}
