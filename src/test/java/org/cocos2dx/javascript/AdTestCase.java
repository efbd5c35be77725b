/*
 * Base for the ad tests: each test starts from a reset StandInNetwork, launches AppActivity
 * through Robolectric on a density-3 screen, then inspects the ad containers, the recorded loads
 * and the log. Scripts sent to the game are read back from the log under the bridge's tag.
 */
package org.cocos2dx.javascript;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.StandInNetwork;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Launches AppActivity on a 3x screen against a fresh stand-in ad network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public abstract class AdTestCase {
    /**
     * Platform id 1 and ecpm "12.5" are what RewardVideoTest expects to see reported after a
     * watched video.
     */
    static final GMAdEcpmInfo FILL = new GMAdEcpmInfo(1, "pangle", "rit-1", "12.5", "request-1");
    /**
     * Child indices in the content view, matching the order in which AppActivity.onCreate adds its
     * containers.
     */
    static final int FEED = 0;
    static final int BANNER = 1;
    static final int SPLASH = 2;

    AppActivity activity;

    @Before
    public void resetNetwork() {
        // Clears the fill, skipVideo, the recorded loads and the config state, all held in static
        // fields, so no test starts from an earlier test's state.
        StandInNetwork.reset();
    }

    AppActivity launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        return activity;
    }

    /** Launches, then takes the mediation config away again and sets a fill. */
    void launchWithoutConfig() {
        // onCreate initializes the SDK and may record a splash load; reset drops both, so the next
        // requests must wait for initialize. It also clears the fill, which is why FILL is set
        // again.
        launch();
        StandInNetwork.reset();
        StandInNetwork.fill = FILL;
    }

    RelativeLayout container(int index) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (RelativeLayout) content.getChildAt(index);
    }

    static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
