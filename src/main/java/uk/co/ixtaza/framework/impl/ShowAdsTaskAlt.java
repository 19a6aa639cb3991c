package uk.co.ixtaza.framework.impl;

import uk.co.ixtaza.ads.AdunionIns;

class ShowAdsTaskAlt implements Runnable
{
final GLGame game;

ShowAdsTaskAlt(final GLGame game)
	{
	this.game = game;
	}

@Override
public void run()
	{
	AdunionIns.GetInstance(game).ShowAds();
	}
}
