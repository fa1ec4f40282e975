/*
 * Shows one media item passed in by intent and lets the user collect it, download it or share it
 * to WeChat, with an optional rewarded video ad. initData reads the ExpressionBean extra, loads
 * its media URL into the image view, and keeps the URL for later calls. initView decides from Hawk
 * flags whether to request an ad. Download and share both go through Openingvip, which first
 * refreshes the user account from the server and caches the VIP flag, and only then saves the
 * photo or opens the share dialog. Sharing runs the WeChat send on a worker thread, and a loaded
 * ad is passed to the handler, which shows it at most once.
 */
package com.lorritia.doghan.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.felipecsl.gifimageview.library.GifImageView;
import com.lorritia.doghan.R;
import com.lorritia.doghan.base.BaseActivity;
import com.lorritia.doghan.bean.CollectionBean;
import com.lorritia.doghan.bean.ExpressionBean;
import com.lorritia.doghan.bean.UserInfoBean;
import com.lorritia.doghan.dialog.ShareDialog;
import com.lorritia.doghan.http.HttpUtils;
import com.lorritia.doghan.utils.ImageUtils;
import com.lorritia.doghan.utils.LoadingDialogUtils;
import com.lorritia.doghan.utils.SaveNetPhotoUtils;
import com.lorritia.doghan.utils.ToastUtils;
import com.lorritia.doghan.utils.Utils;
import com.lorritia.doghan.view.TextviewTepy;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsActivity extends BaseActivity {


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
    /**
     * Intent extra "type": "1" picks the first title and any other value picks the second. It must
     * be present, because equals is called on it directly.
     */
    private String type;
    @BindView(R.id.iv_detalis)
    GifImageView ivDetalis;
    /**
     * Item on screen. Its media URL and id feed the download, share and collect requests.
     */
    private ExpressionBean data;
    private CollectionBean data1;
    @BindView(R.id.xiazai_bt)
    LinearLayout xiazaiBt;
    @BindView(R.id.shoucang_bt)
    LinearLayout shoucangBt;
    /**
     * Loading dialog created by each Openingvip call. It is closed in the success branch of that
     * call's callback.
     */
    private Dialog dialog;
    private TTAdNative mTTAdNative;
    private boolean mIsLoaded = false;//视频是否加载完成
    /**
     * Ad received in onRewardVideoAdLoad. The handler shows it and then clears it, so a non-null
     * value means the ad is loaded but not yet shown.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Created and registered in initData. Both send methods use it from worker threads.
     */
    public IWXAPI wxApi;
    /**
     * Media URL copied from data in initData. Download and both share paths read it, and
     * requestMyPermissions skips the download when it is empty.
     */
    private String iv_url;
    private String name;


    @Override
    public void initData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // Both branches read the same ExpressionBean extra and differ only in the title text. The
        // bound views must already exist here, or these calls fail.
        if (type.equals("1")) {
            data = (ExpressionBean) intent.getSerializableExtra("data");
            Glide.with(this).load(data.getMediaUrl()).into(ivDetalis);
            titleTv.setText("萌宠表情");
            iv_url=data.getMediaUrl();
            name=""+data.getId();
        } else {//壁纸
            data = (ExpressionBean) intent.getSerializableExtra("data");
            Glide.with(this).load(data.getMediaUrl()).into(ivDetalis);
            titleTv.setText("萌宠壁纸");
            iv_url=data.getMediaUrl();
            name=""+data.getId();
        }
        // Hides the title icon, which onClick maps to the share path.
        titleIv.setVisibility(View.GONE);
        // The SDK client is created and registered with the same app id before any share request
        // is sent through it.
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");

        //step1:创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
    }

    @Override
    public void initView() {

        // The ad path runs only when the stored "isad" flag is "1". Checking contains first means
        // a missing key returns before get is called.
        if (!Hawk.contains("isad")){
            return;
        }
        if (!Hawk.get("isad").equals("1")){
            return;
        }
        // A missing "isvip" key also means no ad. So the ad appears only after an earlier account
        // refresh stored a value other than "1", such as the "2" that Openingvip writes for
        // non-members.
        if (Hawk.contains("isvip")) {
            if (!Hawk.get("isvip").equals("1")) {
                loadAd("AD_CODE_ID_PLACEHOLDER");
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and @OnClick handler stay unwired until this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_iv, R.id.back_ll, R.id.shoucang_bt, R.id.title_iv, R.id.xiazai_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.back_ll:
                finish();
                break;
            case R.id.shoucang_bt: //收藏
                shoucang();
                break;
            case R.id.title_iv:
                Openingvip(2);
                break;
            case R.id.xiazai_bt:  //下载

                requestMyPermissions();
                break;
        }
    }

    //收藏
    private void shoucang() {
        if(StringUtils.isEmpty(""+data.getId())){
            ToastUtils.showCenter("资源缺失");
            return;
        }
        // Posts the item id as mediaId to the collect endpoint. Code 1 means success; any other
        // code shows the server's message.
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("mediaId", data.getId());
        HttpUtils.getInstance().POST("/api/app/collect/media/create", stringObjectMap, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String msg, Object data) {
                // Here data is the callback's response payload, which shadows the ExpressionBean
                // field.
                if (code == HttpUtils.REQUEST_SUCCEED_CODE) {
                    ToastUtils.showCenter("收藏成功");
                } else {
                    ToastUtils.showCenter(msg);
                }
            }
        });
    }

    /**
     * If both storage permissions are already granted and the URL is non-empty, this goes straight
     * to Openingvip(1). Otherwise it asks for the permissions under request code 10000, and
     * onRequestPermissionsResult continues from there.
     */
    private void requestMyPermissions() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,};

        if (Utils.checkPermissionAllGranted(permissions, this)) {//判断权限是否开启
            if (!StringUtils.isEmpty(iv_url)) {
                Openingvip(1);
            }
        } else {
            ActivityCompat.requestPermissions(DetailsActivity.this, permissions, 10000);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case 10000:

                boolean bo = true;

                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        bo = false;
                    }
                }
                if (bo) {
                    if (!StringUtils.isEmpty(iv_url)) {
                        Openingvip(1);
                    }
                } else {
                    ToastUtils.showCenter("权限拒绝");
                }
                break;
        }
    }

    /**
     * typeopenvip 1 saves the image at iv_url, 2 opens the share dialog, and any other value only
     * refreshes the cache. The action runs whether or not the user is a VIP; the response only
     * updates the cached "userinfo" and "isvip" values. A response code other than 1 shows the
     * server message and closes the whole screen.
     */
    private void Openingvip(int typeopenvip) {
        dialog = LoadingDialogUtils.createLoadingDialog(this, "解析中....");
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        HttpUtils.getInstance().POST("/api/app/user/account/info", stringObjectMap, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String msg, Object data) {
                if (code == HttpUtils.REQUEST_SUCCEED_CODE) {
                    try {
                        // The payload is parsed as a JSONObject first. A payload that is not a
                        // JSON object throws JSONException, which skips both the action and the
                        // dialog close.
                        JSONObject jsonObject = new JSONObject(data.toString());
                        UserInfoBean userBean = new Gson().fromJson(jsonObject.toString(), UserInfoBean.class);
                        Hawk.put("userinfo", userBean);
                        /**
                         * 判断会员状态,
                         */
                        if (userBean.isVip()) {
                            // "isvip" is always stored as "1" or "2" here, and initView reads it
                            // on the next screen.
                            Hawk.put("isvip","1");
                        }else {
                            Hawk.put("isvip","2");
                        }
                        switch (typeopenvip) {
                            case 1://下载
                                SaveNetPhotoUtils.savePhoto(DetailsActivity.this, iv_url);
                                break;

                            case 2:
                                ShareDialog shareDialog = new ShareDialog(DetailsActivity.this);
                                shareDialog.show();
                                shareDialog.setShareCallBank(new ShareDialog.ShareCallBank() {
                                    @Override
                                    public void Share(int position) {
                                        // Position 0 sends to a single chat and 1 to the timeline,
                                        // each on its own new thread. Other positions do nothing.
                                        switch (position) {
                                            case 0://微信好友
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        sendImageFoWX(iv_url);
                                                    }
                                                }).start();

                                                break;
                                            case 1://朋友圈

                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        sendImageToWX(iv_url);
                                                    }
                                                }).start();
                                                break;
                                        }
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                        // Closed once the action has been started. A share send running on its own
                        // thread may still be in progress.
                        LoadingDialogUtils.closeDialog(dialog);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtils.showCenter(msg);
                    LoadingDialogUtils.closeDialog(dialog);
                    finish();
                }
            }
        });
    }

    /**
     * Runs on a worker thread started from the share dialog and sends the image to a single chat.
     * A null bitmap sends nothing.
     */
    private void sendImageFoWX(String iv_url) {

        Bitmap bmp = ImageUtils.getBitMBitmap(iv_url);
        if (bmp!=null) {
            WXImageObject imgObj = new WXImageObject(bmp);
            // The WXImageObject and the 100x100 thumbnail are both built before bmp is recycled,
            // because a recycled bitmap can no longer be read.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
            bmp.recycle();
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            // bmpToByteArray recycles thumbBmp once its PNG bytes have been taken.
            msg.thumbData = bmpToByteArray(thumbBmp, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Tags the request with a time-based id, for example "img12345".
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(req);

        }
    }

    /**
     * Same steps as sendImageFoWX, but it targets the timeline scene instead of a single chat.
     */
    private void sendImageToWX(String URL) {
        Bitmap bmp = ImageUtils.getBitMBitmap(URL);
        if (bmp!=null) {
            WXImageObject imgObj = new WXImageObject(bmp);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
            bmp.recycle();
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            msg.thumbData = bmpToByteArray(thumbBmp, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            wxApi.sendReq(req);
        }
    }

    /**
     * Encodes bmp as PNG into memory. The quality value 100 is ignored for PNG, which is lossless.
     * The bitmap is recycled after compress has already written its bytes to output, so the
     * returned array stays valid.
     */
    private byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect; the catch is there only for the
            // declared IOException.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Appends the current millisecond count to type, so "img" at 12345 ms gives "img12345". A null
     * type gives just the number. Two calls in the same millisecond give equal values.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    /**
     * Requests one rewarded video for codId. Every listener callback except onRewardVideoAdLoad is
     * empty, so load errors, reward verification and close events change nothing here.
     */
    private void loadAd(String codId) {
        //step2:创建AdSlot对象,用于传递广告位的ID和其他可选参数
        AdSlot adSlot = new AdSlot.Builder()
                //穿山甲广告位id 字符串类型
                .setCodeId(codId)
                //是否支持deeplink，如果设置为true表示支持
                .setSupportDeepLink(true)
                //可以设置宽、高
                .setImageAcceptedSize(1080, 1920)
                //穿山甲奖励名称
                .setRewardName("金币")
                //穿山甲奖励数量
                .setRewardAmount(1)
                //穿山甲userid（用于标识视频播放完成后的发放对象。）
                .setUserID("user123")
                //穿山甲附加参数。
                .setMediaExtra("media_extra")
                //广告希望呈现的方向
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        //step4:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onRewardVideoCached() {

            }


            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The ad is stored before message 1 is sent, so the handler finds it. The handler,
                // not this callback, calls showRewardVideoAd.
                mIsLoaded = false;
                mttRewardVideoAd = ad;
                handler.sendEmptyMessage(1);

                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                });


            }


        });
    }
    /* Request to show ads only once */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler is bound to the looper of the thread that created the
            // activity, so the ad is shown there rather than on the thread that delivered it.
            // Clearing the field after showing means a repeated message 1 finds null.
            if (msg.what == 1) {
                if (mttRewardVideoAd != null) {
                    mttRewardVideoAd.showRewardVideoAd(DetailsActivity.this);
                    mttRewardVideoAd = null;
                }
            }

        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mttRewardVideoAd!=null){
            mttRewardVideoAd = null;
        }
    }
    @Override
    public int initLayout() {
        return R.layout.activity_details;
    }

}
