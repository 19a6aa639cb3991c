/*
 * Runnable that asks the ad library's shared instance to show ads for the game.
 */
package uk.co.ixtaza.framework.impl;

import uk.co.ixtaza.ads.AdunionIns;

class ShowAdsTask implements Runnable
{
final GLGame game;

ShowAdsTask(final GLGame game)
	{
	this.game = game;
	}

@Override
public void run()
	{
	AdunionIns.GetInstance(game).ShowAds();
	}
}
