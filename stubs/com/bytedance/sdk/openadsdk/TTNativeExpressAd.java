/* Stand-in for the ad SDK (not served by any registry here): a small working replacement written from
   the app's callers. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private View view;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(View view, float width, float height) {
        this.view = view;
        this.width = width;
        this.height = height;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Reports success at once on the calling thread, unlike the SDK, which renders asynchronously
     * and may call onRenderFail.
     */
    public void render() {
        if (listener != null) listener.onRenderSuccess(view, width, height);
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = TTAdNative.showDialog(activity, view);
        if (listener != null) listener.onAdShow(view, getInteractionType());
        // Unlike the SDK, no click is ever reported and the dialog closes by itself after SHOW_MS.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            dialog.dismiss();
            if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
        }, TTAdNative.SHOW_MS);
    }

    public int getInteractionType() {
        return TTAdNative.INTERACTION_TYPE_BROWSER;
    }

    /** Never called by the app: the stand-in ad is not a download. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** Banners do not rotate here: there is only one placeholder. */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void destroy() {
        view = null;
        listener = null;
        dislikeCallback = null;
    }
}
