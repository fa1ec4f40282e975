/*
 * Connects LoginActivity's annotated fields and its click handler to views found under a root
 * view, and undoes this on unbind. The constructor looks up each required id, casts the view to
 * the field's type and writes it straight into the activity's fields, which is why those fields
 * cannot be private. Six clickable views get a DebouncingOnClickListener that forwards to
 * LoginActivity.onClick, and these views are kept so unbind can detach their listeners. unbind can
 * run once: it clears every bound field in the activity and its own references.
 */
package com.lorritia.doghan.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritia.doghan.R;
import com.lorritia.doghan.view.TextviewTepy;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private LoginActivity target;

  /**
   * Each ...ClickView field keeps a view that carries a listener, so unbind can remove it; views
   * that are only read need no such reference.
   */
  private View backIvClickView;

  private View backLlClickView;

  private View getcodeClickView;

  private View tvYhxyClickView;

  private View tvYszcClickView;

  private View loginTvClickView;

  /**
   * Looks up views under the window's decor view, so the layout with these ids must already be
   * set, or the required lookups throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the text names the field and method for
    // that error; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvClickView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step,
    // and no reference to them is kept here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextviewTepy.class);
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
    target.titleTvRight = Utils.findRequiredViewAsType(source, R.id.title_tv_right, "field 'titleTvRight'", TextviewTepy.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onClick'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", TextviewTepy.class);
    getcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loginCk = Utils.findRequiredViewAsType(source, R.id.login_ck, "field 'loginCk'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "field 'tvYhxy' and method 'onClick'");
    target.tvYhxy = Utils.castView(view, R.id.tv_yhxy, "field 'tvYhxy'", TextviewTepy.class);
    tvYhxyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yszc, "field 'tvYszc' and method 'onClick'");
    target.tvYszc = Utils.castView(view, R.id.tv_yszc, "field 'tvYszc'", TextviewTepy.class);
    tvYszcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextviewTepy.class);
    loginTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views.
    target.backIv = null;
    target.backLl = null;
    target.titleTv = null;
    target.titleIv = null;
    target.titleTvRight = null;
    target.etPhone = null;
    target.etCode = null;
    target.getcode = null;
    target.loginCk = null;
    target.tvYhxy = null;
    target.tvYszc = null;
    target.loginTv = null;

    // Listeners are removed because each one captures target, which would otherwise keep the
    // activity reachable from these views.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    backLlClickView.setOnClickListener(null);
    backLlClickView = null;
    getcodeClickView.setOnClickListener(null);
    getcodeClickView = null;
    tvYhxyClickView.setOnClickListener(null);
    tvYhxyClickView = null;
    tvYszcClickView.setOnClickListener(null);
    tvYszcClickView = null;
    loginTvClickView.setOnClickListener(null);
    loginTvClickView = null;
  }
}
