/*
 * Loads a mediated native express (feed) ad and renders it into a caller-supplied RelativeLayout.
 * The constructor stores the activity, container and slot id and publishes the instance in a
 * static field. loadWithWidth() sets the requested size and loads either at once or after the SDK
 * config arrives. show() displays a loaded ad or, if none is ready, loads with a show-on-load
 * flag. Rendering is asynchronous: renderExpressAd() attaches listeners and calls render(), and
 * the view is added to the container only in onRenderSuccess. close() hides the container, and
 * destroy() releases the native ad and the config callback.
 */
package com.velrelin.ads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.util.UIUtils;

public class FeedAdManager {
    private RelativeLayout container;
    private Activity activity;
    private GMUnifiedNativeAd nativeAd;
    private GMNativeAd loadedAd;
    private String slotId = "";
    private int adCount = 1; // 请求广告数量
    private int styleType = 1; // 广告样式类型
    /**
     * Set true by a successful load and cleared as soon as showAd() starts displaying. Each loaded
     * ad is therefore shown once, and the next show() loads a fresh one.
     */
    private boolean isLoaded = false; // 广告是否加载完毕
    /**
     * Zero means no size was requested. loadAd() then falls back to the screen width in dp and a
     * height of 135 dp.
     */
    private int imageWidth = 0; // 广告展示宽度px
    private int imageHeight = 0; // 广告展示高度px
    /**
     * Each constructor overwrites this, so it points at the most recently created manager.
     * loadAd's failure callback logs through it.
     */
    public static FeedAdManager instance;

