/*
 * Wires LookCodeActivity's showCode image: the constructor finds it under the root, stores it in
 * the activity's field and attaches a debounced listener that calls onClick(). unbind() works
 * once, clearing the field and detaching the listener; a second call throws because target is
 * already null.
 */
package com.lorritia.doghan.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritia.doghan.R;

/**
 * Binds the preview image and routes its click to LookCodeActivity.onClick(), which takes no
 * argument.
 */
public class LookCodeActivity_ViewBinding implements Unbinder {
    private LookCodeActivity target;

    private View showCodeClickView;

    public LookCodeActivity_ViewBinding(LookCodeActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public LookCodeActivity_ViewBinding(final LookCodeActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the layout has no showCode view.
        view = Utils.findRequiredView(source, R.id.showCode, "field 'showCode' and method 'onClick'");
        target.showCode = Utils.castView(view, R.id.showCode, "field 'showCode'", ImageView.class);
        showCodeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        LookCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.showCode = null;

        // The listener holds the activity, so it is detached from the view.
        showCodeClickView.setOnClickListener(null);
        showCodeClickView = null;
    }
}
