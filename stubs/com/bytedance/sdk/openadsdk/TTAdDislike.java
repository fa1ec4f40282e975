/* Stand-in for the ad SDK (not served by any registry here): a small working replacement written from
   the app's callers. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
