/* Stand-in for OkGo (not served by any registry here): a small working replacement written from
   the app's callers. */
package com.lzy.okgo.model;

/** Download progress; fraction runs from 0 to 1. */
public class Progress {

    public float fraction;
}
