/* Stand-in for the ad SDK (not served by any registry here): a small working replacement written from
   the app's callers. */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
    public static final int VERTICAL = 1;

    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
