/*
 * Shows the screen titled 我的动态 and opens MyReleaseActivity from the right-hand title text, which
 * is labelled 发布. initLayout supplies the layout, ButterKnife fills the @BindView fields in
 * onCreate, and initView writes the title bar texts. Both back views simply finish the activity.
 */
package com.lorritia.doghan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorritia.doghan.R;
import com.lorritia.doghan.base.BaseActivity;
import com.lorritia.doghan.view.TextviewTepy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的动态
 */
public class MyDynamicActivity extends BaseActivity {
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
    @BindView(R.id.my_head)
    CircleImageView myHead;
    @BindView(R.id.my_name)
    TextviewTepy myName;
    @BindView(R.id.my_qianm)
    TextviewTepy myQianm;
    @BindView(R.id.rl_dongtai)
    RelativeLayout rlDongtai;
    @BindView(R.id.mine_smartrefresh)
    SmartRefreshLayout mineSmartrefresh;
    @Override
    public int initLayout() {
        return R.layout.activity_mydynamic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) searches the window's view tree, so the fields are only found if
        // the layout was set on the window before this line runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titleTv.setText("我的动态");
        titleTvRight.setText("发布");
        // Made visible here because this screen uses the right-hand title text as its entry to
        // MyReleaseActivity.
        titleTvRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.back_iv, R.id.back_ll, R.id.title_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both back views share one branch, so tapping either one closes the screen.
            case R.id.back_iv:
            case R.id.back_ll:
                finish();
                break;
            case R.id.title_tv_right:
                // The new screen is started on top of this one, which stays in the back stack, so
                // finishing MyReleaseActivity returns here.
                startActivity(new Intent(this, MyReleaseActivity.class));
                break;
        }

    }
}
