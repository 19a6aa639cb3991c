/*
 * Declares the server-supplied parameter the adapter sends as the "zoneId" Bundle value.
 */
package com.google.ads.mediation.cyleren;

import com.google.ads.mediation.MediationServerParameters;

public class CylerenAdapterServerParameters extends MediationServerParameters
{
    /** The Cyleren zone ID. */
    @Parameter(name = "ZoneID", required = true)
    public String ZoneID;
}
