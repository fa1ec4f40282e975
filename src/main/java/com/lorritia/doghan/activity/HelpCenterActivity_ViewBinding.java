/*
 * Binds HelpCenterActivity's title, two input fields and three clickable views from a root view
 * into the activity's fields. Clicks on the back icon, the back row and the submit button are
 * forwarded to HelpCenterActivity.onClick. The three clickable views are held so unbind can remove
 * their listeners. unbind also nulls every bound field and throws if run twice.
 */
package com.lorritia.doghan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritia.doghan.R;
import com.lorritia.doghan.view.TextviewTepy;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  private View backIvView;
  private View backLlView;
  private View btPosthelperView;

  /**
   * The root is the window's decor view, so the content layout must already be in place.
   */
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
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
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    // The submit button is bound as TextviewTepy, and castView throws if the layout declares
    // another type for bt_posthelper.
    view = Utils.findRequiredView(source, R.id.bt_posthelper, "field 'btPosthelper' and method 'onClick'");
    target.btPosthelper = Utils.castView(view, R.id.bt_posthelper, "field 'btPosthelper'", TextviewTepy.class);
    btPosthelperView = view;
    // The debouncing listener ignores repeat taps until the current click is handled, so a fast
    // double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backLl = null;
    target.titleTv = null;
    target.edContent = null;
    target.edPhone = null;
    target.btPosthelper = null;

    // Listeners are removed before the views are dropped, so the views no longer hold the activity
    // through them.
    backIvView.setOnClickListener(null);
    backIvView = null;
    backLlView.setOnClickListener(null);
    backLlView = null;
    btPosthelperView.setOnClickListener(null);
    btPosthelperView = null;
  }
}
