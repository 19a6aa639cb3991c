/*
 * Makes Music and Sound objects from file names, and disposes the audio.
 */
package uk.co.ixtaza.framework;

public interface Audio {
	Music createMusic(String filename);

	Sound createSound(String filename);

	void dispose();
}
