/*
 * Looks up ShareDialog's two LinearLayout targets in the dialog's view tree, stores them in the
 * dialog's fields, and forwards their debounced clicks to ShareDialog.onClick; unbind reverses
 * this exactly once. Private copies of the two views let unbind detach the listeners after the
 * dialog's fields are nulled.
 */
package com.lorritia.doghan.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritia.doghan.R;

public class ShareDialog_ViewBinding implements Unbinder {
    private ShareDialog target;

    private View weixinCkView;
    private View weixinpengyouCkView;

    public ShareDialog_ViewBinding(ShareDialog target) {
        // Searches from the decor view, so ShareDialog must have called setContentView before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if weixin_ck is missing from the layout or is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.weixin_ck, "field 'weixinCk' and method 'onClick'");
        target.weixinCk = Utils.castView(view, R.id.weixin_ck, "field 'weixinCk'", LinearLayout.class);
        weixinCkView = view;
        // Debounced, so a quick double tap reports share type 0 once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.weixinpengyou_ck, "field 'weixinpengyouCk' and method 'onClick'");
        target.weixinpengyouCk = Utils.castView(view, R.id.weixinpengyou_ck, "field 'weixinpengyouCk'", LinearLayout.class);
        weixinpengyouCkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareDialog target = this.target;
        // target is nulled below, so a second unbind throws here instead of dereferencing cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.weixinCk = null;
        target.weixinpengyouCk = null;

        weixinCkView.setOnClickListener(null);
        weixinCkView = null;
        weixinpengyouCkView.setOnClickListener(null);
        weixinpengyouCkView = null;
    }
}
