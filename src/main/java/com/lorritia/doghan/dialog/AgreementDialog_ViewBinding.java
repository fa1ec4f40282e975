/*
 * Connects AgreementDialog's four TextView fields to the layout's views and routes each view's
 * clicks to AgreementDialog.onClick, then undoes all of it on unbind. Each view is looked up once
 * and stored both in the target's field and in a private field here. That lets unbind still detach
 * the listeners after it has cleared the target's fields.
 */
package com.lorritia.doghan.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritia.doghan.R;

public class AgreementDialog_ViewBinding implements Unbinder {
    private AgreementDialog target;

    private View yonghuxieyiView;
    private View yinsizhengceView;
    private View tongyiView;
    private View butongyiView;

    /**
     * Searches from the window's decor view, so the dialog's content view must already be set when
     * this runs.
     */
    public AgreementDialog_ViewBinding(AgreementDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public AgreementDialog_ViewBinding(final AgreementDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method in its message, when the id is
        // absent from the layout. castView throws in the same way if the view is not a TextView,
        // so a layout mismatch fails at bind time.
        view = Utils.findRequiredView(source, R.id.yonghuxieyi, "field 'yonghuxieyi' and method 'onClick'");
        target.yonghuxieyi = Utils.castView(view, R.id.yonghuxieyi, "field 'yonghuxieyi'", TextView.class);
        yonghuxieyiView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap on a link starts WebActivity once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yinsizhengce, "field 'yinsizhengce' and method 'onClick'");
        target.yinsizhengce = Utils.castView(view, R.id.yinsizhengce, "field 'yinsizhengce'", TextView.class);
        yinsizhengceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tongyi, "field 'tongyi' and method 'onClick'");
        target.tongyi = Utils.castView(view, R.id.tongyi, "field 'tongyi'", TextView.class);
        tongyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.butongyi, "field 'butongyi' and method 'onClick'");
        target.butongyi = Utils.castView(view, R.id.butongyi, "field 'butongyi'", TextView.class);
        butongyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AgreementDialog target = this.target;
        // target is cleared on the first call, so a second unbind throws here instead of touching
        // already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.yonghuxieyi = null;
        target.yinsizhengce = null;
        target.tongyi = null;
        target.butongyi = null;

        // Listeners are removed through the views held in this object, not through the target's
        // fields, which were nulled just above.
        yonghuxieyiView.setOnClickListener(null);
        yonghuxieyiView = null;
        yinsizhengceView.setOnClickListener(null);
        yinsizhengceView = null;
        tongyiView.setOnClickListener(null);
        tongyiView = null;
        butongyiView.setOnClickListener(null);
        butongyiView = null;
    }
}
