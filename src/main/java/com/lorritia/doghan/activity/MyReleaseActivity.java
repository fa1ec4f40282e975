/*
 * Hosts a screen with an edit field, an image and a list under a title bar whose right-hand text
 * reads 确定. ButterKnife fills the fields in onCreate, and initView sets the title texts and passes
 * the edit field to the project's Utils.setTextViewTepy. The two back views finish the activity.
 */
package com.lorritia.doghan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorritia.doghan.R;
import com.lorritia.doghan.base.BaseActivity;
import com.lorritia.doghan.utils.Utils;
import com.lorritia.doghan.view.TextviewTepy;

public class MyReleaseActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextviewTepy titleTv;
    @BindView(R.id.title_iv)
    ImageView titleIv;
    @BindView(R.id.title_tv_right)
    TextviewTepy titleTvRight;
    @BindView(R.id.fb_et)
    EditText fbEt;
    @BindView(R.id.fb_jia)
    ImageView fbJia;
    @BindView(R.id.fb_rl)
    RecyclerView fbRl;

    @Override
    public int initLayout() {
        return R.layout.activity_myrelease;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind searches the window's view tree, so every @BindView id must already be present in
        // the layout set on the window when this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titleTv.setText("我的动态");
        titleTvRight.setText("确定");
        titleTvRight.setVisibility(View.VISIBLE);
        // Hands the edit field to the project helper; EditText is given here, not a TextviewTepy
        // like the title views.
        Utils.setTextViewTepy(fbEt);
    }

    @OnClick({R.id.back_iv, R.id.back_ll, R.id.title_tv_right, R.id.fb_jia})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back icon and the back row fall through to one branch, so either one closes the
            // screen.
            case R.id.back_iv:
            case R.id.back_ll:
                finish();
                break;
        }
    }
}
