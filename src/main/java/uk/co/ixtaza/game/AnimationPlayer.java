/*
 * Plays back frame animations whose data lives in static tables shared by every player, so
 * loadAnimations must fill them from an asset before any instance is built or used. Each instance
 * keeps only an animation index, a frame index, a tick counter and flag bits. advance moves the
 * counter once per call and steps to the next frame once the current frame's scale is reached, or
 * to the previous frame when F_BOUNCING is set. draw and drawCells then render each visible cell
 * of the current frame, and getCellAt unpacks single 16-bit words from a packed cell.
 */
package uk.co.ixtaza.game;

import java.io.DataInputStream;

import uk.co.ixtaza.framework.Game;
import uk.co.ixtaza.framework.gl.SpriteBatcher;

public class AnimationPlayer {
	// Static data
	
	private static Frame[][] frames;
	/**
	 * Per animation, [0] is the sheet width and [1] the height, as read from the file.
	 */
	private static short[][] sheetSizes;
	
	// Instance data
	
	public short tick, frameIndex;
	/**
	 * Direction is decided by F_BOUNCING, not by this bit, in every method here, so playback
	 * starts forward.
	 */
	public short flags  = F_BOUNCE;
	public short animIndex;
	
	// flags field
	private static final int F_BOUNCE = 1 << 0;
	private static final int F_BOUNCING = 1 << 1;
	private static final int F_PAUSED = 1 << 2;
	/**
	 * Set when playback wraps past the last frame (or past the first, backwards) and cleared at
	 * the next frame change, so it stays up for one frame's ticks.
	 */
	private static final int F_ANIMATION_END = 1 << 3;
	
	// Methods
	
	public AnimationPlayer(int _animIndex) {
		animIndex = (short)_animIndex;
	}
	
	public final void reset() {
		// Clears the pause and end marks, then rewinds to the start of the current direction:
		// frame 0 forward, the last frame backward.
		flags &= ~(F_PAUSED | F_ANIMATION_END);
		if ((flags & F_BOUNCING) == 0){
			frameIndex = 0;
		} else {
			frameIndex = (short)(frames[animIndex].length - 1);
		}
		
		tick = 0;
	}
	
	/**
	 * Jumps to the end opposite to where reset goes; unlike reset it leaves tick and flags as they
	 * are.
	 */
	public final void resetReversed() {
		if ((flags & F_BOUNCING) == 0){
			frameIndex = (short)(frames[animIndex].length - 1);
		} else {
			frameIndex = 0;	
		}
	}
	
	public final void setFrame(int index) {
		// An index at or past the frame count is ignored, leaving the frame unchanged.
		if (index < frames[animIndex].length)
		  frameIndex = (short) (((flags & F_BOUNCING) != 0) ?
					  frames[animIndex].length - index :
					  index);
	}
	
	public final void advance() {
		// While paused, neither tick nor frame moves.
		if ((flags & F_PAUSED) != 0) {
			return;
		}
		
		++tick;
		
		if ((flags & F_BOUNCING) == 0) {
			// A frame lasts scale calls, not duration: with scale 7 the seventh call moves on and
			// zeroes tick, and a scale of 0 advances on every call.
			if (tick >= frames[animIndex][frameIndex].scale) {
				tick = 0;
				// Forward wrap: after the last frame the index returns to 0 and the end flag
				// rises.
				if (++frameIndex >= frames[animIndex].length) {
					frameIndex = 0;
					flags |= F_ANIMATION_END;
				} else {
					flags &= ~F_ANIMATION_END;
				}
			}
		} else if (tick >= frames[animIndex][frameIndex].scale) {
			tick = 0;
			// Backward play mirrors this, wrapping from frame 0 to the last frame.
			if (--frameIndex < 0) {
				frameIndex = (short)(frames[animIndex].length - 1);
				flags |= F_ANIMATION_END;
			} else {
				flags &= ~F_ANIMATION_END;	
			}
		}
	}
	  
	public short getCellAt(int frameIndex, int cellIndex, byte word) {
		// Word 0 is the top 16 bits (sprite), 1 the x offset, 2 the y offset and 3 the visible
		// marker, so word 1 shifts right by 32; out-of-range frame or cell indexes give 0 instead
		// of throwing.
		return (frameIndex >= 0 && frameIndex < frames[animIndex].length && cellIndex >= 0 && cellIndex < frames[animIndex][frameIndex].cells.length) ?
			(short) ((frames[animIndex][frameIndex].cells[cellIndex] >> ((3-word) * 16)) & 0xFFFF)  :
			0;
	}
	
	public short getCell(int cellIndex, byte word) {
		return getCellAt(frameIndex, cellIndex, word);
	}
	
	public int getFrameCount() {
		return frames[animIndex].length;	
	}
	
