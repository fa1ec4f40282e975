/* Stand-in for OkGo (not served by any registry here): a small working replacement written from
   the app's callers. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Every method but convertResponse is called on the main thread; convertResponse runs on the
 * network thread and turns the HTTP response into the body handed to onSuccess.
 */
public abstract class Callback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void downloadProgress(Progress progress) {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Exception;
}
