/*
 * Loads comma-separated level rows from one asset into a shared static table, then builds a single
 * level from a chosen row: timing thresholds, the player's start cell, the crates held in
 * `ghosts`, a row-major tile grid, the bonus item cells and the pellet positions. Input calls the
 * four move methods or `interact`, which check the target tile and any crate there and then hand
 * the step to the player and crates. In `mode` 0 moves push crates; after `spawnSprites` runs a
 * grid search and sets `mode` to 1, moves collect blinking sprites instead. `loadLevelMaps` must
 * run before `loadLevel`, and `loadLevel` before `update` or `draw`, because those read `tiles`
 * and the static `player`.
 */
package uk.co.ixtaza.game.sprite;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import uk.co.ixtaza.framework.AssetLoader;
import uk.co.ixtaza.framework.Game;
import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.impl.RenderContext;
import uk.co.ixtaza.game.EngineSetup;
import uk.co.ixtaza.game.GameResources;
import uk.co.ixtaza.game.GameScreen;
import uk.co.ixtaza.game.SelectedLevel;
import uk.co.ixtaza.game.SpriteController;
import uk.co.ixtaza.game.Sprites;

public class MazeLevel {
	/**
	 * Used only by tagMessage to build log tags.
	 */
	private static String tag = MazeLevel.class.getName();
	/**
	 * Zone values returned by getZone; they use the same hit count thresholds that updateScore
	 * uses to pick pellet points.
	 */
	public static int ZONE_NEAR = 0;
	public static int ZONE_MID = 1;
	public static int ZONE_FAR = 2;
	public static int ghostTotal = 0;
	/**
	 * These score fields are static, so every MazeLevel shares them, and loadLevel resets all of
	 * them to zero.
	 */
	public static int pelletScore = 0;
	public static int bonusScore = 0;
	public static int score = 0;
	/**
	 * One row per non-skipped line of the map asset, with room for 100 rows; slots past the last
	 * line read stay null.
	 */
	public static int[][] levelMaps;

	public int screenWidth;
	public int screenHeight;
	/**
	 * Whole tiles that fit across and down the screen, set in the constructor.
	 */
	public int viewColumns;
	public int viewRows;
	public int edgeX;
	public int edgeY;
	/**
	 * Header values read by loadLevel; timeHigh and timeMid are compared with the player's hit
	 * count.
	 */
	public int maxTime;
	public int timeLeft;
	public int timeHigh;
	public int timeMid;
	public int bonusTime;
	private int startX;
	private int startY;
	public int columns;
	public int rows;
	/**
	 * Row-major grid of tile codes: the cell at (column, row) is at index columns * row + column.
	 */
	private int[] tiles;
	/**
	 * Flat tile indices of every pellet tile (code 15 or 16), built by loadLevel and read by
	 * drawPellets.
	 */
	private int[] pelletIndices;
	public int offsetX; // Horizontal drawing offset in pixels
	public int offsetY; // Vertical drawing offset in pixels
	private Game game;
	/**
	 * Static, so getPlayer returns whichever Hero the most recent loadLevel created.
	 */
	private static Hero player;
	/**
	 * Count read from the map; the move methods and drawGhosts loop to this value, while interact
	 * and updateGhostStates loop to ghosts.size().
	 */
	private int ghostCount;
	private ArrayList<Crate> ghosts = new ArrayList<Crate>();
	/**
	 * Cells whose tile code is a bonus item (25 to 31), collected while loadLevel reads the grid.
	 */
	private ArrayList<Cell> items = new ArrayList<Cell>();
    private ArrayList<BlinkingSprite> sprites = new ArrayList<BlinkingSprite>();
    private boolean scrollableX;
	private boolean scrollableY;
	//
	// Maze Algorithm Variables
	public int mode = 0;
	/**
	 * Row 0 holds each cell's predecessor index (-1 when none) and row 1 its distance from the
	 * source, with -1 marking a cell the search never enters.
	 */
	public int[][] distanceGrid = null;
	/**
	 * Unsorted list of cell indices still to be taken; only the first frontierSize entries are
	 * live.
	 */
	public int[] frontier;
	public int frontierSize = 0;
	/**
	 * Endpoints of the latest findPath call, read by initGrid and pathFound.
	 */
	public int sourceX = 0;
	public int sourceY = 0;
	public int targetX = 0;
	public int targetY = 0;
	
	/**
	 * The view sizes come from the frustum and the tile size; for example, a 480 by 320 frustum
	 * with 32-pixel tiles gives viewColumns 15, viewRows 10, edgeX 5 and edgeY 3.
	 */
	public MazeLevel(Game game) {
		this.game = game;
		this.screenWidth = (int) game.getScreenInfo().getFrustumWidth();
		this.screenHeight = (int) game.getScreenInfo().getFrustumHeight();
		this.viewColumns = this.screenWidth / EngineSetup.stageFactory.getTileSize();
		this.viewRows = this.screenHeight / EngineSetup.stageFactory.getTileSize();
		this.edgeX = this.viewColumns / 3;
		this.edgeY = this.viewRows / 3;
		this.mode = 0;
	}
	
	public static String tagMessage(String text) {
		return "[BOXIT2] : " + tag + " : " + text;
	}
	
	public static Hero getPlayer() {
		return player;
	}
	
	/**
	 * Any text Integer.parseInt rejects becomes 0, including an empty field, a field with spaces
	 * such as " 5", and null.
	 */
	public static int parseIntSafe(String data) {
		int result = 0;
		try {
			result = Integer.parseInt(data);
		} catch (NumberFormatException e) {}
		return result;
	}
	
	/**
	 * With timeHigh 5, timeMid 10 and a hit count of 7, pelletScore becomes 20. Every call adds
	 * the pellet points and also the whole current bonusScore to score.
	 */
	public void updateScore() {
		// Check pellet score.
		if (player.getHitCount() <= this.timeHigh) {
			MazeLevel.pelletScore = 50;
		} else if (player.getHitCount() <= this.timeMid) {
			MazeLevel.pelletScore = 20;
		} else {
			MazeLevel.pelletScore = 5;
		}
		
		// Update total score.
		MazeLevel.score += MazeLevel.pelletScore;
		MazeLevel.score += MazeLevel.bonusScore;
	}
	
