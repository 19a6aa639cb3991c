package uk.co.ixtaza.ads;

/**
 * Screen anchor for the banner. POS_LEFT_DEFAULT has no comment of its own, and AdunionIns starts
 * from and resets to POS_LEFT_TOP.
 */
public enum JoyBannerAdPosition {
	POS_LEFT_DEFAULT,
	POS_LEFT_TOP,	// Banner displayed on left-top.
	POS_MID_TOP,	// Banner displayed on top-middle.
	POS_RIGHT_TOP,	// Banner displayed on top-right.
	POS_LEFT_MID,   // Banner displayed on left-middle.
	POS_MID_MID,	// Banner displayed on center-middle.
	POS_MID_RIGHT,  // Banner displayed on right-middle.
	POS_LEFT_BOTTOM,	// Banner displayed on left-bottom.
	POS_MID_BOTTOM, // Banner displayed on middle-bottom.
	POS_RIGHT_BOTTOM,	// Banner displayed on right-bottom.
}
