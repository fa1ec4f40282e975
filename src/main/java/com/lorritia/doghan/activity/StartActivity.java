/*
 * Runs the splash start: on first launch it shows the agreement dialog and registers the device,
 * then checks storage permissions, asks the server for a newer version, initializes the
 * third-party SDKs and either shows a splash ad or opens the next screen. Each step starts the
 * next from a network or system callback, giving the chain zhuceshebei → requestMyPermissions →
 * get_Version → Testing → GotoActivity. Hawk keys carry state between launches: "isfirst" records
 * whether the agreement was accepted, "isLogin" picks the next screen and "isad" stores the ad
 * decision for other screens. When the server reports a newer version, the chain stops at the
 * version dialog and turns to downloading and installing the APK.
 */
package com.lorritia.doghan.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.lorritia.doghan.R;
import com.lorritia.doghan.application.MyApplication;
import com.lorritia.doghan.application.StringContent;
import com.lorritia.doghan.base.BaseActivity;
import com.lorritia.doghan.bean.TestBean;
import com.lorritia.doghan.config.AdvertisementExample;
import com.lorritia.doghan.dialog.AgreementDialog;
import com.lorritia.doghan.dialog.VerDialog;
import com.lorritia.doghan.http.HttpUtils;
import com.lorritia.doghan.utils.LogUtil;
import com.lorritia.doghan.utils.ToastUtils;
import com.lorritia.doghan.utils.Utils;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends BaseActivity {

    private AgreementDialog dialog;

    /**
     * Container for the splash ad; looked up in initData and handed to the ad call in Testing.
     */
    private FrameLayout frameLayout;

    /**
     * Kept as a field so the download callbacks can drive the progress and retry state of the
     * dialog that showUpdataDialog opened.
     */
    private VerDialog verDialog;

    @Override
    public int initLayout() {
        return R.layout.activity_startup;
    }

    @Override
    public void initView() {

        // Registered so the "adover" event from the splash ad reaches receiveSoundRecongnizedmsg;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // isfirst holds "1" after an accepted agreement and a successful registration, and "0"
        // after a declined one; with no key the agreement has never been answered.
        if (Hawk.contains("isfirst")) {
            // An earlier accepted start skips registration and goes straight to the permission
            // check; the UUID is set here because zhuceshebei, which also sets it, is not called
            // on this path.
            if (Hawk.get("isfirst").equals("1")) {
                //判断 进行授权
                MyApplication.setUUID(Settings.System.getString(StartActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID));
                requestMyPermissions();
            } else {
                // An earlier declined start registers again as accepted when the user is logged
                // in, which turns isfirst into "1"; otherwise it opens the next screen without the
                // permission, version or SDK steps.
                if (Hawk.contains("isLogin") && Hawk.get("isLogin").equals("1")) {
                    zhuceshebei(1);
                } else {
                    GotoActivity();
                }
            }
        } else {
            // First launch: nothing goes on until the agreement callback answers.
            dialog = new AgreementDialog(StartActivity.this);
            dialog.show();
            dialog.setAgreementCallBack(new AgreementDialog.AgreementCallBack() {
                @Override
                public void tongyi(int i) {
                    dialog.dismiss();
                    // i is 1 when the user agreed; any other value counts as refusal and registers
                    // with 0, which leads straight to GotoActivity after registration.
                    if (i == 1) {
                        zhuceshebei(1);
                    } else {
                        ToastUtils.showCenter("拒绝权限部分功能将无法使用");
                        zhuceshebei(0);
                    }
                }
            });
        }
    }

    /*注册设备*/
    private void zhuceshebei(final int i) {
        // Only an accepted agreement reads ANDROID_ID as the UUID; with 0 the device registers
        // without this method setting it.
        if (i == 1) {
            MyApplication.setUUID(Settings.System.getString(StartActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID));
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("appVersionCode", String.valueOf(Utils.getVersionCode(MyApplication.getInstance())));
        map.put("channelCode", StringContent.UM_CHANNEL_NEW);
        // On success, isfirst is stored as "1" or "0" from i, so the next launch takes the
        // matching branch in initView; on failure only the server message is shown and the start
        // goes no further.
        HttpUtils.getInstance().POST("/api/app/regist/registDevice", map, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String message, Object obj) {
                if (code == HttpUtils.REQUEST_SUCCEED_CODE) {
                    Hawk.put("isfirst", i + "");
                    if (i == 1) {
                        requestMyPermissions();
                    } else {
                        GotoActivity();
                    }
                } else {
                    ToastUtils.showCenter(message);
                }
            }
        });
    }

    //权限判断
    private void requestMyPermissions() {
        // Only these two storage permissions are checked; the request code 10000 must match the
        // check in onRequestPermissionsResult.
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        // If both are already granted, the version check runs at once; otherwise the flow resumes
        // in onRequestPermissionsResult.
        if (Utils.checkPermissionAllGranted(permissions, StartActivity.this)) {
            get_Version();
        } else {
            ActivityCompat.requestPermissions(StartActivity.this, permissions, 10000);
        }

    }

    /*获取个版本接口*/
    private void get_Version() {
        // The installed version code is sent and compared with the server's answer; for example,
        // installed 5 against server 6 shows the update dialog, while 6 against 6 goes on to
        // Testing.
        final int currentCode = Utils.getVersionCode(StartActivity.this);
        Map<String, Object> map = new HashMap<>();
        map.put("versionCode", "" + currentCode);
        HttpUtils.getInstance().POST("/api/app/version/update", map, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String message, Object obj) {
                if (code == HttpUtils.REQUEST_SUCCEED_CODE) {
                    try {
                        JSONObject ob = new JSONObject(obj.toString());
                        int versionCode = ob.getInt("versionCode");
                        if (versionCode > currentCode) {
                            // Stored in a field because downLoadApk reads it later, once the user
                            // confirms the dialog.
                            apkUrl = ob.getString("apkUrl");
                            showUpdataDialog();
                        } else {
                            Testing();
                        }
                    } catch (Exception e) {
                        // A malformed answer offers no update, so the start goes on.
                        e.printStackTrace();
                        Testing();
                    }
                } else {
                    // A failed request only shows the message; neither the update dialog nor
                    // Testing follows.
                    ToastUtils.showCenter(message);
                }
            }
        });
    }

    /*第三方初始化*/
    private void Testing() {
        // The SDKs and analytics start only after the agreement, permission and version steps have
        // passed.
        MyApplication.getInstance().ThreePartyInitialization();
        UMConfigure.init(MyApplication.getInstance(), UMConfigure.DEVICE_TYPE_PHONE, StringContent.UM_CHANNEL_NEW);
        // 选用AUTO页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        HashMap<String, Object> map = new HashMap<>();
        // The option list decides whether a splash ad is shown; the decision is also saved as
        // "isad", which DongTaiAdapter reads.
        HttpUtils.getInstance().POST("/api/app/options/list", map, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String message, Object obj) {
                if (code == HttpUtils.REQUEST_SUCCEED_CODE) {
                    try {
                        JSONArray array = new JSONArray(obj.toString());
                        List<TestBean> testBeanList = new GsonBuilder().create().fromJson(array.toString(), new TypeToken<List<TestBean>>() {
                        }.getType());
                        // The first ENABLE_AD entry whose value is "1" opens the ad and returns,
                        // leaving GotoActivity to the "adover" event; an ENABLE_AD entry with
                        // another value keeps the loop going, and a list with no match stores "0"
                        // and moves on at once.
                        for (int i = 0; i < testBeanList.size(); i++) {
                            if (testBeanList.get(i).getOptionKey().equals("ENABLE_AD")) {
                                if (testBeanList.get(i).getOptionValue().equals("1")) {
//                                  开屏广告
                                    AdvertisementExample.getInstance().OpenScreen(StringContent.OPEN_SCREEN, frameLayout, StartActivity.this);
                                    Hawk.put("isad", "1");
                                    return;
                                }
                            }
                        }
                        Hawk.put("isad", "0");
                        GotoActivity();
                    } catch (JSONException e) {
                        // A malformed list shows no splash ad and moves on.
                        e.printStackTrace();
                        GotoActivity();
                    }

                }
            }
        });
    }

    // 版本升级
    private void showUpdataDialog() {
        verDialog = new VerDialog(StartActivity.this, "版本升级");
        // Confirming starts downLoadApk; the same dialog then receives progress and retry calls
        // from the download callbacks.
        verDialog.setSureSelectCallback(new VerDialog.SureSelectCallback() {
            @Override
            public void selectSure() {
                downLoadApk();
            }
        });
        verDialog.show();
    }

    private String apkUrl;

    /*下载APK*/
    private void downLoadApk() {
        // Tagged with this activity, which lets OkGo find or cancel the request by that tag.
        GetRequest<File> request = OkGo.<File>get(apkUrl)
                .tag(this);
        // The APK is written as installApp.apk under download/ in the app's external files
        // directory, so every download targets the same file name.
        request.execute(new FileCallback(getExternalFilesDir("/download/").getPath(), "installApp.apk") {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                verDialog.startProgress();
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                verDialog.retryStart();
                ToastUtils.showCenter("下载失败");
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);        //这里回调下载进度
                // fraction runs from 0 to 1 and the cast truncates, so 0.456 becomes 45.
                int value = (int) (progress.fraction * 100);
                verDialog.setProgressBarValue(value);
            }

            @Override
            public void onSuccess(Response<File> response) {
                // Kept in a field because onActivityResult installs it after the unknown-sources
                // settings screen returns.
                loadFile = response.body();
                // From Android O the app needs permission to install unknown apps; without it, the
                // settings screen opens with request code 1000 and installation resumes in
                // onActivityResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //判断是否是android O
                    boolean installAllowed = getPackageManager().canRequestPackageInstalls();  //在Android O之上需要的安装未知来源应用权限
                    if (!installAllowed) {
                        Uri packageUri = Uri.parse("package:" + getPackageName());
                        Intent reqPermissionIntent = new Intent(Settings
                                .ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                        startActivityForResult(reqPermissionIntent, 1000);
                    } else {
                        installApk(StartActivity.this, loadFile.getPath());
                    }
                } else {
                    installApk(StartActivity.this, loadFile.getPath());
                }
            }
        });

    }

    private File loadFile;

    /*安装*/
    private void installApk(StartActivity context, String path) {
        // Any file that is not an archive of this app's own package gets the same failure toast as
        // a download error, and nothing is launched.
        if (!isOwnPackageArchive(context, path)) {
            ToastUtils.showCenter("下载失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File apkFile = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致 参数3 共享的文件
            Uri apkUri =
                    FileProvider.getUriForFile(StartActivity.this, context.getPackageName() + ".fileProvider", apkFile);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /*安装包必须是本应用的升级包，系统安装时会校验签名一致*/
    private boolean isOwnPackageArchive(StartActivity context, String path) {
        // getPackageArchiveInfo yields null for a file it cannot read as an APK, so a broken or
        // partial download also fails this check.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return info != null && context.getPackageName().equals(info.packageName);
    }

    /*授权回调*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the unknown-sources screen under code 1000 installs;
        // loadFile is already set because onSuccess stores it before opening that screen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    installApk(StartActivity.this, loadFile.getPath());
                    break;
            }
        }
    }


    @Override
    public void initData() {
        frameLayout = findViewById(R.id.splash_container);
    }

    // 接受Eventbus发送的 广告时间到
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSoundRecongnizedmsg(String insType) {
        if ("adover".equals(insType)) {
            GotoActivity();
        }
    }

    // 权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10000) {
            // An empty grantResults array leaves isAllGranted true, so the flow goes on to the
            // version check.
            boolean isAllGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            // If any storage permission is refused, the update check is skipped: with isfirst "1"
            // the start still initializes the SDKs in Testing, and otherwise it opens the next
            // screen directly.
            if (isAllGranted) {//表示所有权限都授权了
                LogUtil.e("权限都授权了");
                get_Version();
            } else {
                //表示有权限被拒绝了
                if (Hawk.get("isfirst").equals("1")) {
                    Testing();
                } else {
                    GotoActivity();
                }
            }
        }
    }


    /**
     * Chooses MainActivity when isLogin is "1" and LoginActivity otherwise, then finishes so that
     * Back does not return to the splash.
     */
    private void GotoActivity() {
        if (Hawk.contains("isLogin") && Hawk.get("isLogin").equals("1")) {
            startActivity(new Intent(StartActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(StartActivity.this, LoginActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
