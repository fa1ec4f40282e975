/*
 * Paged message list with pull-to-refresh, load-more and a clear-all action. page holds the page
 * to request, size holds the count the last successful reply returned, and list is the collection
 * given to MsgAdapter, which is changed in place and never reassigned. getMessageList posts page
 * with a fixed page size of 5, merges the reply into list and signals the handler. The handler
 * refreshes the adapter, stops both spinners and toggles the empty-state image. delAll empties the
 * list once the server confirms.
 */
package com.lorritia.doghan.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorritia.doghan.R;
import com.lorritia.doghan.adapter.MsgAdapter;
import com.lorritia.doghan.base.BaseActivity;
import com.lorritia.doghan.bean.MsgBean;
import com.lorritia.doghan.http.HttpUtils;
import com.lorritia.doghan.utils.ToastUtils;
import com.lorritia.doghan.view.TextviewTepy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class MessegActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextviewTepy titleTv;
    @BindView(R.id.title_iv)
    ImageView titleIv;
    @BindView(R.id.title_tv_right)
    TextviewTepy titleTvRight;
    @BindView(R.id.recyvlerview)
    RecyclerView recyvlerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_quesheng)
    ImageView ivQuesheng;
    private List<MsgBean> list = new ArrayList<>();
    private MsgAdapter msgAdapter;
    private int page = 1;
    /**
     * size starts at 0, so a load-more before any successful fetch reports that there is no more
     * data.
     */
    private int size;

    @Override
    public void initData() {

        getMessageList();

    }

    @Override
    public void initView() {
        titleTvRight.setText("清空");
        titleTvRight.setVisibility(View.VISIBLE);
        titleTv.setText("消息");
        msgAdapter = new MsgAdapter(this, list);
        // Vertical scrolling is turned off in the layout manager, and a span count of 1 makes it a
        // single column.
        GridLayoutManager layoutmanage = new GridLayoutManager(this, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyvlerview.setLayoutManager(layoutmanage);
        recyvlerview.setAdapter(msgAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout1) {
                // Refresh restarts at page 1, so the next successful reply replaces the list
                // rather than extending it.
                page = 1;
                getMessageList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout1) {
                // A full page holds 5 items, so fewer than 5 means the last page came back short.
                // For example, a reply of 3 messages sets size to 3, and the next load-more only
                // stops its spinner.
                if (size < 5) {
                    ToastUtils.showCenter("没有更多数据");
                    refreshLayout1.finishLoadMore();
                } else {
                    // Page is advanced before the request; a failed request rolls it back.
                    page++;
                    getMessageList();
                }

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_messeg;
    }


    /**
     * The back controls close the screen; the right-hand title text, labelled for clearing, calls
     * delAll.
     */
    @OnClick({R.id.back_iv, R.id.back_ll, R.id.title_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.back_ll:
                finish();
                break;
            case R.id.title_tv_right:
                delAll();
                break;
        }
    }

    /**
     * A Handler created with no Looper argument is tied to the thread that builds the activity, so
     * these updates run there whichever thread delivers the network callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is the only one sent. It ends whichever spinner is active and shows the
            // empty image when list holds nothing.
            switch (msg.what) {
                case 0:
                    msgAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    if (list == null || list.size() == 0) {
                        ivQuesheng.setVisibility(View.VISIBLE);
                    } else {
                        ivQuesheng.setVisibility(View.GONE);
                    }

                    break;
            }

        }
    };

    /**
     * Sends no parameters. On success the local list is cleared without a refetch, and the empty
     * image is shown directly rather than through the handler, so the spinners are not touched.
     */
    private void delAll() {
        Map<String, Object> map = new HashMap<>();
        HttpUtils.getInstance().POST("/api/base/message/delAll", map, (code, msg, data) -> {
            if (code == HttpUtils.REQUEST_SUCCEED_CODE) {
                list.clear();
                msgAdapter.notifyDataSetChanged();
                ivQuesheng.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showCenter(msg);
            }
        });
    }

    private void getMessageList() {
        Map<String, Object> map = new HashMap<>();
        // page 页码  pageSize 数量
        map.put("page", page);
        // This page size of 5 must match the threshold used in onLoadMore.
        map.put("pageSize", 5);
        HttpUtils.getInstance().POST("/api/base/message/list", map, (code, msg, data) -> {
            if (code == HttpUtils.REQUEST_SUCCEED_CODE) {
                try {
                    // Reparsing as a JSONArray means a reply that is not an array fails with
                    // JSONException before Gson runs.
                    JSONArray jsonArray = new JSONArray(data.toString());
                    Gson gson = new GsonBuilder().create();
                    List<MsgBean> message = gson.fromJson(jsonArray.toString(), new TypeToken<List<MsgBean>>() {
                    }.getType());
                    // size comes from this reply alone: a reply of 5 allows another load-more, and
                    // anything less ends paging.
                    size = message.size();
                    // first page replaces the list instead of appending to it
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(message);
                    handler.sendEmptyMessage(0);
                } catch (JSONException e) {
                    // On a parse failure the page is given back and both spinners stop.
                    e.printStackTrace();
                    // The guard keeps a failed refresh at page 1; a failed load of page 3 goes
                    // back to 2, so the next load-more asks for page 3 again.
                    if (page > 1) page--;
                    handler.sendEmptyMessage(0);
                }
            } else {
                // When the server returns an error, it is shown, the failed page is given back
                // and both spinners stop.
                ToastUtils.showCenter(msg);
                if (page > 1) page--;
                handler.sendEmptyMessage(0);
            }
        });
    }

}
