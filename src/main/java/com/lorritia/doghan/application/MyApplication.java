/*
 * Application subclass that records itself in a static field and, at process start, sets up the
 * Hawk store, screen adaptation, the Sugar ORM and the Blankj utilities, with that library's
 * logging switched off. Analytics pre-init and ad SDK setup are kept out of onCreate and run only
 * when ThreePartyInitialization is called. MultiDex is installed in attachBaseContext, before
 * onCreate. getProxy hands out one lazily built video cache proxy per application.
 */
package com.lorritia.doghan.application;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.lorritia.doghan.config.TTAdManagerHolder;
import com.orhanobut.hawk.Hawk;
import com.orm.SugarContext;
import com.umeng.commonsdk.UMConfigure;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class MyApplication extends Application {

    private static MyApplication instance;

    private HttpProxyCacheServer proxy;

    public static String appKey = "YOUR_APP_KEY";
    public static String appSecretKey = "YOUR_APP_SECRET_KEY";

    public static String UUID = "MIIEvQIBADANBgk";
    public static String str = "181746383171";


    /**
     * 获取全局上下文
     */
    public static MyApplication getInstance() {
        // Null until onCreate has run; AdvertisementExample.getInstance builds its context from
        // this value.
        return instance;
    }

    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
        ScreenAdapterTools.init(this);
        SugarContext.init(this);
        Utils.init(this);
        LogUtils.getConfig()
                .setLogSwitch(false)
                .setLogHeadSwitch(false)
                .setBorderSwitch(false);
    }

    public void ThreePartyInitialization() {
        // Channel code 1 resolves to the first channel name in StringContent.UM_CHANNEL.
        UMConfigure.preInit(this, StringContent.UMKEY, StringContent.UM_CHANNEL(1));
        TTAdManagerHolder.init(MyApplication.this);
    }

    /**
     * 获取UUID
     */
    public static String getUUID() {
        return UUID;
    }

    /**
     * 设置UUID
     */
    public static void setUUID(String UUID) {
        MyApplication.UUID = UUID;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        MyApplication app = (MyApplication) context.getApplicationContext();
        // The cast only succeeds when the app's application class is MyApplication; the proxy is
        // built on the first call and reused afterwards.
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }
}
