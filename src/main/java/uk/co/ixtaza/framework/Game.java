/*
 * Gives each Screen, through its game field, one handle on input, files, audio, screen metrics and
 * platform services, plus actions for switching screens, ads, links, vibration and exit.
 */
package uk.co.ixtaza.framework;

import android.app.Activity;

import com.gameservices.platform.GameServiceBase;

/**
 * The running game (GLGame): its input, files, audio, screen and the platform services.
 */
public interface Game {
	Input getInput();

	AssetLoader getFileIO();

	Audio getAudio();

	ScreenInfo getScreenInfo();

	Screen setScreen(Screen screen);

	String getVersionName();

	void showAds();

	void showAdsAlt(String type);

	void openFacebook();

	void openUrl(String url);

	boolean isPending();

	void setPending(boolean flag);

	boolean isNavigationHidden();

	boolean hasTouchscreen();

	boolean isKeyguardLocked();

	GameServiceBase getGameServices();

	Activity getActivity();

	void exit();

	com.immersion.uhl.b getVibrator();

	void vibrate(int time);
}
