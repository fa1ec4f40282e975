/*
 * Sends the app's HTTP calls through one shared OkHttpClient. GET builds a query string with
 * serializationUrl, POST adds signing fields and sends the map as JSON, and uploadImage sends a
 * multipart form; all three pass the built Request to requestNetWork. requestNetWork enqueues the
 * call and posts results through a main-looper Handler. A JSON resCode of 200 is reported as
 * success, 401 opens LoginActivity, and anything else is reported as a failure. OkGoFiles sends
 * files through OkGo instead, with its own callback.
 */
package com.lorritia.doghan.http;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.Log;

import com.lorritia.doghan.activity.LoginActivity;
import com.lorritia.doghan.application.MyApplication;
import com.lorritia.doghan.utils.LogUtil;
import com.lorritia.doghan.utils.ToastUtils;
import com.lorritia.doghan.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {

    //服务器地址
    public static final String BASE_URL = System.getProperty("doghan.baseUrl", "https://api.appserver.example");
    /**
     * Every POST call on the shared instance writes these fields. If Utils.getMD5 throws, md5
     * keeps the previous call's value, or null before the first call.
     */
    private Long timestamp;
    private String sign;
    private String md5;

    //http请求监听类
    public interface CallBack {
        /**
         * code is REQUEST_SUCCEED_CODE or REQUEST_FAIL_CODE. On success, resStatus and data come
         * from the reply JSON; on failure, resStatus holds an error text and data is null.
         */
        void onCallback(int code, String resStatus, Object data);
    }


    public static final int REQUEST_FAIL_CODE = 0; //http请求失败回调的code
    public static final int REQUEST_SUCCEED_CODE = 1; //http请求成功回调的code
    private static HttpUtils instance;
    private OkHttpClient mOkHttpClient;
    private Handler mHandler;

    /**
     * Every request shares these 30-second limits. mHandler is bound to the main looper so that
     * replies can reach UI code.
     */
    private HttpUtils() {

        mOkHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)  //设置连接超时
                .readTimeout(30, TimeUnit.SECONDS)     //设置读取超时
                .writeTimeout(30, TimeUnit.SECONDS) //设置写入超时
                .build();
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取HttpUtils的实例
     */
    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                // The second null check, inside the lock, keeps two threads that both saw null
                // from each building an instance.
                if (instance == null)
                    instance = new HttpUtils();
            }
        }
        return instance;
    }

    /****************************** get请求 ************************************/


    public void GET(String url, Map<String, String> params, CallBack callBack) {
        Request.Builder builder = new Request.Builder();
        builder.addHeader("Content-Type", "application/json; charset=utf-8");
        // serializationUrl returns "" for null params, so the URL is then just BASE_URL + url;
        // keys and values are URL-encoded.
        Request request = builder.url(BASE_URL + url + serializationUrl(params)).get().build();
        requestNetWork(request, callBack);

        if (params == null) {
            LogUtil.e("Http发起GET请求\n" +
                    " 请求URL=   " + request.url() + "\n" +
                    " 请求参数=  " + "无");
        } else {
            LogUtil.e("Http发起GET请求\n" +
                    " 请求URL=   " + request.url() + "\n" +
                    " 请求参数 = " + params.toString());
        }
    }


    /****************************** post请求 ************************************/


    public void POST(String url, Map<String, Object> params, CallBack callBack) {
        Request.Builder builder = new Request.Builder();
        builder.addHeader("Content-Type", "application/json; charset=utf-8");
        // The AuthorizeCode header is added only once a loginToken is stored in Hawk.
        if (Hawk.contains("loginToken")) {
            builder.addHeader("AuthorizeCode", Hawk.get("loginToken"));
        }
        String finallyUrl = BASE_URL + url;

        timestamp = System.currentTimeMillis();

        try {
            // The hash input joins appKey, timestamp, appSecretKey, str and UUID in that order.
            // appSecretKey is not sent, but the other four values are sent next to the result.
            md5 = Utils.getMD5(MyApplication.appKey + timestamp + MyApplication.appSecretKey + MyApplication.str + MyApplication.UUID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These puts write into the caller's map, so params must be non-null and mutable. Any
        // caller keys named appKey, timestamp, str, uuid or sign are replaced.
        params.put("appKey", MyApplication.appKey);
        params.put("timestamp", String.valueOf(timestamp));
        params.put("str", MyApplication.str);
        params.put("uuid", MyApplication.UUID);
        params.put("sign", md5);

        JSONObject jsonObject = new JSONObject(params);
        String requestParams = jsonObject.toString();
        LogUtil.e("Http发起POST请求\n" +
                " 请求参数 ====" + requestParams);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestParams);
        Request request = builder.url(finallyUrl).post(requestBody).build();
        requestNetWork(request, callBack);
        LogUtil.e("Http发起POST请求\n" +
                " 请求URL=   " + request.url() + "\n" +
                " 请求参数=  " + params.toString());
    }

    public void uploadImage(String url, String path, String id, CallBack callBack) {
        Log.d("imagePath", path);
        File file = new File(path);
        // The part is labelled image/png whatever the file holds. Its form field is imagePath, and
        // its filename is the full local path.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("id", id);
        builder.addFormDataPart("imagePath", path, requestBody);
        RequestBody build = builder.build();

        String finallyUrl = BASE_URL + url;

        Request request = new Request.Builder().url(finallyUrl).post(build).build();
        requestNetWork(request, callBack);

    }


    /******************************* 公用方法 **************************************/

    private String serializationUrl(Map<String, String> params) {
        // Each key and value goes through Uri.encode, e.g. {q: "a b"} gives "?q=a%20b". The
        // substring drops the trailing "&", and an empty map leaves only "?", which the same cut
        // turns into "".
        String s = "";
        if (params != null) {
            StringBuilder stringBuilder = new StringBuilder("");
            stringBuilder.append("?");
            for (Map.Entry<String, String> entry : params.entrySet()) {
                stringBuilder.append(Uri.encode(entry.getKey()));
                stringBuilder.append("=");
                stringBuilder.append(Uri.encode(entry.getValue()));
                stringBuilder.append("&");
            }
            s = stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        return s;
    }

    private void requestNetWork(Request request, final CallBack callBack) {
        // enqueue runs the call on OkHttp worker threads, so each branch that reaches the caller
        // posts through mHandler.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> callBack.onCallback(REQUEST_FAIL_CODE, "服务器异常", null));
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (response.isSuccessful()) {
                    try {
                        final ResponseBody responseBody = response.body();
                        String info = null;
                        try {
                            // If reading the body fails, info stays null and new JSONObject(null)
                            // throws.
                            info = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        LogUtil.e("\n Http请求URL= " + request.url() + "\n" +
                                " Http请求成功返回=  " + info);

                        // A body that is not JSON, or has no resCode, ends in the JSONException
                        // catch below, which reports a failure.
                        JSONObject jsonObject = new JSONObject(info);

                        // resCode comes from the JSON body, not the HTTP status. getInt throws
                        // JSONException when it is missing or not a number.
                        if (jsonObject.getInt("resCode") == 200) {
                            mHandler.post(() -> {
                                try {
                                    // If resStatus or data is absent, the exception is only
                                    // printed and the callback never runs.
                                    callBack.onCallback(REQUEST_SUCCEED_CODE, jsonObject.getString("resStatus"), jsonObject.get("data"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });

                        } else if (jsonObject.getInt("resCode") == 401) {
                            // Starting an activity from the application context needs
                            // FLAG_ACTIVITY_NEW_TASK. The caller's callback is not invoked on this
                            // path.
                            Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getInstance().startActivity(intent);

                        } else {
                            mHandler.post(() -> {
                                try {
                                    // Without errorMsg, the JSONException is printed and no
                                    // callback runs.
                                    callBack.onCallback(REQUEST_FAIL_CODE, jsonObject.getString("errorMsg"), null);
                                    LogUtil.e("Http\n" + "Http请求URL= " + request.url() + "\n" +
                                            "Http请求失败信息返回=  " + response.message());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        mHandler.post(() -> callBack.onCallback(REQUEST_FAIL_CODE, "服务器异常", null));
                    }
                } else {
                    // Responses other than 2xx are closed without reading the body; a centred
                    // toast is shown before the callback runs.
                    response.close();
                    Log.e("Http", "\n" + "Http请求URL= " + request.url() + "\n" +
                            "Http请求失败信息返回=  " + response.message());
                    mHandler.post(() -> {
                        ToastUtils.showCenter("服务器异常");
                        callBack.onCallback(REQUEST_FAIL_CODE, response.message(), null);
                    });
                }
            }
        });
    }


    /**
     * Goes through OkGo rather than mOkHttpClient, so the timeouts, main-thread posting and
     * resCode handling above do not apply.
     */
    public void OkGoFiles(Context ctx, String url, List<File> files, StringCallback callback) {
        Map<String, String> params = new ArrayMap<String, String>();
        PostRequest<String> postRequest = OkGo.<String>post(HttpUtils.BASE_URL + url).tag(ctx);
        //file单个文件上传  ;  files多个文件
        postRequest.headers("AuthorizeCode", Hawk.get("loginToken"));
        postRequest.addFileParams("file", files);
        postRequest.execute(callback);
    }

}
