/*
 * Shows short toasts using the app's R.layout.toast at the centre, bottom or top. One Toast, built
 * on the application context, is reused; each call inflates a new view, sets the text and gravity,
 * and shows it.
 */
package com.lorritia.doghan.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorritia.doghan.R;
import com.lorritia.doghan.application.MyApplication;

public class ToastUtils {
    private static boolean isShow = true;
    private static Toast mToast;

    //在中央显示Toast
    public static void showCenter(String string) {
        show(string, Gravity.CENTER, 0, 0);
    }

    //在底部显示Toast
    public static void showBottom(String string) {
        show(string, Gravity.BOTTOM, 0, 120);
    }

    //在顶部显示Toast
    public static void showTop(String string) {
        show(string, Gravity.TOP, 0, 120);
    }

    private static void show(String string, int gravity, int x, int y) {

        // An empty string shows nothing, and a null string throws here.
        if (string.isEmpty()) return;

        // Because the Toast is shared, each message replaces the view and position of the previous
        // one.
        if (mToast == null) {
            mToast = new Toast(MyApplication.getInstance());
        }
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.toast, null);
        TextView textView = view.findViewById(R.id.tv_toast);
        mToast.setGravity(gravity, x, y);

        mToast.setDuration(Toast.LENGTH_SHORT);
        textView.setText(string);
        mToast.setView(view);
        mToast.show();
    }
}
