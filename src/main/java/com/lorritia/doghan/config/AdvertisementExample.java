/*
 * Loads and shows ByteDance open ad SDK ads: splash, interstitial express, full-screen video,
 * banner and rewarded video. Outcomes are reported by posting plain Strings on the default
 * EventBus: adover when a splash fails, times out, is skipped or ends; adovercp when an
 * interstitial closes; and a number for full-screen video. getInstance builds a single instance on
 * the application context, and its adNative serves splash and interstitial requests. The
 * full-screen, banner and rewarded loaders each create a fresh TTAdNative from the given activity.
 * The full-screen loader shares mttFullVideoAd between its load and cache callbacks.
 */
package com.lorritia.doghan.config;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lorritia.doghan.application.MyApplication;
import com.lorritia.doghan.application.StringContent;
import com.lorritia.doghan.utils.DisplayUtils;
import com.lorritia.doghan.utils.LogUtil;
import com.lorritia.doghan.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdvertisementExample {

    private Context mContext;
    /**
     * Lazily created by getInstance and kept for the life of the process.
     */
    private static AdvertisementExample example;
    private TTAdNative adNative;
    private static final String TAG = "AdvertisementExample";
    /**
     * Set when a full-screen ad loads, and cleared once it is shown or a new load starts.
     */
    private TTFullScreenVideoAd mttFullVideoAd = null;

    /**
     * The constructor is public, so besides the shared instance, callers can build their own with
     * any context.
     */
    public AdvertisementExample(Context context) {
        mContext = context;
        // The native loader is made once here and reused for every splash and interstitial request
        // from this instance.
        adNative = TTAdManagerHolder.get().createAdNative(mContext);
    }

    public static AdvertisementExample getInstance() {
        // Uses MyApplication.getInstance, which is null before the application's onCreate, so
        // calling this earlier gives a null context.
        if (example == null) example = new AdvertisementExample(MyApplication.getInstance());
        return example;
    }

    /**
     * 开屏广告
     */
    public void OpenScreen(String CodeId, FrameLayout videoContainer, Activity activity) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(DisplayUtils.getScreenWidth(activity), DisplayUtils.getScreenHeight(activity))
                .build();
        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error also sends "adover", so the app moves on.
                LogUtil.d(TAG, "开屏广告请求失败" + message);
                dumpNextPage();
            }

            // Fires when the load exceeds StringContent.AD_TIME_OUT, 3000 ms, passed as the last
            // argument of loadSplashAd.
            @Override
            public void onTimeout() {
                LogUtil.d(TAG, "开屏广告请求超时");
                dumpNextPage();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtil.d(TAG, "开屏广告请求成功");
                // A null ad is treated like a failure, so the waiting screen still gets adover.
                if (ad == null) {
                    dumpNextPage();
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The splash is added only when there is a view and a container and the activity
                // is not finishing; otherwise adover is posted at once, yet the interaction
                // listener below is still attached.
                if (view != null && videoContainer != null && !activity.isFinishing()) {
                    // Clearing first keeps a single splash view in the container.
                    videoContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    videoContainer.addView(view);
                } else {
                    dumpNextPage();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtil.d(TAG, "onAdClicked开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtil.d(TAG, "onAdShow开屏广告展示");
                    }

                    // Skip and countdown end both post adover, while clicks and shows only log.
                    @Override
                    public void onAdSkip() {
                        LogUtil.d(TAG, "onAdSkip开屏广告跳过");
                        dumpNextPage();
                    }

                    @Override
                    public void onAdTimeOver() {
                        LogUtil.d(TAG, "onAdTimeOver开屏广告倒计时结束");
                        dumpNextPage();
                    }
                });
                // Download progress is tracked only for ads whose interaction type is an app
                // download.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Per-listener flag, so the repeated onDownloadActive progress calls log
                        // the downloading message once.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                LogUtil.d(TAG, "开屏广告下载中");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtil.d(TAG, "开屏广告下载暂停");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtil.d(TAG, "开屏广告下载失败");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            LogUtil.d(TAG, "开屏广告下载完成");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            LogUtil.d(TAG, "开屏广告安装完成");
                        }
                    });
                }
            }
        }, StringContent.AD_TIME_OUT);
    }

    /**
     * Subscribers receive a String event and tell outcomes apart by its content.
     */
    private void dumpNextPage() {
        EventBus.getDefault().post("adover");
    }

    /**
     * 插屏广告调用
     */
    public void loadInsertAd(final String Id, Activity activity) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Id)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 500) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(350, 350)
                .build();
        // The interstitial is loaded with the shared adNative, then rendered, and shown only from
        // onRenderSuccess.
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors are only logged; no event is posted.
                LogUtil.e("插屏广告请求错误" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result returns silently, also without posting an event.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, matching setAdCount(1).
                TTNativeExpressAd ttNativeExpressAd = ads.get(0);
                bindAdListener(ttNativeExpressAd, activity);
                // Render is called after the listener is bound, so onRenderSuccess reaches the
                // code that shows the ad.
                ttNativeExpressAd.render();
            }
        });
    }

    /**
     * Wires the interstitial's render, click and close callbacks, plus a download listener when
     * the ad downloads an app.
     */
    private void bindAdListener(TTNativeExpressAd mTTAd, Activity activity) {
        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtil.e("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtil.e("插屏广告显示");
            }

            @Override
            public void onAdDismiss() {
                LogUtil.e("广告关闭");
                // Closing posts adovercp, which subscribers can tell apart from the splash's
                // adover.
                dumpNextPage_new();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtil.e("插屏广告渲染失败" + "successful");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The ad is shown on the activity passed to loadInsertAd as soon as rendering
                // succeeds.
                LogUtil.e("插屏广告渲染成功" + "successful");
                //返回view的宽高 单位 dp
                mTTAd.showInteractionExpressAd(activity);
            }
        });

        // Ads that do not download an app get no download listener; for the others, every callback
        // is empty.
        if (mTTAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        mTTAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    private void dumpNextPage_new() {
        EventBus.getDefault().post("adovercp");
    }

    /**
     * 全屏广告调用
     */
    public void loadFullScreenAd(final String Id, Activity activity, int Type) {
        //创建TTAdNative对象,用于调用广告请求接口
        mttFullVideoAd = null;
        // A fresh native loader is built from the activity instead of the shared adNative.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Id)
                .setExpressViewAcceptedSize(DisplayUtils.getScreenWidth(activity), DisplayUtils.getScreenHeight(activity))
                .setSupportDeepLink(true)
                .build();
        //请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.e("Callback --> onError: " + code + ", " + message);
                // Load errors post 3 whatever Type was given, whereas closing posts Type itself;
                // with Type 5, a closed ad posts 5 and a failed load posts 3.
                dumpNextPage_full(3);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Stored rather than shown, so that display waits for onFullScreenVideoCached.
                mttFullVideoAd = ad;
                Log.e(TAG, "Callback --> onFullScreenVideoCached");
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtil.d(TAG, "Callback --> FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtil.d(TAG, "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        LogUtil.d(TAG, "Callback --> FullVideoAd close");
                        dumpNextPage_full(Type);
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.d(TAG, "Callback --> FullVideoAd complete");
                    }

                    // Skipping only logs; onAdClose is what posts the Type event.
                    @Override
                    public void onSkippedVideo() {
                        LogUtil.d(TAG, "Callback --> FullVideoAd skipped");
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                // The null check, with the reset below, shows each loaded ad at most once and
                // ignores a cached callback that arrives with no stored ad.
                if (mttFullVideoAd != null) {
                    //素材缓存完成后再展示广告
                    mttFullVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    mttFullVideoAd = null;
                }
            }
        });
    }

    /**
     * Concatenating with an empty string turns the int into its decimal text, so type 2 posts the
     * String 2.
     */
    private void dumpNextPage_full(int type) {
        EventBus.getDefault().post(type + "");
    }

    /**
     * 展示Banner广告
     */
    public void loadban(String CodeId, FrameLayout Banframelyout, Activity activity) {
        //创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CodeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 75) //期望模板广告view的size,单位dp
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed banner load empties the container, so no stale banner remains.
                Banframelyout.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd mTTAd = ads.get(0);
                // 30 * 1000 sets a 30000 ms carousel interval.
                mTTAd.setSlideIntervalTime(30 * 1000);

                // Captured at load time, so the render callbacks can log how many milliseconds
                // rendering took.
                final long startTime = System.currentTimeMillis();

                bindAdListener_new(mTTAd, Banframelyout, startTime, activity);
                if (null != mTTAd) {
                    mTTAd.render();
                }
            }
        });

    }

    //渲染一个Banner广告
    private void bindAdListener_new(TTNativeExpressAd ad, FrameLayout Banframelyout, final long startTime, Activity activity) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Render failure only logs the elapsed time and leaves the container as it was.
                LogUtil.e("render fail:" + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                LogUtil.e("render suc:" + (System.currentTimeMillis() - startTime));
                // Replaces anything in the container with the rendered banner view.
                Banframelyout.removeAllViews();
                Banframelyout.addView(view);
            }
        });

        // Dislike handling is attached to the same activity and container.
        bindDislike(ad, activity, Banframelyout);
    }

    /**
     * Binds the dislike dialog to the activity; only a selected reason has an effect, while show
     * and cancel do nothing.
     */
    private void bindDislike(TTNativeExpressAd ad, Activity activity, FrameLayout frameLayout) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike reason removes the banner and destroys the ad, so it must not
                // be rendered or shown again.
                frameLayout.removeAllViews();
                ad.destroy();
            }

            @Override
            public void onCancel() {

            }
        });


    }

    /***
     * 激励视频广告
     * */
    public void loadJlvidio(Activity activity, String codeId) {
        // Each rewarded request builds its own native loader from the activity and sends fixed
        // user id and media extra values.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setUserID("tag123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                // The SDK error message is shown to the user in a centered toast; no event is
                // posted.
                ToastUtils.showCenter(message);
            }

            // Caching only logs; the ad is already shown from onRewardVideoAdLoad without waiting
            // for this.
            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                // The listener is set before showing, so no callback is missed.
                ad.setRewardAdInteractionListener(adInteractionListener);
                //获取到广告后直接展示
                ad.showRewardVideoAd(activity);
            }
        });
    }

    /**
     * One listener shared by every rewarded ad; all callbacks are empty, so close, completion and
     * reward verification trigger nothing.
     */
    private TTRewardVideoAd.RewardAdInteractionListener adInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdVideoBarClick() {
        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onVideoError() {
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        }

        @Override
        public void onSkippedVideo() {
        }
    };
}