	/**
	 * result is overwritten in every branch, so its starting value never reaches the caller.
	 */
	public int getZone() {
		int result = ZONE_NEAR;
		if (player.getHitCount() <= this.timeHigh) {
			result = ZONE_NEAR;
		} else if (player.getHitCount() <= this.timeMid) {
			result = ZONE_MID;
		} else {
			result = ZONE_FAR;
		}
		return result;
	}
	
	/**
	 * Each line is split on commas, and each field goes through parseIntSafe. A blank line yields
	 * the one-element array {0}, while a line made only of commas splits to nothing and is
	 * skipped. A 101st stored line throws ArrayIndexOutOfBoundsException, which this method does
	 * not catch.
	 */
	public static void loadLevelMaps(AssetLoader loader) {
		InputStream in = null;
		String line = null;
		int index = 0;
		levelMaps = new int[100][];
		
		try {
			in = loader.readAsset("common/l.map");
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			if (reader != null) {
				while ((line = reader.readLine()) != null) {
					String[] tmp = line.split(",");
					if (tmp.length > 0) {
						int x = tmp.length;
						int[] map = new int[x];
						for (int i = 0; i < x; i++) {
							map[i] = parseIntSafe(tmp[i]);
						}
						levelMaps[index++] = map;
					}
				}
			}
		} catch (IOException e) {
			// On a read error, the rows stored so far stay in levelMaps.
			Log.e(tagMessage("initLevelMapsData()"), "OOPS! Something went wrong!", e);
		} finally {
			// The stream is closed in finally so it is released on both the normal and the error
			// path.
			try {
				if (in != null) { in.close(); }
			} catch (IOException e) {}
		}
	}
	
	/**
	 * Offsets a frame number by the current tile set number; for example, with tileSet 3,
	 * toPixel(31) gives 34.
	 */
	public int toPixel(int tile) {
		return tile + EngineSetup.stageView.tileSet;
	}
	
	/**
	 * Subtracts one more than toPixel does, so with tileSet 3, toTile(11) gives 13.
	 */
	public int toTile(int pixel) {
		// Convert to [0..(n-1)] instead of [1..n].
		return (pixel - 1) + EngineSetup.stageView.tileSet;
	}
		
	public boolean isScrollableX() { return this.scrollableX; }
	public boolean isScrollableY() { return this.scrollableY; }
			
	// Maps the variant tile numbers onto the base tile numbers.
	protected int normalizeTile(int number) {
		int tile = number;
		switch (number) {
			case 34:
				tile = 1;
				break;
			case 35:
				tile = 1;
				break;
			case 36:
				tile = 2;
				break;
			case 37:
				tile = 3;
				break;
			case 38:
				tile = 4;
				break;
			case 39:
				tile = 5;
				break;
			case 40:
				tile = 6;
				break;
			case 41:
				tile = 7;
				break;
			case 42:
				tile = 8;
				break;
			case 43:
				tile = 9;
				break;
			case 44:
				tile = 10;
				break;
			case 45:
				tile = 11;
				break;
			case 46:
				tile = 12;
				break;
			case 47:
				tile = 13;
				break;
			case 48:
				tile = 14;
				break;
			case 49:
				tile = 15;
				break;
			case 50:
				tile = 16;
				break;
			case 51:
				tile = 17;
				break;
		}
		return tile;
	}
	
	/**
	 * Only the flat index is bounds-checked, so with 10 columns, cell (-1, 2) reads index 19, the
	 * last cell of row 1. Indices outside the grid return 20.
	 */
	private int tileAt(int column, int row) {
		int result = 20; // Default for cells outside the map.
		if ((this.columns * row) + column >= 0 && (this.columns * row) + column < this.tiles.length) {
			result = this.tiles[(this.columns * row) + column];
		}
		return result;
	}
	
	/**
	 * Codes 1 to 14.
	 */
	private boolean isWall(int tile) {
		boolean result = false;
		if (tile == 1 	|| 
			tile == 2	||
			tile == 3 	|| 
			tile == 4	||
			tile == 5 	||
			tile == 6	||
			tile == 7 	|| 
			tile == 8	||
			tile == 9 	||
			tile == 10	|| 
			tile == 11 	|| 
			tile == 12	||
			tile == 13 	|| 
			tile == 14) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}
	
	/**
	 * Returns true for wall, bonus item and pellet codes. Any other code, including the 20 that
	 * tileAt returns off the grid, makes the move methods refuse the step.
	 */
	protected boolean isWalkable(int tile) {
		boolean result = false;
		if (isWall(tile) ||	isBonusItem(tile) || isPellet(tile)) {
			result = true;
		}
		return result;
	}
	
	/**
	 * spawnSprites takes these codes as sprite sites and initGrid as the cells the search may
	 * enter; bonus item codes are not included.
	 */
	protected boolean isObstacle(int tile) {
		boolean result = false;
		if (isWall(tile) || isPellet(tile)) {
			result = true;
		}
		return result;
	}
	
	private boolean isPellet(int tile) {
		if (tile == 15 || tile == 16) {
			return true;
		} else {
			return false;
		}
	}
	
