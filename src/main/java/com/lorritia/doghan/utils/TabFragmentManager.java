/*
 * Switches between bottom-tab fragments. Each tab view gets its index as a tag and this object as
 * its click listener. A click runs showSelect, which asks the optional OnCanSelectTabListener,
 * marks only the chosen view as selected and calls showFragment. Index i of tabViews must match
 * index i of fragments.
 */
package com.lorritia.doghan.utils;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

public class TabFragmentManager implements View.OnClickListener {

    private View[] tabViews;//主页底部导航栏的Tab视图（多个）
    private Fragment[] fragments;//主页底部导航栏的Fragment（多个）
    private FragmentManager fragmentManager;//fragment管理
    private Fragment currentFragment;//当前展示的fragment
    private int layoutID;//放置fragment的视图
    private int selectPosition;//当前选择的是第几个tab

    public interface OnCanSelectTabListener {
        /**
         * @param position tab位置
         * @return tab是否能被选中
         */
        boolean onCanSelectTab(int position);
    }

    private OnCanSelectTabListener onCanSelectTabListener;

    public void setOnCanSelectTabListener(OnCanSelectTabListener onCanSelectTabListener) {
        this.onCanSelectTabListener = onCanSelectTabListener;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public TabFragmentManager(View[] tabViews, Fragment[] fragments, FragmentManager fragmentManager, int viewGropId) {
        this.tabViews = tabViews;
        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
        layoutID = viewGropId;
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setTag(i);
            tabViews[i].setOnClickListener(this);
        }
    }

    private void showFragment(int position) {
        // Fragments are looked up by a tag equal to their position, e.g. tab 2 under "2". A
        // fragment already held by the FragmentManager is reused, and the array entry is added
        // only the first time.
        Fragment fragment = fragmentManager.findFragmentByTag(position + "");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment == null) {
            fragment = fragments[position];
            transaction.add(layoutID, fragment, "" + position);
        }
        // The replaced fragment is hidden and capped at STARTED. On the first call nothing is
        // showing yet, so no hide or show is needed.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
            transaction.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED);
            transaction.show(fragment);
        }
        // Set before commit(), so the fragment being shown may resume again.
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        transaction.commit();

        currentFragment = fragment;
    }

    public void showSelect(int position) {
        // selectPosition changes before the listener is asked, so getSelectPosition returns the
        // requested tab even when it is refused.
        selectPosition = position;
        boolean canSelect = true;
        if (onCanSelectTabListener != null) canSelect = onCanSelectTabListener.onCanSelectTab(position);
        if (canSelect) {
            setMainBottomSelected();
            tabViews[position].setSelected(true);
            showFragment(position);
        }
    }

    private void setMainBottomSelected() {
        for (View view : tabViews) {
            view.setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        showSelect(position);
    }

}
