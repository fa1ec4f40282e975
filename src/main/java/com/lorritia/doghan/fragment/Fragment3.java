/*
 * Shows the user's profile header and a menu of buttons, each of which opens another screen.
 * initData and pull-to-refresh both call getData, which posts to the account-info endpoint. It
 * then fills in the name and avatar and stores the parsed UserInfoBean and a VIP flag in Hawk.
 */
package com.lorritia.doghan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorritia.doghan.R;
import com.lorritia.doghan.activity.CollectionActivity;
import com.lorritia.doghan.activity.HelpCenterActivity;
import com.lorritia.doghan.activity.MessegActivity;
import com.lorritia.doghan.activity.OpeningVipActivity;
import com.lorritia.doghan.activity.SettingActivity;
import com.lorritia.doghan.base.BaseFragment;
import com.lorritia.doghan.bean.UserInfoBean;
import com.lorritia.doghan.http.HttpUtils;
import com.lorritia.doghan.utils.ToastUtils;
import com.lorritia.doghan.view.TextviewTepy;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment3 extends BaseFragment {
    @BindView(R.id.tv_my)
    TextviewTepy tvMy;
    @BindView(R.id.my_head)
    CircleImageView myHead;
    @BindView(R.id.my_name)
    TextviewTepy myName;
    @BindView(R.id.my_qianm)
    TextviewTepy myQianm;
    @BindView(R.id.bt_openvip)
    LinearLayout btOpenvip;
    @BindView(R.id.bt_mymess)
    RelativeLayout btMymess;
    @BindView(R.id.bt_shoucang)
    RelativeLayout btShoucang;
    @BindView(R.id.bt_dongtai)
    RelativeLayout btDongtai;
    @BindView(R.id.bt_jianyi)
    RelativeLayout btJianyi;
    @BindView(R.id.mine_smartrefresh)
    SmartRefreshLayout mineSmartrefresh;

    @Override
    public void initData() {
            getData();
    }

    @Override
    public void initView() {
        mineSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @OnClick({R.id.bt_dongtai, R.id.bt_jianyi, R.id.bt_mymess, R.id.bt_openvip, R.id.bt_shoucang, R.id.my_head})
    public void onClick(View view) {
        // Both bt_dongtai and my_head open SettingActivity. An id not listed here does nothing.
        switch (view.getId()) {
            case R.id.bt_dongtai:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.bt_jianyi:
                startActivity(new Intent(getContext(), HelpCenterActivity.class));
                break;
            case R.id.bt_mymess:
                startActivity(new Intent(getContext(), MessegActivity.class));
                break;
            case R.id.bt_openvip:
                startActivity(new Intent(getContext(), OpeningVipActivity.class));
                break;
            case R.id.bt_shoucang:
                startActivity(new Intent(getContext(), CollectionActivity.class));
                break;
            case R.id.my_head:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
        }
    }
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.getInstance().POST("/api/app/user/account/info", map, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String msg, Object jsonData) {
                // The spinner is stopped before the code is checked, so it ends on success, server
                // error and parse failure alike.
                mineSmartrefresh.finishRefresh();
                if (code == HttpUtils.REQUEST_SUCCEED_CODE){
                    try {
                        // jsonData is read as a JSONObject, which throws JSONException when the
                        // answer is not an object, and is then turned back into text for Gson.
                        JSONObject object=new JSONObject(jsonData.toString());
                        UserInfoBean userInfoBean=new Gson().fromJson(object.toString(),UserInfoBean.class);
                        // The whole bean is cached under "userinfo", replacing any earlier value
                        // on each refresh.
                        Hawk.put("userinfo",userInfoBean);
                        myName.setText(userInfoBean.getNickName());
                        // The avatar URL goes straight to Picasso. A new load into myHead replaces
                        // any load still pending for that view.
                        Picasso.with(getContext()).load(userInfoBean.getHeadImgUrl()).into(myHead);
                        // The VIP flag is stored as a string, "1" for a VIP and "2" otherwise, not
                        // as a boolean.
                        if (userInfoBean.isVip()){
                            Hawk.put("isvip","1");
                        }else {
                            Hawk.put("isvip","2");
                        }
                    } catch (JSONException e) {
                        // If the JSON cannot be parsed, the screen keeps what it showed before and
                        // nothing is cached.
                        e.printStackTrace();
                    }
                }else {
                    // A server error shows the returned message, and the cached values stay as
                    // they were.
                    ToastUtils.showCenter(msg);
                }
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_san;
    }
}
