/*
 * Plays a vertical, one-page-at-a-time feed of videos fetched five per page from the video list
 * endpoint. A custom layout manager reports page selection and release. On selection, the top
 * child's player is started, and reaching the bottom requests the next page through GetData.
 * Before a video marked as having an ad, stored flags decide whether to show an interstitial ad
 * instead. An EventBus string event then starts the held player. The EventBus registration is made
 * in initData and removed in onDestroy.
 */
package com.lorritia.doghan.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.lorritia.doghan.R;
import com.lorritia.doghan.adapter.OnRecyViewListener_new;
import com.lorritia.doghan.adapter.RecyViewLayoutManager_new;
import com.lorritia.doghan.adapter.VideoAdapter_new;
import com.lorritia.doghan.base.BaseFragment;
import com.lorritia.doghan.bean.VideoBean_new;
import com.lorritia.doghan.config.AdvertisementExample;
import com.lorritia.doghan.http.HttpUtils;
import com.lorritia.doghan.utils.ToastUtils;
import com.lorritia.doghan.view.JzvdStdTikTok_new;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_one_yi extends BaseFragment {




    @BindView(R.id.iv_quesheng)
    ImageView ivQuesheng;
    @BindView(R.id.recy)
    RecyclerView recy;
    /**
     * Player found in the most recent call to autoPlayVideo; the ad-over event restarts this same
     * instance.
     */
    private JzvdStdTikTok_new jzvdStdTikTok;

    private VideoAdapter_new mAdapter;
    private RecyViewLayoutManager_new recyViewLayoutManager;
    /**
     * The single list the adapter receives on page 1; later pages are appended to it and reported
     * as inserted ranges.
     */
    private List<VideoBean_new> videoss = new ArrayList<>();

    /**
     * Position of the page now playing; -1 means none yet, so the first selection is never
     * skipped.
     */
    private int mCurrentPosition = -1;
    private int page=1;
    /**
     * Entries in the last answer; starting at 5 lets the first request through, and any answer
     * below 5 stops further requests.
     */
    private int size=5;

    @Override
    public void initData() {
        //注册eventbus
        EventBus.getDefault().register(this);
        GetData();
    }

    @Override
    public void initView() {

        mAdapter = new VideoAdapter_new(getActivity());
        recyViewLayoutManager = new RecyViewLayoutManager_new(getActivity(), OrientationHelper.VERTICAL);
        recy.setLayoutManager(recyViewLayoutManager);
        recy.setAdapter(mAdapter);

        recyViewLayoutManager.setmOnRecycleViewListener(new OnRecyViewListener_new() {
            @Override
            public void onInitComplete(View view) {
                autoPlayVideo(false);
            }

            @Override
            public void onPageRelease(boolean isNext, int position, View itemView) {
                // Only releasing the current page stops playback, so releasing a neighbour does
                // not cut off the video on screen.
                if (mCurrentPosition == position) {
                    JZVideoPlayer.releaseAllVideos();
                }
            }


            @Override
            public void onPageSelected(int position, boolean isBottom, View itemView) {
                // Repeated reports for the same page are ignored, so the page counter and playback
                // are not triggered twice.
                if (mCurrentPosition == position) return;
                // At the bottom, the next page is requested before this page starts playing; the
                // new items arrive later through the callback.
                if (isBottom) {
                    page++;
                    GetData();
                }

                // Whether this item carries an ad decides, together with the stored flags, whether
                // the video starts or an interstitial is loaded.
                autoPlayVideo(videoss.get(position).isHaveAd());
                mCurrentPosition = position;
            }
        });

        recy.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Only detached items that contain the player trigger a release of all videos.
                JzvdStdTikTok_new jzVideoPlayerStandard = view.findViewById(R.id.jz_video);
                if (jzVideoPlayerStandard != null) {
                    JZVideoPlayer.releaseAllVideos();
                }
            }
        });
    }

    /**
     * Cases: no isad key starts the video at once. isad "1" on an ad item starts it if isvip is
     * missing or "1"; any other isvip loads an interstitial instead and leaves the player
     * unstarted until the adovercp event. An isad value other than "1", or an item without an ad,
     * starts the video.
     */
    private void autoPlayVideo(boolean isad) {
        // The page on screen is taken as child 0 of the RecyclerView; with no child yet, the
        // placeholder image is shown instead.
        if (recy != null && recy.getChildAt(0) != null) {
            ivQuesheng.setVisibility(View.GONE);
            jzvdStdTikTok = recy.getChildAt(0).findViewById(R.id.jz_video);
            if (jzvdStdTikTok != null) {
                if (!Hawk.contains("isad")) {
                    jzvdStdTikTok.startVideo();
                } else {

                    //带广告的视频，非会员先播插屏广告
                    if(Hawk.get("isad").equals("1")&&isad){
                        if (Hawk.contains("isvip")){
                            if (Hawk.get("isvip").equals("1")){
                                jzvdStdTikTok.startVideo();
                            }else{
                                AdvertisementExample.getInstance().loadInsertAd("YOUR_INSERT_AD_CODE_ID",getActivity());
                            }
                        }else{
                            jzvdStdTikTok.startVideo();
                        }

                    }else{
                        jzvdStdTikTok.startVideo();
                    }
                }
            }
        } else {
            ivQuesheng.setVisibility(View.VISIBLE);
        }
    }

    //请求数据
    private void GetData() {
        // Returns before any request when the last answer held fewer than 5 items. The page
        // counter raised in onPageSelected is not lowered on this path.
        if (size<5){
            ToastUtils.showCenter("没有更多数据");
            return;
        }

        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("pageSize", 5);
        HttpUtils.getInstance().POST("/api/app/video/list", maps, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String msg, Object data_static) {
                if (code == HttpUtils.REQUEST_SUCCEED_CODE) {
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONObject(data_static.toString()).getJSONArray("records");
                        List<VideoBean_new> search_entities = new GsonBuilder().create().fromJson(jsonArray.toString(),
                                new TypeToken<List<VideoBean_new>>() {
                                }.getType());

                        size=search_entities.size();
                        videoss.addAll(search_entities);
                        // Example: with 5 items held and 5 new ones, the list grows to 10 and the
                        // range inserted starts at 5 with a count of 5.
                        if (page==1){
                            // The adapter is handed the list once, on the first page; later pages
                            // change the same list and report the appended range.
                            mAdapter.setNewData(videoss);
                        } else {
                            mAdapter.notifyItemRangeInserted(videoss.size() - search_entities.size(), search_entities.size());
                        }

                        if (videoss != null && videoss.size() != 0) {
                            ivQuesheng.setVisibility(View.GONE);
                        } else {
                            ivQuesheng.setVisibility(View.VISIBLE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The failed page is given back, so the next bottom asks for it again.
                        if (page>1) page--;
                    }
                } else {
                    ToastUtils.showCenter(msg);
                    // Lowers the page raised in onPageSelected, but only past page 1.
                    if (page>1) page--;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops every player, so no sound plays from a paused fragment.
        JZVideoPlayer.releaseAllVideos();
    }


    /**
     * Runs on the main thread; only the adovercp string restarts the player held in jzvdStdTikTok.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSoundRecongnizedmsg(String insType) {
        if ("adovercp".equals(insType)) {
            if (jzvdStdTikTok != null) {
                jzvdStdTikTok.startVideo();
            }
        }
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_one_yi;
    }
}
