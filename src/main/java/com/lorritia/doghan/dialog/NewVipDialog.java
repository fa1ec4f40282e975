/*
 * Purchase dialog that shows one or two products from a ProductBean list, tracks the selected
 * product and payment type, and hands both to a VipDialogCallBack when the buy view is tapped. The
 * constructor fills the texts according to type and preselects the first product. Taps on yi and
 * er switch productId and update both price labels. The two check boxes act as an exclusive pair
 * that sets payType. Both values are read only at purchase time.
 */
package com.lorritia.doghan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorritia.doghan.R;
import com.lorritia.doghan.bean.ProductBean;
import com.lorritia.doghan.utils.DialogUtil;
import com.lorritia.doghan.utils.Utils;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class NewVipDialog extends Dialog implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.dialog_vip_yi)
    TextView dialogVipYi;
    @BindView(R.id.dialog_vip_er)
    TextView dialogVipEr;
    @BindView(R.id.dialog_vip_san)
    TextView dialogVipSan;
    @BindView(R.id.dialog_vip_si)
    TextView dialogVipSi;
    @BindView(R.id.ck_weixin_dialog)
    CheckBox ckWeixinDialog;
    @BindView(R.id.ck_zhifubao_dialog)
    CheckBox ckZhifubaoDialog;
    @BindView(R.id.dialog_vip_wu)
    TextView dialogVipWu;
    @BindView(R.id.yi)
    RelativeLayout yi;
    @BindView(R.id.er)
    RelativeLayout er;
    @BindView(R.id.title_vipdiglog)
    TextView titleVipdiglog;
    @BindView(R.id.title_vipcontent)
    TextView titleVipcontent;
    @BindView(R.id.tv_english)
    TextView tvEnglish;
    @BindView(R.id.kaitong_ll)
    LinearLayout kaitongLl;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    VipDialogCallBack vipDialogCallBack;
    /**
     * Value used until a check box is toggled; 2 and 1 follow the meanings in VipDialogCallBack's
     * comment.
     */
    private int payType = 2;
    /**
     * The constructor overwrites this with the first product's id before any click can happen, so
     * 0 is never sent.
     */
    private int productId = 0;
    private List<ProductBean> listbean;

    public NewVipDialog(Context context, List<ProductBean> listbean, int type) {
        super(context, R.style.CommonDialogStyle_new);
        setContentView(R.layout.dialog_newvip);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        ButterKnife.bind(this);
        DialogUtil.setGravity(this, Gravity.CENTER);
        this.listbean = listbean;
        // listbean must hold at least one item, and at least two when type is 2, because get(0)
        // and get(1) are read directly.
        productId = listbean.get(0).getProductId();
        /**
         * type 2 为 新用户专享优惠（两个商品）
         * 其他 为体验卡（一个商品）
         */
        if (type == 2) {
            titleVipdiglog.setText("新用户专享");
            titleVipcontent.setText("新用户显示专享福利,随时随地无广告守护您的萌宠");
            this.dialogVipYi.setText("￥" + Utils.toBigdecimal(listbean.get(0).getProductPrice()));
            this.dialogVipEr.setText(listbean.get(0).getProductName());
            this.dialogVipSan.setText("￥" + Utils.toBigdecimal(listbean.get(1).getProductPrice()));
            this.dialogVipSi.setText(listbean.get(1).getProductName());
            // dialogVipWu and tvJine always show the same text: the selected price from
            // Utils.toBigdecimal plus "元开通". For example, if that returns 9.9, both read "9.9元开通".
            this.dialogVipWu.setText(Utils.toBigdecimal(listbean.get(0).getProductPrice()) + "元开通");
            tvJine.setText(Utils.toBigdecimal(listbean.get(0).getProductPrice()) + "元开通");
        } else {
            // Hiding er removes the second-product row. A GONE view gets no clicks, so the er
            // case, which reads listbean.get(1), cannot be reached with a one-item list.
            er.setVisibility(View.GONE);
            titleVipdiglog.setText("体验劵");
            titleVipcontent.setText("赠送您一张体验，立即无广告守护您得萌宠");
            this.dialogVipYi.setText("￥" + Utils.toBigdecimal(listbean.get(0).getProductPrice()));
            this.dialogVipEr.setText(listbean.get(0).getProductName());
            this.dialogVipWu.setText(Utils.toBigdecimal(listbean.get(0).getProductPrice()) + "元开通");
            tvJine.setText(Utils.toBigdecimal(listbean.get(0).getProductPrice()) + "元开通");
        }
        // Attaching a listener does not fire it, so payType keeps its default until a check box
        // actually changes.
        ckWeixinDialog.setOnCheckedChangeListener(this);
        ckZhifubaoDialog.setOnCheckedChangeListener(this);

    }

    @OnClick({R.id.dialog_vip_wu, R.id.yi, R.id.er, R.id.kaitong_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_vip_wu:
            case R.id.kaitong_ll:
                // The label and the row trigger the same purchase. With no callback set, the tap
                // does nothing.
                if (vipDialogCallBack != null) {
                    vipDialogCallBack.one(payType, productId);
                }
                break;
            case R.id.yi:
                // Selecting a row changes only productId and the two labels; payType is kept.
                productId = listbean.get(0).getProductId();
                this.dialogVipWu.setText(Utils.toBigdecimal(listbean.get(0).getProductPrice()) + "元开通");
                tvJine.setText(Utils.toBigdecimal(listbean.get(0).getProductPrice()) + "元开通");
                break;
            case R.id.er:
                productId = listbean.get(1).getProductId();
                this.dialogVipWu.setText(Utils.toBigdecimal(listbean.get(1).getProductPrice()) + "元开通");
                tvJine.setText(Utils.toBigdecimal(listbean.get(1).getProductPrice()) + "元开通");
                break;
        }


    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only a change to checked has any effect: it clears the other box and sets payType.
        // Example: checking ckZhifubaoDialog sets payType to 1 and unchecks ckWeixinDialog, which
        // re-enters here with isChecked false and does nothing. Unchecking a box leaves payType as
        // it was, so both boxes can end up unchecked while payType still holds the last choice.
        if (compoundButton == ckWeixinDialog) {
            if (isChecked) {
                ckZhifubaoDialog.setChecked(false);
                payType = 2;
            }
        } else {
            if (isChecked) {
                ckWeixinDialog.setChecked(false);
                payType = 1;
            }
        }
    }

    public void setVipDialogCallBack(VipDialogCallBack vipDialogCallBack) {
        this.vipDialogCallBack = vipDialogCallBack;
    }

    public interface VipDialogCallBack {
        /**
         * 2 微信 1 支付宝
         *
         * @param payType    支付方式
         * @param product_id 支付商品code
         */
        void one(int payType, int product_id);

    }

}
