package uk.co.ixtaza.framework.impl;

import android.util.Log;

import uk.co.ixtaza.framework.ScreenInfo;
import uk.co.ixtaza.game.GameResources;

/** Supports multiple screen sizes by choosing a screen group and a frustum size.
 * 
 * The frustum size is fixed either by width or by height.
 *
 */
public class ScreenManager implements ScreenInfo
{
private float aspectRatio = 0.0f;
private float screenWidth = 0.0f;
private float screenHeight = 0.0f;
private float frustumWidth = 0.0f;
private float frustumHeight = 0.0f;
private float scaleX = 1.0f;
private float scaleY = 1.0f;
private int screenGroupId = 2;
private String screenGroupName = ScreenInfo.GROUP_NAMES[screenGroupId];

private boolean frustumByWidth = false;
private boolean landscape = true;
	
	
public ScreenManager(final boolean byWidth, final float width, final float height)
	{
	// A square screen counts as not landscape.
	this.landscape = (width > height);
	this.frustumByWidth = byWidth;
	
	this.screenWidth = width;
	this.screenHeight = height;
	
	init();
	}
	


private void init()
	{
	int groupId;

	// Groups by width: 1100 and up is 3, 600 to 1099 is 2, 200 to 599 is 1, and below 200 falls
	// back to 2. The group indexes GROUP_NAMES and the frustum arrays, which need at least four
	// entries.
	if (this.screenWidth >= 1100)  // large screen sizes
		{
		groupId = 3;
		}
	else if (this.screenWidth >= 600)  // medium screen sizes
		{
		groupId = 2;
		}
	else if (this.screenWidth >= 200)
		{
		groupId = 1;
		}
	else
		{
		groupId = 2;
		}

	this.screenGroupId = groupId;
   	this.screenGroupName = ScreenInfo.GROUP_NAMES[groupId];
   	
	Log.d(GameResources.title, "ScreenManager:init() #1 : (SCREEN_WIDTH, SCREEN_HEIGHT)=(" + this.screenWidth + ", " + this.screenHeight + ")");
	Log.d(GameResources.title, "ScreenManager:init() #2 : (SCREENGROUP_ID, SCREENGROUP_NAME)=(" + this.screenGroupId + ", " + this.screenGroupName + ")");

	this.aspectRatio = (float) this.screenWidth / (float)this.screenHeight;
	
	// The frustum keeps the screen's aspect ratio.
	if (this.frustumByWidth)
		{
		// Example: a 1280x720 screen is group 3. If FRUSTUM_WIDTHS[3] were 960, the frustum height
		// is 960 / 1.778 = 540.
		this.frustumWidth = ScreenInfo.FRUSTUM_WIDTHS[groupId];
		this.frustumHeight = this.frustumWidth / this.aspectRatio;
		}
	else
		{
		this.frustumHeight = ScreenInfo.FRUSTUM_HEIGHTS[groupId];
		this.frustumWidth = (this.frustumHeight * this.aspectRatio);
		}

	Log.d(GameResources.title, "ScreenManager:init() #3 : (FRUSTUM_WIDTH, FRUSTUM_HEIGHT)=(" + this.frustumWidth + ", " + this.frustumHeight + ")");

	// Multiply screen coordinates by these to get frustum coordinates.
	this.scaleX = this.frustumWidth/this.screenWidth;
	// Because the frustum keeps the screen's aspect ratio, scaleX and scaleY come out equal. In
	// the example above both are 0.75.
	this.scaleY = this.frustumHeight/this.screenHeight;

	Log.d(GameResources.title, "ScreenManager:init() #4 : (SCALE_X, SCALE_Y)=(" + this.scaleX + ", " + this.scaleY + ")");
	}
	
@Override public int getScreenGroupId() { return(this.screenGroupId); }
@Override public String getScreenGroupName() { return(this.screenGroupName); }


@Override public float getScreenWidth() {	return(this.screenWidth); }
@Override public float getScreenHeight() {	return(this.screenHeight); }


/** Frustum is equivalent to drawing region in absolute numbers.
 * 
 */
@Override public float getFrustumWidth() { return(this.frustumWidth); }


/** Frustum is equivalent to drawing region in absolute numbers.
 * 
 */
@Override public float getFrustumHeight() { return(this.frustumHeight); }


@Override public float getScaleX() { return(this.scaleX); }
@Override public float getScaleY() { return(this.scaleY); }
}
