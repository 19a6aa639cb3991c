package uk.co.ixtaza.game;

/**
 * Holds the level chosen on the level select screen for the next screen to read.
 */
public class SelectedLevel {

	// Last selected level
	public static int index = 0;
	
	public SelectedLevel() {}

}
