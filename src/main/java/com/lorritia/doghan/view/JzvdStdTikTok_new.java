package com.lorritia.doghan.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The player of the video feed's item_video.
 */
public class JzvdStdTikTok_new extends JZVideoPlayerStandard {

    /** The player's full-screen button builds its full-screen copy through this constructor. */
    public JzvdStdTikTok_new(Context context) {
        super(context);
    }

    public JzvdStdTikTok_new(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
