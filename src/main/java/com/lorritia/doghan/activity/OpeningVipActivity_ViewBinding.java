/*
 * Looks up the views of an OpeningVipActivity layout, stores them in the activity's fields, and
 * sends clicks on six of them (back_iv, one, two, three, kaitong, back_ll) to the activity's
 * single onClick method. The one-argument constructor searches the window's decor view, so it can
 * only find the views once the activity's content view is set. Each clickable view is also kept in
 * a private field of this class so that unbind can detach its listener after nulling the
 * activity's own fields. Binding happens once in the constructor, and unbind may be called only
 * once; a second call throws.
 */
package com.lorritia.doghan.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritia.doghan.R;
import com.lorritia.doghan.view.TextviewTepy;

import de.hdodenhof.circleimageview.CircleImageView;

public class OpeningVipActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null and treats that null as the sign that the
   * bindings are already cleared.
   */
  private OpeningVipActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the other five view fields below
   * follow the same pattern.
   */
  private View backIvView;

  private View oneView;

  private View twoView;

  private View threeView;

  private View kaitongView;

  private View backLlView;

  /**
   * Convenience form for an activity. It roots the search at getWindow().getDecorView(), so every
   * id below must be present somewhere in the window's hierarchy.
   */
  public OpeningVipActivity_ViewBinding(OpeningVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpeningVipActivity_ViewBinding(final OpeningVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method text when the
    // id is absent, so a layout without back_iv fails here rather than with a later
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick with the clicked view, so the activity
        // must tell them apart by view id.
        target.onClick(p0);
      }
    });
    // The AsType lookup also casts the view and throws if the view under title_tv is not a
    // TextviewTepy.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextviewTepy.class);
    target.vipHead = Utils.findRequiredViewAsType(source, R.id.vip_head, "field 'vipHead'", CircleImageView.class);
    target.vipPhone = Utils.findRequiredViewAsType(source, R.id.vip_phone, "field 'vipPhone'", TextviewTepy.class);
    target.vipId = Utils.findRequiredViewAsType(source, R.id.vip_id, "field 'vipId'", TextviewTepy.class);
    target.vipItemJgYi = Utils.findRequiredViewAsType(source, R.id.vip_item_jg_yi, "field 'vipItemJgYi'", TextviewTepy.class);
    target.vipItemYjYi = Utils.findRequiredViewAsType(source, R.id.vip_item_yj_yi, "field 'vipItemYjYi'", TextviewTepy.class);
    target.vipItemLxYi = Utils.findRequiredViewAsType(source, R.id.vip_item_lx_yi, "field 'vipItemLxYi'", TextviewTepy.class);
    // one, two and three are each bound both as LinearLayout fields and as click sources; the text
    // views between them are bound only as fields.
    view = Utils.findRequiredView(source, R.id.one, "field 'one' and method 'onClick'");
    target.one = Utils.castView(view, R.id.one, "field 'one'", LinearLayout.class);
    oneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vipItemJgEr = Utils.findRequiredViewAsType(source, R.id.vip_item_jg_er, "field 'vipItemJgEr'", TextviewTepy.class);
    target.vipItemYjEr = Utils.findRequiredViewAsType(source, R.id.vip_item_yj_er, "field 'vipItemYjEr'", TextviewTepy.class);
    target.vipItemLxEr = Utils.findRequiredViewAsType(source, R.id.vip_item_lx_er, "field 'vipItemLxEr'", TextviewTepy.class);
    view = Utils.findRequiredView(source, R.id.two, "field 'two' and method 'onClick'");
    target.two = Utils.castView(view, R.id.two, "field 'two'", LinearLayout.class);
    twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vipItemJgSan = Utils.findRequiredViewAsType(source, R.id.vip_item_jg_san, "field 'vipItemJgSan'", TextviewTepy.class);
    target.vipItemYjSan = Utils.findRequiredViewAsType(source, R.id.vip_item_yj_san, "field 'vipItemYjSan'", TextviewTepy.class);
    target.vipItemLeSan = Utils.findRequiredViewAsType(source, R.id.vip_item_le_san, "field 'vipItemLeSan'", TextviewTepy.class);
    view = Utils.findRequiredView(source, R.id.three, "field 'three' and method 'onClick'");
    target.three = Utils.castView(view, R.id.three, "field 'three'", LinearLayout.class);
    threeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.PriceLl = Utils.findRequiredViewAsType(source, R.id.Price_ll, "field 'PriceLl'", LinearLayout.class);
    target.ckWeixin = Utils.findRequiredViewAsType(source, R.id.ck_weixin, "field 'ckWeixin'", CheckBox.class);
    target.ckZhifubao = Utils.findRequiredViewAsType(source, R.id.ck_zhifubao, "field 'ckZhifubao'", CheckBox.class);
    target.yixuan = Utils.findRequiredViewAsType(source, R.id.yixuan, "field 'yixuan'", TextviewTepy.class);
    // kaitong is a TextviewTepy rather than a layout, but it is wired to the same onClick as the
    // rows.
    view = Utils.findRequiredView(source, R.id.kaitong, "field 'kaitong' and method 'onClick'");
    target.kaitong = Utils.castView(view, R.id.kaitong, "field 'kaitong'", TextviewTepy.class);
    kaitongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'back_ll' and method 'onClick'");
    target.back_ll = Utils.castView(view, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    backLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // dibuyuanjia is bound last and has no listener, so unbind only nulls its field.
    target.dibuyuanjia = Utils.findRequiredViewAsType(source, R.id.dibuyuanjia, "field 'dibuyuanjia'", TextviewTepy.class);
  }

  @Override
  public void unbind() {
    OpeningVipActivity target = this.target;
    // Guards against a second unbind; without it, the view fields already nulled below would throw
    // a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.vipHead = null;
    target.vipPhone = null;
    target.vipId = null;
    target.vipItemJgYi = null;
    target.vipItemYjYi = null;
    target.vipItemLxYi = null;
    target.one = null;
    target.vipItemJgEr = null;
    target.vipItemYjEr = null;
    target.vipItemLxEr = null;
    target.two = null;
    target.vipItemJgSan = null;
    target.vipItemYjSan = null;
    target.vipItemLeSan = null;
    target.three = null;
    target.PriceLl = null;
    target.ckWeixin = null;
    target.ckZhifubao = null;
    target.yixuan = null;
    target.kaitong = null;
    target.back_ll = null;
    target.dibuyuanjia = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable after unbind.
    backIvView.setOnClickListener(null);
    backIvView = null;
    oneView.setOnClickListener(null);
    oneView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    threeView.setOnClickListener(null);
    threeView = null;
    kaitongView.setOnClickListener(null);
    kaitongView = null;
    backLlView.setOnClickListener(null);
    backLlView = null;
  }
}
