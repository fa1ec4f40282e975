/*
 * Settings screen that shows the stored user code, opens the two agreement pages in WebActivity,
 * runs a timed cache-clearing prompt and logs the user out. ButterKnife fills the fields in
 * onCreate, and onClick dispatches every bound click by view id. Login state is kept in Hawk under
 * loginToken, isLogin, userinfo and isvip, and the logout path resets these before it opens
 * LoginActivity.
 */
package com.lorritia.doghan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.lorritia.doghan.R;
import com.lorritia.doghan.base.BaseActivity;
import com.lorritia.doghan.bean.UserInfoBean;
import com.lorritia.doghan.dialog.FlishDialog;
import com.lorritia.doghan.utils.ActivityCollectorUtil;
import com.lorritia.doghan.utils.LoadingDialogUtils;
import com.lorritia.doghan.utils.ToastUtils;
import com.lorritia.doghan.view.TextviewTepy;
import com.orhanobut.hawk.Hawk;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextviewTepy titleTv;
    @BindView(R.id.rl_yonghuxieyi)
    RelativeLayout rlYonghuxieyi;
    @BindView(R.id.rl_yinsizhengce)
    RelativeLayout rlYinsizhengce;
    @BindView(R.id.rl_qinchuhuancun)
    RelativeLayout rlQinchuhuancun;
    @BindView(R.id.tuichu)
    RelativeLayout tuichu;
    @BindView(R.id.tv_yonghuid)
    TextviewTepy tvYonghuid;
    private String Id;
    /**
     * Last user info read from Hawk by initHeyi; it stays null when no userinfo entry exists.
     */
    UserInfoBean userInfoBean;
    @BindView(R.id.back_ll)
    LinearLayout backLl;

    @Override
    public int initLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        initHeyi();
    }

    @Override
    public void initView() {

    }

    /**
     * Puts the stored user code into tvYonghuid. If a userinfo entry exists with a non-empty code,
     * it shows the code. If the entry exists but the code is empty, it leaves the text as it was.
     * If there is no entry, it clears the text.
     */
    private void initHeyi() {
        if (Hawk.contains("userinfo")) {
            userInfoBean = Hawk.get("userinfo");
            if (!StringUtils.isEmpty(userInfoBean.getUserUniqueCode())) {
                tvYonghuid.setText(userInfoBean.getUserUniqueCode());
            }
        } else {
            tvYonghuid.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches the window's decor view, so it has to follow super.onCreate,
        // and the layout must already be in the window at that point.
        ButterKnife.bind(SettingActivity.this);
    }


    @OnClick({R.id.back_iv, R.id.rl_yonghuxieyi, R.id.rl_yinsizhengce, R.id.rl_qinchuhuancun, R.id.tuichu,R.id.back_ll})
    public void onClick(View view) {
        // back_iv and back_ll share one case and just finish this screen.
        switch (view.getId()) {
            case R.id.back_iv:
            case R.id.back_ll:
                finish();
                break;
            case R.id.rl_yonghuxieyi:
                // WebActivity receives the page address in the url extra and its heading in the
                // title extra; the privacy case below uses the same keys.
                Intent intentUser = new Intent(this, WebActivity.class);
                intentUser.putExtra("url","http://cdn.file.example/htm/user.html");
                intentUser.putExtra("title","用户协议");
                startActivity(intentUser);

                break;
            case R.id.rl_yinsizhengce:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url","http://cdn.file.example/htm/index.html");
                intent.putExtra("title","隐私政策");
                startActivity(intent);
                break;
            case R.id.rl_qinchuhuancun:
                // A result of type 1 shows a loading dialog, then after 2000 ms closes it and the
                // prompt and shows a toast. Any other type just closes the prompt.
                final FlishDialog flishDialog = new FlishDialog(this, "用根据文件的大小，清理时间从几秒到几分钟不等，请耐心等待", "确定", "取消");
                flishDialog.show();
                flishDialog.setFlishCallback(new FlishDialog.flishCallback() {
                    @Override
                    public void flishbt(int type) {
                        if (type == 1) {
                            final Dialog dialog = LoadingDialogUtils.createLoadingDialog(SettingActivity.this, "正在清理");
                            // new Handler() uses the looper of the thread running onClick, which
                            // is the main thread, so the delayed run can safely touch the dialogs.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    ToastUtils.showCenter("清理完成");
                                    flishDialog.dismiss();
                                }
                            },2000);
                        } else {
                            flishDialog.dismiss();
                        }
                    }
                });
                break;
            case R.id.tuichu:
                showFlishDialog("确定后退出登陆");
                break;
        }
    }

    /**
     * Asks for confirmation with the given text. Every button closes the dialog, and only position
     * 1 logs out.
     */
    private void showFlishDialog(String title) {
        final FlishDialog flishDialog = new FlishDialog(this, title, "确定", "取消");
        flishDialog.setFlishCallback(new FlishDialog.flishCallback() {
            @Override
            public void flishbt(int position) {
                flishDialog.dismiss();
                if (position == 1) {
                    // Activities tracked by ActivityCollectorUtil are finished before
                    // LoginActivity starts, so the login screen is not stacked above them;
                    // startActivity still works from this finishing activity.
                    ActivityCollectorUtil.finishAllActivity();
                    Hawk.delete("loginToken");
                    Hawk.put("isLogin", "0");
                    Hawk.delete("userinfo");
                    Hawk.delete("isvip");
                    startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                }
            }
        });
        flishDialog.show();
    }

}
