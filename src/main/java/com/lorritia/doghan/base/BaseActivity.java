package com.lorritia.doghan.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lorritia.doghan.utils.ActivityCollectorUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

/**
 * Base for the app's screens: sets the layout from initLayout() and registers the screen with
 * ActivityCollectorUtil so logout can close it.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        ScreenAdapterTools.getInstance().loadView(findViewById(android.R.id.content));
        ActivityCollectorUtil.addActivity(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the subclass's onCreate has returned, so its ButterKnife.bind has wired the
        // views; same order as BaseFragment.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollectorUtil.removeActivity(this);
    }

    public abstract int initLayout();

    public abstract void initData();

    public abstract void initView();
}
