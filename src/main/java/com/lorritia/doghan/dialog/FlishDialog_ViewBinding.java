/*
 * Fills FlishDialog's three TextView fields from the layout and sends clicks on the two button
 * views to FlishDialog.onClick; unbind reverses this once. The title view gets no listener, so
 * only the two button views are kept in private fields for removing listeners later.
 */
package com.lorritia.doghan.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritia.doghan.R;

public class FlishDialog_ViewBinding implements Unbinder {
    private FlishDialog target;

    private View dialogTvQdView;
    private View dialogTvQxView;

    public FlishDialog_ViewBinding(FlishDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public FlishDialog_ViewBinding(final FlishDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
        // layout change fails here at bind time rather than later at setText.
        target.dialogTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_tv_title, "field 'dialogTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_tv_qd, "field 'dialogTvQd' and method 'onClick'");
        target.dialogTvQd = Utils.castView(view, R.id.dialog_tv_qd, "field 'dialogTvQd'", TextView.class);
        dialogTvQdView = view;
        // Debounced, so a quick double tap on the confirm view reports 1 only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_tv_qx, "field 'dialogTvQx' and method 'onClick'");
        target.dialogTvQx = Utils.castView(view, R.id.dialog_tv_qx, "field 'dialogTvQx'", TextView.class);
        dialogTvQxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FlishDialog target = this.target;
        // target is nulled on the first call, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogTvTitle = null;
        target.dialogTvQd = null;
        target.dialogTvQx = null;

        // The title view was never given a listener, so only the two button views need clearing.
        dialogTvQdView.setOnClickListener(null);
        dialogTvQdView = null;
        dialogTvQxView.setOnClickListener(null);
        dialogTvQxView = null;
    }
}
