/*
 * Shows the saved collection items of media type 3 in a two-column grid, with pull-to-refresh and
 * no paging. initData and each refresh call getData. getData posts to the collection endpoint and,
 * on success, replaces the shared list with the parsed answer. It also shows the placeholder image
 * when the answer is empty. Every outcome then sends message 1 to the handler, which notifies the
 * adapter and stops the refresh.
 */
package com.lorritia.doghan.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorritia.doghan.R;
import com.lorritia.doghan.adapter.CollectionAdapter;
import com.lorritia.doghan.base.BaseFragment;
import com.lorritia.doghan.bean.ExpressionBean;
import com.lorritia.doghan.http.HttpUtils;
import com.lorritia.doghan.utils.ToastUtils;
import com.lorritia.doghan.view.SpaceItemDecoration;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Fragment_two_er extends BaseFragment {

    @BindView(R.id.recyvlerview)
    RecyclerView recyvlerview;
    @BindView(R.id.iv_quesheng)
    ImageView ivQuesheng;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Backing list handed to the adapter when it is built; getData clears and refills it in place.
     */
    private List<ExpressionBean> list =new ArrayList<>();
    private CollectionAdapter mAdapter;

    private int page=1;

    @Override
    public void initData() {
        getData();

    }

    @Override
    public void initView() {

        // The adapter receives this list and the number 2 as its last argument.
        mAdapter = new CollectionAdapter(getContext(), list, 2);
        // Vertical scrolling is turned off in the grid's layout manager, so the two-column grid
        // does not scroll by itself.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyvlerview.setLayoutManager(manager);
        int itemSpace =  getResources().getDimensionPixelSize(R.dimen.zhong);
        // The column count given to the decoration is 2, the same as the grid's span count.
        recyvlerview.addItemDecoration(new SpaceItemDecoration(itemSpace,2));
        recyvlerview.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each pull reloads the full collection; nothing is kept between answers.
                getData();
            }
        });

    }

    private void getData() {
        // 我的收藏
        HashMap<String, Object> maps1 = new HashMap<>();
        // Media type 3 selects which collection items come back; no page or size is sent.
        maps1.put("mediaType", 3);
        HttpUtils.getInstance().POST("/api/app/collect/media/list", maps1, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String msg, Object data_static) {
                if (code == HttpUtils.REQUEST_SUCCEED_CODE) {
                    try {

                        // The list is cleared before parsing, so a malformed response leaves it
                        // empty; the handler then notifies the adapter and ends the refresh.
                        list.clear();
                        // The data must be a bare JSON array; an object or other text throws the
                        // JSONException handled below.
                        JSONArray jsonArray = new JSONArray(data_static.toString());
                        List<ExpressionBean> search_entities = new GsonBuilder().create().fromJson(jsonArray.toString(),
                                new TypeToken<List<ExpressionBean>>() {
                                }.getType());

                        list.addAll(search_entities);
                        // The placeholder is visible only when the refreshed list is empty.
                        if (list != null && list.size() != 0) {
                            ivQuesheng.setVisibility(View.GONE);
                        } else {
                            ivQuesheng.setVisibility(View.VISIBLE);
                        }
                        // Sent on every answer, so the refresh spinner always stops.
                        handler.sendEmptyMessage(1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    // On a failed request the old items stay, and the server message is shown.
                    ToastUtils.showCenter(msg);
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }
    /**
     * Built while the fragment is constructed, so it runs on that thread's looper; message 1
     * notifies the adapter and ends both loading states.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }
    };
    @Override
    public int initLayout() {
        return R.layout.fragment_two_er;
    }
}
