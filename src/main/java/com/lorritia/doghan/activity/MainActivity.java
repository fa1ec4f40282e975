/*
 * Main tabbed screen. TabFragmentManager switches three fragments inside tab_content, driven by
 * the three tab views in tabViews. The drawer is unlocked for tab 0 and locked closed for tabs 1
 * and 2. At start-up the screen also fetches account info and caches it, along with a VIP flag, in
 * Hawk. The back key first gives an active video player the chance to consume it.
 */
package com.lorritia.doghan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.lorritia.doghan.R;
import com.lorritia.doghan.base.BaseActivity;
import com.lorritia.doghan.bean.UserInfoBean;
import com.lorritia.doghan.fragment.Fragment1;
import com.lorritia.doghan.fragment.Fragment2;
import com.lorritia.doghan.fragment.Fragment3;
import com.lorritia.doghan.http.HttpUtils;
import com.lorritia.doghan.utils.TabFragmentManager;
import com.lorritia.doghan.utils.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    @BindView(R.id.tab_content)
    FrameLayout tabContent;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.v_template)
    LinearLayout shequ;
    private TabFragmentManager tabFragmentManager;

    /**
     * The id order sets the tab index: 0 home, 1 template, 2 mine. Each view pairs with the
     * fragment at the same position in initView.
     */
    @BindViews({R.id.v_home, R.id.v_template, R.id.v_mine})
    List<LinearLayout> tabViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        GetVip();
    }

    @Override
    public void initView() {

        Fragment[] fragments = new Fragment[]{
                new Fragment1(),
                new Fragment2(),
                new Fragment3()
        };
        // The second tab is made visible only when the cached isad value is "1"; checking contains
        // first means equals is never called on the null that Hawk returns for a missing key.
        if (Hawk.contains("isad")) {

            if (Hawk.get("isad").equals("1")) {
                shequ.setVisibility(View.VISIBLE);
            }
        }


        tabFragmentManager = new TabFragmentManager(
                tabViews.toArray(new View[]{}),
                fragments,
                getSupportFragmentManager(),
                R.id.tab_content

        );
        tabFragmentManager.showSelect(0);
        // Returning true lets every switch go ahead; the listener only sets the drawer lock for
        // the chosen index.
        tabFragmentManager.setOnCanSelectTabListener(index -> {
            if (index == 0 || index == 4) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            } else {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            }
            return true;

        });

    }

    @Override
    public void onBackPressed() {
        // backPress returns true when a player handled the back action, and then the activity must
        // not also close.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_main;
    }

    /**
     * Posts with no parameters. On success the data is parsed into UserInfoBean and cached under
     * userinfo, and isvip is set to "1" or "2" from isVip().
     */
    private void GetVip() {

        Map<String, Object> map = new HashMap<>();
        HttpUtils.getInstance().POST("/api/app/user/account/info", map, (code, msg, data) -> {

            if (code == HttpUtils.REQUEST_SUCCEED_CODE) {
                try {
                    // Going through JSONObject first means a reply that is not an object fails
                    // with JSONException before Gson runs.
                    JSONObject jsonObject = new JSONObject(data.toString());
                    UserInfoBean userInfoBean = new Gson().fromJson(jsonObject.toString(), UserInfoBean.class);
                    Hawk.put("userinfo",userInfoBean);
                    if (userInfoBean.isVip()) {
                        Hawk.put("isvip","1");
                    } else {
                        Hawk.put("isvip","2");

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {

                ToastUtils.showCenter(msg);
            }

        });
    }
}
