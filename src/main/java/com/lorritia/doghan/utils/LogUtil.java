package com.lorritia.doghan.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log; e(String) logs under the app's own tag.
 */
public class LogUtil {

    private static final String TAG = "doghan";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
