package uk.co.ixtaza.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import com.amazon.device.ads.AdLayout;
import com.google.android.gms.ads.AdView;

import uk.co.ixtaza.ads.AdunionIns;
import uk.co.ixtaza.ads.mix.JoyAdProperty;
import uk.co.ixtaza.game.AssetLoader;
import uk.co.ixtaza.game.GameSettings;
import uk.co.ixtaza.game.HelpScreen;
import uk.co.ixtaza.game.MainActivity;
import uk.co.ixtaza.game.MainMenuScreen2;
import uk.co.ixtaza.text.TextLayout;

/** Ads, haptics and the UI thread's messages as the started game drives them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public class GameAdsTest {
	private MainActivity game;

	@Before
	public void start() {
		game = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void clear() {
		JoyAdProperty.get().setProperty("ad_id_type", "admob");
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
	public void uiThreadMessagesShowTheQuitConfirmationAndTheToast() {
		AssetLoader.loadStrings(game);
		int[] clicked = { 0 };
		for (int button : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
			GLGame.handler.obtainMessage(0, 1, 0, (DialogInterface.OnClickListener) (d, which) -> clicked[0] = which)
					.sendToTarget();
			idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(TextLayout.getText(45), shadowOf(dialog).getMessage().toString());
			dialog.getButton(button).performClick();
			idle();
			assertEquals(button, clicked[0]);
		}
		send(51);
		assertEquals(TextLayout.getText(54), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bannerMessagesPlaceShowAndCloseTheBanner() throws Exception {
		assertBannerPlacedShownAndClosed(AdView.class);
	}

	@Test
	public void theAmazonBannerIsPlacedAndClosedTheSameWay() throws Exception {
		JoyAdProperty.get().setProperty("ad_id_type", "amazon");
		assertBannerPlacedShownAndClosed(AdLayout.class);
	}

	private void assertBannerPlacedShownAndClosed(Class<?> adView) throws Exception {
		int[] gravities = { Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Gravity.CENTER,
				Gravity.TOP | Gravity.CENTER_HORIZONTAL };
		for (int i = 0; i < 3; i++) {
			send(11 + i);
			assertEquals(gravities[i], ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);
		}
		assertTrue(adView.isInstance(((ViewGroup) banner()).getChildAt(0)));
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
