/*
 * Shows the membership purchase screen, from loading the user and price packages through starting
 * an Alipay or WeChat payment. The user profile comes from the Hawk "userinfo" cache or from the
 * account-info endpoint. Product pages come from getMoneyList: page 1 fills three cards, and pages
 * 2 and 3 open NewVipDialog. The current choice lives in productId and payType, and the number
 * field tracks which product page was last requested. Back presses go through Discount, which
 * moves through that page counter. Alipay results return through mHandler and WeChat results
 * through an EventBus string; on success both store "isvip" as "1" and finish.
 */
package com.lorritia.doghan.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lorritia.doghan.R;
import com.lorritia.doghan.base.BaseActivity;
import com.lorritia.doghan.bean.ProductBean;
import com.lorritia.doghan.bean.UserInfoBean;
import com.lorritia.doghan.config.AdvertisementExample;
import com.lorritia.doghan.dialog.FlishDialog;
import com.lorritia.doghan.dialog.NewVipDialog;
import com.lorritia.doghan.http.HttpUtils;
import com.lorritia.doghan.utils.DateUtil;
import com.lorritia.doghan.utils.LoadingDialogUtils;
import com.lorritia.doghan.utils.RandomUtil;
import com.lorritia.doghan.utils.ToastUtils;
import com.lorritia.doghan.utils.Utils;
import com.lorritia.doghan.view.TextviewTepy;
import com.lorritia.doghan.zfbaip.PayResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the checkbox listener so the two payment boxes stay mutually exclusive, and
 * NewVipDialog's callback so a package picked in the dialog goes straight to paying.
 */
public class OpeningVipActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, NewVipDialog.VipDialogCallBack {

