/*
 * Loads a mediated banner through the GMMediation SDK and places its view inside a caller-supplied
 * RelativeLayout. show() stores the activity, container and unit id and makes the container
 * visible on the UI thread. It then either loads at once, when the SDK config is already present,
 * or registers configCallback so that loadBanner() runs once the config arrives. loadBanner()
 * destroys any previous banner, builds a new one wired to bannerListener, and requests it with
 * bannerLoadCallback, which swaps the container's children for the banner view. close() hides the
 * container, unregisters the config callback and destroys the current banner.
 */
package com.velrelin.ads;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;

/**
 * Shows one mediated banner inside a caller-supplied container. activity and adUnitId are static,
 * so every instance shares the values set by the most recent show().
 */
public class BannerAdManager {
    public static AppActivity activity;
    private RelativeLayout container;
    /**
     * show() overwrites this default before it triggers any load, so loadBanner() always uses the
     * id from the latest show() call.
     */
    private static String adUnitId = "YOUR_BANNER_AD_UNIT_ID";
    /**
     * Replaced on each loadBanner(). The load callbacks read this field, so they act on whichever
     * instance is current at the time they run.
     */
    private GMBannerAd bannerAd;

    /**
     * Attached to every new banner in loadBanner(). Apart from logging, only onAdShowFail acts, by
     * starting a reload.
     */
    GMBannerAdListener bannerListener = new GMBannerAdListener() {
        @Override
        public void onAdClicked() {
            Log.d("AdBanner", "onAdClicked");
        }

        @Override
        public void onAdShow() {
            Log.d("AdBanner", "onAdShow");
        }

        @Override
        public void onAdShowFail(AdError adError) {
            Log.d("AdBanner", "onAdShowFail");
            // A failed show starts a full reload. loadBanner() destroys the old bannerAd and
            // replaces it with a new instance.
            loadBanner();
        }

        @Override
        public void onAdClosed() {
            Log.d("AdBanner", "onAdClosed");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d("AdBanner", "onAdLeftApplication");
        }

        @Override
        public void onAdOpened() {
            Log.d("AdBanner", "onAdOpened");
        }
    };

    GMBannerAdLoadCallback bannerLoadCallback = new GMBannerAdLoadCallback() {
        @Override
        public void onAdLoaded() {
            // The per-bidder eCPM entries are only logged. A null list skips the loop.
            List<GMAdEcpmInfo> list = bannerAd.getMultiBiddingEcpm();
            if (list != null) {
                for (GMAdEcpmInfo ecpmInfo : list) {
                    Log.d("AdBanner", "多阶+client相关信息 " +
                            "AdNetworkPlatformId" + ecpmInfo.getAdNetworkPlatformId()
                            + "  AdNetworkRitId:" + ecpmInfo.getAdNetworkRitId()
                            + "  ReqBiddingType:" + ecpmInfo.getReqBiddingType()
                            + "  PreEcpm:" + ecpmInfo.getPreEcpm()
                            + "  LevelTag:" + ecpmInfo.getLevelTag()
                            + "  ErrorMsg:" + ecpmInfo.getErrorMsg());
                }
            }
            // Clearing first keeps at most one banner view in the container across repeated loads,
            // including reloads started by onAdShowFail.
            container.removeAllViews();
            if (bannerAd != null) {
                View bannerView = bannerAd.getBannerView();
                // If there is no banner view, the container is left empty but stays visible.
                if (bannerView != null) {
                    container.addView(bannerView);
                }

                Logger.e("AdBanner", "adNetworkPlatformId: " + bannerAd.getAdNetworkPlatformId()
                        + "   adNetworkRitId：" + bannerAd.getAdNetworkRitId()
                        + "   preEcpm: " + bannerAd.getPreEcpm());
            }
            Log.i("AdBanner", "banner load success ");

            if (bannerAd != null) {
                Log.d("AdBanner", "banner adLoadInfo:" + bannerAd.getAdLoadInfoList().toString());
            }
        }

        @Override
        public void onAdFailedToLoad(AdError adError) {
            Log.d("AdBanner", "load banner ad error : " + adError.code + ", " + adError.message);
            // A failed load empties the container and starts no retry here, so nothing shows until
            // show() is called again.
            container.removeAllViews();
            if (bannerAd != null) {
                Log.d("AdBanner", "banner adLoadInfo:" + bannerAd.getAdLoadInfoList().toString());
            }
        }
    };

    /**
     * Registered by show() only when the config is not yet loaded, and removed again by close().
     */
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.d("AdBanner", "load ad 在config 回调中加载广告");
            loadBanner();
        }
    };

    private void loadBanner() {
        // The previous banner is destroyed before its replacement is created, so each manager
        // keeps one live banner instance.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // 1、创建 GMBannerAd 实例
        bannerAd = new GMBannerAd(activity, adUnitId);
        // 2、设置 GMBannerAdListener 监听器
        bannerAd.setAdBannerListener(bannerListener);

        // 3. 计算 Banner 广告宽高 (像素换算为 dp)
        DisplayMetrics dm = new DisplayMetrics();
        // Converts the screen width to dp using density. For example, 1080 px / 3.0 gives
        // 360 dp.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //宽高
        int width = (int) (dm.widthPixels / dm.density);
        // Integer division runs first. For example, width 360 gives 360 / 3 * 2 = 240, and width
        // 100 gives 33 * 2 = 66. The slot below requests a fixed height of 150, so this value only
        // reaches the log.
        int height = width / 3 * 2;
        Log.d("AdBanner", "width:" + width);
        Log.d("AdBanner","height:" + height);

        // 4. 构造 Banner 广告请求参数
        GMAdSlotBanner adSlotBanner = new GMAdSlotBanner.Builder()
                // 广告容器宽、高，单位：dp
                .setImageAdSize(width, 150)
                // banner 广告定时刷新间隔（秒）
                .setRefreshTime(30)
                // 允许显示关闭按钮
                .setAllowShowCloseBtn(true)
                // 广告尺寸类型
                .setBannerSize(6)
                .build();

        // 5、加载广告
        bannerAd.loadAd(adSlotBanner, bannerLoadCallback);
    }

    /**
     * The hide is posted to the UI thread, but the unregister and destroy run at once on the
     * calling thread. They may therefore finish before the container is hidden.
     */
    public void close() {
        Log.d("AdBanner", "关闭banner广告");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                container.setVisibility(View.GONE);
            }
        });
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    /**
     * act and view must be non-null. Because activity and adUnitId are static, each call also
     * changes the values seen by every other instance.
     */
    public void show(AppActivity act, RelativeLayout view, String id) {
        activity = act;
        container = view;
        adUnitId = id;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                container.setVisibility(View.VISIBLE);
            }
        });

        // When the config is already loaded, the banner is requested immediately. Otherwise the
        // request waits for configCallback.
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.d("AdBanner", "load ad 当前config配置存在，直接加载广告");
            loadBanner();
        } else {
            Log.d("AdBanner", "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

}