	public void draw(SpriteBatcher particles, int x, int y) {
		short sprite;
		final Frame frame = frames[animIndex][frameIndex];
		final int count = frame.cells.length;
		long cell;
		
		for (int i = 0; i < count; i++) {
			cell = frames[animIndex][frameIndex].cells[i];
			// Cells whose low word is 0 are skipped; loadAnimations sets it to 1 for every cell it
			// reads.
			if ((short) (cell & 0xFFFF) == 0) {
				continue;
			}

			// Each cell gets its own batch, bound to the texture region indexed by its sprite
			// number, which is also passed as the frame to draw.
			particles.beginBatch(GameResources.textures[(int)(cell >> 48 & 0xFFFF)].texture);
			sprite = (short)(cell >> 48 & 0xFFFF);

			// Position is the caller's point plus the frame origin plus the cell's signed 16-bit
			// offset.
			Sprites.drawFrame(particles, (x + frame.originX) + (short)(cell >> 32 & 0xFFFF), (y + frame.originY) + (short)(cell >> 16 & 0xFFFF), sprite, 0);
			particles.endBatch();
		}
	}

	/**
	 * Places cells exactly as draw does but opens no batch, so the caller must already have begun
	 * one with the right texture.
	 */
	public void drawCells(SpriteBatcher particles, int x, int y) {
		short sprite;
		final Frame frame = frames[animIndex][frameIndex];
		final int count = frame.cells.length;
		long cell;

		for (int i = 0; i < count; i++) {
			cell = frames[animIndex][frameIndex].cells[i];
			if ((short)(cell & 0xFFFF) == 0) {
				continue;
			}

			sprite = (short)(cell >> 48 & 0xFFFF);
			Sprites.drawFrame(particles, (x + frame.originX) + (short)(cell >> 32 & 0xFFFF), (y + frame.originY) + (short)(cell >> 16 & 0xFFFF), sprite, 0);
		}
	}

	public int getSheetWidth() {
		return sheetSizes[animIndex][0];
	}

	public int getSheetHeight() {
		return sheetSizes[animIndex][1];
	}

	public int getFrameDuration(int frameIndex) {
		// Returns the stored duration, which advance does not use for timing.
		return frames[animIndex][frameIndex].duration;
	}

	public int getCurrentDuration() {
		return getFrameDuration(frameIndex);
	}
	
	// Static methods
	
	public static void loadAnimations(Game game, String filename) {
		DataInputStream in = null;
		
		try {
			in = new DataInputStream(game.getFileIO().readAsset(filename));
	
			if (in != null) {
				int animationCount, frameCount, cellCount;
				
				// Layout: an int animation count, then per animation a short frame count, 4
				// skipped bytes and the sheet width and height as shorts.
				animationCount = in.readInt();
				frames = new Frame[animationCount][];
				sheetSizes = new short[animationCount][2];
				
				for (int i = 0; i < animationCount; i++) {
					frameCount = in.readShort();
					in.skipBytes(4);
					
					sheetSizes[i][0] = in.readShort();
					sheetSizes[i][1] = in.readShort();
					
					if (frameCount > 0) {
						frames[i] = new Frame[frameCount];
						Frame frame = null;
						
						for (int j = 0; j < frameCount; j++) {
							frames[i][j] = new Frame();
							frame = frames[i][j];
							
							// Per frame: 4 skipped bytes, sheetX, duration, a cell count byte, a
							// scale byte, the origin, a flags byte, optional byte pairs, then the
							// cells.
							in.skipBytes(4);
							frame.sheetX = in.readShort();
							frame.duration = in.readShort();
							
							cellCount = in.readByte();
							frame.cells = new long[cellCount];
							// The stored byte becomes ticks rounded to nearest: 3 gives 7.2 + 0.5,
							// truncated to 7.
							frame.scale = (int) (in.readByte() * 2.4f + 0.5f);
							
							frame.originX = in.readShort();
							frame.originY = in.readShort();
							
							frame.flags = in.readByte();
							
							// Flag bits 1 and 2 each announce one extra pair of bytes; reading
							// them in this order keeps every later field aligned.
							if ((frame.flags & 1) != 0) {
	    					 	frame.firstParam1 = in.readByte();
	    					 	frame.firstParam2 = in.readByte();
							}
							
							if ((frame.flags & 2) != 0) {
	    					 	frame.secondParam1 = in.readByte();
	    					 	frame.secondParam2 = in.readByte();
	    				 	}
	    				 	
	    				 	for (int k = 0; k < cellCount; k++) {
								// Each cell is three shorts; the masks below stop a negative x or
								// y from sign-extending into the words above it, so x = -1 fills
								// only bits 32 to 47.
								final short sprite = in.readShort();
								final short x = in.readShort();
								final short y = in.readShort();
								
								// 16-bit words, high to low: sprite, x offset, y offset, visible marker
			    	 			frame.cells[k] = (((long) sprite << 48) & 0xFFFF000000000000L) |
			    	 					(((long) x << 32) & 0x0000FFFF00000000L) |
			    	 					(((long) y << 16) & 0x00000000FFFF0000L) |
			    	 					0x00000001L;
			    	 		}
							
						}
					}
				}
				
				in.close();
			}
		}
		catch (Exception e) {
			// Errors are only printed; tables filled before the failure stay as they are.
			System.out.println(e.toString());
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (Exception e) {
			}
			// A collection is requested after loading, whether it succeeded or not.
			System.gc();
		}
	}
}
