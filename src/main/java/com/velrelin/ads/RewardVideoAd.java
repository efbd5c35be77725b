/*
 * Loads and shows one mediated rewarded video for a Cocos2d-x game and reports the result to
 * JavaScript. setup stores the activity, user id and pass-through string, then loads at once or
 * waits for the mediation config through configCallback. The load callbacks set loadSuccess and
 * retry a failed load on the fallback slot. showAd attaches rewardListener and plays the ad only
 * when it is loaded and ready. On close, rewardVerified decides whether onAdSuccess or onAdError
 * evaluates a cc callback on the GL thread, and both clear loadSuccess and adString, so each show
 * needs a fresh setup.
 */
package com.velrelin.ads;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardVideoAd {
    public String slotId = "";
    /**
     * Slot id used for every retry after a failed load, always with orientation 2.
     */
    private String fallbackSlotId = "YOUR_REWARD_FALLBACK_CODE_ID";
    private GMRewardAd rewardAd = null;
    /**
     * Set by the load callbacks and cleared after each reported outcome; showAd, getPlatformId and
     * getAdString all require it together with a non-null, ready rewardAd.
     */
    private boolean loadSuccess = false;
    /**
     * Chooses which slot configCallback loads; setup sets it back to true, so the deferred load
     * uses slotId with orientation 1.
     */
    private boolean useMainSlot = true;
    /**
     * True once the reward is verified or the video completes during the current show; reset on
     * each show and read when the ad closes.
     */
    private boolean rewardVerified = false;

    /**
     * Count of consecutive failed loads; reset when an ad is cached or after the fourth failure.
     */
    public int retryCount = 0;

    public String userId;
    public String adString;

    /**
     * Static, so every instance shares the activity from the latest setup; loads, shows and
     * GL-thread callbacks all use it.
     */
    public static AppActivity activity;

    public RewardVideoAd(String slotId) {
        this.slotId = slotId;
    }

    /**
     * Registered only when the mediation config is not yet available; runs the deferred load once
     * the config arrives.
     */
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e("RewardVideoAD", "load ad 在config 回调中加载广告");
            if (useMainSlot) {
                loadAd(slotId, 1);
            } else {
                loadAd(fallbackSlotId, 2);
            }
        }
    };

    /**
     * Creates a new GMRewardAd on each call, replacing the previous one, and starts loading it;
     * codeId and orientation come from setup, configCallback or the retry path.
     */
    private void loadAd(String codeId, int orientation) {
        rewardAd = new GMRewardAd(activity, codeId);

        //透传参数
        Map<String, String> customData = new HashMap<String, String>();
        // The same pass-through string is sent under each of the four network keys.
        customData.put("pangle", adString);
        customData.put("gdt", adString);
        customData.put("ks", adString);
        customData.put("sigmob", adString);

        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(1.0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())//优量汇参数
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())//百度参数设置
                .setCustomData(customData)
                .setRewardName("gold") //奖励的名称
                .setRewardAmount(1)
                //用户ID
                .setUserID(userId)
                .setUseSurfaceView(true)
                .setOrientation(orientation)// 设置横竖屏
                .setMuted(false)
                .build();
        // These callbacks update loadSuccess and retryCount; a failed load schedules another load
        // on the fallback slot.
        rewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
            /*广告视频数据加载成功*/
            @Override
            public void onRewardVideoAdLoad() {
                loadSuccess = true;
                Log.e("RewardVideoAD", "load RewardVideo ad success !" + rewardAd.isReady());
                
                if (rewardAd != null) {
                    //使用getAdLoadInfoList()查询广告加载的流程信息
                    Log.d("RewardVideoAD", "reward ad loadinfos: " + rewardAd.getAdLoadInfoList());
                }
            }

            /*广告视频数据缓存成功*/
            @Override
            public void onRewardVideoCached() {
                Log.d("RewardVideoAD", "onRewardVideoCached....缓存成功" + rewardAd.isReady());
                loadSuccess = true;
                // A cached ad ends a failure run, so later failures get the full three retries
                // again.
                retryCount = 0;
                // 激励视频已经加载
                logBiddingEcpm();
            }

            /*广告视频数据加载失败，最多重试3次*/
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                loadSuccess = false;
                retryCount++;
                // Example: failures one to three give counts 1, 2 and 3 and each reloads the
                // fallback slot; the fourth makes it 4, which resets it to 0 and stops retrying.
                if (retryCount > 3) {
                    retryCount = 0;
                } else {
                    loadAd(fallbackSlotId, 2);
                }
                Log.e("RewardVideoAD", "load RewardVideo ad error : " + adError.code + ", " + adError.message);

                if (rewardAd != null) {
                    //使用getAdLoadInfoList()查询广告加载的流程信息
                    Log.d("RewardVideoAD", "reward ad loadinfos: " + rewardAd.getAdLoadInfoList());
                }
            }
        });
    }

    /**
     * Loads at once if the mediation config is already loaded; otherwise defers to configCallback,
     * which ignores codeId and orientation and picks the slot from useMainSlot.
     */
    private void loadAdWhenConfigReady(String codeId, int orientation) {
        // 判断config 配置是否加载成功
        if (GMMediationAdSdk.configLoadSuccess()) {
            // config 配置存在，直接加载广告
            Log.e("RewardVideoAD", "load ad 当前config配置存在，直接加载广告");
            loadAd(codeId, orientation);
        } else {
            // config 配置不存在，注册等待config下发的回调中加载广告
            Log.e("RewardVideoAD", "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Returns the serving network's platform id for a ready ad, or 0 when nothing is ready to
     * show.
     */
    public int getPlatformId() {
        if (loadSuccess && rewardAd != null && rewardAd.isReady()) {
            return rewardAd.getAdNetworkPlatformId();
        }
        return 0;
    }

    public String getAdString() {
        Log.d("RewardVideoAD", "loadSuccess=" + loadSuccess + ",mttRewardAd=" + rewardAd + ", mttRewardAd.isReady():" + (rewardAd != null && rewardAd.isReady()));
        Log.d("RewardVideoAD", "ad-string::" + adString);
        // Gives the pass-through string only while an ad is ready; after an outcome has been
        // reported adString is empty in any case.
        if (loadSuccess && rewardAd != null && rewardAd.isReady()) {
            return adString;
        }
        return "";
    }

    /**
     * Builds the string handed to cc.onVideoAdSuccess: pre-eCPM and platform name joined by a bar,
     * so pre-eCPM 1200 and platform name P give 1200|P. Returns -1 with no bar when there is no ad
     * or no show info; a null or empty pre-eCPM becomes -1 before the bar.
     */
    public String getEcpmInfo() {
        if (rewardAd == null) {
            return "-1";
        }

        final GMAdEcpmInfo showEcpm = rewardAd.getShowEcpm();
        if (showEcpm == null) {
            return "-1";
        }
        String ecpm = showEcpm.getPreEcpm();
        if (ecpm == null || ecpm.isEmpty()) {
            ecpm = "-1";
        }
        String requestId = showEcpm.getRequestId();
        String platformName = showEcpm.getAdNetworkPlatformName();
        Log.d("RewardVideoAD", "ecpm: " + ecpm + ", requestId: " + requestId + ", platformName:" + platformName);
        return ecpm + "|" + platformName;
    }

    /**
     * Must run before showAd: stores the activity shared by all instances plus the user id and
     * pass-through string used by the next load, resets the slot choice and verification flag,
     * then loads slotId with orientation 1.
     */
    public void setup(AppActivity app, String uId, String adStr) {
        Log.d("RewardVideoAD", "loadSuccess=" + loadSuccess + ",mttRewardAd=" + rewardAd + ", mttRewardAd.isReady():" + (rewardAd != null && rewardAd.isReady()));

        activity = app;
        this.userId = uId;
        this.adString = adStr;
        useMainSlot = true;
        rewardVerified = false;

        int defaultOrientation = 1;
        loadAdWhenConfigReady(this.slotId, defaultOrientation);
    }

    /**
     * Notifies JavaScript on the GL thread and then clears loadSuccess and adString there, so a
     * later showAd reports an error until setup loads again.
     */
    public void onAdError() {
        Log.d("RewardVideoAD", "onAdErrorCallback-----user_id:" + this.userId + ",ad_string:" + this.adString);
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.onVideoAdError()");
                loadSuccess = false;
                adString = "";
            }
        });
    }

    /**
     * Logs the shown ad and computes the eCPM string on the calling thread before posting, then
     * evaluates cc.onVideoAdSuccess with it in single quotes and clears the same state as
     * onAdError.
     */
    public void onAdSuccess() {
        logShowAdInfo();

        final String ecpm = getEcpmInfo();
        Log.d("RewardVideoAD", "onAdSuccessCallback-----user_id:" + this.userId + ",ad_string:" + this.adString + ",ecpm:" + ecpm);
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.onVideoAdSuccess('" + ecpm + "')");
                loadSuccess = false;
                adString = "";
            }
        });
    }

    /**
     * Attached to rewardAd in showAd; its show and close callbacks drive rewardVerified and the
     * final success or error report.
     */
    private GMRewardedAdListener rewardListener = new GMRewardedAdListener() {
        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            rewardVerified = true;
            Log.d("RewardVideoAD", "onRewardVerify");
        }

        @Override
        public void onSkippedVideo() {

        }

        @Override
        public void onVideoComplete() {
            Log.d("RewardVideoAD", "onVideoComplete");
            // Completing the video counts as verified just like onRewardVerify, so either one
            // leads to a success report on close.
            rewardVerified = true;
        }

        @Override
        public void onVideoError() {
            Log.d("RewardVideoAD", "onVideoError");
        }

        @Override
        public void onRewardClick() {
            Log.d("RewardVideoAD", "onRewardClick");
        }

        @Override
        public void onRewardedAdShow() {
            // Cleared at the start of each show so a verification from an earlier show cannot
            // count.
            rewardVerified = false;
            Log.d("RewardVideoAD", "onRewardedAdShow");
        }

        @Override
        public void onRewardedAdShowFail(AdError adError) {
            Log.d("RewardVideoAD", "onRewardedAdShowFail, errCode: " + (adError != null ? adError.thirdSdkErrorCode : 0) + ", errMsg: " + (adError != null ? adError.thirdSdkErrorMessage : ""));
            // A failed show is reported as an error, which also clears the load state.
            onAdError();
        }

        @Override
        public void onRewardedAdClosed() {
            Log.d("RewardVideoAD", "onRewardedAdClosed-----user_id:" + userId + ",ad_string:" + adString);
            // Closing before verification or completion, for example after a skip, reports an
            // error instead of success.
            if (rewardVerified) {
                Log.d("RewardVideoAD", "onRewardedAdClosed-----verifyStatus:true");
                onAdSuccess();
            } else {
                Log.d("RewardVideoAD", "onRewardedAdClosed-----verifyStatus:false");
                onAdError();
            }
        }
    };

    /**
     * Logs the full bidding results, the best-priced source and the cache list once a load is
     * cached; each of these may be null, and a null one gets a single log line instead.
     */
    public void logBiddingEcpm() {
        if (rewardAd == null) {
            return;
        }
        Log.d("RewardVideoAD", "ecpm:::::adNetworkRitId：" + rewardAd.getAdNetworkRitId() + "   preEcpm: " + rewardAd.getPreEcpm());
        //获取全量的广告竞价结果
        List<GMAdEcpmInfo> ecpmInfoList = rewardAd.getMultiBiddingEcpm();
        //判断此信息为空的情况
        if (ecpmInfoList != null) {
            for (GMAdEcpmInfo ecpmInfo : ecpmInfoList) {
                Log.e("RewardVideoAD", "***多阶+client相关信息*** AdNetworkPlatformId" + ecpmInfo.getAdNetworkPlatformId() + "  AdNetworkRitId:" + ecpmInfo.getAdNetworkRitId() + "  ReqBiddingType:" + ecpmInfo.getReqBiddingType() + "  PreEcpm:" + ecpmInfo.getPreEcpm() + "  LevelTag:" + ecpmInfo.getLevelTag() + "  ErrorMsg:" + ecpmInfo.getErrorMsg() + "  request_id:" + ecpmInfo.getRequestId());
            }
        } else {
            Log.d("RewardVideoAD", "getMultiBiddingEcpm ----null---");
        }
        //获取该广告位上cpm最高的广告源信息
        GMAdEcpmInfo ecpmInfo = rewardAd.getBestEcpm();
        if (ecpmInfo != null) {
            Log.e("RewardVideoAD", "***实时填充/缓存池中价格最优的代码位信息*** AdNetworkPlatformId" + ecpmInfo.getAdNetworkPlatformId() + "  AdNetworkRitId:" + ecpmInfo.getAdNetworkRitId() + "  ReqBiddingType:" + ecpmInfo.getReqBiddingType() + "  PreEcpm:" + ecpmInfo.getPreEcpm() + "  LevelTag:" + ecpmInfo.getLevelTag() + "  ErrorMsg:" + ecpmInfo.getErrorMsg() + "  request_id:" + ecpmInfo.getRequestId());
        } else {
            Log.d("RewardVideoAD", "getBestEcpm ----null---");
        }

        //获取缓存池中广告列表中的相关竞胜信息
        List<GMAdEcpmInfo> cacheEcpmInfos = rewardAd.getCacheList();
        if (cacheEcpmInfos != null) {
            for (GMAdEcpmInfo cacheEcpmInfo : cacheEcpmInfos) {
                Log.e("RewardVideoAD", "***缓存池的全部信息*** AdNetworkPlatformId" + cacheEcpmInfo.getAdNetworkPlatformId() + "  AdNetworkRitId:" + cacheEcpmInfo.getAdNetworkRitId() + "  ReqBiddingType:" + cacheEcpmInfo.getReqBiddingType() + "  PreEcpm:" + cacheEcpmInfo.getPreEcpm() + "  LevelTag:" + cacheEcpmInfo.getLevelTag() + "  ErrorMsg:" + cacheEcpmInfo.getErrorMsg() + "  request_id:" + cacheEcpmInfo.getRequestId());
            }
        } else {
            Log.d("RewardVideoAD", "getCacheList ----null---");
        }
    }

    /**
     * Logs details of the ad actually shown; does nothing when there is no ad or no show info.
     */
    public void logShowAdInfo() {
        if (this.rewardAd == null) {
            return;
        }
        final GMAdEcpmInfo showEcpm = this.rewardAd.getShowEcpm();
        if (showEcpm == null) {
            return;
        }

        Log.d("RewardVideoAD", "展示的广告信息 ： adNetworkPlatformName: " + showEcpm.getAdNetworkPlatformName() + "   adNetworkRitId：" + showEcpm.getAdNetworkRitId() + "   preEcpm: " + showEcpm.getPreEcpm() + "   reqBiddingType: " + showEcpm.getReqBiddingType());
        Log.d("RewardVideoAD", "***printSHowAdInfo*** AdNetworkPlatformId" + showEcpm.getAdNetworkPlatformId() + "  AdNetworkRitId:" + showEcpm.getAdNetworkRitId() + "  ReqBiddingType:" + showEcpm.getReqBiddingType() + "  PreEcpm:" + showEcpm.getPreEcpm() + "  LevelTag:" + showEcpm.getLevelTag() + "  ErrorMsg:" + showEcpm.getErrorMsg() + "  request_id:" + showEcpm.getRequestId());
    }

    public void showAd() {
        // Any of these failing means there is no playable ad, which is reported as an error right
        // away instead of showing.
        if (!loadSuccess || this.rewardAd == null || !this.rewardAd.isReady()) {
            Log.d("RewardVideoAD", "loadSuccess=" + loadSuccess + ",mttRewardAd=" + rewardAd + ", mttRewardAd.isReady():" + (rewardAd != null && rewardAd.isReady()));
            onAdError();
            return;
        }

        // The listener is set just before showing so close and verification events reach this
        // instance.
        this.rewardAd.setRewardAdListener(rewardListener);
        this.rewardAd.showRewardAd(activity);
    }
}
