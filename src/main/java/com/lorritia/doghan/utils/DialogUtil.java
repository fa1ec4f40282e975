package com.lorritia.doghan.utils;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Helpers that position a dialog's window.
 */
public class DialogUtil {

    /**
     * Restricts callers to these Gravity constants at compile time only; the SOURCE retention
     * means no runtime check.
     */
    @IntDef({Gravity.LEFT,
            Gravity.TOP,
            Gravity.RIGHT,
            Gravity.BOTTOM,
            Gravity.CENTER}) // Limit value must be ‘public static final int’
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogGravity {
    }

    /**
     * 设置Diaog重心位置 左上右下中
     *
     * @param dialog  窗口
     * @param gravity 位置
     */
    public static void setGravity(Dialog dialog, @DialogGravity int gravity) {
        // getWindow() is null until the dialog has a window.
        dialog.getWindow().setGravity(gravity);
    }

    /**
     * 设置Diaog重心位置 左上右下中，宽度铺满
     *
     * @param dialog  窗口
     * @param gravity 位置
     */
    public static void setGravitynew(Dialog dialog, @DialogGravity int gravity) {

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is set before setGravity so the dialog spans the screen and is then anchored
        // to the given edge.
        params.width=WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(gravity);
    }

}
