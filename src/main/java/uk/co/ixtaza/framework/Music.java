/*
 * One music track that can play, loop, pause, stop, reset and be disposed.
 */
package uk.co.ixtaza.framework;

public interface Music {
	void play();

	void pause();

	void stop();

	void reset();

	boolean isPlaying();

	void setLooping(boolean looping);

	void dispose();
}
