/*
 * Shows a mediated splash ad inside a caller-supplied container and hides it once the ad ends.
 * showSplash stores the activity and container, makes the container visible, then loads the ad
 * with a 4000 ms timeout and shows it in the container on success. Timeout, load failure, show
 * failure, skip and dismissal all lead to closeSplash, which hides the container on the UI thread
 * and destroys the ad. Dismissal is the one case that can be passed over, for platform id 6 after
 * a click once the ad counts as shown.
 */
package com.velrelin.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import org.cocos2dx.javascript.util.UIUtils;

public class SplashAd {
    /**
     * Static, so it holds the activity from the latest showSplash call; closeSplash needs it set
     * first.
     */
    public static Activity activity;
    private RelativeLayout container;

    public SplashAd() {

    }

    private GMSplashAd splashAd;

    /**
     * Hiding is queued on the UI thread, while destroy runs on the caller's thread right after the
     * hide is queued.
     */
    public void closeSplash() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                container.setVisibility(View.GONE);
            }
        });
        if (this.splashAd != null) {
            this.splashAd.destroy();
        }
    }

    /**
     * Must be called before closeSplash; the container receives the ad view and is the view
     * closeSplash hides.
     */
    public void showSplash(Activity activity, RelativeLayout container) {
        SplashAd.activity = activity;
        this.container = container;

        // 检查Android(M)系统读写权限
        GMMediationAdSdk.requestPermissionIfNecessary(activity);
        ActivityHelper.prepare(SplashAd.activity);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                container.setVisibility(View.VISIBLE);
            }
        });

        String codeId = "YOUR_SPLASH_CODE_ID";
        splashAd = new GMSplashAd(SplashAd.activity, codeId);
        //设置GMSplashAd的监听
        splashAd.setAdSplashListener(splashListener);

        //创建广告请求参数AdSlot
        int wPixel = UIUtils.getScreenWidth(SplashAd.activity);
        // The ad slot is sized to the screen width and real height in pixels.
        int hPixel = UIUtils.getRealHeight(SplashAd.activity);
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(wPixel, hPixel)
                .setTimeOut(4000)
                .setMuted(true)
                .setSplashButtonType(1)
                .setDownloadType(1)
                .build();
        //加载开屏广告
        splashAd.loadAd(adSlot, null, new GMSplashAdLoadCallback() {
            // Timeout and load failure both end the splash without showing anything.
            @Override
            public void onAdLoadTimeout() {
                timedOut = true;
                Log.i("AdSplash", "开屏广告加载超时.......");
                if (splashAd != null) {
                    //使用getAdLoadInfoList()查询广告加载的流程信息
                    Log.d("AdSplash", "ad load infos: " + splashAd.getAdLoadInfoList());
                }
                // 超时则关闭开屏页面
                closeSplash();
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                Log.d("AdSplash", adError.message);
                timedOut = true;
                Log.e("AdSplash", "load splash ad error : " + adError.code + ", " + adError.message);

                if (splashAd != null) {
                    //使用getAdLoadInfoList()查询广告加载的流程信息
                    Log.d("AdSplash", "ad load infos: " + splashAd.getAdLoadInfoList());
                }

                // 加载失败则关闭开屏页面
                closeSplash();
            }

            @Override
            public void onSplashAdLoadSuccess() {
                if (splashAd != null) {
                    //广告加载成功后，展示Splash广告到指定的ViewGroup当中
                    splashAd.showAd(container);
                    // Remembered for onAdDismiss, which handles platform id 6 differently.
                    isSpecialPlatform = (splashAd.getAdNetworkPlatformId() == 6);
                    Logger.e("AdSplash", "adNetworkPlatformId: " + splashAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + splashAd.getAdNetworkRitId() + "   preEcpm: " + splashAd.getPreEcpm());

                    if (splashAd != null) {
                        //使用getAdLoadInfoList()查询广告加载的流程信息
                        Log.d("AdSplash", "ad load infos: " + splashAd.getAdLoadInfoList());
                    }

                }
                Log.e("AdSplash", "load splash ad success ");
            }
        });
    }
    private boolean timedOut;
    private boolean isSpecialPlatform = false;
    private boolean clicked = false;
    private boolean adShown = false;
    /**
     * Registered before loading; every end-of-ad event except a click or a plain show leads to
     * closeSplash.
     */
    GMSplashAdListener splashListener = new GMSplashAdListener() {
        @Override
        public void onAdClicked() {
            clicked = true;
            Log.d("AdSplash","开屏广告被点击");
        }

        @Override
        public void onAdShow() {
            Log.d("AdSplash","开屏广告展示");
        }

        @Override
        public void onAdShowFail(AdError adError) {
            Log.d("AdSplash","开屏广告展示失败");
            closeSplash();
        }

        @Override
        public void onAdSkip() {
            Log.d("AdSplash","开屏广告点击跳过按钮");
            closeSplash();
        }

        @Override
        public void onAdDismiss() {
            Log.d("AdSplash","开屏广告倒计时结束关闭");

            // 平台6的广告被点击后不在此处关闭
            if (isSpecialPlatform) {
                if (adShown && clicked) {
                    return;
                }
            }

            closeSplash();
        }
    };
}
