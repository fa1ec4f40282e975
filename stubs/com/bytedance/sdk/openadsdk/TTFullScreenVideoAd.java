/* Stand-in for the ad SDK (not served by any registry here): a small working replacement written from
   the app's callers. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * After SHOW_MS it always reports completion and close; unlike the SDK, it never reports a
     * skip and ignores both scene arguments.
     */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
        Dialog dialog = TTAdNative.showDialog(activity, TTAdNative.placeholder(activity));
        if (listener != null) listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) listener.onVideoComplete();
            dialog.dismiss();
            if (listener != null) listener.onAdClose();
        }, TTAdNative.SHOW_MS);
    }
}
