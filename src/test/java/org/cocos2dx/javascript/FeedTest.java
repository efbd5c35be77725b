/*
 * Checks loading, sizing, showing and closing the feed ad, a failed load, and the wait for the
 * mediation config.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.StandInNetwork;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBase;

import org.junit.Test;

public class FeedTest extends AdTestCase {

    @Test
    public void loadedFeedIsShownAtScreenWidthAndCloseDestroysIt() {
        StandInNetwork.fill = FILL;
        launch();
        RelativeLayout feed = container(FEED);

        AppActivity.loadFeed(690);
        GMAdSlotBase slot = StandInNetwork.loads.get(1).slot;
        assertEquals("YOUR_FEED_CODE_ID", StandInNetwork.loads.get(1).codeId);
        // 690 px divided by density 3 gives the 230 dp slot width; the height asked for is 100 dp.
        assertEquals(230, slot.width);
        assertEquals(100, slot.height);

        AppActivity.showFeed();
        assertEquals(View.VISIBLE, feed.getVisibility());
        assertEquals(1, feed.getChildCount());
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(screenWidth, feed.getChildAt(0).getLayoutParams().width);
        // The view is stretched to the screen width and keeps the slot's 230:100 ratio; with
        // integer division, a 690 px screen would give 300 px.
        assertEquals(screenWidth * 100 / 230, feed.getChildAt(0).getLayoutParams().height);

        AppActivity.closeFeed();
        assertEquals(View.GONE, feed.getVisibility());
        assertEquals(0, feed.getChildCount());
    }

    @Test
    public void showFeedLoadsWhenNothingIsLoadedAndEachAdShowsOnce() {
        StandInNetwork.fill = FILL;
        launch();
        // Counts the splash's loads so the feed's loads are measured from there.
        int splashLoads = StandInNetwork.loads.size();

        AppActivity.showFeed();
        assertEquals(splashLoads + 1, StandInNetwork.loads.size());
        assertEquals(1, container(FEED).getChildCount());

        // A shown ad is not shown again: the second call loads anew, yet the container still holds
        // one view.
        AppActivity.showFeed();
        assertEquals(splashLoads + 2, StandInNetwork.loads.size());
        assertEquals(1, container(FEED).getChildCount());
    }

    @Test
    public void feedWithoutFillShowsNothing() {
        launch();

        AppActivity.showFeed();
        assertEquals(View.GONE, container(FEED).getVisibility());
        assertEquals(0, container(FEED).getChildCount());
        // The expected text has the form StandInNetwork.Load.toString gives an unfilled load.
        assertTrue(logged("adFeed", "YOUR_FEED_CODE_ID: no fill"));
    }

    @Test
    public void feedWaitsForConfigThenOnlyPreloadsUnlessClosed() {
        launchWithoutConfig();

        AppActivity.loadFeed(690);
        assertEquals(0, StandInNetwork.loads.size());
        GMMediationAdSdk.initialize(activity, "YOUR_APP_ID");
        assertEquals(1, StandInNetwork.loads.size());
        // When the config arrives, a waiting loadFeed only loads; the next showFeed uses that ad
        // with no new load.
        assertEquals(0, container(FEED).getChildCount());
        AppActivity.showFeed();
        assertEquals(1, StandInNetwork.loads.size());
        assertEquals(1, container(FEED).getChildCount());

        StandInNetwork.reset();
        AppActivity.loadFeed(690);
        // Closing before the config arrives must cancel the waiting load.
        AppActivity.closeFeed();
        GMMediationAdSdk.initialize(activity, "YOUR_APP_ID");
        assertEquals(0, StandInNetwork.loads.size());
    }
}
