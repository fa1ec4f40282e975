/* Stand-in for the ad SDK (not served by any registry here): a small working replacement written from
   the app's callers. */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(View view) {
        this.view = view;
    }

    public View getSplashView() {
        return view;
    }

    public int getInteractionType() {
        return TTAdNative.INTERACTION_TYPE_BROWSER;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Never called by the app: the stand-in ad is not a download. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** Called right after the app received the ad, so it reports to the listener the app set there. */
    void start() {
        if (listener != null) listener.onAdShow(view, getInteractionType());
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) listener.onAdTimeOver();
        }, TTAdNative.SHOW_MS);
    }
}
