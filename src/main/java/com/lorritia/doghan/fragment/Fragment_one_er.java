/*
 * Shows a three-column grid from the video list endpoint with type 2, eighteen items per page.
 * Pull-to-refresh reloads page 1 and load-more fetches the next page. getData(page) posts the
 * request, parses the records into ExpressionBean and replaces or appends to the shared list. A
 * Handler message then refreshes the adapter and stops both spinners. The field page tracks the
 * last page requested, and size (the length of the last answer) decides whether load-more may go
 * on.
 */
package com.lorritia.doghan.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_one_er extends BaseFragment {

    @BindView(R.id.recyvlerview)
    RecyclerView recyvlerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_quesheng)
    ImageView ivQuesheng;
    private ExpressionAdapter mAdapter;
    private List<ExpressionBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * Starts at 0, so load-more is refused until a full page of 18 has arrived.
     */
    private int size=0;

    @Override
    public void initData() {
        getData(page);
    }
    /**
     * Runs the adapter and spinner work on the thread that created the fragment. Message 1 is the
     * only one it acts on.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }
    };
    @Override
    public void initView() {
        mAdapter = new ExpressionAdapter(getContext(), list, 1);
        recyvlerview.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The spacing is the dimension resource in pixels, paired with the span count 3 to match
        // the grid.
        int spaceHeight = getResources().getDimensionPixelSize(R.dimen.zhong);
        recyvlerview.addItemDecoration(new SpaceItemDecoration(spaceHeight, 3));
        recyvlerview.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                getData(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 18 is the page size sent in getData. A full page of 18 allows another request,
                // while 12 records, for example, means the last page was reached and page stays as
                // it is.
                if (size<18){
                    ToastUtils.showCenter("没有更多数据");
                    refreshLayout.finishLoadMore();
                    return;
                }
                page++;
                getData(page);
            }
        });
    }



    /**
     * The parameter page shadows the field. The request and the callback use the value passed in,
     * and only the rollback writes the field.
     */
    private void getData(int page) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("page",page);
        map.put("pageSize",18);
        map.put("type",2);
        HttpUtils.getInstance().POST("/api/app/video/list", map, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String msg, Object jsonData) {
                if (code == HttpUtils.REQUEST_SUCCEED_CODE){
                    try {
                        JSONObject object=new JSONObject(jsonData.toString());
                        JSONArray jsonArray=object.getJSONArray("records");
                        List<ExpressionBean> list1=new GsonBuilder().create().fromJson(jsonArray.toString(),new TypeToken<List<ExpressionBean>>(){}.getType());
                        size=list1.size();
                        // Page 1 clears the old items first, so a refresh replaces the grid
                        // instead of adding to it.
                        if (page==1){
                            list.clear();
                        }
                        list.addAll(list1);
                        // The empty-state image shows only when no items are held after merging.
                        if (list!=null&&list.size()!=0){
                            ivQuesheng.setVisibility(View.GONE);
                        }else {
                            ivQuesheng.setVisibility(View.VISIBLE);
                        }
                        handler.sendEmptyMessage(1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // For example, load-more moves the field to 3 and requests page 3. A bad
                        // answer sets the field back to 2, so the next load-more asks for page 3
                        // again.
                        if (page>1) Fragment_one_er.this.page=page-1;
                        handler.sendEmptyMessage(1);
                    }
                }else {
                    // A failed page is given back, and both spinners stop.
                    ToastUtils.showCenter(msg);
                    if (page>1) Fragment_one_er.this.page=page-1;
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_one_er;
    }
}
