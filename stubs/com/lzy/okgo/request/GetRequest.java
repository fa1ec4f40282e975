/* Stand-in for OkGo (not served by any registry here): a small working replacement written from
   the app's callers. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.RequestBody;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected RequestBody body() {
        return null;
    }
}
