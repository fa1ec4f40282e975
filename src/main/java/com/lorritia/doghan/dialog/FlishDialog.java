/*
 * Centered, cancelable two-button dialog whose title and two button labels come from the
 * constructor. A tap on either button reports 1 or 0 to the flishCallback set through
 * setFlishCallback. The dialog does not dismiss itself after a tap, so the callback decides what
 * happens next.
 */
package com.lorritia.doghan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorritia.doghan.R;
import com.lorritia.doghan.utils.DialogUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class FlishDialog extends Dialog {
    @BindView(R.id.dialog_tv_title)
    TextView dialogTvTitle;
    @BindView(R.id.dialog_tv_qd)
    TextView dialogTvQd;
    @BindView(R.id.dialog_tv_qx)
    TextView dialogTvQx;
    private flishCallback flishCallback;

    public FlishDialog(Context context, String title, String qd, String qx) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_flish);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        ButterKnife.bind(this);
        DialogUtil.setGravity(this, Gravity.CENTER);
        // The back key can close the dialog, and that path never calls flishCallback.
        setCancelable(true);
        dialogTvTitle.setText(title);
        dialogTvQd.setText(qd);
        dialogTvQx.setText(qx);

    }

    @OnClick({R.id.dialog_tv_qd, R.id.dialog_tv_qx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_tv_qd:
                // Requires setFlishCallback to have been given a non-null callback before the
                // buttons are tapped.
                flishCallback.flishbt(1);

                break;
            case R.id.dialog_tv_qx:
                flishCallback.flishbt(0);

                break;
        }
    }

    /**
     * A null argument is ignored, so an earlier callback stays in place and cannot be cleared
     * through this method.
     */
    public void setFlishCallback(FlishDialog.flishCallback mflishCallback) {
        if (mflishCallback != null) {
            this.flishCallback = mflishCallback;
        }
    }

    public interface flishCallback {
        //按钮回调，1 确定 0 取消
        void flishbt(int jein);
    }
}
