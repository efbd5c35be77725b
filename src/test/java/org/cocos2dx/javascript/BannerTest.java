/*
 * Checks showing, replacing and closing a banner, logging a failed load, and the wait for the
 * mediation config.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.StandInNetwork;

import org.cocos2dx.javascript.util.UIUtils;
import org.junit.Test;

public class BannerTest extends AdTestCase {

    @Test
    public void showBannerShowsOneScreenWideBannerAndCloseDestroysIt() {
        StandInNetwork.fill = FILL;
        launch();
        RelativeLayout banner = container(BANNER);

        AppActivity.showBanner();
        // Showing twice must leave one banner. Load 1 belongs to the first banner (load 0 is the
        // splash's), and its ad must no longer be ready, as a StandInAd becomes after destroy or a
        // show; load 2's ad stays ready.
        AppActivity.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        assertFalse(StandInNetwork.loads.get(1).ad.isReady());
        assertTrue(StandInNetwork.loads.get(2).ad.isReady());
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int widthDp = (int) (dm.widthPixels / dm.density);
        // The width is the screen width cut to whole dp and converted back; the height is 150 dp,
        // which is 450 px on this 3x screen.
        assertEquals(UIUtils.dip2px(activity, widthDp), banner.getChildAt(0).getMinimumWidth());
        assertEquals(UIUtils.dip2px(activity, 150), banner.getChildAt(0).getMinimumHeight());

        AppActivity.closeBanner();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void bannerWithoutFillEmptiesItsContainer() {
        StandInNetwork.fill = FILL;
        launch();
        AppActivity.showBanner();

        StandInNetwork.fill = null;
        // A failed reload still removes the earlier banner's view.
        AppActivity.showBanner();
        assertEquals(0, container(BANNER).getChildCount());
        assertTrue(logged("AdBanner", "load banner ad error"));
    }

    @Test
    public void bannerWaitsForConfigUnlessClosed() {
        launchWithoutConfig();

        AppActivity.showBanner();
        assertEquals(0, StandInNetwork.loads.size());
        GMMediationAdSdk.initialize(activity, "YOUR_APP_ID");
        assertEquals("YOUR_BANNER_AD_UNIT_ID", StandInNetwork.loads.get(0).codeId);
        assertEquals(1, container(BANNER).getChildCount());

        // reset drops the config again, and closing before initialize must cancel the pending
        // request, so no load appears afterwards.
        StandInNetwork.reset();
        AppActivity.showBanner();
        AppActivity.closeBanner();
        GMMediationAdSdk.initialize(activity, "YOUR_APP_ID");
        assertEquals(0, StandInNetwork.loads.size());
    }
}
