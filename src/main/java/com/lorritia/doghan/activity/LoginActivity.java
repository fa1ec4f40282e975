/*
 * Phone-number sign-in screen. The user enters a number, asks for a one-time code, then submits
 * the number and the code. Getcode and Login each check the phone field before posting to the
 * server, and Login also requires the code field and the agreement checkbox. A successful login
 * stores the returned token and a login flag in Hawk, opens MainActivity and closes this screen.
 * The two agreement links open WebActivity with a page address and a title passed as extras.
 */
package com.lorritia.doghan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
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
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {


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
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.getcode)
    TextviewTepy getcode;
    @BindView(R.id.login_ck)
    CheckBox loginCk;
    @BindView(R.id.tv_yhxy)
    TextviewTepy tvYhxy;
    @BindView(R.id.tv_yszc)
    TextviewTepy tvYszc;
    @BindView(R.id.login_tv)
    TextviewTepy loginTv;

    @Override
    public int initLayout() {
        return R.layout.activity_login_new;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The title text is hidden on this screen, while the back controls and both inputs stay in
        // use.
        titleTv.setVisibility(View.GONE);
        Utils.setTextViewTepy(etPhone);
        Utils.setTextViewTepy(etCode);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and attaches the @OnClick handler; those
        // fields stay null until this call returns.
        ButterKnife.bind(this);
    }

    /**
     * Both back controls close the screen; the two agreement links differ only in the page address
     * and the title extra handed to WebActivity.
     */
    @OnClick({R.id.back_iv, R.id.back_ll, R.id.getcode,R.id.login_tv, R.id.tv_yhxy, R.id.tv_yszc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.back_ll:
                finish();
                break;
            case R.id.login_tv:
                Login();
                break;
            case R.id.getcode:
                Getcode();
                break;
            case R.id.tv_yhxy:
                Intent t = new Intent(LoginActivity.this, WebActivity.class);
                t.putExtra("url", "http://cdn.app.example/htm/user.html");
                t.putExtra("title", "用户协议");
                startActivity(t);
                break;
            case R.id.tv_yszc:
                Intent i = new Intent(LoginActivity.this, WebActivity.class);
                i.putExtra("url", "http://cdn.app.example/htm/index.html");
                i.putExtra("title", "隐私政策");
                startActivity(i);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears: empty
     * phone, empty code, phone format, then the checkbox. For example, an empty phone with an
     * unchecked box reports only the missing phone.
     */
    private void Login() {
        if (etPhone.getText().toString().trim().isEmpty()) {
            ToastUtils.showCenter("请输入手机号");
            return;
        }
        if (etCode.getText().toString().trim().isEmpty()) {
            ToastUtils.showCenter("请输入验证码");
            return;
        }
        if (!Utils.validateMobilePhone(etPhone.getText().toString().trim())) {
            ToastUtils.showCenter("请输入正确的手机号");
            return;
        }
        if (!loginCk.isChecked()) {
            ToastUtils.showCenter("请阅读并同意用户和隐私协议");
            return;
        }

        // Both values are trimmed, the same way as in the checks above, so surrounding spaces
        // never reach the server.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString().trim());
        map.put("code", etCode.getText().toString().trim());
        HttpUtils.getInstance().POST("/api/app/phone/login", map, (code, msg, data) -> {

            // On success the data is reparsed as a JSON object; a body without loginToken goes to
            // the catch, which only prints the trace, so the screen stays open.
            if (code == HttpUtils.REQUEST_SUCCEED_CODE) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    Hawk.put("loginToken", jsonObject.getString("loginToken"));
                    // The flag is stored as the string "1", not a boolean, so it has to be read
                    // back as a string.
                    Hawk.put("isLogin", "1");

                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    // Finishing here takes the login screen off the back stack, so pressing back
                    // in MainActivity does not return to it.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showCenter(msg);
            }
        });
    }


    /**
     * Only the phone field is checked here; neither the code field nor the checkbox is needed to
     * request a code.
     */
    private void Getcode() {
        if (etPhone.getText().toString().trim().isEmpty()) {
            ToastUtils.showCenter("请输入手机号");
            return;
        }
        if (!Utils.validateMobilePhone(etPhone.getText().toString().trim())) {
            ToastUtils.showCenter("手机号不正确");
            return;
        }


        // The countdown on the getcode view starts before the request is sent, so it runs whatever
        // the server replies.
        Utils.countdowntime(getcode, 60, "获取验证码");

        Map<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString().trim());
        HttpUtils.getInstance().POST("/api/app/phone/validCode", map, (code, msg, data) -> {

            // The server's message is shown for success and failure alike, and nothing else
            // changes.
            ToastUtils.showCenter(msg);

        });
    }

}
