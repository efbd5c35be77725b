// Stand-in for the GroMore mediation SDK (not the SDK): told what the user does with an ad's
// dislike dialog.
package com.bytedance.msdk.api.v2;

public interface GMDislikeCallback {
    void onShow();

    void onSelected(int position, String value);

    void onCancel();

    void onRefuse();
}
