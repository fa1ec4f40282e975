/*
 * Sets Fragment_two_er's three view fields from a root view in its constructor and clears them in
 * unbind(); unbind nulls target first, so a repeat call throws.
 */
package com.lorritia.doghan.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorritia.doghan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds Fragment_two_er's collected wallpaper grid, empty-state image and refresh layout; a
 * missing id throws at bind time instead of leaving a null field.
 */
public class Fragment_two_er_ViewBinding implements Unbinder {
    private Fragment_two_er target;

    /**
     * Takes the root explicitly; there is no form that defaults it.
     */
    public Fragment_two_er_ViewBinding(Fragment_two_er target, View source) {
        this.target = target;

        // The cast is checked as well, so a view of another type under this id fails at bind time.
        target.recyvlerview = Utils.findRequiredViewAsType(source, R.id.recyvlerview, "field 'recyvlerview'", RecyclerView.class);
        target.ivQuesheng = Utils.findRequiredViewAsType(source, R.id.iv_quesheng, "field 'ivQuesheng'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        Fragment_two_er target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the order they were set.
        target.recyvlerview = null;
        target.ivQuesheng = null;
        target.refreshLayout = null;
    }
}
