package com.lorritia.doghan.adapter;

import android.view.View;

/**
 * Page callbacks fired by RecyViewLayoutManager_new.
 */
public interface OnRecyViewListener_new {
    /**
     * Called when a child attaches while it is the only child, which is normally the first page.
     */
    void onInitComplete(View itemView);

    /**
     * 页面选中
     * @param index 位置
     * @param isBottom 是否到底部
     */
    void onPageSelected(int index, boolean isBottom, View itemView);

    /**
     * 释放view
     * @param index 位置
     */
    void onPageRelease(boolean isNext, int index, View itemView);

}
