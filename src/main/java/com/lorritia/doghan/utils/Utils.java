package com.lorritia.doghan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorritia.doghan.view.TextviewTepy;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small helpers shared by the screens: signing, version, permissions, typeface, phone check,
 * countdown and price text.
 */
public class Utils {

    /**
     * Lowercase 32-char hex MD5 of the string's UTF-8 bytes.
     */
    public static String getMD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has MD5.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The versionCode of the manifest.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean checkPermissionAllGranted(String[] permissions, Activity activity) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gives an input the typeface TextviewTepy uses.
     */
    public static void setTextViewTepy(EditText editText) {
        editText.setTypeface(TextviewTepy.TYPEFACE);
    }

    /**
     * An 11-digit mainland mobile number: 1, then 3 to 9, then 9 digits.
     */
    public static boolean validateMobilePhone(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }

    /**
     * Shows the seconds left ("59s") once a second with the view disabled, then shows text and
     * enables it again.
     */
    public static void countdowntime(final TextView view, final int seconds, final String text) {
        final Handler handler = new Handler(Looper.getMainLooper());
        view.setEnabled(false);
        new Runnable() {
            private int left = seconds;

            @Override
            public void run() {
                if (left > 0) {
                    view.setText(left + "s");
                    left--;
                    handler.postDelayed(this, 1000);
                } else {
                    view.setText(text);
                    view.setEnabled(true);
                }
            }
        }.run();
    }

    /**
     * The price as shown, with two decimals (18.0 gives "18.00").
     */
    public static String toBigdecimal(double price) {
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).toString();
    }

    /**
     * The WeChat pay request's sign: the six fields sorted by key (the order below is already
     * ASCII order), joined as k=v with &, then "&key=" + key, MD5, upper case.
     */
    public static String signNum(String appId, String nonceStr, String packageValue, String partnerId,
                                 String prepayId, String timeStamp, String key) {
        String str = "appid=" + appId
                + "&noncestr=" + nonceStr
                + "&package=" + packageValue
                + "&partnerid=" + partnerId
                + "&prepayid=" + prepayId
                + "&timestamp=" + timeStamp
                + "&key=" + key;
        return getMD5(str).toUpperCase();
    }
}