    /**
     * Registered only by loadWithWidth(). It loads without the show flag, so the ad waits for a
     * later show().
     */
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e("adFeed", "load ad 在config 回调中加载广告");
            loadAd(slotId, adCount, styleType, false);
        }
    };

    /**
     * Nothing loads here. Loading starts with loadWithWidth() or show().
     */
    public FeedAdManager(AppActivity act, RelativeLayout view, String id) {
        instance = this;
        activity = act;
        container = view;
        slotId = id;
    }

    /**
     * Sets the dislike, express and video listeners on the ad and starts rendering. The view
     * reaches the container through onRenderSuccess, and this method returns null on every path,
     * so showAd() skips its own add step.
     */
    private View renderExpressAd(ViewGroup parent, final GMNativeAd nativeAd) {
        try {
            // The dislike callback is set only for ads that support it.
            if (nativeAd.hasDislike()) {
                nativeAd.setDislikeCallback(activity, new GMDislikeCallback() {
                    @Override
                    public void onShow() {

                    }

                    // Choosing a dislike reason empties the container. The ad object itself is not
                    // destroyed here.
                    @Override
                    public void onSelected(int position, String value) {
                        // 用户选择不喜欢原因后，移除广告展示
                        clearContainer();
                    }

                    @Override
                    public void onCancel() {
                        Log.d("adFeed", "dislike 点击了取消");
                    }

                    @Override
                    public void onRefuse() {
                    }
                });
            }

            nativeAd.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onAdShow() {
                    Log.d("adFeed", "onAdShow");
                }

                @Override
                public void onAdClick() {
                    Log.d("adFeed", "onAdClick");
                }

                @Override
                public void onRenderSuccess(float width, float height) {
                    Log.d("adFeed", "onRenderSuccess");
                    // 拿到广告的视图，进行视图显示
                    if (container != null) {
                        final View view = nativeAd.getExpressView();
                        // 返回宽高为 -1、-2 时按 MATCH_PARENT、WRAP_CONTENT 处理
                        if (view != null) {
                            // addView throws IllegalStateException for a view that still has a
                            // parent, so the view is detached here first.
                            UIUtils.removeFromParent(view);
                            int w = ViewGroup.LayoutParams.MATCH_PARENT;
                            int h = ViewGroup.LayoutParams.WRAP_CONTENT;
                            // MATCH_PARENT/WRAP_CONTENT are used as-is. Any other size is scaled
                            // to screen width, keeping the aspect ratio. For example, a 600x300
                            // ad on a 1080 px screen gets a height of 540.
                            if (width == ViewGroup.LayoutParams.MATCH_PARENT
                                    && height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                                w = ViewGroup.LayoutParams.MATCH_PARENT;
                                h = ViewGroup.LayoutParams.WRAP_CONTENT;
                            } else {
                                w = UIUtils.getScreenWidth(activity);
                                h = (int) ((w * height) / width);
                            }
                            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
                            // Container changes are posted to the UI thread. Clearing first
                            // replaces any earlier ad view with this one.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    container.removeAllViews();
                                    container.addView(view, layoutParams);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onRenderFail(View view, String s, int i) {
                    Log.d("adFeed", "onRenderFail   code=" + i + ",msg=" + s);
                }
            });

            nativeAd.setVideoListener(new GMVideoListener() {
                @Override
                public void onVideoStart() {
                    Log.d("adFeed", "onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    Log.d("adFeed", "onVideoPause");
                }

                @Override
                public void onVideoResume() {
                    Log.d("adFeed", "onVideoResume");
                }

                @Override
                public void onVideoError(AdError adError) {
                    Log.d("adFeed", "onVideoError");
                }

                @Override
                public void onVideoCompleted() {
                    Log.d("adFeed", "onVideoCompleted");
                }
            });

            // render() leads to onRenderSuccess or onRenderFail above. Any exception from this
            // setup or from render is caught and logged, so showAd's runnable still completes.
            nativeAd.render();
        }catch (Exception e){
            e.printStackTrace();
            Log.d("adFeed", e.getMessage());
        }


        return null;
    }

    /**
     * Creates a new native ad for every call and requests adCount ads at the size taken from
     * imageWidth and imageHeight. When mIsLoadedAndShow is true, a successful load goes straight
     * to showAd().
     */
    private void loadAd(String slotId, int adCount, int styleType, final boolean mIsLoadedAndShow) {
        nativeAd = new GMUnifiedNativeAd(activity, slotId);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                UIUtils.dip2px(activity, 40), UIUtils.dip2px(activity, 13), Gravity.RIGHT | Gravity.TOP);
        GMAdSlotGDTOption.Builder adSlotGDTBuilder = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(layoutParams);

        // Pixel sizes are converted to dp. For example, loadWithWidth(1080) on a density of 3.0
        // gives 360 dp wide, and 1080 / 2.3 = 469 px gives about 156 dp high.
        int imageWidthDp = this.imageWidth > 0 ? UIUtils.px2dip(activity, this.imageWidth) : (int) UIUtils.getScreenWidthDp(activity);
        int imageHeightDp = this.imageHeight > 0 ? UIUtils.px2dip(activity, this.imageHeight) : 135;
        // 2. 创建feed广告请求参数AdSlot
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(adSlotGDTBuilder.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setAdStyleType(styleType)
                .setImageAdSize(imageWidthDp, imageHeightDp)
                .setAdCount(adCount)
                .build();
        // 3,调用feed广告加载接口
        nativeAd.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // An empty or null result leaves isLoaded unchanged and shows nothing, even when
                // the show flag is set.
                if (ads == null || ads.isEmpty()) {
                    Log.e("adFeed", "on FeedAdLoaded: ad is null!");
                    return;
                }
                FeedAdManager.this.isLoaded = true;
                // Only the first ad is kept; adCount is 1 here.
                loadedAd = ads.get(0);
                // The flag is true only for loads started by showAd(). Because isLoaded is now
                // true, that showAd() call displays the ad instead of loading again.
                if (mIsLoadedAndShow) {
                    Log.e("adFeed", "mIsLoadedAndShow");
                    showAd();
                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                Log.e("adFeed", "load feed ad error : " + adError.code + ", " + adError.message);

                // Goes through the static instance, so it logs the load info of the most recently
                // constructed manager.
                instance.logLoadInfo();
            }
        });
    }

    private void clearContainer() {
        if (container != null) {
            container.removeAllViews();
        }
    }

    private void showAd() {
        // With no loaded ad, a load is started with the show flag. The ad then appears once
        // loading finishes.
        if (!isLoaded || loadedAd == null) {
            // 尚未加载完成，先加载，加载完成后再展示
            Log.e("adFeed", "请先加载广告");
            loadAd(slotId, adCount, styleType, true);
            return;
        }

        // Cleared before rendering, so a second show() cannot reuse this ad and triggers a new
        // load.
        this.isLoaded = false;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                container.setVisibility(View.VISIBLE);

                View expressView = null;
                // Only express ads are rendered. Any other kind is logged and leaves the container
                // as it was.
                if (loadedAd.isExpressAd()) {
                    expressView = renderExpressAd(container, loadedAd);
                } else {
                    Log.e("adFeed", "图片展示样式错误");
                }

                if (expressView != null) {
                    // 铺满容器
                    expressView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    container.removeAllViews();
                    container.addView(expressView);
                }
            }
        });
    }

    /**
     * Hides the container on the UI thread and releases the ad and config callback at once on the
     * calling thread.
     */
    public void close() {
        Log.d("adFeed", "关闭feed广告");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                container.setVisibility(View.GONE);
            }
        });
        destroy();
    }

    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // 清理setting中的监听
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    /**
     * The height keeps a 2.3:1 ratio. For example, 690 px wide gives 300 px high. The ad is then
     * loaded without being shown.
     */
    public void loadWithWidth(int width) {
        this.imageWidth = width;
        this.imageHeight = (int) (width / 2.3);

        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e("adFeed", "load ad 当前config配置存在，直接加载广告");
            loadAd(slotId, adCount, styleType, false);
        } else {
            Log.e("adFeed", "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Displays the loaded ad, or loads one and displays it when the load completes.
     */
    public void show() {
        showAd();
    }

    /**
     * Does nothing before the first loadAd(), while nativeAd is still null.
     */
    public void logLoadInfo() {
        if (nativeAd == null) {
            return;
        }
        Log.d("adFeed", "reward ad loadinfos: " + nativeAd.getAdLoadInfoList());
    }
}
