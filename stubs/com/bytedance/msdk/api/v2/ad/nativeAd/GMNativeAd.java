// Stand-in for the GroMore mediation SDK (not the SDK): one express native ad. Rendering reports
// the slot's size in dp. The placeholder has no dislike button and plays no video.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

public class GMNativeAd {
    private final View expressView;
    private final float width;
    private final float height;
    private GMNativeExpressAdListener listener;

    GMNativeAd(View expressView, float width, float height) {
        this.expressView = expressView;
        this.width = width;
        this.height = height;
    }

    public boolean isExpressAd() {
        return true;
    }

    public boolean hasDislike() {
        return false;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void setVideoListener(GMVideoListener listener) {
    }

    public void render() {
        if (listener != null) {
            listener.onRenderSuccess(width, height);
        }
    }

    public View getExpressView() {
        return expressView;
    }
}
