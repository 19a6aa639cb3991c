/*
 * Holds optional publisher targeting settings through chained setters that each return this; the
 * adapter reads them through mostly package-private getters. A null field means "not provided",
 * and the adapter then leaves the matching Bundle key out. setShowAt stores a short string code
 * rather than the enum it receives.
 */
package com.google.ads.mediation.cyleren;

import com.google.ads.mediation.NetworkExtras;

import mobi.cyleren.android.ads.AdOrientation;
import mobi.cyleren.android.ads.AdShowAt;

public class CylerenAdapterExtras implements NetworkExtras
{

    private AdOrientation adOrientation;
    private String showAt = null;
    /**
     * Stored as the array passed in; the adapter skips it when null or empty.
     */
    private String[] deviceIDs;
    private String storeFrontId = null;
    private String country = null;
    private String age = null;
    private String city = null;
    private String email = null;


    String getAge()
    {
        return age;
    }

    public CylerenAdapterExtras setAge(String age)
    {
        this.age = age;
        return this;
    }

    String getEmail()
    {
        return email;
    }

    public CylerenAdapterExtras setEmail(String email)
    {
        this.email = email;
        return this;
    }

    String getShowAt()
    {
        return showAt;
    }

    String getStoreFrontId()
    {
        return storeFrontId;
    }

    /**
     * IN maps to "mid", START to "start", END to "end", and null also to "mid"; a non-null value
     * matching none of these leaves the previous code unchanged.
     */
    public CylerenAdapterExtras setShowAt(AdShowAt showAt)
    {
        if (showAt != null)
        {
            if (showAt == AdShowAt.IN)
            {
                this.showAt = "mid";
            }
            else if (showAt == AdShowAt.START)
            {
                this.showAt = "start";
            }
            else if (showAt == AdShowAt.END)
            {
                this.showAt = "end";
            }
        }
        else
        {
            this.showAt = "mid";
        }
        return this;
    }

    /**
     * Calling with no arguments stores an empty array, which the adapter treats the same as null.
     */
    public CylerenAdapterExtras setTestDevices(String... deviceIDs)
    {
        this.deviceIDs = deviceIDs;
        return this;
    }

    public String[] getDeviceIDs()
    {
        return deviceIDs;
    }
    
    public CylerenAdapterExtras setStoreFrontId(String storeFrontId)
    {
        this.storeFrontId = storeFrontId;
        return this;
    }

    String getCity()
    {
        return city;
    }

    public CylerenAdapterExtras setCity(String city)
    {
        this.city = city;
        return this;
    }

    String getCountry()
    {
        return country;
    }

    public CylerenAdapterExtras setCountry(String country)
    {
        this.country = country;
        return this;
    }

	public AdOrientation getAdOrientation()
	{
		return adOrientation;
	}

	/**
	 * Only LANDSCAPE and PORTRAIT produce an "ro" key in the interstitial request; the banner path
	 * never reads this value.
	 */
	public CylerenAdapterExtras setAdOrientation(AdOrientation adOrientation)
	{
		this.adOrientation = adOrientation;
		return this;
	}

}
