package uk.co.ixtaza.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVibrator;

import uk.co.ixtaza.ads.AdunionIns;
import uk.co.ixtaza.framework.codec.PropertiesLoader;
import uk.co.ixtaza.game.GameSettings;
import uk.co.ixtaza.game.HelpScreen;
import uk.co.ixtaza.game.MainActivity;
import uk.co.ixtaza.game.MainMenuScreen2;

/** Ads and haptics as the started game drives them, with ads switched on in the settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public class GameAdsTest {
	private MainActivity game;

	@Before
	public void startWithAdsOn() {
		PropertiesLoader.setContext(RuntimeEnvironment.getApplication());
		PropertiesLoader.getProperties().setProperty("adSupported", "1");
		game = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void restoreAdsOff() {
		PropertiesLoader.getProperties().setProperty("adSupported", "0");
		GameSettings.loadConfig(game);
		AdunionIns.GetInstance(game).DestroyAd();
		AudioManager.getInstance().screens.clear();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void interstitialInitialisedAtStartShowsOnceEverySixMenuRounds() {
		game.onSurfaceCreated(null, null);
		for (int i = 0; i < 1000 && !(AudioManager.getInstance().peek() instanceof MainMenuScreen2); i++) {
			idle();
			game.onDrawFrame(null);
		}
		List<Integer> shownAt = new ArrayList<Integer>();
		for (int round = 1; round <= 12; round++) {
			game.pushScreen(new HelpScreen(game));
			AudioManager.getInstance().pop(); // the menu resumes: nextRound
			Dialog ad = ShadowDialog.getLatestDialog(); // the bundled admob interstitial
			if (ad != null && ad.isShowing()) {
				shownAt.add(round);
				ad.dismiss();
				idle(); // closed: the next one loads
			}
		}
		assertEquals(Arrays.asList(2, 8), shownAt);
	}

	@Test
	public void vibratesOnlyWhenTheSettingAllows() {
		ShadowVibrator vibrator = shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE));
		GameSettings.setGraphicsMode(GameSettings.flagOff);
		game.vibrate(40);
		assertFalse(vibrator.isVibrating());
		GameSettings.setGraphicsMode(GameSettings.flagOn);
		game.vibrate(40);
		assertTrue(vibrator.isVibrating());
	}

	@Test
	public void bannerMessagesPlaceShowAndCloseTheBanner() throws Exception {
		int[] gravities = { Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Gravity.CENTER,
				Gravity.TOP | Gravity.CENTER_HORIZONTAL };
		for (int i = 0; i < 3; i++) {
			send(11 + i);
			assertEquals(gravities[i], ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);
		}
		// shown once the first request (1 s after setup) has loaded an ad
		for (int i = 0; i < 100 && banner().getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(50);
			idle();
		}
		assertEquals(View.VISIBLE, banner().getVisibility());
		send(14);
		assertEquals(View.GONE, banner().getVisibility());
	}

	private static void send(int message) {
		GLGame.handler.obtainMessage(0, message, 0).sendToTarget();
		idle();
	}

	/** The banner's layout, the last view added to the game's content. */
	private View banner() {
		ViewGroup content = game.findViewById(android.R.id.content);
		return content.getChildAt(content.getChildCount() - 1);
	}
}
