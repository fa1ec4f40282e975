/*
 * Collects a feedback text and a contact phone number and submits them to the server. onClick
 * sends both back controls to finish and the submit button to Posthelper. Posthelper checks the
 * two fields in order and posts them, and the screen closes only when the server answers with code
 * 1.
 */
package com.lorritia.doghan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorritia.doghan.R;
import com.lorritia.doghan.base.BaseActivity;
import com.lorritia.doghan.http.HttpUtils;
import com.lorritia.doghan.utils.ToastUtils;
import com.lorritia.doghan.utils.Utils;
import com.lorritia.doghan.view.TextviewTepy;

import java.util.HashMap;

public class HelpCenterActivity extends BaseActivity{
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextviewTepy titleTv;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.bt_posthelper)
    TextviewTepy btPosthelper;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titleTv.setText("帮助反馈");
        Utils.setTextViewTepy(edContent);
        Utils.setTextViewTepy(edPhone);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and the click handler are wired by HelpCenterActivity_ViewBinding only after this
        // call.
        ButterKnife.bind(this);
    }
    @OnClick({R.id.back_iv, R.id.back_ll, R.id.bt_posthelper})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.back_ll:
                finish();
                break;
            case R.id.bt_posthelper:
                Posthelper();
                break;
        }
    }

    /**
     * 提交反馈
     * */
    private void Posthelper() {
        // Checks run in order: content empty, phone empty, phone format. Each stops at the first
        // failure with its own toast. Content is checked trimmed, as it is sent.
        if (edContent.getText().toString().trim().isEmpty()){
            ToastUtils.showCenter("请输入反馈内容");
            return;
        }
        if (edPhone.getText().toString().isEmpty()){
            ToastUtils.showCenter("请输入您的电话号码");
            return;
        }
        if (!Utils.validateMobilePhone(edPhone.getText().toString().trim())){
            ToastUtils.showCenter("请输入正确的手机号");
            return;
        }
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("content", edContent.getText().toString().trim());
        stringObjectMap.put("contactPhone", edPhone.getText().toString().trim());
        HttpUtils.getInstance().POST("/api/app/feedback/submit", stringObjectMap
                , new HttpUtils.CallBack() {
                    @Override
                    public void onCallback(int code, String msg, Object data) {
                        // Code 1 shows the success toast and closes the screen. Any other code
                        // shows the server message and keeps the entered text so the user can try
                        // again.
                        if (code == HttpUtils.REQUEST_SUCCEED_CODE) {
                            ToastUtils.showCenter("反馈成功，我们会尽快处理");
                            finish();
                        } else {
                            ToastUtils.showCenter(msg);
                        }
                    }
                });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_helpcenter;
    }

}
