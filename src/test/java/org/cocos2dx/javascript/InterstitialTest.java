/*
 * Checks interstitial loading, showing, autoplay and failure through the scripts sent to the game.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.StandInNetwork;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class InterstitialTest extends AdTestCase {

    @Test
    public void loadedInterstitialIsShownAndTheGameHearsSuccess() {
        StandInNetwork.fill = FILL;
        launch();

        AppActivity.loadInterstitial(false, "user-1", "gdt-1");
        GMAdSlotBase slot = StandInNetwork.loads.get(1).slot;
        assertEquals("YOUR_INTERSTITIAL_CODE_ID", StandInNetwork.loads.get(1).codeId);
        assertEquals("user-1", slot.userId);
        // The userId goes into the slot and the gdt id into its custom data under the key "gdt"; a
        // plain load sends no script.
        assertEquals("gdt-1", slot.customData.get("gdt"));
        assertEquals(Collections.emptyList(), scripts());

        AppActivity.showInterstitial();
        assertEquals(Arrays.asList("cc.onInterstitialAdSuccess()"), scripts());
    }

    @Test
    public void autoPlayShowsOnceCachedAndAnAdIsShownOnce() {
        StandInNetwork.fill = FILL;
        launch();

        AppActivity.loadInterstitial(true, "user-1", "gdt-1");
        AppActivity.showInterstitial();
        // With autoPlay, the ad is shown as soon as it is cached; the later showInterstitial finds
        // no ready ad and reports the autoplay error.
        assertEquals(Arrays.asList("cc.onInterstitialAdAutoPlaySuccess()", "cc.onInterstitialAdAutoPlayError()"), scripts());
    }

    @Test
    public void failedAutoPlayLoadOrShowWithoutReadyAdReportsError() {
        launch();

        AppActivity.loadInterstitial(false, "user-1", "gdt-1");
        AppActivity.showInterstitial();
        AppActivity.loadInterstitial(true, "user-1", "gdt-1");
        // Without a fill, a plain load and show yield one onInterstitialAdError in total, and the
        // failed autoPlay load adds one autoplay error.
        assertEquals(Arrays.asList("cc.onInterstitialAdError()", "cc.onInterstitialAdAutoPlayError()"), scripts());
        // After an autoPlay load, a show with no ready ad also reports the autoplay error rather
        // than the plain one.
        AppActivity.showInterstitial();
        assertEquals(Arrays.asList("cc.onInterstitialAdError()", "cc.onInterstitialAdAutoPlayError()",
                "cc.onInterstitialAdAutoPlayError()"), scripts());
    }

    @Test
    public void interstitialWaitsForConfig() {
        launchWithoutConfig();

        AppActivity.loadInterstitial(false, "user-1", "gdt-1");
        assertEquals(0, StandInNetwork.loads.size());
        GMMediationAdSdk.initialize(activity, "YOUR_APP_ID");
        // The load waiting for the config runs inside initialize, so the ad is ready by this show.
        AppActivity.showInterstitial();
        assertEquals(Arrays.asList("cc.onInterstitialAdSuccess()"), scripts());
    }
}
