/*
 * Keeps the game's textures, font, sounds and music in static fields; release disposes each one
 * present and nulls its field, so a repeated call skips whatever is already freed. logo, textures
 * and title are left untouched.
 */
package uk.co.ixtaza.game;

import uk.co.ixtaza.framework.Music;
import uk.co.ixtaza.framework.Sound;
import uk.co.ixtaza.font.CartoonFont;
import uk.co.ixtaza.framework.gl.Texture;
import uk.co.ixtaza.framework.gl.TextureRegion;

public class GameResources
{
	public static Texture[] pages;
	public static Music menuMusic;
	public static Texture logoTexture;
	public static String title = "[### BOX IT! 2 ###]";
	public static TextureRegion logo;
	public static TextureRegion[] textures;
	public static Sound[] sounds = new Sound[3];
	public static Music[] gameMusic = new Music[1];
	
	public static CartoonFont font;

	public static void release()
	{		
		if (pages != null) {
			for (int i = 0; i < pages.length; i++) {
				if (pages[i] != null) {
					pages[i].dispose();
					pages[i] = null;
				}
			}
			pages = null;
		}
		
		if (font != null) {
			font.dispose();
			font = null;
		}
		
		if (logoTexture != null) {
			logoTexture.dispose();
			logoTexture = null;
		}
		
		if (sounds != null) {
			// The loop bounds 3 and 1 match the sizes the arrays are created with above.
			for (int i = 0; i < 3; i++) {
				if (sounds[i] != null) {
					sounds[i].dispose();
					sounds[i] = null;
				}
			}
			// After release the sounds and gameMusic arrays are null, not empty, so later users
			// must recreate them.
			sounds = null;
		}
		
		if (gameMusic != null) {
			for (int i = 0; i < 1; i++) {
				if (gameMusic[i] != null) {
					gameMusic[i].dispose();
					gameMusic[i] = null;
				}
			}
			
			gameMusic = null;
		}
		
		if (menuMusic != null) {
			menuMusic.dispose();
			menuMusic = null;
		}
		
		// Requests a collection once every reference is dropped.
		System.gc();
	}
}
