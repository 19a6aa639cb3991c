/*
 * Animates a hero stepping cell by cell through a MazeLevel and scrolls the level to keep it in
 * view. pressKey records a move code in history, changes gridX or gridY at once and sets offsetX
 * or offsetY to one tile back toward the old cell. Each update calls advance, which moves that
 * offset toward zero by speed times deltaTime and clears busy on arrival. Key 32 replays the last
 * recorded move in reverse through playState and moveBy, and render draws the current animation at
 * the cell plus the offset.
 */
package uk.co.ixtaza.game.sprite;

import java.util.ArrayList;

import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.impl.RenderContext;
import uk.co.ixtaza.game.AnimationPlayer;
import uk.co.ixtaza.game.EngineSetup;
import uk.co.ixtaza.text.TextLayout;

public class Hero {
	
	/**
	 * Most moves history keeps; when historyIndex passes it, pressKey drops the oldest entry, so
	 * an eleventh move leaves the index at 10.
	 */
	public static int MAX_HISTORY = 10;
	/**
	 * Static, so shared by every Hero and replaced by each constructor; advance multiplies it by
	 * deltaTime to get the pixels moved per call.
	 */
	public static int speed = 3;
	/**
	 * Vertical shift render adds to the sprite, indexed by move code 0 to 8; also static and
	 * replaced by the constructor.
	 */
	public static int[] frameDelays = new int[]{28, 14, 14, 14, 14, 14,14, 14, 14 };
	public static int hitCount = 0;
	public static int MAX_JUMPS = 5;
	/**
	 * Move codes in the order pressed; historyIndex marks where the next one is inserted.
	 */
	public ArrayList<Integer> history = new ArrayList<Integer>();
	public MazeLevel level;
	public AnimationPlayer idleAnim = new AnimationPlayer( EngineSetup.stageLogic.idleAnimation );
	public AnimationPlayer walkDownAnim = new AnimationPlayer( EngineSetup.stageLogic.walkDownAnimation );
	public AnimationPlayer walkUpAnim = new AnimationPlayer( EngineSetup.stageLogic.walkUpAnimation );
	public AnimationPlayer walkLeftAnim = new AnimationPlayer( EngineSetup.stageLogic.walkLeftAnimation );
	public AnimationPlayer walkRightAnim = new AnimationPlayer( EngineSetup.stageLogic.walkRightAnimation );
	public AnimationPlayer pushDownAnim = new AnimationPlayer( EngineSetup.stageLogic.pushDownAnimation );
	public AnimationPlayer pushUpAnim = new AnimationPlayer( EngineSetup.stageLogic.pushUpAnimation );
	public AnimationPlayer pushLeftAnim = new AnimationPlayer( EngineSetup.stageLogic.pushLeftAnimation );
	public AnimationPlayer pushRightAnim = new AnimationPlayer( EngineSetup.stageLogic.pushRightAnimation );
	public AnimationPlayer currentAnim;
	public boolean animChanged = false;
	/**
	 * The offsets are the pixel gap between the drawn sprite and its grid cell: a move sets one to
	 * a full tile and advance drives it to zero, while gridX and gridY already hold the
	 * destination cell.
	 */
	public float offsetX, offsetY, gridX, gridY;
	/**
	 * state holds the move code: 0 to 3 push up, down, left and right, 4 walk up, 5 down, 6 right,
	 * 7 left, 8 still and 32 replay.
	 */
	public int tileWidth, tileHeight, state, frame, startX, startY;
	public int historyIndex;
	public boolean holding, busy, replaying;
	public boolean stunned;
	/**
	 * -1 means the stun timer has not started; update fills in the current time on its first
	 * stunned call.
	 */
	public long stunStart;
	private int distanceMoved = 0;

	/**
	 * The stage factory's values overwrite the shared speed and frameDelays, so the last Hero
	 * built sets them for all.
	 */
	public Hero(MazeLevel level) {
		this.level = level;
		currentAnim = idleAnim;
		animChanged = false;
		speed = EngineSetup.stageFactory.getHeight();
		frameDelays = EngineSetup.stageFactory.getFrameOffsets();
	}

