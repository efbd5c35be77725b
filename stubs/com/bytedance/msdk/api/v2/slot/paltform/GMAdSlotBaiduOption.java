// Stand-in for the GroMore mediation SDK (not the SDK): options for one network, unused by the
// stand-in network.
package com.bytedance.msdk.api.v2.slot.paltform;

public class GMAdSlotBaiduOption {
    public static class Builder {
        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
