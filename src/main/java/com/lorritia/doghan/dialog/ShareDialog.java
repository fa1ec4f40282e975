/*
 * Bottom-aligned sheet with two share targets. Tapping one reports 0 or 1 to the ShareCallBank set
 * through setShareCallBank, which must be set before any tap because onClick calls it directly.
 */
package com.lorritia.doghan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorritia.doghan.R;
import com.lorritia.doghan.utils.DialogUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class ShareDialog extends Dialog {
    @BindView(R.id.weixin_ck)
    LinearLayout weixinCk;
    @BindView(R.id.weixinpengyou_ck)
    LinearLayout weixinpengyouCk;


    private ShareCallBank shareCallBank;

    public ShareDialog(Context context) {
        super(context, R.style.CommonDialogStyle_new);
        setContentView(R.layout.dialog_share);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        ButterKnife.bind(this);
        DialogUtil.setGravitynew(this, Gravity.BOTTOM);

    }

    @OnClick({R.id.weixin_ck, R.id.weixinpengyou_ck})
    public void onClick(View view) {
        // The dialog stays open after a tap. The codes follow ShareCallBank's comment: 0 for
        // weixinCk and 1 for weixinpengyouCk.
        switch (view.getId()) {
            case R.id.weixin_ck:
                shareCallBank.Share(0);
                break;
            case R.id.weixinpengyou_ck:
                shareCallBank.Share(1);
                break;
        }
    }

    /**
     * Replaces any earlier callback; null is stored as is.
     */
    public void setShareCallBank(ShareCallBank shareCallBank) {
        this.shareCallBank = shareCallBank;
    }

    public interface ShareCallBank {
        /**
         * 分享
         *
         * @param type 0 微信 1 朋友圈
         */
        void Share(int type);
    }
}
