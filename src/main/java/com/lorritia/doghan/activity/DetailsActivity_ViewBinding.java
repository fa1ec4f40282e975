/*
 * Connects DetailsActivity to its layout. The constructor looks up each view id under a root view,
 * casts it to the field's type, and stores it in the activity's package-private fields. For
 * clickable views it also attaches listeners that forward to DetailsActivity.onClick. Those views
 * are kept so unbind can detach the listeners and clear every field, and unbind may run only once.
 */
package com.lorritia.doghan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.felipecsl.gifimageview.library.GifImageView;
import com.lorritia.doghan.R;
import com.lorritia.doghan.view.TextviewTepy;

public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  private View backIvView;
  private View backLlView;
  private View titleIvView;
  private View xiazaiBtView;
  private View shoucangBtView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set or the
   * required lookups fail.
   */
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing from the layout, and castView throws when the
    // view has a different type, so the layout and the fields must stay in step.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap runs onClick once.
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
    // titleTv, titleTvRight and ivDetalis have no click handler. They need only the typed lookup,
    // and no view is kept for them.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextviewTepy.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'titleIv' and method 'onClick'");
    target.titleIv = Utils.castView(view, R.id.title_iv, "field 'titleIv'", ImageView.class);
    titleIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTvRight = Utils.findRequiredViewAsType(source, R.id.title_tv_right, "field 'titleTvRight'", TextviewTepy.class);
    target.ivDetalis = Utils.findRequiredViewAsType(source, R.id.iv_detalis, "field 'ivDetalis'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.xiazai_bt, "field 'xiazaiBt' and method 'onClick'");
    target.xiazaiBt = Utils.castView(view, R.id.xiazai_bt, "field 'xiazaiBt'", LinearLayout.class);
    xiazaiBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucang_bt, "field 'shoucangBt' and method 'onClick'");
    target.shoucangBt = Utils.castView(view, R.id.shoucang_bt, "field 'shoucangBt'", LinearLayout.class);
    shoucangBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backLl = null;
    target.titleTv = null;
    target.titleIv = null;
    target.titleTvRight = null;
    target.ivDetalis = null;
    target.xiazaiBt = null;
    target.shoucangBt = null;

    // Each listener captured target, so removing the listeners drops the views' last references to
    // the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    backLlView.setOnClickListener(null);
    backLlView = null;
    titleIvView.setOnClickListener(null);
    titleIvView = null;
    xiazaiBtView.setOnClickListener(null);
    xiazaiBtView = null;
    shoucangBtView.setOnClickListener(null);
    shoucangBtView = null;
  }
}
