/*
 * Holds one animation frame as read by AnimationPlayer.loadAnimations.
 */
package uk.co.ixtaza.game;

class Frame {
	short duration;
	short originX = 0, originY = 0;
	short sheetX;
	byte flags;
	byte firstParam1, firstParam2;
	byte secondParam1, secondParam2;
	long[] cells;
	int scale = 0;
}
