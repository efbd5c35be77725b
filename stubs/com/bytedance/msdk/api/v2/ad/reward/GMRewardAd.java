// Stand-in for the GroMore mediation SDK (not the SDK): a rewarded video. A filled load is loaded
// and cached at once; a show plays at once, watched to its end or skipped as StandInNetwork says.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.StandInAd;
import com.bytedance.msdk.api.v2.StandInNetwork;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd extends StandInAd {
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String codeId) {
        super(activity, codeId);
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        AdError error = request(slot);
        if (error != null) {
            callback.onRewardVideoLoadFail(error);
            return;
        }
        callback.onRewardVideoAdLoad();
        callback.onRewardVideoCached();
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        AdError error = takeForShow();
        if (error != null) {
            listener.onRewardedAdShowFail(error);
            return;
        }
        listener.onRewardedAdShow();
        if (StandInNetwork.skipVideo) {
            listener.onSkippedVideo();
        } else {
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardItem());
        }
        listener.onRewardedAdClosed();
    }
}