	/**
	 * Puts the hero on cell (tilesX, tilesY) with no pending move, empty history and zero hits;
	 * startX and startY later bound how far down or right the level may scroll.
	 */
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
	public void setWalkDownAnimation()
	{
		currentAnim = walkDownAnim;
		animChanged = false;
	}
	public void setWalkUpAnimation()
	{
		currentAnim = walkUpAnim;
		animChanged = false;
	}
	public void setWalkLeftAnimation()
	{
		currentAnim = walkLeftAnim;
		animChanged = false;
	}
	public void setWalkRightAnimation()
	{
		currentAnim = walkRightAnim;
		animChanged = false;
	}
	public void setPushDownAnimation()
	{
		currentAnim = pushDownAnim;
		animChanged = false;
	}
	public void setPushUpAnimation()
	{
		currentAnim = pushUpAnim;
		animChanged = false;
	}
	public void setPushLeftAnimation()
	{
		currentAnim = pushLeftAnim;
		animChanged = false;
	}
	public void setPushRightAnimation()
	{
		currentAnim = pushRightAnim;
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

	public int getLastState() {
		return history.get(historyIndex);
	}

	/**
	 * Moves first, then times the stun: it ends on the first update more than 2000 ms after its
	 * timer started, leaving stunStart at -1 for the next stun.
	 */
	public void update(float deltaTime) {
		advance(deltaTime);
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

		// Key 32 is ignored while historyIndex is 0, since there is no recorded move to replay.
		if (!busy && !(whichKey == 32 && historyIndex == 0)) {

			holding = holdKey;
			busy = true;
			if (state != whichKey)
				animChanged = true;
			state = whichKey;
			// Inserts at historyIndex rather than appending, so entries already there are pushed
			// along, not overwritten.
			history.add(historyIndex, state);
			if (hit)
				hitCount++;
			
			historyIndex ++;
			if (historyIndex > MAX_HISTORY)
			{
					history.remove(0);
					historyIndex--;
			}
			// each push falls through to the walk in its direction
			switch (state) {
			// Each set...Animation call clears animChanged, so on fall-through the walk check
			// below fails and the push animation stays.
			case 0: // push up
				if(animChanged)
					setPushUpAnimation();
			case 4: // walk up
				if(animChanged)
					setWalkUpAnimation();
				// The cell changes at once; offsetY of one tile keeps the sprite drawn on the old
				// cell until advance slides it up.
				gridY--;
				offsetY = tileHeight;
				break;
			case 1: // push down
				if(animChanged)
					setPushDownAnimation();
			case 5: // walk down
				if(animChanged)
					setWalkDownAnimation();
				gridY++;
				offsetY = -tileHeight;
				break;
			case 2: // push left
				if(animChanged)
					setPushLeftAnimation();
			case 7: // walk left
				if(animChanged)
					setWalkLeftAnimation();
				gridX--;
				offsetX = tileWidth;
				break;
			case 3: // push right
				if(animChanged)
					setPushRightAnimation();
			case 6: // walk right
				if(animChanged)
					setWalkRightAnimation();
				gridX++;
				offsetX = -tileWidth;
				break;
			case 32: // repeat last
				// Steps back past the 32 just stored to the last real move: with history [4, 5, 6]
				// and index 3, inserting 32 gives index 4, minus 2 is 2, so move 6, walk right, is
				// undone.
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
		// When idle, the animation is rewound and animChanged is set, so the next pressKey picks
		// an animation even for a repeated direction.
		if (!busy) {

				currentAnim.reset();
			animChanged = true;
			return;
		} 
		
		currentAnim.advance();
		switch (state) {
		case 0: // push up
		case 4: // walk up
			// With tileHeight 32 and speed times deltaTime 8, offsetY goes 24, 16, 8, 0 over four
			// calls and the fourth clears busy.
			offsetY -= (speed * deltaTime);
			distanceMoved += (speed * deltaTime);
			if (offsetY <= 0) {
				offsetY = 0;
				holding = false;
				busy = false;
			}
			if (level.isScrollableY()) {
				// Raises level.offsetY while the hero's on-screen y,
				// gridY*tileHeight+offsetY+level.offsetY, is within edgeY tiles of the top; the
				// clamp below keeps it at or under 0.
				if (gridY * tileHeight + offsetY + level.offsetY <= level.edgeY
						* tileHeight) {
					level.offsetY += 0 + speed * deltaTime;
				}
				if (level.offsetY > 0) {
					level.offsetY = 0;
				}
			}
			break;
		case 1: // push down
		case 5: // walk down
			offsetY += (speed * deltaTime);
			distanceMoved += (speed * deltaTime);
			if (offsetY >= 0) {
				offsetY = 0;
				holding = false;
				busy = false;
			}
			if (level.isScrollableY()) {
				// Lowers level.offsetY while the whole rows between the hero and the bottom of the
				// view number edgeY or fewer; it stops at startY minus the level's pixel height.
				if (Math.abs(level.offsetY) / tileHeight + level.viewRows
						- gridY <= level.edgeY) {
					level.offsetY -= 0 + speed * deltaTime;
				}
				if (level.offsetY < startY - level.rows * tileHeight) {
					level.offsetY = startY - level.rows * tileHeight;
				}
			}
			break;

		case 7: // walk left
		case 2: // push left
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
		case 3: // push right
		case 6: // walk right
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
			moveBy(getLastState(), speed * deltaTime);
			break;
		}

	}

	/**
	 * Undoes the grid change pressKey made for the given move and puts the offset one tile back,
	 * so the sprite starts on the cell being left; walk up, code 4, gets gridY++ and offsetY
	 * -tileHeight.
	 */
	protected void playState(int state) {

		switch (state) {
			case 0: // push up
				setPushUpAnimation();
				gridY++;
				offsetY = -tileHeight;
				break;
			case 4: // walk up
				setWalkUpAnimation();	
				gridY++;
				offsetY = -tileHeight;
				break;
			case 5: // walk down
				setWalkDownAnimation();
				gridY--;
				offsetY = tileHeight;
				break;
			case 1: // push down
				setPushDownAnimation();
				gridY--;
				offsetY = tileHeight;
				break;
			case 7: // walk left
				setWalkLeftAnimation();
				gridX++;
				offsetX = -tileWidth;
				break;
			case 2: // push left
				setPushLeftAnimation();
				gridX++;
				offsetX = -tileWidth;
				break;
			case 6: // walk right
				setWalkRightAnimation();
				gridX--;
				offsetX = tileWidth;
				break;
			case 3: // push right
				setPushRightAnimation();
				gridX--;
				offsetX = tileWidth;
				break;
		default:
			break;
		}
	}

	/**
	 * Same arithmetic as advance with signs flipped, because playState set the offsets opposite to
	 * pressKey; the scroll checks are swapped between directions to match.
	 */
	protected void moveBy(int state, float howMuch) {
		// replays a recorded move in the opposite direction
		switch (state) {
		case 0: // push up
		case 4: // walk up
			offsetY += howMuch;
			distanceMoved += howMuch;
						if (offsetY >= 0) {
				offsetY = 0;
				holding = false;
				busy = false;
				replaying = false;
				// Restoring the recorded code ends the replay, so render indexes frameDelays by
				// that move again.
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
		case 1: // push down
		case 5: // walk down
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
		case 2: // push left
		case 7: // walk left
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
		case 3: // push right
		case 6: // walk right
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

	/**
	 * Draws at the cell's pixel position plus the sliding offset and hotSpot; while replaying,
	 * state is 32, so frameDelays is indexed by the replayed move instead.
	 */
	public void render(MazeLevel level, RenderContext srbBatch,
			SpriteBatcher particles, int hotSpotX, int hotSpotY) {
		int x, y, labelY, labelX;
        // offsets for the label drawn above a stunned hero
		labelX = EngineSetup.stageFactory.getY();
		labelY = EngineSetup.stageFactory.getY();

		x = (int)(gridX*tileWidth+offsetX+hotSpotX);
		y = (int)(frameDelays[replaying?getLastState():state]+(gridY*tileHeight+offsetY+hotSpotY-labelY/2));
		
		currentAnim.drawCells(particles, x, y);
		
		if (stunned)
		{
			// While stunned, draws a TextLayout label one line height above the sprite, shifted
			// right by labelX.
			TextLayout.drawTextEntry(particles, 2, labelX+x, y - TextLayout.getLineHeight(), 3);
		}
	}
}
