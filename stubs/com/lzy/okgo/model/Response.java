/* Stand-in for OkGo (not served by any registry here): a small working replacement written from
   the app's callers. */
package com.lzy.okgo.model;

/** Result handed to a callback; body() is null on error. */
public class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
