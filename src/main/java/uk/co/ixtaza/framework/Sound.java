/*
 * One sound effect, played at a chosen volume, paused, stopped, reset or disposed.
 */
package uk.co.ixtaza.framework;

public interface Sound {
	void play(float volume);

	void pause();

	void stop();

	void reset();

	void dispose();
}
