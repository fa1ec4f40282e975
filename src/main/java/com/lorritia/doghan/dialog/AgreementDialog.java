/*
 * Centered modal with two links that open WebActivity pages and two buttons that report a choice
 * to a caller-supplied AgreementCallBack. The constructor inflates the layout, scales it, binds
 * views and click handling through ButterKnife, then centers the window. setAgreementCallBack must
 * be called before either choice button is tapped, because onClick calls the callback directly.
 */
package com.lorritia.doghan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorritia.doghan.R;
import com.lorritia.doghan.activity.WebActivity;
import com.lorritia.doghan.utils.DialogUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class AgreementDialog extends Dialog {

    @BindView(R.id.yonghuxieyi)
    TextView yonghuxieyi;
    @BindView(R.id.yinsizhengce)
    TextView yinsizhengce;
    @BindView(R.id.tongyi)
    TextView tongyi;
    @BindView(R.id.butongyi)
    TextView butongyi;

    AgreementCallBack agreementCallBack;
    public AgreementDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_agreement);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        // Binding must come after setContentView, because ButterKnife looks the views up in the
        // decor view that the layout fills.
        ButterKnife.bind(this);
        DialogUtil.setGravity(this, Gravity.CENTER);
    }

    @OnClick({R.id.yonghuxieyi, R.id.yinsizhengce, R.id.tongyi, R.id.butongyi})
    public void onClick(View view) {
        Intent intent;
        // Each link case builds a fresh Intent with "url" and "title" extras and leaves the dialog
        // open. The choice cases only report 1 or 0 and do not dismiss the dialog themselves.
        switch (view.getId()) {
            case R.id.yonghuxieyi:
                intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", "http://cdn.file.example/htm/user.html");
                intent.putExtra("title", "用户协议");
                getContext().startActivity(intent);
                break;
            case R.id.yinsizhengce:
                intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", "http://cdn.file.example/htm/index.html");
                intent.putExtra("title", "隐私政策");
                getContext().startActivity(intent);
                break;
            case R.id.tongyi:
                agreementCallBack.tongyi(1);
                break;
            case R.id.butongyi:
                agreementCallBack.tongyi(0);
                break;
        }
    }

    /**
     * Replaces any earlier callback; passing null stores null.
     */
    public void setAgreementCallBack(AgreementCallBack agreementCallBack) {
        this.agreementCallBack = agreementCallBack;
    }

    public interface AgreementCallBack{
        /**
         * 是否同意
         * @param tonyi 1 同意  0 不同意
         */
        void tongyi(int tonyi);
    }
}
