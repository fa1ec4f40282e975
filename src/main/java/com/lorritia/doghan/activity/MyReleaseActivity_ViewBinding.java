/*
 * Finds every view that MyReleaseActivity declares with @BindView, casts it to the declared class
 * and stores it in the activity's field. The back icon, the back row, the right-hand title text
 * and the image fb_jia each get a listener that calls the activity's onClick, which branches on
 * the view id. The constructor needs the layout already in place, because a missing id or a view
 * of the wrong class makes the ButterKnife helpers throw. unbind nulls the fields and detaches the
 * four listeners, and it can run only once.
 */
package com.lorritia.doghan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritia.doghan.R;
import com.lorritia.doghan.view.TextviewTepy;

public class MyReleaseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is the check that rejects a second unbind.
     */
    private MyReleaseActivity target;

    /**
     * Each of these four holds a view with a click listener, kept so unbind can clear the listener
     * after the activity's fields are nulled.
     */
    private View backIvView;
    private View backLlView;
    private View titleTvRightView;
    private View fbJiaView;

    public MyReleaseActivity_ViewBinding(MyReleaseActivity target) {
        // Binds from the window's decor view, so ids anywhere in the activity's window are
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    public MyReleaseActivity_ViewBinding(final MyReleaseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        backIvView = view;
        // The listener keeps the final target alive through this view until unbind removes it; the
        // debouncing base class drops rapid repeat clicks.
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
        // The edit field and the list have no click handler, so they are found and cast in a
        // single call with no extra reference kept.
        target.fbEt = Utils.findRequiredViewAsType(source, R.id.fb_et, "field 'fbEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fb_jia, "field 'fbJia' and method 'onClick'");
        target.fbJia = Utils.castView(view, R.id.fb_jia, "field 'fbJia'", ImageView.class);
        fbJiaView = view;
        // fb_jia routes through the same onClick as the title views; which action runs depends
        // only on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.fbRl = Utils.findRequiredViewAsType(source, R.id.fb_rl, "field 'fbRl'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyReleaseActivity target = this.target;
        // Reading and clearing target before anything else makes a repeat call fail here without
        // touching the nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.backLl = null;
        target.titleTv = null;
        target.titleIv = null;
        target.titleTvRight = null;
        target.fbEt = null;
        target.fbJia = null;
        target.fbRl = null;

        backIvView.setOnClickListener(null);
        backIvView = null;
        backLlView.setOnClickListener(null);
        backLlView = null;
        titleTvRightView.setOnClickListener(null);
        titleTvRightView = null;
        // fbJiaView is the fourth listener to clear; leaving it set would keep the activity
        // reachable through that view.
        fbJiaView.setOnClickListener(null);
        fbJiaView = null;
    }
}
