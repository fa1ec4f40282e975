/*
 * Holds app-wide constants: SDK keys, ad slot ids, the splash load timeout and activity request
 * codes, plus a lookup from a numeric channel code to a channel name.
 */
package com.lorritia.doghan.application;

public class StringContent {

    /**
     * Unlike the other keys this one is not final, so it can be reassigned before
     * ThreePartyInitialization reads it.
     */
    public static String UMKEY = "YOUR_UMENG_APP_KEY";
    public static final String UM_CHANNEL_NEW = "huawei_channel";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APPSECRET = "YOUR_WX_APP_SECRET";

    /**
     * Codes 1 to 4 map to names, so UM_CHANNEL(3) returns oppo_channel; any other code falls
     * through the switch and returns null.
     */
    public static String UM_CHANNEL(int type) {
        String result = null;
        switch (type) {
            case 1:
                result = "huawei_channel";
                break;
            case 2:
                result = "vivo_channel";
                break;
            case 3:
                result = "oppo_channel";
                break;
            case 4:
                result = "xiaomi_channel";
                break;
        }
        return result;
    }
    // 穿山甲APP id
    public static final String CSJ_APPID = "YOUR_CSJ_APP_ID";

    // 穿山甲广告类型
    //开屏
    public static final String OPEN_SCREEN = "887553552";
    //激励视频
    public static final String CSJ_JLSP = "946629718";
    //banner广告
    public static final String CSJ_BANNER = "946267420";
    //穿山甲全屏广告
    public static final String CSJ_FULL = "946629707";
    //强推屏
    public static final String PLUGINSCREEN = "946629735";


    //开屏广告加载超时时间,单位ms
    public static final int AD_TIME_OUT = 3000;

    public static final int REQUEST_CODE_ONE = 10086;
    public static final int REQUEST_CODE_SCAN = 111;
    public static final int REQUEST_CODE_TWO = 10087;
    public static final int REQUEST_CODE_THREE = 10088;
    public static final int REQUEST_CODE_FOR = 10089;

}
