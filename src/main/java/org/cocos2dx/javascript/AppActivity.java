/*
 * Stacks three hidden ad containers over the game view, initializes the mediation SDK, builds one
 * manager per ad format and starts the splash, all inside onCreate. The activity and the managers
 * live in static fields, so the static methods can be called without an instance. Each static
 * method only forwards to a manager, so calling one before onCreate has run ends in a
 * NullPointerException on a null field.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.velrelin.ads.BannerAdManager;
import com.velrelin.ads.FeedAdManager;
import com.velrelin.ads.InterstitialFullAdManager;
import com.velrelin.ads.RewardVideoAd;
import com.velrelin.ads.SplashAd;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. It lays the ad containers over the game, starts the ad SDK and shows the
 * splash; the game's script reaches the ads through the static methods.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate and handed to the managers whose calls take an Activity.
     */
    private static AppActivity app;
    private static RelativeLayout bannerContainer;
    private static BannerAdManager bannerAd;
    private static FeedAdManager feedAd;
    private static InterstitialFullAdManager interstitialAd;
    private static RewardVideoAd rewardVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        // Order matters: AdTestCase reads the containers back as children 0, 1 and 2 of the
        // content view (FEED, BANNER, SPLASH), so adding, removing or reordering a container
        // shifts those indices.
        RelativeLayout feedContainer = addAdContainer(ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        bannerContainer = addAdContainer(ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // Added last, so the splash lies on top of everything.
        RelativeLayout splashContainer = addAdContainer(ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);

        // Runs before any manager is built; with GMMediationAdSdk as given, it marks the config
        // loaded and runs every callback registered to wait for it.
        GMMediationAdSdk.initialize(this, "YOUR_APP_ID");
        bannerAd = new BannerAdManager();
        feedAd = new FeedAdManager(this, feedContainer, "YOUR_FEED_CODE_ID");
        interstitialAd = new InterstitialFullAdManager("YOUR_INTERSTITIAL_CODE_ID");
        rewardVideoAd = new RewardVideoAd("YOUR_REWARD_CODE_ID");
        new SplashAd().showSplash(this, splashContainer);
    }

    /**
     * Each container starts GONE so it covers nothing until an ad is shown in it; the gravity
     * takes effect because android.R.id.content is a FrameLayout.
     */
    private RelativeLayout addAdContainer(int height, int gravity) {
        RelativeLayout container = new RelativeLayout(this);
        container.setVisibility(View.GONE);
        addContentView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, gravity));
        return container;
    }

    public static void showBanner() {
        bannerAd.show(app, bannerContainer, "YOUR_BANNER_AD_UNIT_ID");
    }

    public static void closeBanner() {
        bannerAd.close();
    }

    /**
     * widthPx is in pixels: FeedTest passes 690 on a 3x screen and expects a slot 230 dp wide and
     * 100 dp high.
     */
    public static void loadFeed(int widthPx) {
        feedAd.loadWithWidth(widthPx);
    }

    public static void showFeed() {
        feedAd.show();
    }

    public static void closeFeed() {
        feedAd.close();
    }

    /**
     * InterstitialTest expects this call only to load, with userId and gdtId in the slot, and to
     * show straight away once cached when autoPlay is true.
     */
    public static void loadInterstitial(boolean autoPlay, String userId, String gdtId) {
        interstitialAd.show(app, autoPlay, userId, gdtId);
    }

    public static void showInterstitial() {
        interstitialAd.showAd();
    }

    public static void loadRewardVideo(String userId, String adString) {
        rewardVideoAd.setup(app, userId, adString);
    }

    public static void showRewardVideo() {
        rewardVideoAd.showAd();
    }

    public static int getRewardPlatformId() {
        return rewardVideoAd.getPlatformId();
    }

    public static String getRewardAdString() {
        return rewardVideoAd.getAdString();
    }
}
