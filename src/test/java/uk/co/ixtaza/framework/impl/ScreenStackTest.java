/*
 * Checks ScreenStack's lifecycle hooks and frame dispatch using Recorder screens, which log each
 * call into the shared calls list. clearStack empties both that list and the singleton stack after
 * each test.
 */
package uk.co.ixtaza.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import uk.co.ixtaza.framework.Screen;

public class ScreenStackTest {
	static final List<String> calls = new ArrayList<String>();

	static class Recorder extends Screen {
		final String name;

		Recorder(String name) {
			super(null);
			this.name = name;
		}

		@Override public void update(float deltaTime) { calls.add(name + ".update"); }
		@Override public void present(float deltaTime) { calls.add(name + ".present"); }
		@Override public void onShow() { calls.add(name + ".show"); }
		@Override public void onHide() { calls.add(name + ".hide"); }
		@Override public void onPause() { calls.add(name + ".pause"); }
		@Override public void onResume() { calls.add(name + ".resume"); }
		@Override public void onDispose() { calls.add(name + ".dispose"); }
	}

	@After
	public void clearStack() {
		ScreenStack.getInstance().screens.clear();
		calls.clear();
	}

	@Test
	public void screensGetTheirHooksInOrderAsTheStackChanges() {
		ScreenStack stack = ScreenStack.getInstance();
		Recorder menu = new Recorder("menu"), level = new Recorder("level"), pause = new Recorder("pause");
		stack.push(menu);
		stack.push(level);
		stack.push(pause);
		stack.pop();
		stack.replace(new Recorder("other"));
		stack.popToBase();
		// push pauses the screen below, then shows the new one. pop hides the top and resumes the
		// one beneath. replace hides the top and shows its successor with no resume. popToBase
		// hides down to the first screen and resumes it.
		assertEquals(List.of("menu.show", "menu.pause", "level.show", "level.pause", "pause.show",
				"pause.hide", "level.resume", "level.hide", "other.show", "other.hide", "menu.resume"), calls);
		assertSame(menu, stack.peek());
	}

	@Test
	public void onlyTheTopScreenUpdatesAndTheFrameAfterAChangeIsNotDrawn() {
		ScreenStack stack = ScreenStack.getInstance();
		stack.push(new Recorder("menu"));
		stack.push(new Recorder("help"));
		calls.clear();
		stack.update(0.016f);
		stack.render(0.016f);
		stack.update(0.016f);
		stack.render(0.016f);
		// The menu below never updates; the first render after the push is skipped, so two frames
		// give two updates and only one present.
		assertEquals(List.of("help.update", "help.update", "help.present"), calls);
	}
}
