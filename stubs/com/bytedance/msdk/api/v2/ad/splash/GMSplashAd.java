// Stand-in for the GroMore mediation SDK (not the SDK): a splash. A shown splash is an orange
// placeholder of the slot's size (px) that dismisses itself when its countdown, posted on the main
// looper, ends.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.StandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends StandInAd {
    public static final long COUNTDOWN_MILLIS = 5000;
    private static final int COLOR = 0xFFFB8C00;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GMSplashAdListener listener;
    private GMAdSlotSplash slot;

    private final Runnable countdownEnd = new Runnable() {
        @Override
        public void run() {
            listener.onAdDismiss();
        }
    };

    public GMSplashAd(Activity activity, String codeId) {
        super(activity, codeId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    /** networkRequestInfo would name a fallback network to ask; the stand-in has none. */
    public void loadAd(GMAdSlotSplash slot, Object networkRequestInfo, GMSplashAdLoadCallback callback) {
        AdError error = request(slot);
        if (error != null) {
            callback.onSplashAdLoadFail(error);
            return;
        }
        this.slot = slot;
        callback.onSplashAdLoadSuccess();
    }

    public void showAd(ViewGroup container) {
        AdError error = takeForShow();
        if (error != null) {
            listener.onAdShowFail(error);
            return;
        }
        container.addView(placeholder(slot.width, slot.height, COLOR));
        listener.onAdShow();
        handler.postDelayed(countdownEnd, COUNTDOWN_MILLIS);
    }

    @Override
    public void destroy() {
        handler.removeCallbacks(countdownEnd);
        super.destroy();
    }
}
