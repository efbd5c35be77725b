// Stand-in for the GroMore mediation SDK (not the SDK): loads native (feed) ads. A filled load
// answers with the slot's ad count of express ads, each a green placeholder of the slot's size.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.StandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd extends StandInAd {
    private static final int COLOR = 0xFF43A047;

    public GMUnifiedNativeAd(Activity activity, String codeId) {
        super(activity, codeId);
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        AdError error = request(slot);
        if (error != null) {
            callback.onAdLoadedFail(error);
            return;
        }
        List<GMNativeAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) {
            ads.add(new GMNativeAd(placeholder(dpToPx(slot.width), dpToPx(slot.height), COLOR), slot.width, slot.height));
        }
        callback.onAdLoaded(ads);
    }
}
