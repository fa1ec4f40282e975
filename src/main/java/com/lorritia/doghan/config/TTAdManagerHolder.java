/*
 * init() starts TTAdSdk with the app id on its first call; get() hands back the SDK's manager.
 */
package com.lorritia.doghan.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lorritia.doghan.application.StringContent;

/**
 * Starts the ad SDK once and hands out its manager.
 */
public class TTAdManagerHolder {

    private static boolean sInit;

    public static void init(Context context) {
        if (sInit) return;
        TTAdSdk.init(context, StringContent.CSJ_APPID);
        // Set only after TTAdSdk.init returns, so if that call throws, a later init tries again.
        sInit = true;
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
