/*
 * Looks up every view that MyDynamicActivity declares with @BindView, casts each to its declared
 * class and assigns it to the activity's field. Clicks on the back icon, the back row and the
 * right-hand title text all go to the single onClick, which branches on the view id. The
 * constructor needs the layout already inflated, because a missing id or a wrong view class makes
 * the ButterKnife helpers throw. unbind reverses the work once: it nulls the fields, then detaches
 * the three listeners.
 */
package com.lorritia.doghan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritia.doghan.R;
import com.lorritia.doghan.view.TextviewTepy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyDynamicActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; while it is null, any further unbind call throws IllegalStateException.
     */
    private MyDynamicActivity target;

    /**
     * Only views that carry a listener are remembered here, because unbind must reach them after
     * the activity's own fields are set to null.
     */
    private View backIvView;
    private View backLlView;
    private View titleTvRightView;

    public MyDynamicActivity_ViewBinding(MyDynamicActivity target) {
        // Uses the decor view as the search root, so views anywhere in the window, including the
        // title bar, can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MyDynamicActivity_ViewBinding(final MyDynamicActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        backIvView = view;
        // The anonymous listener holds the final target, so the activity stays reachable from this
        // view until unbind clears the listener; the debouncing base class drops rapid repeat
        // clicks.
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
        // The profile views and the refresh layout have no click handler, so each is found and
        // cast in one step and no reference to it is kept here.
        target.myHead = Utils.findRequiredViewAsType(source, R.id.my_head, "field 'myHead'", CircleImageView.class);
        target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextviewTepy.class);
        target.myQianm = Utils.findRequiredViewAsType(source, R.id.my_qianm, "field 'myQianm'", TextviewTepy.class);
        target.rlDongtai = Utils.findRequiredViewAsType(source, R.id.rl_dongtai, "field 'rlDongtai'", RelativeLayout.class);
        target.mineSmartrefresh = Utils.findRequiredViewAsType(source, R.id.mine_smartrefresh, "field 'mineSmartrefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyDynamicActivity target = this.target;
        // Clearing target first makes unbind usable only once; a second call fails here before
        // touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.backLl = null;
        target.titleTv = null;
        target.titleIv = null;
        target.titleTvRight = null;
        target.myHead = null;
        target.myName = null;
        target.myQianm = null;
        target.rlDongtai = null;
        target.mineSmartrefresh = null;

        // Removing the listeners drops the last link from these views back to the activity held by
        // the anonymous classes.
        backIvView.setOnClickListener(null);
        backIvView = null;
        backLlView.setOnClickListener(null);
        backLlView = null;
        titleTvRightView.setOnClickListener(null);
        titleTvRightView = null;
    }
}
