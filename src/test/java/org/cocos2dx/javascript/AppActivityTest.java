/*
 * Checks the launch: with a fill, the splash covers the whole real display until its countdown
 * ends; without one, it is closed during launch.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.StandInNetwork;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;

import org.junit.Test;

import java.time.Duration;

public class AppActivityTest extends AdTestCase {

    @Test
    public void launchShowsFullScreenSplashUntilItsCountdownEnds() {
        // Set before launch because the splash is requested inside onCreate.
        StandInNetwork.fill = FILL;
        launch();

        assertTrue(GMMediationAdSdk.configLoadSuccess());
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        RelativeLayout splash = container(SPLASH);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(1, splash.getChildCount());
        DisplayMetrics real = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        // The placeholder's minimum size must equal the real display, system bars included.
        assertEquals(real.widthPixels, splash.getChildAt(0).getMinimumWidth());
        assertEquals(real.heightPixels, splash.getChildAt(0).getMinimumHeight());

        // Advances the main looper's clock by the countdown, so the delayed tasks due by then run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GMSplashAd.COUNTDOWN_MILLIS));
        assertEquals(View.GONE, splash.getVisibility());
        assertEquals(0, splash.getChildCount());
    }

    @Test
    public void launchWithoutFillClosesSplashAtOnce() {
        launch();

        assertEquals(View.GONE, container(SPLASH).getVisibility());
        assertEquals(0, container(SPLASH).getChildCount());
        // The splash request is the first load recorded since the reset.
        assertEquals("YOUR_SPLASH_CODE_ID", StandInNetwork.loads.get(0).codeId);
    }
}
