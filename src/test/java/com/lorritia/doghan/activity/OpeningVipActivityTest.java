/*
 * Tests the VIP purchase screen. Plans load from the stub backend, and tapping a card changes the
 * selected price and background. Paying creates an order whose payType follows the payment box and
 * whose productId follows the chosen plan, then hands it to WeChat or Alipay. A paid result stores
 * isvip "1" and finishes the screen; a failed one shows a toast and stays. The back key walks
 * through a new-user offer, then an ad, a trial offer and a give-up prompt.
 */
package com.lorritia.doghan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lorritia.doghan.AppTest;
import com.lorritia.doghan.R;
import com.lorritia.doghan.dialog.NewVipDialog;
import com.lorritia.doghan.stub.StubBackend;
import com.lorritia.doghan.wxapi.WXPayEntryActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OpeningVipActivityTest extends AppTest {

    /** Test-only: the payment SDK answers paid. */
    @Implements(PayTask.class)
    public static class PaidTask {
        @Implementation
        protected String pay(String orderInfo, boolean showLoading) {
            return "resultStatus={9000};memo={};result={\"code\":\"10000\"}";
        }
    }

    /**
     * Set by openVip, so each test can read the orders the backend recorded for this user.
     */
    private StubBackend.User user;
    /**
     * A field rather than a local because the waitFor lambda assigns it.
     */
    private Intent started;

    private OpeningVipActivity openVip() {
        loggedIn("13800000001");
        user = backend.users.get("13800000001");
        OpeningVipActivity activity = open(OpeningVipActivity.class);
        // Loading counts as done once the first plan's price from the backend is shown; every test
        // starts from this state.
        waitFor(() -> "¥18.00".equals(text(activity, R.id.vip_item_jg_yi)));
        return activity;
    }

    private static String text(Object owner, int id) {
        // Accepts a dialog or an activity, so one lookup reads texts on the screen and in the
        // offer and trial dialogs.
        View view = owner instanceof Dialog ? ((Dialog) owner).findViewById(id) : ((android.app.Activity) owner).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /**
     * Compares pixels, so the check holds whichever drawable instance the view was given.
     */
    private static boolean sameArt(View view, int mipmap) {
        return ((BitmapDrawable) view.getBackground()).getBitmap()
                .sameAs(((BitmapDrawable) view.getResources().getDrawable(mipmap)).getBitmap());
    }

    private void back(OpeningVipActivity activity) {
        // Calls onKeyDown directly, so the activity's own back handling runs for each step of the
        // offer sequence.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private Intent waitStarted() {
        started = null;
        // Keeps reading started intents until one appears, since the pay or entry start follows an
        // asynchronous reply.
        waitFor(() -> (started = nextStarted()) != null);
        return started;
    }

    @Test
    public void plansShownChosenAndWechatOrderSendsPayRequest() {
        OpeningVipActivity activity = openVip();
        assertEquals("月度会员", text(activity, R.id.vip_item_lx_yi));
        assertEquals("原价：¥30.00", text(activity, R.id.vip_item_yj_yi));
        assertEquals("季度会员", text(activity, R.id.vip_item_lx_er));
        assertEquals("¥128.00", text(activity, R.id.vip_item_jg_san));
        // The monthly plan is preselected, so the price bar starts at its price.
        assertEquals(" ¥:18.00", text(activity, R.id.yixuan));

        // Tapping three and then two checks that selection moves rather than adds up. Card two
        // gets the checked background, card three the plain one. The bar shows the quarterly 45.00
        // against 90.00.
        click(activity.findViewById(R.id.three));
        click(activity.findViewById(R.id.two));
        assertEquals(" ¥:45.00", text(activity, R.id.yixuan));
        assertEquals("原价：¥90.00", text(activity, R.id.dibuyuanjia));
        assertTrue(sameArt(activity.findViewById(R.id.two), R.mipmap.bg_card_ck));
        assertTrue(sameArt(activity.findViewById(R.id.three), R.mipmap.bg_card));

        // WeChat installed: the SDK reads its pay entry from the app's meta-data.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        // With this package installed, the pay launch below targets com.tencent.mm.
        shadowOf(app().getPackageManager()).installPackage(wechat);

        click(activity.findViewById(R.id.kaitong));
        waitFor(() -> user.orders.size() == 1);
        // WeChat is the default method and records payType 2, and the quarterly card is product 2.
        // The Alipay tests record payType 1 and the preselected product 1.
        assertEquals(2, user.orders.get(0).payType);
        assertEquals(2, user.orders.get(0).productId);
        Intent pay = waitStarted();
        assertEquals("com.tencent.mm", pay.getComponent().getPackageName());
        PayReq req = new PayReq();
        // Rebuilds the request from the launched intent's extras, so the backend's prepay id and
        // the fixed package value are seen as WeChat receives them.
        req.fromBundle(pay.getExtras());
        assertEquals("wxDH00000001", req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);
    }

    @Test
    public void alipayOrderAnsweredUnpaidStaysNonVip() {
        OpeningVipActivity activity = openVip();
        click(activity.findViewById(R.id.ck_zhifubao));
        // The payment boxes exclude each other: checking Alipay unchecks WeChat.
        assertFalse(((android.widget.CheckBox) activity.findViewById(R.id.ck_weixin)).isChecked());
        click(activity.findViewById(R.id.kaitong));
        // Without the shadow, the real PayTask's answer counts as unpaid. The screen shows the
        // failure toast, leaves isvip alone and stays open.
        waitFor(() -> "支付失败".equals(lastToast()));
        assertEquals(1, user.orders.get(0).payType);
        assertEquals(1, user.orders.get(0).productId);
        assertNotEquals("1", Hawk.get("isvip"));
        assertFalse(activity.isFinishing());
    }

    @Test
    @Config(shadows = PaidTask.class)
    public void alipayPaidMakesUserVip() {
        OpeningVipActivity activity = openVip();
        click(activity.findViewById(R.id.ck_zhifubao));
        click(activity.findViewById(R.id.kaitong));
        waitFor(activity::isFinishing);
        assertEquals("支付成功", lastToast());
        assertEquals("1", Hawk.get("isvip"));
    }

    @Test
    public void backWalksOfferAdTrialAndGiveUp() {
        // Ads on and a non-VIP flag send the second back through an ad before the trial dialog.
        Hawk.put("isad", "1");
        Hawk.put("isvip", "2");
        OpeningVipActivity activity = openVip();

        back(activity);
        // The first back opens the new-user offer instead of leaving.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewVipDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("新用户专享", text(offer, R.id.title_vipdiglog));
        assertEquals("￥9.90", text(offer, R.id.dialog_vip_yi));
        click(offer.findViewById(R.id.er));
        assertEquals("98.00元开通", text(offer, R.id.tv_jine));
        // Buying from the offer orders product 5 with the default WeChat method and dismisses the
        // dialog.
        click(offer.findViewById(R.id.kaitong_ll));
        waitFor(() -> user.orders.size() == 1);
        assertEquals(5, user.orders.get(0).productId);
        assertEquals(2, user.orders.get(0).payType);
        assertFalse(offer.isShowing());

        back(activity);
        settle(0);
        // Straight after the second back the latest dialog is not an offer; about three seconds
        // later the trial dialog follows.
        assertFalse(ShadowDialog.getLatestDialog() instanceof NewVipDialog); // the ad
        settle(3100);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewVipDialog);
        Dialog trial = ShadowDialog.getLatestDialog();
        assertEquals("体验劵", text(trial, R.id.title_vipdiglog));
        assertEquals("￥1.00", text(trial, R.id.dialog_vip_yi));
        // The trial has a single price, so the second option is hidden.
        assertEquals(View.GONE, trial.findViewById(R.id.er).getVisibility());

        back(activity);
        Dialog giveUp = ShadowDialog.getLatestDialog();
        assertEquals("确定后放弃开通", text(giveUp, R.id.dialog_tv_title));
        assertFalse(activity.isFinishing());
        // Only confirming the give-up prompt finishes the screen.
        click(giveUp.findViewById(R.id.dialog_tv_qd));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondBackWithAdsOffFinishes() {
        Hawk.put("isad", "0");
        OpeningVipActivity activity = openVip();
        // With ads off the first back still shows the offer, but the second back finishes at once,
        // with no ad, trial or prompt.
        back(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewVipDialog);
        back(activity);
        assertTrue(activity.isFinishing());
    }

    /** The intent WeChat would send back to the pay entry, built by the SDK's own channel. */
    private Intent payResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        // send returns true once the start is made. The started intent is then read back and
        // replayed into WXPayEntryActivity.
        assertTrue(MMessageActV2.send(app(), args));
        return waitStarted();
    }

    @Test
    public void wechatPayResultFromEntryMakesUserVip() {
        OpeningVipActivity activity = openVip();
        // errCode -2 shows the failure toast and closes only the entry activity, leaving the VIP
        // screen open.
        WXPayEntryActivity failed = start(WXPayEntryActivity.class, payResult(-2)).get();
        assertEquals("支付失败", lastToast());
        assertTrue(failed.isFinishing());
        assertFalse(activity.isFinishing());

        // errCode 0 stores isvip "1" and also finishes the VIP screen that was open behind the
        // entry activity.
        start(WXPayEntryActivity.class, payResult(0));
        settle(0);
        assertEquals("1", Hawk.get("isvip"));
        assertTrue(activity.isFinishing());
    }
}
