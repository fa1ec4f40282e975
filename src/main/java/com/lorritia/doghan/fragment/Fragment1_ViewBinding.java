/*
 * Binds Fragment1's views from its inflated layout and clears them again on unbind. Every lookup
 * is required, so a missing id or a wrong view type fails at bind time instead of leaving a null
 * field.
 */
package com.lorritia.doghan.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorritia.doghan.R;

public class Fragment1_ViewBinding implements Unbinder {
  private Fragment1 target;

  public Fragment1_ViewBinding(Fragment1 target, View source) {
    this.target = target;

    target.tabContent = Utils.findRequiredViewAsType(source, R.id.tab_content_f, "field 'tabContent'", FrameLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // All three lookups are required, so the list holds the three views in this order. That order
    // is the one Fragment1 hands to its tab manager.
    target.tabViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.v_home, "field 'tabViews'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.v_template, "field 'tabViews'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.v_mine, "field 'tabViews'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    Fragment1 target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabContent = null;
    target.drawerLayout = null;
    target.tabViews = null;
  }
}
