/*
 * Looks up the views of a MessegActivity's layout by id, stores them in the activity's fields, and
 * sends clicks on the back icon, the back row and the right-hand title text to the activity's
 * onClick. The constructor does every lookup at once, so the layout must already be in place; a
 * missing id or a view of the wrong class makes the ButterKnife Utils helpers throw. unbind is the
 * matching teardown: it nulls the activity's fields, detaches the three listeners and works only
 * once per binding.
 */
package com.lorritia.doghan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritia.doghan.R;
import com.lorritia.doghan.view.TextviewTepy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessegActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null; that null is also what makes a second unbind call
     * throw.
     */
    private MessegActivity target;

    /**
     * The three clickable views are kept here, apart from the activity's fields, so unbind can
     * still reach them to remove their listeners after those fields are nulled.
     */
    private View backIvView;
    private View backLlView;
    private View titleTvRightView;

    public MessegActivity_ViewBinding(MessegActivity target) {
        // Binds against the window's decor view, so every id must sit somewhere in the activity's
        // full view tree.
        this(target, target.getWindow().getDecorView());
    }

    public MessegActivity_ViewBinding(final MessegActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        backIvView = view;
        // The listener captures the final target, so this view keeps the activity reachable until
        // unbind removes it; DebouncingOnClickListener drops rapid repeat clicks before they reach
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
        target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        backLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextviewTepy.class);
        target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title_tv_right, "field 'titleTvRight' and method 'onClick'");
        target.titleTvRight = Utils.castView(view, R.id.title_tv_right, "field 'titleTvRight'", TextviewTepy.class);
        titleTvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyvlerview = Utils.findRequiredViewAsType(source, R.id.recyvlerview, "field 'recyvlerview'", RecyclerView.class);
        target.ivQuesheng = Utils.findRequiredViewAsType(source, R.id.iv_quesheng, "field 'ivQuesheng'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MessegActivity target = this.target;
        // The target is read and cleared before any field is touched, so a repeated call fails
        // here instead of reaching the already nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.backLl = null;
        target.titleTv = null;
        target.titleIv = null;
        target.titleTvRight = null;
        target.recyvlerview = null;
        target.ivQuesheng = null;
        target.refreshLayout = null;

        backIvView.setOnClickListener(null);
        backIvView = null;
        backLlView.setOnClickListener(null);
        backLlView = null;
        titleTvRightView.setOnClickListener(null);
        titleTvRightView = null;
    }
}
