package uk.co.ixtaza.game;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import uk.co.ixtaza.framework.Screen;
import uk.co.ixtaza.framework.impl.ScreenStack;
import uk.co.ixtaza.framework.impl.RenderContext;
import uk.co.ixtaza.ui.ToggleButton;
import uk.co.ixtaza.ui.Widget;

/**
 * Starts the game under Robolectric and plays the host's part that Robolectric lacks: the GL
 * thread (onSurfaceCreated once, then onDrawFrame each frame) and the player, from a script in
 * the system property "script": commands split by ';', each one of
 * "wait SECONDS", "tap X Y", "drag X1 Y1 X2 Y2", "key NAME" (a KeyEvent name without KEYCODE_),
 * with coordinates in screen pixels of the 800x480 display.
 * Run: see README.md (mvn test -Dtest=PlayGame -Dscript="...").
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PlayGame {
	MainActivity game;
	View view;
	Screen top;
	String banner = "";

	@Test
	public void play() {
		// Game logs go to standard output, interleaved with the script's own lines.
		ShadowLog.stream = System.out;
		// Robolectric's media player plays only media it is told of: every file is one second long
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		game = Robolectric.buildActivity(MainActivity.class).setup().get();
		view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		// This is called once, before any frame and with no GL objects, as the GL thread would
		// call it.
		game.onSurfaceCreated(null, null);
		// Without the property the game only runs for five seconds. An empty or unknown command is
		// skipped, and a command short of its numbers throws.
		for (String command : System.getProperty("script", "wait 5").split(";")) {
			String[] w = command.trim().split("\\s+");
			System.out.println("> " + command.trim());
			if (w[0].equals("wait")) {
				// This is wall-clock time, so the number of frames in "wait 0.5" (500 ms) depends
				// on how long each frame takes.
				long end = System.currentTimeMillis() + (long) (Float.parseFloat(w[1]) * 1000);
				while (System.currentTimeMillis() < end)
					frame();
			} else if (w[0].equals("tap")) {
				touch(MotionEvent.ACTION_DOWN, w[1], w[2]);
				touch(MotionEvent.ACTION_UP, w[1], w[2]);
			} else if (w[0].equals("drag")) {
				touch(MotionEvent.ACTION_DOWN, w[1], w[2]);
				// The drag reaches its end in a single move event, with no steps in between.
				touch(MotionEvent.ACTION_MOVE, w[3], w[4]);
				touch(MotionEvent.ACTION_UP, w[3], w[4]);
			} else if (w[0].equals("key")) {
				// For example "key BACK" sends KEYCODE_BACK, and the down and the up each get a
				// frame.
				int code = KeyEvent.keyCodeFromString("KEYCODE_" + w[1]);
				view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
				frame();
				view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
				frame();
			}
		}
		System.out.println("[end] stars of levels 1-4: " + GameSettings.getLevelStar(0) + " " + GameSettings.getLevelStar(1)
				+ " " + GameSettings.getLevelStar(2) + " " + GameSettings.getLevelStar(3) + ", gold " + GameSettings.checksumSeed);
	}

	void touch(int action, String x, String y) {
		long now = SystemClock.uptimeMillis();
		// Each event, even a move or an up, carries its own time as its down time.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, Float.parseFloat(x), Float.parseFloat(y), 0));
		frame();
	}

	void frame() {
		game.onDrawFrame(null);
		// This runs the tasks posted to the main looper, so their effects show before the checks
		// below.
		ShadowLooper.idleMainLooper();
		Screen now = ScreenStack.getInstance().peek();
		// A line is printed only when the top screen changes. An empty stack prints nothing but
		// resets top, so the next screen prints again.
		if (now != top && now != null)
			System.out.println("[screen] " + now.getClass().getSimpleName() + buttons(now));
		top = now;
		// the banner: a view the ads add to the content after the game's own
		ViewGroup content = game.findViewById(android.R.id.content);
		// The content must hold at least the game's view; any view added after it is taken as the
		// banner.
		View last = content.getChildAt(content.getChildCount() - 1);
		String shown = last == view ? "" : last.getClass().getSimpleName()
				+ (last instanceof ViewGroup && ((ViewGroup) last).getChildCount() > 0
						? " holding " + ((ViewGroup) last).getChildAt(0).getClass().getSimpleName() : "")
				+ (last.getVisibility() == View.VISIBLE ? ", shown" : ", hidden");
		if (!shown.equals(banner))
			System.out.println("[banner] " + shown);
		banner = shown;
	}

	static String buttons(Screen screen) {
		// Only ToggleButtons are counted, through the whole panel tree; a screen with no panel
		// gives no count.
		return screen instanceof RenderContext && ((RenderContext) screen).panel != null
				? ", " + count(((RenderContext) screen).panel) + " buttons" : "";
	}

	static int count(Widget widget) {
		int count = widget instanceof ToggleButton ? 1 : 0;
		// This iterates a copy of the children.
		for (Widget child : widget.getChildren().toArray(new Widget[0]))
			count += count(child);
		return count;
	}
}
