// Stand-in for the GroMore mediation SDK (not the SDK): a banner. A filled load gives a blue
// placeholder view of the slot's size (dp to px). Nobody clicks it, so the listener hears nothing.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.StandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd extends StandInAd {
    private static final int COLOR = 0xFF1E88E5;
    private View bannerView;

    public GMBannerAd(Activity activity, String codeId) {
        super(activity, codeId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
    }

    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        AdError error = request(slot);
        if (error != null) {
            callback.onAdFailedToLoad(error);
            return;
        }
        bannerView = placeholder(dpToPx(slot.width), dpToPx(slot.height), COLOR);
        callback.onAdLoaded();
    }

    public View getBannerView() {
        return bannerView;
    }
}
