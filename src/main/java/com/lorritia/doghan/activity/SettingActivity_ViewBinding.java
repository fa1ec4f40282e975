/*
 * Binds SettingActivity's views to its fields and sends clicks on back_iv, back_ll, the three
 * settings rows and tuichu to the activity's onClick. Each clickable view is also kept here so
 * that unbind can detach its listener after nulling the activity's fields. Binding happens once in
 * the constructor, and unbind may be called only once.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private SettingActivity target;

  /**
   * Stored only so unbind can remove the listener; the five fields after it do the same for the
   * other clickable views.
   */
  private View backIvView;

  private View backLlView;

  private View rlYonghuxieyiView;

  private View rlYinsizhengceView;

  private View rlQinchuhuancunView;

  private View tuichuView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The activity form searches the whole window from the decor view, so every id must be in the
    // layout already set on it.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, and castView throws if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_ll gets its own listener but ends up in the same onClick case as back_iv.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlView = view;
    // The debouncing listeners share one enabled flag, so a second tap on any bound view before
    // the next main-thread pass is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextviewTepy.class);
    view = Utils.findRequiredView(source, R.id.rl_yonghuxieyi, "field 'rlYonghuxieyi' and method 'onClick'");
    target.rlYonghuxieyi = Utils.castView(view, R.id.rl_yonghuxieyi, "field 'rlYonghuxieyi'", RelativeLayout.class);
    rlYonghuxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yinsizhengce, "field 'rlYinsizhengce' and method 'onClick'");
    target.rlYinsizhengce = Utils.castView(view, R.id.rl_yinsizhengce, "field 'rlYinsizhengce'", RelativeLayout.class);
    rlYinsizhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qinchuhuancun, "field 'rlQinchuhuancun' and method 'onClick'");
    target.rlQinchuhuancun = Utils.castView(view, R.id.rl_qinchuhuancun, "field 'rlQinchuhuancun'", RelativeLayout.class);
    rlQinchuhuancunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvYonghuid is bound only as a field; initHeyi writes the user code into it.
    target.tvYonghuid = Utils.findRequiredViewAsType(source, R.id.tv_yonghuid, "field 'tvYonghuid'", TextviewTepy.class);
    view = Utils.findRequiredView(source, R.id.tuichu, "field 'tuichu' and method 'onClick'");
    target.tuichu = Utils.castView(view, R.id.tuichu, "field 'tuichu'", RelativeLayout.class);
    tuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The view fields are nulled below, so letting a second call through would throw a
    // NullPointerException at setOnClickListener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backLl = null;
    target.titleTv = null;
    target.rlYonghuxieyi = null;
    target.rlYinsizhengce = null;
    target.rlQinchuhuancun = null;
    target.tvYonghuid = null;
    target.tuichu = null;

    // Clearing the listeners last removes the references to the activity that the anonymous
    // listeners hold in the views.
    backIvView.setOnClickListener(null);
    backIvView = null;
    backLlView.setOnClickListener(null);
    backLlView = null;
    rlYonghuxieyiView.setOnClickListener(null);
    rlYonghuxieyiView = null;
    rlYinsizhengceView.setOnClickListener(null);
    rlYinsizhengceView = null;
    rlQinchuhuancunView.setOnClickListener(null);
    rlQinchuhuancunView = null;
    tuichuView.setOnClickListener(null);
    tuichuView = null;
  }
}
