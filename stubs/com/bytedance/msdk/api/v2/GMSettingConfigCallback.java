// Stand-in for the GroMore mediation SDK (not the SDK): told when the mediation config arrives.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
