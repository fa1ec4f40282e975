package com.lorritia.doghan.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The player of the video feed's item_video.
 */
public class JzvdStdTikTok_new extends JZVideoPlayerStandard {

    public JzvdStdTikTok_new(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
