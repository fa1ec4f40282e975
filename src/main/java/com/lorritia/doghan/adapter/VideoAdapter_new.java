/*
 * Fills each item_video row from a VideoBean_new: the title, a thumbnail loaded into the player's
 * thumbImageView, and a player set up in list mode. The media URL goes through the proxy from
 * MyApplication.getProxy before it reaches the player.
 */
package com.lorritia.doghan.adapter;

import android.content.Context;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorritia.doghan.R;
import com.lorritia.doghan.application.MyApplication;
import com.lorritia.doghan.bean.VideoBean_new;
import com.lorritia.doghan.view.JzvdStdTikTok_new;

public class VideoAdapter_new extends BaseQuickAdapter<VideoBean_new, BaseViewHolder> {

    private Context mContext;

    public VideoAdapter_new(Context mContext) {
        super(R.layout.item_video);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, VideoBean_new item) {

        helper.setText(R.id.usertitle_tv, item.getMediaTitle());

        final JzvdStdTikTok_new view = helper.getView(R.id.jz_video);

        Glide.with(mContext).load(item.getFirstScreenUrl()).into(view.thumbImageView);

        setPlay(view, MyApplication.getProxy(mContext).getProxyUrl(item.getMediaUrl()));

    }

    /**
     * These JZVideoPlayer settings are static, so each bind sets them for every player: no saved
     * playback progress, the Wi-Fi tip treated as already shown, and video scaled to fill its
     * view.
     */
    private void setPlay(JZVideoPlayerStandard jzvdStdTikTok, String path) {
        JZVideoPlayer.SAVE_PROGRESS = false;
        JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
        JZVideoPlayer.setVideoImageDisplayType(JZVideoPlayer.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
        jzvdStdTikTok.setUp(path, JZVideoPlayer.SCREEN_WINDOW_LIST, "");
    }
}
