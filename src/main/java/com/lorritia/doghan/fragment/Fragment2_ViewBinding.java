/*
 * Connects Fragment2 to its views: the constructor looks up four ids under the root it is given
 * and writes each typed view into the fragment, and unbind() nulls them again. Having no
 * one-argument constructor, it needs the caller to pass the root view.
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
 * Binds Fragment2's moments list, refresh layout, empty-state image and bt_iv; a missing id throws
 * at bind time instead of leaving a null field.
 */
public class Fragment2_ViewBinding implements Unbinder {
    private Fragment2 target;

    public Fragment2_ViewBinding(Fragment2 target, View source) {
        this.target = target;

        // The lookup also casts, so a view of another class under this id throws too.
        target.recyvlerview = Utils.findRequiredViewAsType(source, R.id.recyvlerview, "field 'recyvlerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivQuesheng = Utils.findRequiredViewAsType(source, R.id.iv_quesheng, "field 'ivQuesheng'", ImageView.class);
        target.btIv = Utils.findRequiredViewAsType(source, R.id.bt_iv, "field 'btIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        Fragment2 target = this.target;
        // target doubles as the bound flag, so unbind runs only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyvlerview = null;
        target.refreshLayout = null;
        target.ivQuesheng = null;
        target.btIv = null;
    }
}