    @BindView(R.id.ck_weixin)
    CheckBox ckWeixin;
    @BindView(R.id.ck_zhifubao)
    CheckBox ckZhifubao;
    @BindView(R.id.yixuan)
    TextviewTepy yixuan;
    @BindView(R.id.kaitong)
    TextviewTepy kaitong;
    @BindView(R.id.vip_head)
    CircleImageView vipHead;
    @BindView(R.id.vip_id)
    TextviewTepy vipId;
    @BindView(R.id.vip_phone)
    TextviewTepy vipPhone;
    @BindView(R.id.vip_item_jg_yi)
    TextviewTepy vipItemJgYi;
    @BindView(R.id.vip_item_lx_yi)
    TextviewTepy vipItemLxYi;
    @BindView(R.id.vip_item_yj_yi)
    TextviewTepy vipItemYjYi;
    @BindView(R.id.vip_item_jg_er)
    TextviewTepy vipItemJgEr;
    @BindView(R.id.vip_item_yj_er)
    TextviewTepy vipItemYjEr;
    @BindView(R.id.vip_item_lx_er)
    TextviewTepy vipItemLxEr;
    @BindView(R.id.vip_item_jg_san)
    TextviewTepy vipItemJgSan;
    @BindView(R.id.vip_item_le_san)
    TextviewTepy vipItemLeSan;
    @BindView(R.id.vip_item_yj_san)
    TextviewTepy vipItemYjSan;
    /**
     * Profile shown in the header, read from Hawk in initView; getData uses its own local copy
     * instead.
     */
    private UserInfoBean userInfoBean;
    /**
     * Payment method code sent to createOrder: 2 is WeChat and 1 is Alipay, matching
     * onCheckedChanged. It starts at 2, so WeChat is the choice even before either box is touched,
     * and paying rejects 0.
     */
    private int payType = 2;
    /**
     * Selected package id; 0 means none, and paying refuses it. Page 1 loading sets it to the
     * first package.
     */
    private int productId = 0;
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.back_ll)
    LinearLayout back_ll;
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.two)
    LinearLayout two;
    @BindView(R.id.three)
    LinearLayout three;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.dibuyuanjia)
    TextviewTepy dibuyuanjia;
    @BindView(R.id.title_tv)
    TextviewTepy titleTv;
    @BindView(R.id.Price_ll)
    LinearLayout PriceLl;
    /**
     * Only assigned when page 2 or 3 loads, and one() dismisses it, so that callback relies on the
     * dialog having been created first.
     */
    private NewVipDialog vipDialog;
    /**
     * Holds whichever page was loaded last, including dialog pages, so the card clicks in onClick
     * read from the most recent response.
     */
    private List<ProductBean> list;
    /**
     * Last product page requested. It starts at 1, and Discount and the "0" EventBus message
     * increment it before each new request, e.g. 1 then 2 then 3.
     */
    private int number = 1;

    @Override
    public int initLayout() {
        return R.layout.activity_openingvip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
    }

    /**
     * Loading dialog for the current product request; each call replaces it, and the callback
     * closes it on both success and error.
     */
    private Dialog dialog;

    private void getMoneyList(final int page) {

        // Shown before the request and closed first thing in the callback, so it also goes away
        // when the server returns an error code.
        dialog = LoadingDialogUtils.createLoadingDialog(this, "请稍后...");

        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        HttpUtils.getInstance().POST("/api/app/pay/product/list", params, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String msg, Object data) {
                LoadingDialogUtils.closeDialog(dialog);
                if (code == HttpUtils.REQUEST_SUCCEED_CODE) {

                    try {
                        // The response data is parsed as a JSON array and re-serialized for Gson,
                        // which turns it into the ProductBean list assigned to the shared list
                        // field.
                        JSONArray jsonArray = new JSONArray(data.toString());
                        Gson gson = new GsonBuilder().create();
                        list = gson.fromJson(jsonArray.toString(), new TypeToken<List<ProductBean>>() {
                        }.getType());

                        // The page number decides what the result feeds: pages 2 and 3 open the
                        // offer dialog, pages above 3 still overwrite list but change no views,
                        // and page 1 (or lower) fills the cards.
                        if (page == 2 || page == 3) {//弹出套餐弹窗
                            vipDialog = new NewVipDialog(OpeningVipActivity.this, list, page);
                            vipDialog.show();
                            vipDialog.setVipDialogCallBack(OpeningVipActivity.this);
                        } else if (page > 3) {//超过3不处理
                            return;
                        } else { //正常显示会员列表
                            // Cards one, two and three take entries 0, 1 and 2 in order.
                            if (list == null || list.size() == 0) return;
                            vipItemJgYi.setText("¥" + Utils.toBigdecimal(list.get(0).getProductPrice()));
                            vipItemLxYi.setText(list.get(0).getProductName());
                            vipItemYjYi.setText("原价：¥" + Utils.toBigdecimal(list.get(0).getProductOldPrice()));
                            // setFlags replaces every paint flag with strike-through plus
                            // anti-aliasing, so the original price is drawn crossed out.
                            vipItemYjYi.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                            vipItemJgEr.setText("¥" + Utils.toBigdecimal(list.get(1).getProductPrice()));
                            vipItemLxEr.setText(list.get(1).getProductName());
                            vipItemYjEr.setText("原价：¥" + Utils.toBigdecimal(list.get(1).getProductOldPrice()));
                            vipItemYjEr.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                            vipItemJgSan.setText("¥" + Utils.toBigdecimal(list.get(2).getProductPrice()));
                            vipItemLeSan.setText(list.get(2).getProductName());
                            vipItemYjSan.setText("原价：¥" + Utils.toBigdecimal(list.get(2).getProductOldPrice()));
                            vipItemYjSan.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                            // Preselects the first package, doing the same steps as clicking card
                            // one, so "kaitong" can pay without a tap on a card.
                            yixuan.setText(" ¥:" + Utils.toBigdecimal(list.get(0).getProductPrice()));
                            productId = list.get(0).getProductId();
                            dibuyuanjia.setText("原价：¥" + Utils.toBigdecimal(list.get(0).getProductOldPrice()));
                            dibuyuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                            // The bg_card_ck background marks the selected card, and the other two
                            // get the plain bg_card.
                            one.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_card_ck));
                            two.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_card));
                            three.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_card));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showCenter(msg);
                }
            }
        });
    }

    @Override
    public void initView() {
        // A cached profile avoids the network call; without it getData fetches the profile and
        // caches it.
        if (Hawk.contains("userinfo")) {
            userInfoBean = Hawk.get("userinfo");
            vipId.setText(userInfoBean.getNickName());
            vipPhone.setText(userInfoBean.getPhone());
            if (userInfoBean.isVip()) {
                titleTv.setText("续费会员");
            } else {
                titleTv.setText("开通会员");
            }

            Picasso.with(this).load(userInfoBean.getHeadImgUrl()).into(vipHead);
        } else {
            getData();
        }
        ckWeixin.setOnCheckedChangeListener(this);
        ckZhifubao.setOnCheckedChangeListener(this);
        // number is still 1 here, so the first load fills the three cards.
        getMoneyList(number);
    }

    /**
     * Posts with no parameters, fills the header like initView does and stores the profile under
     * "userinfo", so later openings read it from Hawk instead.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        HttpUtils.getInstance().POST("/api/app/user/account/info", params, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String msg, Object data) {
                if (code == HttpUtils.REQUEST_SUCCEED_CODE) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        Gson gson = new Gson();
                        UserInfoBean usermodel = gson.fromJson(jsonObject.toString(), UserInfoBean.class);
                        Hawk.put("userinfo", usermodel);
                        vipId.setText(usermodel.getNickName());
                        vipPhone.setText(usermodel.getPhone());
                        if (usermodel.isVip()) {
                            titleTv.setText("续费会员");
                        } else {
                            titleTv.setText("开通会员");
                        }
                        Picasso.with(OpeningVipActivity.this).load(usermodel.getHeadImgUrl()).into(vipHead);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showCenter(msg);
                }
            }
        });

    }


    /**
     * Both back views share Discount with the hardware back key, "kaitong" pays with the current
     * choice, and each card click repeats the page-1 selection steps for its own index.
     */
    @OnClick({R.id.back_iv, R.id.kaitong, R.id.one, R.id.two, R.id.three, R.id.back_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
            case R.id.back_ll:
                Discount();
                break;
            case R.id.kaitong:
                // Passes the fields, so paying's checks see whatever card and payment box were
                // last chosen.
                paying(productId, payType);
                break;
            case R.id.one:
                // Reads list, which holds the last page loaded, so after a dialog page has loaded
                // this uses that page's first entry.
                yixuan.setText(" ¥:" + Utils.toBigdecimal(list.get(0).getProductPrice()));
                productId = list.get(0).getProductId();
                dibuyuanjia.setText("原价：¥" + Utils.toBigdecimal(list.get(0).getProductOldPrice()));
                dibuyuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                one.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_card_ck));
                two.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_card));
                three.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_card));
                break;
            case R.id.two:
                yixuan.setText(" ¥:" + Utils.toBigdecimal(list.get(1).getProductPrice()));
                productId = list.get(1).getProductId();
                dibuyuanjia.setText("原价：¥" + Utils.toBigdecimal(list.get(1).getProductOldPrice()));
                dibuyuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                two.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_card_ck));
                one.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_card));
                three.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_card));
                break;
            case R.id.three:
                yixuan.setText(" ¥:" + Utils.toBigdecimal(list.get(2).getProductPrice()));
                productId = list.get(2).getProductId();
                dibuyuanjia.setText("原价：¥" + Utils.toBigdecimal(list.get(2).getProductOldPrice()));
                dibuyuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                three.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_card_ck));
                one.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_card));
                two.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_card));
                break;
        }
    }

    /**
     * Created without a Looper argument, so it is bound to the thread that builds the activity.
     * That lets AliPayThread hand its result back for the toast and finish calls.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult splits the raw SDK string, and only resultStatus drives the
                    // outcome: "9000" succeeds, "8000" is still being confirmed and anything else
                    // fails.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showCenter("支付成功");
                        // The same flag the WeChat path writes; Discount checks it to skip the
                        // full-screen ad for members.
                        Hawk.put("isvip","1");
                        OpeningVipActivity.this.finish();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showCenter("支付结果确认中");

                        } else {
                            // 其他值判断为支付失败
                            ToastUtils.showCenter("支付失败");

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }


    };
    /**
     * Written by paying just before AliPayThread starts and read inside that thread's run.
     */
    String aliPayContent;


    /**
     * Runs PayTask.pay off the main thread, because the call blocks until the Alipay flow ends.
     * The returned string is then posted to mHandler with what = SDK_PAY_FLAG.
     */
    private class AliPayThread extends Thread {
        @Override
        public void run() {
            super.run();
            PayTask payTask = new PayTask(OpeningVipActivity.this);
            String result = payTask.pay(aliPayContent, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 开通会员
     */
    private void paying(int productId, int payType) {
        // Checks the package first, so with no package chosen only that message shows, whatever
        // the payment type.
        if (productId == 0) {
            ToastUtils.showCenter("请选择开通套餐");
            return;
        }
        if (payType == 0) {
            ToastUtils.showCenter("请选择支付方式");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Both values go to the server as strings, e.g. productId 5 becomes "5".
        map.put("payType", payType + "");
        map.put("productId", productId + "");

        HttpUtils.getInstance().POST("/api/app/pay/createOrder", map, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String msg, Object data) {
                if (code == HttpUtils.REQUEST_SUCCEED_CODE) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        // The branch follows the payType the server returns, not the local field,
                        // and values other than 1 and 2 do nothing.
                        int payTypes = jsonObject.getInt("payType");
                        switch (payTypes) {
                            case 1: //支付宝
                                aliPayContent = jsonObject.getString("aliPayContent");
                                new AliPayThread().start();
                                break;
                            case 2:
                                final String appId = jsonObject.getString("appId");
                                // The nonce is 32 random characters and the timestamp comes from
                                // DateUtil. Utils.signNum signs these five fields plus prepayid
                                // locally, in this order, with an empty final argument.
                                final String nonceStr = RandomUtil.str_(32);
                                final String packageValue = "Sign=WXPay";
                                final String partnerId = jsonObject.getString("mchId");
                                final String prepayid = jsonObject.getString("prepayid");
                                final String timeStamp = String.valueOf(DateUtil.getCurTimeLong());

                                // The app id is registered with the WeChat API before sendReq.
                                // Success comes back to this screen as the "wechat_pay_succeed"
                                // EventBus string.
                                IWXAPI api = WXAPIFactory.createWXAPI(OpeningVipActivity.this, appId, false);
                                api.registerApp(appId);
                                PayReq request = new PayReq();
                                request.appId = appId;
                                request.nonceStr = nonceStr;
                                request.packageValue = packageValue;
                                request.partnerId = partnerId;
                                request.prepayId = prepayid;
                                request.timeStamp = timeStamp;
                                request.sign = Utils.signNum(appId, nonceStr, packageValue, partnerId, prepayid, timeStamp, "");
                                api.sendReq(request);
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showCenter(msg);
                }
            }
        });
    }

    /**
     * 点击返回键 返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first key-down of a back press counts, so holding the key does not repeat
        // Discount. super is not called, so the back key only does what Discount does.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            Discount();
        }
        return false;
    }


    /**
     * Staged exit driven by number. At 1 it loads the page-2 offer dialog instead of leaving. At 2
     * it finishes unless the "isad" flag is "1" and "isvip" isn't "1", in which case it shows a
     * full-screen ad and keeps the screen open. At 3 or more it asks for confirmation.
     */
    private void Discount() {


        if (number == 1) {
            // The pre-increment makes number 2 before the request, so page 2 goes to the dialog.
            getMoneyList(++number);
        } else if (number == 2) {

            if (Hawk.contains("isad")) {
                if (Hawk.get("isad").equals("1")) {
                    if (Hawk.contains("isvip")){
                        if (Hawk.get("isvip").equals("1")) {
                            finish();
                            return;
                        }
                    }
                    // The activity stays open after the ad request, so a later back press goes
                    // through this branch again.
                    AdvertisementExample.getInstance().loadFullScreenAd("YOUR_AD_CODE_ID", OpeningVipActivity.this, 0);
                } else {
                    finish();
                }
            } else {
                finish();
            }

        } else {
            // number only passes 2 through the "0" EventBus message. Callback value 1 is the
            // confirm button, and any other value just closes the dialog.
            final FlishDialog flishDialog = new FlishDialog(this, "确定后放弃开通", "确定", "取消");
            flishDialog.show();
            flishDialog.setFlishCallback(new FlishDialog.flishCallback() {
                @Override
                public void flishbt(int i) {
                    flishDialog.dismiss();
                    if (i == 1) {
                        finish();
                    }
                }
            });
        }
    }

    /**
     * 支付方式的选择
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Checking one box unchecks the other, and that in turn calls this listener with isChecked
        // false, which changes nothing. So payType keeps the last box checked, even if the user
        // then unchecks it.
        if (buttonView == ckWeixin) {
            if (isChecked) {
                ckZhifubao.setChecked(false);
                payType = 2;
            }

        } else {
            if (isChecked) {
                ckWeixin.setChecked(false);
                payType = 1;
            }
        }
    }

    @Override
    public void one(int payType, int productId) {
        if (vipDialog.isShowing()) {
            vipDialog.dismiss();
        }
        paying(productId, payType);
    }

    /**
     * Runs on the main thread, so it can finish the activity and change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSoundRecongnizedmsg(String insType) {

        // A WeChat success sets the same "isvip" flag as the Alipay path and closes the screen.
        if ("wechat_pay_succeed".equals(insType)) {
            System.out.println("微信支付成功");
            Hawk.put("isvip","1");
            finish();
        }
        if ("0".equals(insType)) {
            // Loads the next page, e.g. number 2 becomes 3 and page 3 opens in the dialog. From 4
            // on, getMoneyList only replaces list.
            getMoneyList(++number);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so the bus stops sending messages to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);

    }
}
