/*
 * Base fragment whose onCreateView inflates the layout id from initLayout, binds ButterKnife views
 * and applies screen adaptation, then calls initData before initView.
 */
package com.lorritia.doghan.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.yatoooon.screenadaptation.ScreenAdapterTools;

public abstract class BaseFragment extends Fragment {

    private View rootView;
    /**
     * ButterKnife Unbinder
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 0 skips inflation and binding, so rootView stays null and onCreateView
        // returns null while initData and initView still run.
        if (initLayout() != 0) {
            rootView = inflater.inflate(initLayout(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            ScreenAdapterTools.getInstance().loadView(rootView);
        }
        initData();
        initView();
        return rootView;
    }

    public abstract void initData();

    public abstract int initLayout();

    public abstract void initView();
}
