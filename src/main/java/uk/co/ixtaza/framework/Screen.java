package uk.co.ixtaza.framework;

/**
 * A screen on the stack (framework.impl.ScreenStack): shown, paused, resumed, hidden and
 * disposed as the stack changes, updated and drawn each frame while on top.
 */
public abstract class Screen {
	protected final Game game;

	public Screen(Game game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	/**
	 * The lifecycle hooks are empty, so subclasses override only those they need.
	 */
	public void onShow() {
	}

	public void onHide() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDispose() {
	}
}
