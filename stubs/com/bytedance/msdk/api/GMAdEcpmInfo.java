// Stand-in for the GroMore mediation SDK (not the SDK): which network filled an ad, and at what
// price. A test gives the stand-in network one of these to fill every load with (StandInNetwork).
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    private final int adNetworkPlatformId;
    private final String adNetworkPlatformName;
    private final String adNetworkRitId;
    private final String preEcpm;
    private final String requestId;

    public GMAdEcpmInfo(int adNetworkPlatformId, String adNetworkPlatformName, String adNetworkRitId,
                        String preEcpm, String requestId) {
        this.adNetworkPlatformId = adNetworkPlatformId;
        this.adNetworkPlatformName = adNetworkPlatformName;
        this.adNetworkRitId = adNetworkRitId;
        this.preEcpm = preEcpm;
        this.requestId = requestId;
    }

    public int getAdNetworkPlatformId() {
        return adNetworkPlatformId;
    }

    public String getAdNetworkPlatformName() {
        return adNetworkPlatformName;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public String getPreEcpm() {
        return preEcpm;
    }

    public String getRequestId() {
        return requestId;
    }

    /** The stand-in answers with one network and no bidding, so this is always 0. */
    public int getReqBiddingType() {
        return 0;
    }

    /** The stand-in has no waterfall levels, so there is no level tag. */
    public String getLevelTag() {
        return "";
    }

    /** A fill carries no error. */
    public String getErrorMsg() {
        return "";
    }

    @Override
    public String toString() {
        return adNetworkPlatformName + "(" + adNetworkPlatformId + ") rit " + adNetworkRitId + " ecpm " + preEcpm;
    }
}
