// Stand-in for the GroMore mediation SDK (not the SDK): native options for one network, unused by
// the stand-in network.
package com.bytedance.msdk.api.v2.slot.paltform;

public class GMAdmobNativeAdOptions {
}
