// Stand-in for the GroMore mediation SDK (not the SDK): the ad network that every stand-in ad
// asks. Only a test sets what it answers; by default nothing fills and every load fails.
package com.bytedance.msdk.api.v2;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBase;

import java.util.ArrayList;
import java.util.List;

public final class StandInNetwork {
    /** What every load is filled with; null: no fill. */
    public static GMAdEcpmInfo fill;
    /** Whether a shown rewarded video is skipped instead of watched to its end. */
    public static boolean skipVideo;
    /** Every load asked, in order. */
    public static final List<Load> loads = new ArrayList<>();

    private StandInNetwork() {
    }

    /** No fill, videos watched, no loads, and no mediation config until initialize runs. */
    public static void reset() {
        fill = null;
        skipVideo = false;
        loads.clear();
        GMMediationAdSdk.configLoaded = false;
        GMMediationAdSdk.configCallbacks.clear();
    }

    /** One load: which ad asked with which code id and slot, and what was answered. */
    public static final class Load {
        public final StandInAd ad;
        public final String codeId;
        public final GMAdSlotBase slot;
        public final GMAdEcpmInfo answer;

        Load(StandInAd ad, String codeId, GMAdSlotBase slot, GMAdEcpmInfo answer) {
            this.ad = ad;
            this.codeId = codeId;
            this.slot = slot;
            this.answer = answer;
        }

        @Override
        public String toString() {
            return codeId + ": " + (answer == null ? "no fill" : answer);
        }
    }
}
