/*
 * Shows a paged list of moments, five per page: pull-to-refresh reloads from page 1 and load-more
 * extends it one page at a time. getData posts the page number, parses the records into
 * DongTaiBean, replaces or appends to the shared list and toggles an empty-state image. A Handler
 * message then refreshes the adapter and stops both spinners. page and size carry state between
 * requests, and size (the length of the last page) decides whether load-more may ask for another.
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
import com.lorritia.doghan.adapter.DongTaiAdapter;
import com.lorritia.doghan.base.BaseFragment;
import com.lorritia.doghan.bean.DongTaiBean;
import com.lorritia.doghan.http.HttpUtils;
import com.lorritia.doghan.utils.ToastUtils;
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

public class Fragment2 extends BaseFragment {
    @BindView(R.id.recyvlerview)
    RecyclerView recyvlerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_quesheng)
    ImageView ivQuesheng;
    @BindView(R.id.bt_iv)
    ImageView btIv;
    private DongTaiAdapter mAdapter;
    private int page = 1;
    /**
     * Item count of the last answer. It starts at 0, so load-more is refused until a full page has
     * arrived.
     */
    private int size;
    private List<DongTaiBean> list = new ArrayList<>();
    @Override
    public void initData() {
            getData();
    }

    @Override
    public void initView() {
        mAdapter = new DongTaiAdapter(getContext(), list);
        // With one span the grid is a single column. Vertical scrolling is switched off here, so
        // the RecyclerView does not scroll by itself.
        recyvlerview.setLayoutManager(new GridLayoutManager(getContext(), 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyvlerview.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A last page shorter than the page size of 5 means the end was reached. For
                // example, 3 records gives size 3, so this stops without moving page.
                if (size<5){
                    ToastUtils.showCenter("没有更多数据");
                    refreshLayout.finishLoadMore();
                    return;
                }
                page++;
                getData();
            }
        });
    }

    /**
     * Created without a Looper, the Handler posts to the thread that built the fragment, so the
     * adapter and spinner calls run there.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Both finish calls run after every answer, so whichever gesture started the load gets
            // stopped.
            if (msg.what==1){
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }
    };

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // page is read from the field when the request is built. pageSize must stay in step with
        // the check of 5 in onLoadMore.
        map.put("page", page);
        map.put("pageSize", 5);
        HttpUtils.getInstance().POST("/api/app/moment/list", map, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String msg, Object jsonData) {
                if (code == HttpUtils.REQUEST_SUCCEED_CODE){
                    try {
                        JSONObject object=new JSONObject(jsonData.toString());
                        JSONArray jsonArray=object.getJSONArray("records");
                        List<DongTaiBean> list1=new GsonBuilder().create().fromJson(jsonArray.toString(),new TypeToken<List<DongTaiBean>>(){}.getType());
                        size=list1.size();
                        // Page 1 replaces the list, so a refresh does not append duplicates; later
                        // pages append.
                        if (page==1){
                            list.clear();
                        }
                        list.addAll(list1);
                        if (list!=null&&list.size()!=0){
                            ivQuesheng.setVisibility(View.GONE);
                        }else {
                            ivQuesheng.setVisibility(View.VISIBLE);
                        }
                        handler.sendEmptyMessage(1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // An unparseable answer also rolls page back, so the next load-more asks
                        // for the same page again.
                        if (page>1) page--;
                        handler.sendEmptyMessage(1);
                    }
                }else {
                    // A failed page is given back, and both spinners stop.
                    ToastUtils.showCenter(msg);
                    if (page>1) page--;
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_er;
    }
}
