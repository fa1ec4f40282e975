/*
 * Binds Fragment3's views from its layout, routes six clickable views to Fragment3.onClick, and
 * undoes both on unbind. Each clickable view is found once, cast into its field and also kept in a
 * private field here, so unbind can detach its listener. tvMy, myName, myQianm and
 * mineSmartrefresh are bound only as fields.
 */
package com.lorritia.doghan.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorritia.doghan.R;
import com.lorritia.doghan.view.TextviewTepy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class Fragment3_ViewBinding implements Unbinder {
  private Fragment3 target;

  /**
   * These six references exist so unbind can remove the click listeners. They hold the same views
   * as the matching target fields.
   */
  private View myHeadView;

  private View openVipView;

  private View myMessView;

  private View shoucangView;

  private View dongtaiView;

  private View jianyiView;

  public Fragment3_ViewBinding(final Fragment3 target, View source) {
    this.target = target;

    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextviewTepy.class);
    View view;
    // The description names both the field and the method, and it appears in the error raised when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.my_head, "field 'myHead' and method 'onClick'");
    // The view is found untyped first and cast separately, because the same instance is kept for
    // the listener. A wrong type fails here.
    target.myHead = Utils.castView(view, R.id.my_head, "field 'myHead'", CircleImageView.class);
    myHeadView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, then forwards the tapped view so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextviewTepy.class);
    target.myQianm = Utils.findRequiredViewAsType(source, R.id.my_qianm, "field 'myQianm'", TextviewTepy.class);
    // Same pattern as my_head: find the view, cast it, keep it, and attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.bt_openvip, "field 'btOpenvip' and method 'onClick'");
    target.btOpenvip = Utils.castView(view, R.id.bt_openvip, "field 'btOpenvip'", LinearLayout.class);
    openVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mymess, "field 'btMymess' and method 'onClick'");
    target.btMymess = Utils.castView(view, R.id.bt_mymess, "field 'btMymess'", RelativeLayout.class);
    myMessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shoucang, "field 'btShoucang' and method 'onClick'");
    target.btShoucang = Utils.castView(view, R.id.bt_shoucang, "field 'btShoucang'", RelativeLayout.class);
    shoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dongtai, "field 'btDongtai' and method 'onClick'");
    target.btDongtai = Utils.castView(view, R.id.bt_dongtai, "field 'btDongtai'", RelativeLayout.class);
    dongtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_jianyi, "field 'btJianyi' and method 'onClick'");
    target.btJianyi = Utils.castView(view, R.id.bt_jianyi, "field 'btJianyi'", RelativeLayout.class);
    jianyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout is bound last. It has no click handler, so no view reference is kept for
    // it.
    target.mineSmartrefresh = Utils.findRequiredViewAsType(source, R.id.mine_smartrefresh, "field 'mineSmartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Fragment3 target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMy = null;
    target.myHead = null;
    target.myName = null;
    target.myQianm = null;
    target.btOpenvip = null;
    target.btMymess = null;
    target.btShoucang = null;
    target.btDongtai = null;
    target.btJianyi = null;
    target.mineSmartrefresh = null;

    // Listeners are cleared from the kept views, so those views no longer call into a fragment
    // whose fields are now null.
    myHeadView.setOnClickListener(null);
    myHeadView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
    myMessView.setOnClickListener(null);
    myMessView = null;
    shoucangView.setOnClickListener(null);
    shoucangView = null;
    dongtaiView.setOnClickListener(null);
    dongtaiView = null;
    jianyiView.setOnClickListener(null);
    jianyiView = null;
  }
}
