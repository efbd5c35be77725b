// Stand-in for the GroMore mediation SDK (not the SDK): what every stand-in ad shares. A load asks
// StandInNetwork; a filled ad is ready until it is shown or destroyed, and its views are plain
// one-colour placeholders that destroy() takes off the screen.
package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class StandInAd {
    private static final int ERROR_NO_FILL = 20005;
    private static final int ERROR_NOT_READY = 40001;

    protected final Activity activity;
    protected final String codeId;
    private final List<StandInNetwork.Load> loadInfos = new ArrayList<>();
    private final List<View> views = new ArrayList<>();
    private GMAdEcpmInfo info;
    private boolean ready;
    private boolean shown;

    protected StandInAd(Activity activity, String codeId) {
        this.activity = activity;
        this.codeId = codeId;
    }

    /** Asks the network for a fill: the error to answer with, or null when filled. */
    protected AdError request(GMAdSlotBase slot) {
        info = StandInNetwork.fill;
        ready = info != null;
        shown = false;
        StandInNetwork.Load load = new StandInNetwork.Load(this, codeId, slot, info);
        loadInfos.add(load);
        StandInNetwork.loads.add(load);
        return ready ? null : new AdError(ERROR_NO_FILL, "no fill for " + codeId);
    }

    /** Takes the ready ad for a show: the error to answer with, or null when it is shown. */
    protected AdError takeForShow() {
        if (!ready) {
            return new AdError(ERROR_NOT_READY, "no ad ready for " + codeId);
        }
        ready = false;
        shown = true;
        return null;
    }

    protected View placeholder(int widthPx, int heightPx, int color) {
        View view = new View(activity);
        view.setBackgroundColor(color);
        view.setMinimumWidth(widthPx);
        view.setMinimumHeight(heightPx);
        views.add(view);
        return view;
    }

    protected int dpToPx(float dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    public boolean isReady() {
        return ready;
    }

    public int getAdNetworkPlatformId() {
        return info == null ? 0 : info.getAdNetworkPlatformId();
    }

    public String getAdNetworkRitId() {
        return info == null ? null : info.getAdNetworkRitId();
    }

    public String getPreEcpm() {
        return info == null ? null : info.getPreEcpm();
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return info == null ? null : Collections.singletonList(info);
    }

    public GMAdEcpmInfo getBestEcpm() {
        return info;
    }

    public List<GMAdEcpmInfo> getCacheList() {
        return ready ? Collections.singletonList(info) : null;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return shown ? info : null;
    }

    public List<StandInNetwork.Load> getAdLoadInfoList() {
        return loadInfos;
    }

    public void destroy() {
        ready = false;
        for (View view : views) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }
}
