/*
 * Hosts three child fragments behind three tab views inside a drawer layout, and lets
 * TabFragmentManager switch them inside tab_content_f. initView builds the manager, selects the
 * first tab and registers a listener that sets the drawer's lock mode for each tab chosen.
 */
package com.lorritia.doghan.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;

import com.lorritia.doghan.R;
import com.lorritia.doghan.base.BaseFragment;
import com.lorritia.doghan.utils.TabFragmentManager;

import java.util.List;

public class Fragment1 extends BaseFragment {
    @BindView(R.id.tab_content_f)
    FrameLayout tabContent;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindViews({R.id.v_home, R.id.v_template, R.id.v_mine})
    List<LinearLayout> tabViews;
    private TabFragmentManager tabFragmentManager;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        Fragment[] fragments = new Fragment[]{
                new Fragment_one_san(),
                new Fragment_one_er(),
                new Fragment_one_yi()
        };

        // The tab views arrive in binding order (v_home, v_template, v_mine), next to the
        // fragments in the order listed here. The child fragment manager keeps those fragments
        // nested in this one.
        tabFragmentManager = new TabFragmentManager(tabViews.toArray(new View[0]), fragments, getChildFragmentManager(), R.id.tab_content_f);
        tabFragmentManager.showSelect(0);

        tabFragmentManager.setOnCanSelectTabListener(tab -> {
            // Index 0 or 4 unlocks the drawer so it can be opened. Any other index keeps it locked
            // closed.
            if (tab == 0 || tab == 4) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            } else {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
            return true;

        });


    }

    @Override
    public int initLayout() {
        return R.layout.fragment_yi;
    }
}
