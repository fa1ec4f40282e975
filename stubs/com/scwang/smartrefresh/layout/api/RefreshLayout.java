/* Stand-in for SmartRefreshLayout (not served by any registry here): a small working replacement
   written from the app's callers. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends a refresh so the next pull down can start another. */
    void finishRefresh();

    /** Ends a load-more so the next pull up can start another. */
    void finishLoadMore();
}
