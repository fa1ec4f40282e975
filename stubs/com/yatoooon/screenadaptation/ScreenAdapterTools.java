/* Stand-in for ScreenAdapterTools (not served by any registry here): a small working replacement
   written from the app's callers. */
package com.yatoooon.screenadaptation;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Layouts give sizes in px for a screen "designwidth" px wide (manifest meta-data); loadView scales
 * a view tree to the real screen width.
 */
public class ScreenAdapterTools {

    private static ScreenAdapterTools instance;

    private final float scale;
    // Views already scaled, so loading a tree twice (or a subtree of a loaded one) is harmless.
    private final Set<View> done = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private ScreenAdapterTools(float scale) {
        this.scale = scale;
    }

    public static void init(Context context) {
        int designWidth;
        try {
            designWidth = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getInt("designwidth");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        instance = new ScreenAdapterTools(
                (float) context.getResources().getDisplayMetrics().widthPixels / designWidth);
    }

    public static ScreenAdapterTools getInstance() {
        return instance;
    }

    /** Scales fixed sizes, margins, paddings and text sizes of view and every view below it. */
    public void loadView(View view) {
        if (done.add(view)) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                if (lp.width > 0) {
                    lp.width = px(lp.width);
                }
                if (lp.height > 0) {
                    lp.height = px(lp.height);
                }
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                    // Start/end first: while unresolved they read the still unscaled left/right.
                    if (mlp.isMarginRelative()) {
                        mlp.setMarginStart(px(mlp.getMarginStart()));
                        mlp.setMarginEnd(px(mlp.getMarginEnd()));
                    }
                    mlp.setMargins(px(mlp.leftMargin), px(mlp.topMargin), px(mlp.rightMargin), px(mlp.bottomMargin));
                }
                view.setLayoutParams(lp);
            }
            view.setPadding(px(view.getPaddingLeft()), px(view.getPaddingTop()),
                    px(view.getPaddingRight()), px(view.getPaddingBottom()));
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                loadView(group.getChildAt(i));
            }
        }
    }

    /** A positive size never shrinks to 0, so thin lines stay visible. */
    private int px(int value) {
        int scaled = Math.round(value * scale);
        return value > 0 && scaled == 0 ? 1 : scaled;
    }
}
