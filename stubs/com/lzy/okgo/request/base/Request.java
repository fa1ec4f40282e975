/* Stand-in for OkGo (not served by any registry here): a small working replacement written from
   the app's callers. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/** One HTTP request run on OkHttp; R is the concrete request type so the setters chain. */
public abstract class Request<T, R extends Request> {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A null value (e.g. no stored token yet) leaves the header out. */
    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (value != null) {
            headers.set(key, value);
        }
        return (R) this;
    }

    /** Null for a GET. */
    protected abstract RequestBody body();

    /** Runs the request in the background; every callback method is posted to the main thread. */
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> callback.onStart(this));
        RequestBody body = body();
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .headers(headers.build())
                .method(body == null ? "GET" : "POST", body)
                .tag(tag)
                .build();
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(new Response<T>(null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final T result = callback.convertResponse(response);
                    main.post(() -> callback.onSuccess(new Response<T>(result)));
                } catch (Exception e) {
                    main.post(() -> callback.onError(new Response<T>(null)));
                } finally {
                    response.close();
                }
            }
        });
    }
}