	private boolean isBonusItem(int tile) {
		if (tile == 25 	|| 
			tile == 26 	|| 
			tile == 27	||
			tile == 28	||
			tile == 29	||
			tile == 30	||
			tile == 31) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Indices outside the table fall back to row 0. An in-range slot past the last line read
	 * returns null, which loadLevel handles by leaving the grid null.
	 */
	public int[] getLevelData(int index) {
		if (index < 0 || index >= MazeLevel.levelMaps.length) {
			index = 0;
		}
		return MazeLevel.levelMaps[index];
	}
	
	/**
	 * Row layout: [0] is skipped, [1..4] are maxTime, timeHigh, timeMid and bonusTime, [5..6] the
	 * start cell, [7] the crate count, then an x,y pair per crate, then columns, rows and
	 * columns*rows tile codes. With 2 crates, columns sits at [12], rows at [13] and the tiles
	 * start at [14].
	 */
	public void loadLevel(int index) {
		// Level state is reset before the row is read, so a null row still leaves the scores at
		// zero and tiles null.
		this.tiles = null;
		this.pelletIndices = null;
		MazeLevel.pelletScore = 0;
		MazeLevel.bonusScore = 0;
		MazeLevel.score = 0;
		MazeLevel.ghostTotal = 0;
		this.mode = 0;
		this.sprites.clear();
		
		int[] mapData = this.getLevelData(index);
		
		if (mapData != null) {
			//
			// Element 0 is skipped; the next four elements are attributes of the maze.
			//
			int k = 1;
			this.maxTime = mapData[k++];
			this.timeLeft = this.maxTime;
			this.timeHigh = mapData[k++];
			this.timeMid = mapData[k++];
			this.bonusTime = mapData[k++];
			
			//
			// The next two elements are the player's start cell.
			//
			this.startX = mapData[k++];
			this.startY = mapData[k++];
			// The new Hero is given this level and placed at the start cell, replacing any player
			// from an earlier level.
			MazeLevel.player = new Hero(this);
			MazeLevel.player.reset(this.startX, this.startY, EngineSetup.stageFactory.getTileSize(), EngineSetup.stageFactory.getTileSize(), this.screenWidth, this.screenHeight);
			
			//
			// Next come the ghost count and the cell of each ghost.
			//
			this.ghostCount = mapData[k++];
			this.ghosts.clear();
			Crate ghost;
			for (int x = 0; x < this.ghostCount; x++) {				
				ghost = new Crate();
				// Java evaluates arguments left to right, so the first mapData[k++] is the crate's
				// x and the second its y.
				ghost.setup(mapData[k++], mapData[k++], EngineSetup.stageFactory.getTileSize(), EngineSetup.stageFactory.getTileSize(), this.screenWidth, this.screenHeight);
				this.ghosts.add(ghost);
			}
			
			//
			// The next two elements are the maze width and height.
			//
			this.columns = mapData[k++];
			this.rows = mapData[k++];
			
			//
			// Calculate the appropriate offsets.
			//
			if (this.columns * EngineSetup.stageFactory.getTileSize() > this.screenWidth) {
				// The width of the maze exceeds the screen width.
				this.offsetX = ((this.viewColumns / 2) - this.startX) * EngineSetup.stageFactory.getTileSize();
				if (this.offsetX > 0 && this.startX < this.viewColumns / 2) {
					this.offsetX = 0;
				} 
				if (this.offsetX < 0 && (this.columns - this.startX) < (this.viewColumns / 2)) {
					this.offsetX = this.screenWidth - (this.columns * EngineSetup.stageFactory.getTileSize());
				}
				this.scrollableX = true;
			} else {
				// The width of the maze is less than or equal to the screen width.
				this.offsetX = (this.screenWidth - (this.columns * EngineSetup.stageFactory.getTileSize())) / 2;
				this.scrollableX = false;
			}
			// The height test uses rows - 1, and the centring below leaves out one tile height;
			// for example, a 320-pixel screen, 32-pixel tiles and 8 rows give (288 - 256) / 2 =
			// 16.
			if ((this.rows - 1) * EngineSetup.stageFactory.getTileSize() > this.screenHeight) {
				// The scalable height of the maze exceeds the screen height.
				this.offsetY = ((this.viewRows / 2) - this.startY) * EngineSetup.stageFactory.getTileSize();
				if (this.offsetY > 0 && this.startY < this.viewRows / 2) {
					this.offsetY = 0;
				}
				if (this.offsetY < 0 && (this.rows - this.startY) < (this.viewRows / 2)) {
					this.offsetY = this.screenHeight - (this.rows * EngineSetup.stageFactory.getTileSize());
				}
				this.scrollableY = true;
			} else {
				// The total height of the maze is less than or equal to the screen height.
				this.offsetY = ((this.screenHeight - EngineSetup.stageFactory.getTileSize()) - (this.rows * EngineSetup.stageFactory.getTileSize())) / 2;
				this.scrollableY = false;
			}
			
			int unitTile = 0;
			int row = 0;
			int col = 0;
			int pellets = 0;
			int total = this.columns * this.rows;
			this.tiles = new int[total];
			this.items.clear();
			
			// The pellet and special items information will be filled in at the same time.
			Cell item = null;
			// k continues from the header, while col and row track the cell so each bonus item can
			// be stored with its grid coordinates.
			for (int i = 0; i < total; i++, k++) {
				unitTile = mapData[k];
				this.tiles[i] = unitTile;
				
				// Count the number of pellet items.
				if (isPellet(this.tiles[i])) {
					pellets++;
				}
				
				// Capture and locate any bonus items.
				if (isBonusItem(this.tiles[i])) {
					item = new Cell();
					item.setCell(col, row);
					this.items.add(item);
				}
				
				col++;
				if (col >= this.columns) {
					col = 0;
					row++;
				}
			}
			
			// A second pass is needed because the pellet count sizes the array before any index
			// can be stored.
			this.pelletIndices = new int[pellets];
			// The parameter index is reused here as the write position in pelletIndices.
			index = 0;
			
			for (int i = 0; i < total; i++) {
				if (isPellet(this.tiles[i])) {
					this.pelletIndices[index++] = i;
				}
			}
		}
	}
	
	/**
	 * Does nothing while the player is busy. In mode 1 the player steps left only if no crate
	 * occupies the target; the first sprite found there plays sound 2, adds its points to
	 * bonusScore and is finished. In mode 0 a plain step is taken when no crate is adjacent. An
	 * adjacent crate moves only if the cell beyond it is walkable and free of crates; crate and
	 * player then move together, and collectItemAt checks the cell the crate lands on.
	 */
	public void moveLeft() {
		if (this.player.busy) {
			return;
		}
		
		int playerX = (int) this.player.getX();
		int playerY = (int) this.player.getY();
		int unitTile = tileAt(playerX - 1, playerY);
		int ghostIndex = -1;
		
		if (isWalkable(unitTile)) {
			if (this.mode == 1) {
				boolean canLand = true;
				for (int j = 0; j < this.ghostCount; j++) {
					if (this.ghosts.get(j).isAt(playerX - 1, playerY)) {
						canLand = false;
						break;
					}
				}
				if (canLand) {
					// Collect a sprite at the target cell.
					int i = 0;
					while (i < this.sprites.size()) {
						if (this.sprites.get(i).isAt(playerX - 1, playerY)) {
							SpriteController.playSlot(2);
							MazeLevel.bonusScore += this.sprites.get(i).points;
							this.sprites.get(i).finish();
							break;
						}
						i++;
					}
					this.player.pressKey(7, true, false);
				}
			} else {
				// Find out if there is a monster to interact with.
				for (int i = 0; i < this.ghostCount; i++) {
					if (this.ghosts.get(i).isAt(playerX - 1, playerY)) {
						ghostIndex = i;
						break;
					}
				}
						
				// playerX and playerY are reused from here on as the crate's cell, so the checks
				// below look one cell past the crate.
				if (ghostIndex != -1) {
					playerX = (int) this.ghosts.get(ghostIndex).getX();
					playerY = (int) this.ghosts.get(ghostIndex).getY();
					unitTile = tileAt(playerX - 1, playerY);
					boolean canLand = true;
					if (isWalkable(unitTile)) {
						for (int j = 0; j < this.ghostCount; j++) {
							if (this.ghosts.get(j).isAt(playerX - 1, playerY)) {
								canLand = false;
								break;
							}
						}
						if (canLand) {
							// Push the ghost along with the player.
							this.ghosts.get(ghostIndex).startMove(2, true);
							this.player.pressKey(2, true, true);
							collectItemAt(playerX - 1, playerY);
						}
					}
				} else {
					this.player.pressKey(7, true, true);
				}
			}
		}
	}

	/**
	 * Mirror of moveLeft for the cell to the right, with key codes 6 and 3 and crate move code 3.
	 */
	public void moveRight() {
		
		if (this.player.busy) {
			return;
		}
		
		int playerX = (int) this.player.getX();
		int playerY = (int) this.player.getY();
		int unitTile = tileAt(playerX + 1, playerY);
		int ghostIndex = -1;
		
		if (isWalkable(unitTile)) {
			if (this.mode == 1) {
				boolean canLand = true;
				for (int j = 0; j < this.ghostCount; j++) {
					if (this.ghosts.get(j).isAt(playerX + 1, playerY)) {
						canLand = false;
						break;
					}
				}
				if (canLand) {
					// Collect a sprite at the target cell.
					int i = 0;
					while (i < this.sprites.size()) {
						if (this.sprites.get(i).isAt(playerX + 1, playerY)) {
							SpriteController.playSlot(2);
							MazeLevel.bonusScore += this.sprites.get(i).points;
							this.sprites.get(i).finish();
							break;
						}
						i++;
					}
					this.player.pressKey(6, true, false);
				}
			} else {
				// Find out if there is a monster to interact with.
				for (int i = 0; i < this.ghostCount; i++) {
					if (this.ghosts.get(i).isAt(playerX + 1, playerY)) {
						ghostIndex = i;
						break;
					}
				}
						
				if (ghostIndex != -1) {
					playerX = (int) this.ghosts.get(ghostIndex).getX();
					playerY = (int) this.ghosts.get(ghostIndex).getY();
					unitTile = tileAt(playerX + 1, playerY);
					boolean canLand = true;
					if (isWalkable(unitTile)) {
						for (int j = 0; j < this.ghostCount; j++) {
							if (this.ghosts.get(j).isAt(playerX + 1, playerY)) {
								canLand = false;
								break;
							}
						}
						if (canLand) {
							// Push the ghost along with the player.
							this.ghosts.get(ghostIndex).startMove(3, true);
							this.player.pressKey(3, true, true);
							collectItemAt(playerX + 1, playerY);
						}
					}
				} else {
					this.player.pressKey(6, true, true);
				}
			}
		}
		
	}
	
	/**
	 * Mirror of moveLeft for the cell above, with key codes 4 and 0 and crate move code 0; here
	 * the player's key is pressed before the crate starts moving.
	 */
	public void moveUp() {
		if (this.player.busy) {
			return;
		}
		int playerX = (int) this.player.getX();
		int playerY = (int) this.player.getY();
		int unitTile = tileAt(playerX, playerY - 1);
		int ghostIndex = -1;
		
		if (isWalkable(unitTile)) {
			if (this.mode == 1) {
				boolean canLand = true;
				for (int j = 0; j < this.ghostCount; j++) {
					if (this.ghosts.get(j).isAt(playerX, playerY - 1)) {
						canLand = false;
						break;
					}
				}
				if (canLand) {
					// Collect a sprite at the target cell.
					int i = 0;
					while (i < this.sprites.size()) {
						if (this.sprites.get(i).isAt(playerX, playerY - 1)) {
							SpriteController.playSlot(2);
							MazeLevel.bonusScore += this.sprites.get(i).points;
							this.sprites.get(i).finish();
							break;
						}
						i++;
					}
					this.player.pressKey(4, true, false);
				}
			} else {
				// Find out if there is a monster to interact with.
				for (int i = 0; i < this.ghostCount; i++) {
					if (this.ghosts.get(i).isAt(playerX, playerY - 1)) {
						ghostIndex = i;
						break;
					}
				}
						
				if (ghostIndex != -1) {
					playerX = (int) this.ghosts.get(ghostIndex).getX();
					playerY = (int) this.ghosts.get(ghostIndex).getY();
					unitTile = tileAt(playerX, playerY - 1);
					boolean canLand = true;
					if (isWalkable(unitTile)) {
						for (int j = 0; j < this.ghostCount; j++) {
							if (this.ghosts.get(j).isAt(playerX, playerY - 1)) {
								canLand = false;
								break;
							}
						}
						if (canLand) {
							// Push the ghost along with the player.
							this.player.pressKey(0, true, true);
							this.ghosts.get(ghostIndex).startMove(0, true);
							collectItemAt(playerX, playerY - 1);
						}
					}
				} else {
					this.player.pressKey(4, true, true);
				}
			}
		}
				
	}
	
	/**
	 * Mirror of moveUp for the cell below, with key codes 5 and 1 and crate move code 1.
	 */
	public void moveDown() {
		if (this.player.busy) {
			return;
		}
		int playerX = (int) this.player.getX();
		int playerY = (int) this.player.getY();
		int unitTile = tileAt(playerX, playerY + 1);
		int ghostIndex = -1;
		
		if (isWalkable(unitTile)) {
			if (this.mode == 1) {
				boolean canLand = true;
				for (int j = 0; j < this.ghostCount; j++) {
					if (this.ghosts.get(j).isAt(playerX, playerY + 1)) {
						canLand = false;
						break;
					}
				}
				if (canLand) {
					// Collect a sprite at the target cell.
					int i = 0;
					while (i < this.sprites.size()) {
						if (this.sprites.get(i).isAt(playerX, playerY + 1)) {
							SpriteController.playSlot(2);
							MazeLevel.bonusScore += this.sprites.get(i).points;
							this.sprites.get(i).finish();
							break;
						}
						i++;
					}
					this.player.pressKey(5, true, false);
				}
			} else {
				// Find out if there is a monster to interact with.
				for (int i = 0; i < this.ghostCount; i++) {
					if (this.ghosts.get(i).isAt(playerX, playerY + 1)) {
						ghostIndex = i;
						break;
					}
				}
						
				if (ghostIndex != -1) {
					playerX = (int) this.ghosts.get(ghostIndex).getX();
					playerY = (int) this.ghosts.get(ghostIndex).getY();
					unitTile = tileAt(playerX, playerY + 1);
					boolean canLand = true;
					if (isWalkable(unitTile)) {
						for (int j = 0; j < this.ghostCount; j++) {
							if (this.ghosts.get(j).isAt(playerX, playerY + 1)) {
								canLand = false;
								break;
							}
						}
						if (canLand) {
							// Push the ghost along with the player.
							this.player.pressKey(1, true, true);
							this.ghosts.get(ghostIndex).startMove(1, true);
							collectItemAt(playerX, playerY + 1);
						}
					}
				} else {
					this.player.pressKey(5, true, true);
				}
			}
		}
	}
	
	/**
	 * Runs only when the player's history is non-empty. It presses key 32 first, then reads the
	 * player's last state: 0 looks above, 1 below, 2 left and 3 right. The crate found there is
	 * moved with the code opposite to the one the matching push used; for example, moveUp pushes
	 * with 0, and case 0 moves the crate above with 1. collectItemAt checks the player's own cell.
	 */
	public void interact() {
		if (this.player.busy) {
			return;
		}
		
		if (this.player.getHistoryIndex() > 0) {
			int playerX = (int) this.player.getX();
			int playerY = (int) this.player.getY();
			this.player.pressKey(32, true, true);
			int ghostIndex = -1;
			switch (this.player.getLastState()) {
				case 0:
					// Find out if there is a monster to interact with.
					for (int i = 0; i < this.ghosts.size(); i++) {
						if (this.ghosts.get(i).isAt(playerX, playerY - 1)) {
							ghostIndex = i;
							// Collect item at current location.
							collectItemAt(playerX, playerY);
							break;
						}
					}
					this.ghosts.get(ghostIndex).startMove(1, true);
					break;
				
				case 1:
					// Find out if there is a monster to interact with.
					for (int i = 0; i < this.ghosts.size(); i++) {
						if (this.ghosts.get(i).isAt(playerX, playerY + 1)) {
							ghostIndex = i;
							// Collect item at current location.
							collectItemAt(playerX, playerY);
							break;
						}
					}
					this.ghosts.get(ghostIndex).startMove(0, true);
					break;
				
				case 2:
					// Find out if there is a monster to interact with.
					for (int i = 0; i < this.ghosts.size(); i++) {
						if (this.ghosts.get(i).isAt(playerX - 1, playerY)) {
							ghostIndex = i;
							// Collect item at current location.
							collectItemAt(playerX, playerY);
							break;
						}
					}
					this.ghosts.get(ghostIndex).startMove(3, true);
					break;
				
				case 3:
					// Find out if there is a monster to interact with.
					for (int i = 0; i < this.ghosts.size(); i++) {
						if (this.ghosts.get(i).isAt(playerX + 1, playerY)) {
							ghostIndex = i;
							// Collect item at current location.
							collectItemAt(playerX, playerY);
							break;
						}
					}
					this.ghosts.get(ghostIndex).startMove(2, true);
					break;
				
				default:
					break;
			}
		}
	}
	
	/**
	 * Resumes the sprites only in mode 1, the only mode in which sprites exist after spawnSprites.
	 */
	public void startSprites() {
		if (this.mode == 1) {
			for (BlinkingSprite sprite : this.sprites) {
				sprite.resume();
			}
		}
	}
	
	public void stopSprites() {
		if (this.mode == 1) {
			for (BlinkingSprite sprite : this.sprites) {
				sprite.pause();
			}
		}
	}
	
	/**
	 * Range by SelectedLevel.index: below 8 gives 2, 8 to 15 gives 3, 16 to 31 gives 5, 32 to 47
	 * gives 7, 48 to 63 gives 10, 64 to 79 gives 12, and 80 or more falls back to 3. A range of 2
	 * tests the 24 cells around the player. Each candidate that isObstacle accepts runs a full
	 * grid search from the player, and a sprite is placed only where a path exists.
	 */
	public void spawnSprites() {
		int range = 3; // The number of units away from player in all eight (8) screen directions.
		// Centre is the player.
		int playerX = (int) this.player.getX();
		int playerY = (int) this.player.getY();
		
		// Based on level, find out what the level of difficulty is.
		if (SelectedLevel.index < 8) {
			range = 2;
		} else if (SelectedLevel.index >= 16) {
			if (SelectedLevel.index < 32) {
				range = 5;
			} else if (SelectedLevel.index < 48) {
				range = 7;
			} else if (SelectedLevel.index < 64) {
				range = 10;
			} else if (SelectedLevel.index < 80) {
				range = 12;
			}
		}
		
		// Get current system time in milliseconds.
		long startTime = System.currentTimeMillis();
		
		// Look for reachable tiles around the player.
		for (int y = -range; y <= range; y++) {
			for (int x = -range; x <= range; x++) {
				if (!(y == 0 && x == 0)) {
					// Only the flat index is bounds-checked, so an x offset past a grid edge wraps
					// onto the neighbouring row.
					int index = ((playerY + y) * this.columns) + (playerX + x);
					if (index >= 0 && index < this.tiles.length) { 
						if (isObstacle(this.tiles[index])) {
							// Attempt to find a path from source to target coordinates.
							if (findPath(playerX, playerY, playerX + x, playerY + y)) {
								BlinkingSprite sprite = new BlinkingSprite();
								sprite.start(playerX + x, playerY + y, EngineSetup.stageFactory.getTileSize(), EngineSetup.stageFactory.getTileSize());
								this.sprites.add(sprite);
							}
						}
					}
				}
			}
		}
		
		// Get time difference in milliseconds.
		float diffTime = (System.currentTimeMillis() - startTime) / 1000.0f;
		
		// Switching mode here changes what the move methods do and what handleInput waits for.
		this.mode = 1;
	}
	
	/**
	 * A crate gets frame 1 when it stands on a bonus item cell and frame 0 otherwise;
	 * allGhostsSafe reads these frames.
	 */
	public void updateGhostStates() {
		int pelletIndex = -1;
		for (int i = 0; i < this.ghosts.size(); i++) {
			int ghostX = (int) this.ghosts.get(i).getX();
			int ghostY = (int) this.ghosts.get(i).getY();
			boolean onPellet = false;
			for (int j = 0; j < this.items.size(); j++) {
				if (this.items.get(j).isCell(ghostX, ghostY)) {
					onPellet = true;
					pelletIndex = i;
					break;
				}
			}
			if (onPellet) {
				// The ghost is standing on an item cell.
				this.ghosts.get(pelletIndex).setFrame(1);
			} else {
				this.ghosts.get(i).setFrame(0);
			}
		}
	}
	
	/**
	 * Only gives feedback, a vibration and sound 0, for an item cell; the item stays in items and
	 * no score changes.
	 */
	public void collectItemAt(int x, int y) {
		for (int i = 0; i < this.items.size(); i++) {
			if (this.items.get(i).isCell(x, y)) {
				this.game.vibrate(74);
				SpriteController.playSlot(0);
				break;
			}
		}
	}
	
	/**
	 * True when no sprite is active, which also holds for an empty list.
	 */
	public boolean allSpritesDone() {
		boolean result = true;
		for (BlinkingSprite sprite : this.sprites) {
			if (sprite.active) { result = false; }
		}
		return result;
	}
	
	/**
	 * True when no crate shows frame 0, meaning every crate stands on a bonus item cell; an empty
	 * crate list also gives true.
	 */
	public boolean allGhostsSafe() {
		boolean result = true;
		for (int i = 0; i < this.ghosts.size(); i++) {
			if (this.ghosts.get(i).getFrame() == 0) { result = false; }
		}
		return result;
	}
			
	/**
	 * Input is ignored once the current mode's goal is met. At most one action is taken per call,
	 * in the order up, down, left, right, interact, and its press is cleared after it is handled.
	 */
	public void handleInput() {
		if ((this.mode == 0 && allGhostsSafe()) || 
			(this.mode == 1 && allSpritesDone())) {
			// Ignore input once the current phase is complete.
			return;
		}
		
		// Allow player to move.
		if (GameScreen.isHeld(129)) {
			moveUp();
			GameScreen.clearPressed(129);
		} else if (GameScreen.isHeld(8194)) {
			moveDown();
			GameScreen.clearPressed(8194);
		} else if (GameScreen.isHeld(520)) {
			moveLeft();
			GameScreen.clearPressed(520);
		} else if (GameScreen.isHeld(2052)) {
			moveRight();
			GameScreen.clearPressed(2052);
		} else if (GameScreen.isHeld(16)) {
			interact();
			GameScreen.clearPressed(16);
		}
	}
	
	/**
	 * Crate frames are refreshed before input so that handleInput tests the current positions. The
	 * method always returns 0.
	 */
	public int update(float deltaTime) {
		
		updateGhostStates();
		handleInput();
		
		// Update player.
		this.player.update(deltaTime);
		
		// Update monsters.
		for (Crate ghost : this.ghosts) {
			ghost.update(deltaTime);
		}
		
		// Update sprites if applicable.
		if (this.mode == 1) {
			for (BlinkingSprite sprite : this.sprites) {
				sprite.update(deltaTime);
			}
		}
		
		return 0;
	}

	/**
	 * Everything goes into one batch, and later draws cover earlier ones: tiles, then sprites,
	 * crates, the player, the overlay and the pellets.
	 */
	public void draw(RenderContext context, SpriteBatcher crumbs) {
		
		// Begin the batch with the level's tile texture.
        crumbs.beginBatch(GameResources.textures[EngineSetup.stageView.tileSet].texture);
        
    	// 1. Draw map tiles.
    	drawTiles(context, crumbs);
    	
    	// Draw sprites only once they have been spawned.
    	if (this.mode == 1) {
    		drawSprites(context, crumbs);
    	}
    	
    	// 2. Draw monsters.
    	drawGhosts(context, crumbs);
    	
    	// 3. Draw player.
    	player.render(this, context, crumbs, this.offsetX, this.offsetY);
    	
    	// 4. Draw overlay.
    	drawOverlay(context, crumbs);
    	
    	// 5. Draw pellets last.
    	drawPellets(context, crumbs);
        
    	// Cleanup.
        crumbs.endBatch();
	}
	
	/**
	 * The first pass covers the screen outside the map with frame toPixel(31), on a grid aligned
	 * to the map edge. With offsetX 16 and 32-pixel tiles, the remainder 16 makes cx 1, so the
	 * grid starts at 16 - 32 = -16 and its next column falls exactly on the map's left edge at 16.
	 */
	public void drawTiles(RenderContext context, SpriteBatcher crumbs) {
		int screenWidth = (int) context.viewport.width;
		int screenHeight = (int) context.viewport.height;
		
		int tileWidth = EngineSetup.stageFactory.getTileSize();
		int tileHeight = EngineSetup.stageFactory.getTileSize();
		
		int cx = 0;
		int cy = 0;
		// This compensates for the current tile offsets.
		if (this.offsetX > 0) {
			cx = this.offsetX / tileWidth;
			if ((this.offsetX % tileWidth) > 0) {
				cx++;
			}
			cx = this.offsetX - (cx * tileWidth);
		} else {
			cx = this.offsetX;
		}
		if (this.offsetY > 0) {
			cy = this.offsetY / tileHeight;
			if ((this.offsetY % tileHeight) > 0) {
				cy++;
			}
			cy = this.offsetY - (cy * tileHeight);
		} else {
			cy = this.offsetY;
		}
		
		int siteX = this.offsetX;
		int siteY = this.offsetY;
		int mapbaseX = this.offsetX + (this.columns * tileWidth);
		int mapbaseY = this.offsetY + (this.rows * tileHeight);
		
		for (int y = cy; y < screenHeight; y += tileHeight) {
			for (int x = cx; x < screenWidth; x += tileWidth) {
				if (!(x >= siteX && y >= siteY && (x + tileWidth) <= mapbaseX && (y + tileHeight) <= mapbaseY)) {
					// Fill the area outside the map.
					Sprites.drawFrame(crumbs, x + 0.0f, y + 0.0f, toPixel(31), 3);
				}
			}
		}
		
		int maxY, maxX;
		
		// Draw Tiles.
		if (isScrollableX()) {
			cx = Math.abs(this.offsetX) / tileWidth;
		} else {
			cx = 0;
		}
		if (isScrollableY()) {
			cy = Math.abs(this.offsetY) / tileHeight;
		} else {
			cy = 0;
		}
		
		int index = 0;
		int row = 0;
		int col = 0;
		int y = 0;
		int x = 0;
		row = cy;
		col = cx;
		index = row * this.columns;

		y = (cy * tileHeight) + this.offsetY; // For drawing only.
		maxY = cy + this.viewRows + 2;
		maxX = cx + this.viewColumns + 2;
		
		while (row < maxY && index < (this.columns * this.rows)) {
			x = this.offsetX + (cx * tileWidth);
			col = cx;
			while (col < maxX && col < this.columns) {
				// Pellet codes 15 and 16 are drawn as a base floor frame here, and drawPellets
				// draws the pellet on top later.
				if (this.tiles[index + col] == 15) {
					// Draw pellet.
					Sprites.drawFrame(crumbs, x + 0.0f, y + 0.0f, toTile(11), 3);
				} else if (this.tiles[index + col] == 16) {
					// Draw pellet.
					Sprites.drawFrame(crumbs, x + 0.0f, y + 0.0f, toTile(1), 3);
				} else {
					// Draw tile.
					Sprites.drawFrame(crumbs, x + 0.0f, y + 0.0f, toTile(normalizeTile(this.tiles[index + col])), 3);
				}
					
				col++;
				x += tileWidth;
			}
			row++;
			index += this.columns;
			y += tileHeight;
		}
	}
	
	/**
	 * Each flat index is split into column and row; with 10 columns, index 23 is drawn at column
	 * 3, row 2. Every pellet is drawn whether or not it is on screen.
	 */
	public void drawPellets(RenderContext context, SpriteBatcher crumbs) {
		int x = 0;
		int y = 0;
		int tileWidth = EngineSetup.stageFactory.getTileSize();
		int tileHeight = EngineSetup.stageFactory.getTileSize();
		
		if (this.pelletIndices != null) {
			for (int i = 0; i < this.pelletIndices.length; i++) {
				x = this.offsetX + ((this.pelletIndices[i] % this.columns) * tileWidth);
				y = this.offsetY + ((this.pelletIndices[i] / this.columns) * tileHeight);
				Sprites.drawFrame(crumbs, x, y, toPixel(32), 3);
			}
		}
	}

	public void drawOverlay(RenderContext context, SpriteBatcher crumbs) {
		// You may want to override this method and draw overlay tiles to give the impression that the player is behind wall type items.
	}
	
	/**
	 * Draws crates column by column from left to right, so crates further right cover those to
	 * their left. Example with tileX 4, 2, 4: the pass at z 0 draws nothing and finds 2, z 2 draws
	 * one crate and finds 4, and z 4 draws two crates and finds nothing larger, so the loop stops.
	 * Crates with tileX below 0 or at columns or beyond are not drawn.
	 */
	public void drawGhosts(RenderContext context, SpriteBatcher crumbs) {
		int loop = 1;
		int z = 0;
		while (loop != 0) {
			int minZ = this.columns;
			for (int index = 0; index < this.ghostCount; index++) {
				if (this.ghosts.get(index).tileX == z) {
					this.ghosts.get(index).draw(this, context, crumbs, this.offsetX, this.offsetY);
				}
				minZ = (this.ghosts.get(index).tileX > z && this.ghosts.get(index).tileX < minZ ? (int) this.ghosts.get(index).tileX : minZ);
			}
			if (z == minZ) {
				loop = 0;
			} else {
				z = minZ;
			}
		}
	}
	
	/**
	 * Same column ordering as drawGhosts, applied to sprites by gridX.
	 */
	public void drawSprites(RenderContext context, SpriteBatcher crumbs) {
		int loop = 1;
		int z = 0;
		while (loop != 0) {
			int minZ = this.columns;
			for (int index = 0; index < this.sprites.size(); index++) {
				if (this.sprites.get(index).gridX == z) {
					this.sprites.get(index).draw(this, context, crumbs, this.offsetX, this.offsetY);
				}
				minZ = (this.sprites.get(index).gridX > z && this.sprites.get(index).gridX < minZ ? this.sprites.get(index).gridX : minZ);
			}
			if (z == minZ) {
				loop = 0;
			} else {
				z = minZ;
			}
		}
	}
	
	/*
	 * Path finding (Dijkstra over the tile grid).
	 */
	
	public boolean findPath(int sx, int sy, int tx, int ty) {
		this.sourceX = sx;
		this.sourceY = sy;
		this.targetX = tx;
		this.targetY = ty;
		
		int index = (this.columns * this.targetY) + this.targetX;
		if (index >= 0 && index < (this.columns * this.rows)) {
			return computePath();
		}
		
		return false;
	}
	
	/**
	 * Cells that isObstacle accepts start at Integer.MAX_VALUE, and all other cells get -1, which
	 * relax never changes. The frontier holds the source followed by each accepted cell, so a
	 * source on an accepted tile appears twice.
	 */
	public void initGrid() {
		// Maze algorithm.
		this.distanceGrid = new int[2][this.columns * this.rows];

		int index = 0;
		int obstacles = 0;
		
		// Calculates the distance grid.
		for (int y = 0; y < this.rows; y++) {
			for (int x = 0; x < this.columns; x++, index++) {
				// Set ancestor for each cell grid coordinate to default.
				this.distanceGrid[0][index] = -1;
				
				if (isObstacle(this.tiles[(y * this.columns) + x])) {
					// Passable cell: the distance starts at integer max.
					this.distanceGrid[1][index] = Integer.MAX_VALUE;
					obstacles++;
				} else {
					// Blocked cell: never relaxed.
					this.distanceGrid[1][index] = -1;
				}
			}
		}
		
		// The distance of the source to itself is always 0.
		this.distanceGrid[1][(this.sourceY * this.columns) + this.sourceX] = 0;
		
		// Queue the source and every passable cell.
		this.frontier = new int[obstacles + 1];
		this.frontierSize = obstacles + 1;
		this.frontier[0] = (this.sourceY * this.columns) + this.sourceX;
		int i = 1;
		for (int j = 0; j < (this.columns * this.rows); j++) {
			if (isObstacle(this.tiles[j])) {
				this.frontier[i] = j;
				i++;
			}
		}
	}
	
	/**
	 * Linear scan for the smallest distance, keeping the earliest entry on ties, then shifts the
	 * tail left by one; returns -1 when the frontier is empty.
	 */
	public int extractMin() {
		// Return cell with minimum distance.
		int cell = 0;
		if (this.frontierSize < 1) {
			cell = -1;
		} else {
			int min = this.distanceGrid[1][this.frontier[0]];
			int minIndex = 0;
			for (int i = 1; i < this.frontierSize; i++) {
				if (min > this.distanceGrid[1][this.frontier[i]]) {
					min = this.distanceGrid[1][this.frontier[i]];
					minIndex = i;
				}
			}
			
			cell = this.frontier[minIndex];
			
			// Remove cell from frontier and adjust array.
			for (int i = minIndex; i < (this.frontierSize - 1); i++) {
				this.frontier[i] = this.frontier[i + 1];
			}
			this.frontierSize -= 1;
		}
		
		return cell;
	}
	
	/**
	 * Every step costs 1. When cell still holds Integer.MAX_VALUE, adding 1 wraps to
	 * Integer.MIN_VALUE, so the neighbour gets a negative distance, which pathFound counts as not
	 * reached.
	 */
	public void relax(int cell, int adjacent) {
		if (this.distanceGrid[1][adjacent] == -1) {
			// Do nothing.
		} else if (this.distanceGrid[1][adjacent] > this.distanceGrid[1][cell] + 1) {
			this.distanceGrid[1][adjacent] = this.distanceGrid[1][cell] + 1;
			this.distanceGrid[0][adjacent] = cell;
		}
	}
	
	/**
	 * A target with no predecessor, an untouched MAX_VALUE or a negative distance gives false; a
	 * target equal to the source has no predecessor, so it also gives false. On success the
	 * frontier is released.
	 */
	public boolean pathFound() {
		boolean result = false;
		int targetAncestor = 0;
		int distance = 0;
		targetAncestor = this.distanceGrid[0][(this.targetY * this.columns) + this.targetX];
		distance = this.distanceGrid[1][(this.targetY * this.columns) + this.targetX];
		if (targetAncestor == -1 || distance == Integer.MAX_VALUE || distance < 0) {
			result = false;
		} else {
			this.frontier = null;
			this.frontierSize = 0;
			result = true;
		}
		return result;
	}
	
	/**
	 * Searches the four neighbours of each cell and does not stop early at the target, so every
	 * findPath call processes the whole frontier.
	 */
	public boolean computePath() {
		int column;
		int row;
		initGrid();
		while (this.frontierSize > 0) {
			int cell = extractMin();
			if (!(cell == -1)) {
				column = cell % this.columns;
				row = cell / this.columns;
				
				// Cell above.
				if (row > 0) relax(cell, ((row - 1) * this.columns) + column);
				// Cell below.
				if (row < (this.rows - 1)) relax(cell, ((row + 1) * this.columns) + column);
				// Cell to the immediate left.
				if (column > 0) relax(cell, (this.columns * row) + column - 1);
				// Cell to the immediate right.
				if (column < (this.columns - 1)) relax(cell, (this.columns * row) + column + 1);
			} else {
				break;
			}
		}
		// Perform a check to path found.
		return pathFound();
	}	
}
