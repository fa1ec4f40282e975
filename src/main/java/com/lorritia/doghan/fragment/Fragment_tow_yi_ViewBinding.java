/*
 * Links Fragment_tow_yi to three views under a root it is handed: the constructor sets the fields,
 * unbind() clears them, and only the first unbind succeeds.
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
 * Binds Fragment_tow_yi's collected expression grid, empty-state image and refresh layout; a
 * missing id throws at bind time instead of leaving a null field.
 */
public class Fragment_tow_yi_ViewBinding implements Unbinder {
    private Fragment_tow_yi target;

    /**
     * The root must already contain all three ids, since each lookup is required.
     */
    public Fragment_tow_yi_ViewBinding(Fragment_tow_yi target, View source) {
        this.target = target;

        // Lookup and cast happen together; a wrong view class throws just as a missing id does.
        target.recyvlerview = Utils.findRequiredViewAsType(source, R.id.recyvlerview, "field 'recyvlerview'", RecyclerView.class);
        target.ivQuesheng = Utils.findRequiredViewAsType(source, R.id.iv_quesheng, "field 'ivQuesheng'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        Fragment_tow_yi target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment holds no reference to these views.
        target.recyvlerview = null;
        target.ivQuesheng = null;
        target.refreshLayout = null;
    }
}
