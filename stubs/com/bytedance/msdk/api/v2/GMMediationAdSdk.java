// Stand-in for the GroMore mediation SDK (not the SDK): no server is asked. The mediation config
// "arrives" when initialize runs; until then configLoadSuccess() is false and registered callbacks
// wait for it.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {
    static boolean configLoaded;
    static final List<GMSettingConfigCallback> configCallbacks = new ArrayList<>();

    public static void initialize(Context context, String appId) {
        Log.i("GMMediationAdSdk", "initialize " + appId);
        configLoaded = true;
        List<GMSettingConfigCallback> waiting = new ArrayList<>(configCallbacks);
        configCallbacks.clear();
        for (GMSettingConfigCallback callback : waiting) {
            callback.configLoad();
        }
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (!configCallbacks.contains(callback)) {
            configCallbacks.add(callback);
        }
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        configCallbacks.remove(callback);
    }

    /** The stand-in reads nothing from the device, so it needs no permission. */
    public static void requestPermissionIfNecessary(Context context) {
    }
}
