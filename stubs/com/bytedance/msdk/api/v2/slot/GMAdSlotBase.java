// Stand-in for the GroMore mediation SDK (not the SDK): what a load asks for. The stand-in network
// uses the size; user id and custom data are kept so that a test reads what was asked. Settings
// that only a real network would use are taken and dropped.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class GMAdSlotBase {
    /** The asked size: dp, and px for a splash. */
    public final int width;
    public final int height;
    public final String userId;
    public final Map<String, String> customData;

    protected GMAdSlotBase(Builder<?> builder) {
        width = builder.width;
        height = builder.height;
        userId = builder.userId;
        customData = Collections.unmodifiableMap(new HashMap<>(builder.customData));
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        private int width;
        private int height;
        private String userId;
        private Map<String, String> customData = Collections.emptyMap();

        public B setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return (B) this;
        }

        public B setUserID(String userId) {
            this.userId = userId;
            return (B) this;
        }

        public B setCustomData(Map<String, String> customData) {
            this.customData = customData;
            return (B) this;
        }

        public B setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            return (B) this;
        }

        public B setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            return (B) this;
        }

        public B setMuted(boolean muted) {
            return (B) this;
        }

        public B setVolume(float volume) {
            return (B) this;
        }

        public B setRewardName(String rewardName) {
            return (B) this;
        }

        public B setRewardAmount(int rewardAmount) {
            return (B) this;
        }

        public B setOrientation(int orientation) {
            return (B) this;
        }
    }
}
