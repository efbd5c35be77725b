/*
 * Checks the rewarded video: what a load asks for and exposes, what a watched, skipped or missing
 * video reports, the ecpm default, retries on the fallback code id, and the wait for the config.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.StandInNetwork;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RewardVideoTest extends AdTestCase {

    @Test
    public void watchedVideoReportsEcpmAndPlatform() {
        StandInNetwork.fill = FILL;
        launch();

        AppActivity.loadRewardVideo("user-1", "ad-string");
        assertEquals("YOUR_REWARD_CODE_ID", StandInNetwork.loads.get(1).codeId);
        assertEquals("user-1", StandInNetwork.loads.get(1).slot.userId);
        // Platform id 1 comes from FILL; the ad string is given back exactly as passed in.
        assertEquals(1, AppActivity.getRewardPlatformId());
        assertEquals("ad-string", AppActivity.getRewardAdString());

        AppActivity.showRewardVideo();
        // Success carries the ecpm and the network name joined by '|'; after the show, both
        // getters are back to "" and 0.
        assertEquals(Arrays.asList("cc.onVideoAdSuccess('12.5|pangle')"), scripts());
        assertEquals("", AppActivity.getRewardAdString());
        assertEquals(0, AppActivity.getRewardPlatformId());
    }

    @Test
    public void skippedOrMissingVideoReportsError() {
        StandInNetwork.fill = FILL;
        StandInNetwork.skipVideo = true;
        launch();

        AppActivity.loadRewardVideo("user-1", "ad-string");
        AppActivity.showRewardVideo();
        // The second show finds no ready ad; a skipped video and a missing one both report
        // onVideoAdError.
        AppActivity.showRewardVideo();
        assertEquals(Arrays.asList("cc.onVideoAdError()", "cc.onVideoAdError()"), scripts());
    }

    @Test
    public void emptyEcpmIsReportedAsMinusOne() {
        StandInNetwork.fill = new GMAdEcpmInfo(1, "pangle", "rit-1", "", "request-1");
        launch();

        AppActivity.loadRewardVideo("user-1", "ad-string");
        AppActivity.showRewardVideo();
        // An empty ecpm string is sent as -1.
        assertEquals(Arrays.asList("cc.onVideoAdSuccess('-1|pangle')"), scripts());
    }

    @Test
    public void failedLoadIsRetriedThreeTimesOnTheFallbackSlot() {
        launch();
        List<String> expected = Arrays.asList("YOUR_REWARD_CODE_ID", "YOUR_REWARD_FALLBACK_CODE_ID",
                "YOUR_REWARD_FALLBACK_CODE_ID", "YOUR_REWARD_FALLBACK_CODE_ID");

        // Runs twice to check that the three fallback retries start over with every
        // loadRewardVideo rather than once per app run.
        for (int series = 0; series < 2; series++) {
            StandInNetwork.loads.clear();
            AppActivity.loadRewardVideo("user-1", "ad-string");
            List<String> asked = new ArrayList<>();
            for (StandInNetwork.Load load : StandInNetwork.loads) {
                asked.add(load.codeId);
            }
            assertEquals(expected, asked);
        }
    }

    @Test
    public void rewardVideoWaitsForConfig() {
        launchWithoutConfig();

        AppActivity.loadRewardVideo("user-1", "ad-string");
        assertEquals(0, AppActivity.getRewardPlatformId());
        GMMediationAdSdk.initialize(activity, "YOUR_APP_ID");
        // The platform id stays 0 until the waiting load runs inside initialize and gets the fill.
        assertEquals(1, AppActivity.getRewardPlatformId());
    }
}
