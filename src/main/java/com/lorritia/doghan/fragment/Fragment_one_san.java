/*
 * Shows a two-column grid of entries that are fetched page by page, eight per page, from the video
 * list endpoint with type 3, and supports pull-to-refresh and load-more. initView builds the
 * adapter over the shared list and wires both gestures to getData. getData posts the request. Its
 * callback replaces the list on page 1 or appends to it on later pages, records how many entries
 * came back, and sends message 1 to the handler. The handler notifies the adapter and stops both
 * spinners. The size of the last page decides whether load-more asks for another page.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_one_san extends BaseFragment {

    @BindView(R.id.recyvlerview)
    RecyclerView recyvlerview;
    @BindView(R.id.iv_quesheng)
    ImageView ivQuesheng;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Backing list handed to the adapter at construction; getData only changes it in place, by
     * clearing and appending, and the handler then calls notifyDataSetChanged.
     */
    private List<ExpressionBean> list =new ArrayList<>();
    private CollectionAdapter mAdapter;

    /**
     * Next page to request, starting at 1; refresh resets it to 1, load-more raises it, and a
     * failed request lowers it again.
     */
    private int page=1;
    /**
     * Count of entries in the most recent successful page; it starts at 0, so a load-more before
     * the first answer reports no more data. If 8 come back, load-more asks for the next page; if
     * 3 come back, it stops there.
     */
    private int size;

    @Override
    public void initData() {
        getData(page);

    }

    @Override
    public void initView() {

        mAdapter = new CollectionAdapter(getContext(), list, 1);
        // Vertical scrolling is turned off in the grid's layout manager, so the two-column grid
        // does not scroll by itself.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyvlerview.setLayoutManager(manager);
        // Spacing comes from the zhong dimension, and the decoration applies it between the cells
        // of the 2-column grid.
        int itemSpace =  getResources().getDimensionPixelSize(R.dimen.zhong);
        recyvlerview.addItemDecoration(new SpaceItemDecoration(itemSpace,2));
        recyvlerview.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the callback clear the list before it adds the
                // answer.
                page=1;
                getData(page);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上一页不满一页，说明已经没有更多数据
                if(size<8){
                    ToastUtils.showCenter("没有更多数据");
                    refreshLayout.finishLoadMore();
                }else{
                    // Page is advanced before the request; a failed request rolls it back.
                    page++;
                    getData(page);
                }
            }
        });
    }

    /**
     * The parameter shadows the field, so the callback reads the requested page from the parameter
     * and writes the rollback through Fragment_one_san.this. Example: load-more raises the field
     * to 3; if that request fails, the field goes back to 2, while a failed page 1 leaves it at 1.
     */
    private void getData(final int page) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        // This 8 is the same number the load-more listener compares size against, so a full page
        // means more may follow.
        maps.put("pageSize", 8);
        maps.put("type",3);
        //表情视频
        HttpUtils.getInstance().POST("/api/app/video/list", maps, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String msg, Object data_static) {
                if (code == HttpUtils.REQUEST_SUCCEED_CODE) {
                    JSONArray jsonArray = null;
                    try {
                        // The entries sit under records in the data object; a missing key or
                        // non-object data throws the JSONException handled below.
                        jsonArray = new JSONObject(data_static.toString()).getJSONArray("records");
                        List<ExpressionBean> search_entities = new GsonBuilder().create().fromJson(jsonArray.toString(),
                                new TypeToken<List<ExpressionBean>>() {
                                }.getType());

                        // Stored for this page alone, before it is merged, so the next load-more
                        // judges only the last answer.
                        size =search_entities.size();
                        if(page==1){
                            list.clear();
                        }
                        list.addAll(search_entities);
                        // The placeholder image shows only when the list is empty after this
                        // answer; otherwise it is hidden.
                        if (list != null && list.size() != 0) {
                            ivQuesheng.setVisibility(View.GONE);
                        } else {
                            ivQuesheng.setVisibility(View.VISIBLE);
                        }
                        // The adapter update and the end of both spinners are done in the handler.
                        handler.sendEmptyMessage(1);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (page > 1) Fragment_one_san.this.page = page - 1;
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    // A failed page is given back, and both spinners stop.
                    ToastUtils.showCenter(msg);
                    if (page > 1) Fragment_one_san.this.page = page - 1;
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }
    /**
     * Built while the fragment is constructed, so it runs on that thread's looper; message 1 is
     * the only message it acts on.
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
        return R.layout.fragment_one_san;
    }
}
