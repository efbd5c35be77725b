/*
 * Loads and shows a mediated full-screen interstitial and reports the outcome to the Cocos
 * JavaScript side. show() stores the activity, auto-play flag, user id and extra key, resets
 * isLoaded, and then loads either at once or once the SDK config arrives through configCallback.
 * loadAd() builds a new ad and marks it loaded on load or cache. In auto-play mode, the cache
 * callback calls showAd() and a load failure calls notifyError(). showAd() checks readiness,
 * attaches adListener and shows the ad; closing it reports success, and a failed show reports an
 * error. notifyError() and notifySuccess() run a JavaScript callback on the GL thread, and which
 * one depends on isAutoPlay.
 */
package com.velrelin.ads;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class InterstitialFullAdManager {
    /**
     * Static, so every instance shows on the activity passed to the latest show() call.
     */
    public static AppActivity activity;
    private String slotId;
    private GMInterstitialFullAd interstitialAd;
    /**
     * Decides whether caching triggers showAd() and which of the two JavaScript callback names
     * each notify method runs.
     */
    private boolean isAutoPlay;

    public String userId;
    public String gdtId;

    /**
     * Set true by the load and cache callbacks. It is reset by show() and after each successful
     * showAd(), so one load allows one show.
     */
    private boolean isLoaded;

    /**
     * Registered by show() when the SDK config is not yet loaded, and used to start loadAd() once
     * it is.
     */
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e("AdInterstitialFull", "load ad 在config 回调中加载广告");
            loadAd();
        }
    };

    /**
     * Only the slot id is set here. show() must run before loadAd() or showAd(), since it supplies
     * the activity, user id and extra key.
     */
    public InterstitialFullAdManager(String id) {
        slotId = id;
    }

    private void loadAd() {
        interstitialAd = new GMInterstitialFullAd(activity, slotId);
        // 传给广告平台的扩展参数
        Map<String, String> extraObject = new HashMap<>();
        // The key passed to show() travels to the ad network as custom data under "gdt".
        extraObject.put("gdt", gdtId);// 优量汇的 key
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f)
                .setUserID(userId)//用户id
                .setCustomData(extraObject)//透传参数
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setOrientation(1) //展示方向
                .build();
        interstitialAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                isLoaded = true;
                Log.e("AdInterstitialFull", "load interaction ad success ! ");
            }

            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                isLoaded = false;
                Log.e("AdInterstitialFull", "load interaction ad error : " + adError.code + ", " + adError.message);
                // Only auto-play reports a load failure to JavaScript. In manual mode, the error
                // surfaces when showAd() is called, because isLoaded is false.
                if (isAutoPlay) {
                    notifyError();
                }
            }

            @Override
            public void onInterstitialFullCached() {
                // 缓存完成，自动播放时直接展示
                isLoaded = true;

                Log.d("AdInterstitialFull", "onFullVideoCached....缓存成功！");
                // Auto-play shows the ad here, after caching, and not in onInterstitialFullAdLoad.
                if (isAutoPlay) {
                    showAd();
                }
            }
        });
    }

    public void show(AppActivity act, boolean autoPlay, String user, String gdt) {
        activity = act;
        isAutoPlay = autoPlay;
        userId = user;
        gdtId = gdt;

        isLoaded = false;

        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e("AdInterstitialFull", "load ad 当前config配置存在，直接加载广告");
            loadAd();
        } else {
            Log.e("AdInterstitialFull", "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * With auto-play it runs cc.onInterstitialAdAutoPlayError(), and otherwise
     * cc.onInterstitialAdError(). evalString is posted to the GL thread, where Cocos runs its
     * JavaScript engine.
     */
    public void notifyError() {
        Log.d("AdInterstitialFull", "onAdErrorCallback");
        if (isAutoPlay) {
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.onInterstitialAdAutoPlayError()");
                }
            });
        } else {
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.onInterstitialAdError()");
                }
            });
        }
    }

    /**
     * Called when the ad is closed, so JavaScript hears of success only after the user dismisses
     * the ad. The callback name follows the same auto-play split as notifyError().
     */
    public void notifySuccess() {
        Log.d("AdInterstitialFull", "onAdSuccessCallback");
        if (isAutoPlay) {
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.onInterstitialAdAutoPlaySuccess()");
                }
            });
        } else {
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.onInterstitialAdSuccess()");
                }
            });
        }
    }

    /**
     * Attached in showAd() just before showing. Only a failed show and a close reach JavaScript;
     * the other events are logged or ignored.
     */
    private GMInterstitialFullAdListener adListener = new GMInterstitialFullAdListener() {
        @Override
        public void onInterstitialFullShow() {
            Log.d("AdInterstitialFull", "onInterstitialFullShow");
        }

        @Override
        public void onInterstitialFullShowFail(AdError adError) {
            Log.d("AdInterstitialFull", "onInterstitialFullShowFail");
            notifyError();
        }

        @Override
        public void onInterstitialFullClick() {

        }

        @Override
        public void onInterstitialFullClosed() {
            Log.d("AdInterstitialFull", "onInterstitialFullClosed");
            notifySuccess();
        }

        @Override
        public void onAdOpened() {
            Log.d("AdInterstitialFull", "onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d("AdInterstitialFull", "onAdLeftApplication");
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {

        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onVideoError() {

        }

        @Override
        public void onSkippedVideo() {

        }
    };

    public void showAd() {
        // An ad that is not loaded reports an error and returns. A loaded ad must also pass the
        // SDK's isReady() check below before it is shown.
        if (!isLoaded || interstitialAd == null) {
            Log.d("AdInterstitialFull", "请先加载广告");
            notifyError();
            return;
        }

        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.setAdInterstitialFullListener(adListener);
            interstitialAd.showAd(activity);

            // Reset after showing, so a further showAd() reports an error until show() loads
            // another ad.
            isLoaded = false;
        } else {
            Log.d("AdInterstitialFull", "当前广告不满足show的条件");
            notifyError();
        }

    }
}
