package uk.co.ixtaza.framework;

/**
 * The display's screen group (1 small, 2 medium, 3 large) and the frustum drawn into.
 */
public interface ScreenInfo {
	/** Screen group names, by group id; they are also the asset folder names. */
	String[] GROUP_NAMES = { "medium", "small", "medium", "large" };
	/** Frustum sizes by group id. At these heights each group's tile size (ScreenMetrics.getIndex:
	 * 37, 56, 83) fits the same number of map rows. */
	float[] FRUSTUM_WIDTHS = { 800, 480, 800, 1280 };
	/**
	 * Index 0 repeats the medium sizes and is not one of the group ids 1 to 3. Ratios are 3:2
	 * small, 5:3 medium and 16:9 large.
	 */
	float[] FRUSTUM_HEIGHTS = { 480, 320, 480, 720 };

	int getScreenGroupId();
	String getScreenGroupName();
	float getScreenWidth();
	float getScreenHeight();
	float getFrustumWidth();
	float getFrustumHeight();
	float getScaleX();
	float getScaleY();
}
