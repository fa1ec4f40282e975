/*
 * Shows the saved collection items of media type 2 in a three-column grid, with pull-to-refresh
 * and no paging. initData and each refresh call getData. getData posts to the collection endpoint
 * and, on success, replaces the shared list with the parsed answer and sets the placeholder's
 * visibility. Every outcome sends message 1 to the handler, which notifies the adapter and ends
 * the loading states.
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
import com.lorritia.doghan.adapter.ExpressionAdapter;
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

public class Fragment_tow_yi extends BaseFragment {

    @BindView(R.id.recyvlerview)
    RecyclerView recyvlerview;
    @BindView(R.id.iv_quesheng)
    ImageView ivQuesheng;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Backing list handed to the adapter when it is built; getData replaces its contents in place
     * on every successful answer.
     */
    private List<ExpressionBean> list =new ArrayList<>();
    private ExpressionAdapter mAdapter;

    @Override
    public void initData() {
        getData();

    }

    @Override
    public void initView() {
        // The adapter receives this list and the number 2 as its last argument.
        mAdapter = new ExpressionAdapter(getContext(), list, 2);
        // Vertical scrolling is turned off in the grid's layout manager, so the three-column grid
        // does not scroll by itself.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyvlerview.setLayoutManager(manager);
        int itemSpace =  getResources().getDimensionPixelSize(R.dimen.zhong);
        // The column count given to the decoration is 3, the same as the grid's span count.
        recyvlerview.addItemDecoration(new SpaceItemDecoration(itemSpace,3));
        recyvlerview.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads the whole collection, since this screen requests no pages.
                getData();
            }
        });
    }

    private void getData() {
        // 我的收藏
        HashMap<String, Object> maps1 = new HashMap<>();
        // Media type 2 selects which collection items the endpoint returns; the request carries no
        // page or size.
        maps1.put("mediaType",2);
        HttpUtils.getInstance().POST("/api/app/collect/media/list", maps1, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String msg, Object data_static) {
                if (code == HttpUtils.REQUEST_SUCCEED_CODE) {
                    try {

                        // The list is cleared before parsing, so if parsing fails the list stays
                        // empty; the handler then notifies the adapter and ends the refresh.
                        list.clear();
                        // Here the data itself must be a JSON array, not an object with a records
                        // key; any other shape throws the JSONException handled below.
                        JSONArray jsonArray = new JSONArray(data_static.toString());
                        List<ExpressionBean> search_entities = new GsonBuilder().create().fromJson(jsonArray.toString(),
                                new TypeToken<List<ExpressionBean>>() {
                                }.getType());

                        list.addAll(search_entities);
                        // The placeholder shows only when the answer holds no items.
                        if (list != null && list.size() != 0) {
                            ivQuesheng.setVisibility(View.GONE);
                        } else {
                            ivQuesheng.setVisibility(View.VISIBLE);
                        }
                        // The notify and the end of refresh go through the handler, on every answer.
                        handler.sendEmptyMessage(1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    // A failed request keeps the previous list and shows the server message.
                    ToastUtils.showCenter(msg);
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }
    /**
     * Built while the fragment is constructed, so it runs on that thread's looper. finishLoadMore
     * is called along with finishRefresh, although this screen only ever starts a refresh.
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
        return R.layout.fragment_two_yi;
    }
}
