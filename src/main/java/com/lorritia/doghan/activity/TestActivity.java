/*
 * Shows the activity_test layout and nothing else; both BaseActivity setup hooks are left empty.
 */
package com.lorritia.doghan.activity;

import com.lorritia.doghan.R;
import com.lorritia.doghan.base.BaseActivity;

public class TestActivity extends BaseActivity {
    @Override
    public int initLayout() {
        return R.layout.activity_test;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
