// Stand-in for the older Google AdMob Ads SDK (com.google.ads.mediation): the targeting of the ad
// host's request that an adapter forwards.
package com.google.ads.mediation;

import java.util.Date;

import com.google.ads.AdRequest;

public class MediationAdRequest {
	private final Date birthday;
	private final AdRequest.Gender gender;

	public MediationAdRequest(Date birthday, AdRequest.Gender gender) {
		this.birthday = birthday;
		this.gender = gender;
	}

	public Date getBirthday() {
		return birthday;
	}

	public AdRequest.Gender getGender() {
		return gender;
	}
}
