/*
 * Wires VerDialog's views: the constructor finds tvSure, progress_bar, progress_text and tv_yi
 * under the root, stores them in the dialog's fields and sends debounced taps on tvSure to
 * onViewClicked with the tapped view. unbind() nulls the fields and detaches the listener once; a
 * second call throws.
 */
package com.lorritia.doghan.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritia.doghan.R;

/**
 * Binds the update dialog's title, confirm button and progress views; only tvSure gets a click
 * listener.
 */
public class VerDialog_ViewBinding implements Unbinder {
    private VerDialog target;

    private View tvSureClickView;

    public VerDialog_ViewBinding(VerDialog target) {
        // The search starts at the dialog window's decor view, so its content must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public VerDialog_ViewBinding(final VerDialog target, View source) {
        this.target = target;

        View view;
        // Throws, citing this text, if the layout has no tvSure.
        view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
        tvSureClickView = view;
        // DebouncingOnClickListener ignores a repeat tap that comes before the previous one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
        target.tvYi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tvYi'", TextView.class);
    }

    @Override
    public void unbind() {
        VerDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSure = null;
        target.progressBar = null;
        target.progressText = null;
        target.tvYi = null;

        // Detaching drops the listener's hold on the dialog.
        tvSureClickView.setOnClickListener(null);
        tvSureClickView = null;
    }
}
