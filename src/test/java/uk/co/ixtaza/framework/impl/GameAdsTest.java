/*
 * Drives a started MainActivity under Robolectric to check how often the interstitial shows over
 * menu rounds, the vibration setting, the dialogs and toast raised by messages sent to
 * GLGame.handler, the banner's placement and visibility, and the order of finish, pause and the
 * frame loop. Each test builds the activity in start. clear resets the ad network property,
 * destroys the ads and empties the ScreenStack singleton, because that stack and the ad instance
 * outlive one test. Messages posted to the handler only take effect once idle runs the main
 * looper. Tests that block in onPause draw their frames on a separate thread made by glThread.
 */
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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import com.amazon.device.ads.AdLayout;
import com.google.android.gms.ads.AdView;

import uk.co.ixtaza.ads.AdunionIns;
import uk.co.ixtaza.ads.mix.JoyAdProperty;
import uk.co.ixtaza.framework.Screen;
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
	private ActivityController<MainActivity> controller;
	private MainActivity game;

	@Before
	public void start() {
		// setup() creates, starts and resumes the activity, so the game's view and GLGame.handler
		// exist before any test body runs.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		game = controller.get();
	}

	@After
	public void clear() {
		// Puts back the default ad network after the test that switches it, so later tests build
		// the same interstitial and banner.
		JoyAdProperty.get().setProperty("ad_id_type", "admob");
		AdunionIns.GetInstance(game).DestroyAd();
		ScreenStack.getInstance().screens.clear();
	}

	private static void idle() {
		// Runs every task queued on the main looper, which is where the handler's messages and the
		// dialog callbacks are delivered.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void interstitialInitialisedAtStartShowsOnceEverySixMenuRounds() {
		// Creates the surface, then draws frames with the looper idled between them until the
		// loading screen has handed over to the main menu; the 1000 cap stops a stuck load from
		// hanging the test.
		game.onSurfaceCreated(null, null);
		for (int i = 0; i < 1000 && !(ScreenStack.getInstance().peek() instanceof MainMenuScreen2); i++) {
			idle();
			game.onDrawFrame(null);
		}
		List<Integer> shownAt = new ArrayList<Integer>();
		// Each round pushes a screen over the menu and pops it, so the menu resumes once per round
		// and the interstitial counter moves on by one.
		for (int round = 1; round <= 12; round++) {
			game.pushScreen(new HelpScreen(game));
			ScreenStack.getInstance().pop(); // the menu resumes: nextRound
			Dialog ad = ShadowDialog.getLatestDialog(); // the bundled admob interstitial
			// A null or closed latest dialog means this round showed no ad.
			if (ad != null && ad.isShowing()) {
				shownAt.add(round);
				ad.dismiss();
				idle(); // closed: the next one loads
			}
		}
		// Round 2 is the first showing and round 8 the next, six rounds later; every other round
		// up to 12 must show nothing.
		assertEquals(Arrays.asList(2, 8), shownAt);
	}

	@Test
	public void vibratesOnlyWhenTheSettingAllows() {
		// The shadow reports whether the platform vibrator was started, so each assertion shows
		// whether vibrate(40) got past the stored mode.
		ShadowVibrator vibrator = shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE));
		GameSettings.setVibrationMode(GameSettings.flagOff);
		game.vibrate(40);
		assertFalse(vibrator.isVibrating());
		GameSettings.setVibrationMode(GameSettings.flagOn);
		game.vibrate(40);
		assertTrue(vibrator.isVibrating());
	}

	@Test
	public void uiThreadMessagesShowTheQuitConfirmationAndTheToast() {
		// Loads the strings first, so TextLayout.getText returns the texts that the dialog and the
		// toast are compared with.
		AssetLoader.loadStrings(game);
		int[] clicked = { 0 };
		for (int button : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
			// Message 0 with arg1 1 and a click listener as obj raises the quit confirmation; the
			// loop checks that both the positive and the negative button reach the listener with
			// their own which value.
			GLGame.handler.obtainMessage(0, 1, 0, (DialogInterface.OnClickListener) (d, which) -> clicked[0] = which)
					.sendToTarget();
			idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(TextLayout.getText(45), shadowOf(dialog).getMessage().toString());
			dialog.getButton(button).performClick();
			idle();
			assertEquals(button, clicked[0]);
		}
		// Message 51 must show a toast carrying text 54.
		send(51);
		assertEquals(TextLayout.getText(54), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void finishingWaitsForTheFrameInProgressBeforeDisposingTheScreens() throws Exception {
		CountDownLatch inFrame = new CountDownLatch(1), disposed = new CountDownLatch(1);
		boolean[] disposedMidFrame = { false };
		game.onSurfaceCreated(null, null);
		for (int i = 0; i < 5; i++)
			game.onDrawFrame(null); // the loading screen's steps: save, strings and maps, font, atlas, audio
		game.pushScreen(new Screen(game) {
			// Signals inFrame, then waits up to a second for its own disposal; if dispose runs
			// during that wait, disposedMidFrame turns true and the test fails.
			@Override public void update(float deltaTime) {
				inFrame.countDown();
				try {
					disposedMidFrame[0] |= disposed.await(1, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
				}
			}
			@Override public void present(float deltaTime) { }
			@Override public void onDispose() { disposed.countDown(); }
		});
		AtomicBoolean running = new AtomicBoolean(true);
		Thread gl = glThread(running);
		// Blocks until the GL thread is inside update, so finish and pause below run while a frame
		// is in progress.
		inFrame.await();
		game.finish();
		controller.pause();
		// The frame loop is stopped only after pause returns, so onPause's wait for a frame can be
		// met by the running thread.
		running.set(false);
		gl.join();
		// The screens must have been disposed by the end, but never while the frame was still in
		// update.
		assertEquals(0, disposed.getCount());
		assertFalse(disposedMidFrame[0]);
	}

	@Test
	public void bannerMessagesPlaceShowAndCloseTheBanner() throws Exception {
		assertBannerPlacedShownAndClosed(AdView.class);
	}

	@Test
	public void theAmazonBannerIsPlacedAndClosedTheSameWay() throws Exception {
		// Switches the ad network before any banner message, so the banner built wraps an AdLayout
		// instead of an AdView.
		JoyAdProperty.get().setProperty("ad_id_type", "amazon");
		assertBannerPlacedShownAndClosed(AdLayout.class);
	}

	@Test
	public void aResumeThatWaitsForFocusAlsoResumesTheAdsPausedOnPause() throws Exception {
		AtomicBoolean running = new AtomicBoolean(true);
		Thread gl = glThread(running);
		// Pause with the window unfocused, then resume: the resume is held back until focus
		// returns, and that delayed resume must still resume the ads paused in onPause.
		controller.pause();
		game.onWindowFocusChanged(false);
		controller.resume(); // no focus yet: the resume waits for it
		game.onWindowFocusChanged(true);
		running.set(false);
		gl.join();
		List<ShadowLog.LogItem> adColony = ShadowLog.getLogsForTag("AdColony");
		// The last message logged under that ads tag must be resume, showing the resume ran after
		// the pause.
		assertEquals("resume", adColony.get(adColony.size() - 1).msg);
	}

	private void assertBannerPlacedShownAndClosed(Class<?> adView) throws Exception {
		// Gravities expected after messages 11, 12 and 13 in turn: bottom centre, centre, then top
		// centre.
		int[] gravities = { Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Gravity.CENTER,
				Gravity.TOP | Gravity.CENTER_HORIZONTAL };
		for (int i = 0; i < 3; i++) {
			send(11 + i);
			assertEquals(gravities[i], ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);
		}
		// The banner layout holds the ad view as its first child, and the ad view's type follows
		// the ad network property.
		assertTrue(adView.isInstance(((ViewGroup) banner()).getChildAt(0)));
		// shown once the first request (1 s after setup) has loaded an ad
		for (int i = 0; i < 100 && banner().getVisibility() != View.VISIBLE; i++) {
			// Real time must pass for the ad to load; 100 tries of 50 ms allow about five seconds
			// before the visibility check fails.
			Thread.sleep(50);
			idle();
		}
		assertEquals(View.VISIBLE, banner().getVisibility());
		// Message 14 hides the banner with GONE, which also takes it out of layout rather than
		// only making it invisible.
		send(14);
		assertEquals(View.GONE, banner().getVisibility());
	}

	/** Plays the GL thread: frames until running is cleared, so onPause's wait for a frame ends. */
	private Thread glThread(AtomicBoolean running) {
		// running is checked before each frame, so once it is cleared only the frame in progress
		// finishes before the thread ends.
		Thread gl = new Thread(() -> {
			while (running.get())
				game.onDrawFrame(null);
		});
		gl.start();
		return gl;
	}

	private static void send(int message) {
		// arg1 carries the message code; idle then delivers it on the main looper before the
		// caller checks the result.
		GLGame.handler.obtainMessage(0, message, 0).sendToTarget();
		idle();
	}

	/** The banner's layout, the last view added to the game's content. */
	private View banner() {
		ViewGroup content = game.findViewById(android.R.id.content);
		// Relies on the banner being added after the game's own view, so it is the content's last
		// child.
		return content.getChildAt(content.getChildCount() - 1);
	}
}
