package uk.co.ixtaza.game;

import uk.co.ixtaza.framework.Music;
import uk.co.ixtaza.framework.Sound;
import uk.co.ixtaza.font.CartoonFont;
import uk.co.ixtaza.framework.gl.Texture;
import uk.co.ixtaza.framework.gl.TextureRegion;

public class GameResources
{
	public static Texture[] sounds;
	public static Music background;
	public static Texture screen;
	public static String title = "[### BOX IT! 2 ###]";
	public static TextureRegion font;
	public static TextureRegion[] textures;
	public static Sound[] layers = new Sound[3];
	public static Music[] backgrounds = new Music[1];
	
	public static CartoonFont currentScene;

	/**
	 * Frees every held asset and nulls each reference so repeated calls skip already released
	 * ones.
	 */
	public static void release()
	{		
		if (sounds != null) {
			for (int i = 0; i < sounds.length; i++) {
				if (sounds[i] != null) {
					sounds[i].dispose();
					sounds[i] = null;
				}
			}
			sounds = null;
		}
		
		if (currentScene != null) {
			currentScene.dispose();
			currentScene = null;
		}
		
		if (screen != null) {
			screen.dispose();
			screen = null;
		}
		
		if (layers != null) {
			// Loop bounds match the fixed sizes 3 and 1 that the arrays are created with.
			for (int i = 0; i < 3; i++) {
				if (layers[i] != null) {
					layers[i].dispose();
					layers[i] = null;
				}
			}
			// After release the layers and backgrounds arrays are null, not empty, so later users
			// must recreate them.
			layers = null;
		}
		
		if (backgrounds != null) {
			for (int i = 0; i < 1; i++) {
				if (backgrounds[i] != null) {
					backgrounds[i].dispose();
					backgrounds[i] = null;
				}
			}
			
			backgrounds = null;
		}
		
		if (background != null) {
			background.dispose();
			background = null;
		}
		
		System.gc();
	}
}
