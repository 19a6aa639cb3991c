package uk.co.ixtaza.framework;

/**
 * The display's screen group (1 small, 2 medium, 3 large) and the frustum drawn into.
 */
public interface ScreenInfo {
	/** Screen group names, by group id; they are also the asset folder names. */
	String[] GROUP_NAMES = { "medium", "small", "medium", "large" };
	/** Frustum sizes by group id. */
	float[] FRUSTUM_WIDTHS = { 800, 480, 800, 1280 };
	float[] FRUSTUM_HEIGHTS = { 480, 320, 480, 800 };

	int getScreenGroupId();
	String getScreenGroupName();
	float getScreenWidth();
	float getFrustumWidth();
	float getFrustumHeight();
	float getScaleX();
	float getScaleY();
}
