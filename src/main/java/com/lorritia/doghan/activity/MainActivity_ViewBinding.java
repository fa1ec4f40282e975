/*
 * Copies views from a root view into MainActivity's fields when constructed, and unbind() nulls
 * those fields and drops the activity so the binding can't be reused. The one-argument constructor
 * searches the whole window.
 */
package com.lorritia.doghan.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorritia.doghan.R;

/**
 * Binds MainActivity's tab frame, drawer and bottom bar; v_template is bound both as shequ and as
 * the second tab view.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // The decor view is the root, so the activity's layout must already be set or every lookup
        // fails.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not the given class; the quoted field name
        // only labels that error.
        target.tabContent = Utils.findRequiredViewAsType(source, R.id.tab_content, "field 'tabContent'", FrameLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.shequ = Utils.findRequiredViewAsType(source, R.id.v_template, "field 'shequ'", LinearLayout.class);
        // The list keeps the id order, which TabFragmentManager pairs with Fragment1..3.
        target.tabViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.v_home, "field 'tabViews'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.v_template, "field 'tabViews'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.v_mine, "field 'tabViews'", LinearLayout.class));
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target null, any later unbind throws above instead of clearing fields twice.
        this.target = null;

        target.tabContent = null;
        target.drawerLayout = null;
        target.shequ = null;
        target.tabViews = null;
    }
}
