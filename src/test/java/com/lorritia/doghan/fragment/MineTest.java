/*
 * Checks the profile tab of MainActivity. It opens the tab, waits until the profile loaded from
 * the stub backend is shown and stored in Hawk, changes the user on the backend, and pulls to
 * refresh. It then taps each entry and checks which activity that entry starts. The user is marked
 * VIP before the activity opens, so the first profile load already carries that state.
 */
package com.lorritia.doghan.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorritia.doghan.AppTest;
import com.lorritia.doghan.R;
import com.lorritia.doghan.activity.CollectionActivity;
import com.lorritia.doghan.activity.HelpCenterActivity;
import com.lorritia.doghan.activity.MainActivity;
import com.lorritia.doghan.activity.MessegActivity;
import com.lorritia.doghan.activity.OpeningVipActivity;
import com.lorritia.doghan.activity.SettingActivity;
import com.lorritia.doghan.bean.UserInfoBean;
import com.lorritia.doghan.stub.StubBackend;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MineTest extends AppTest {

    @Test
    public void profileShownRefreshedAndEntriesOpenTheirScreens() {
        loggedIn("13800000008");
        StubBackend.User user = backend.users.get("13800000008");
        // Set before open(), so the first profile fetch returns a VIP user and stores "1" under
        // "isvip".
        user.vip = true;
        MainActivity main = open(MainActivity.class);
        // Fragment1's inner tabs reuse the ids v_home/v_mine: take the bottom bar's own.
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_content).getParent()).getChildAt(2);
        click(bar.findViewById(R.id.v_mine));
        // The bottom bar tags fragments by position, so "2" is the profile tab.
        View mine = main.getSupportFragmentManager().findFragmentByTag("2").getView();
        TextView name = mine.findViewById(R.id.my_name);
        waitFor(() -> user.nickName.equals(name.getText().toString()));
        assertEquals(user.userUniqueCode, ((UserInfoBean) Hawk.get("userinfo")).getUserUniqueCode());
        assertEquals("1", Hawk.get("isvip"));

        // Holding backend's monitor publishes the new name to any thread that later locks the same
        // object.
        synchronized (backend) {
            user.nickName = "阿黄";
        }
        // A positive distance refreshes the profile, which re-fetches the user.
        pull(mine.findViewById(R.id.mine_smartrefresh), 200);
        waitFor(() -> "阿黄".equals(name.getText().toString()));

        while (nextStarted() != null) ;
        // Parallel arrays: ids[i] must open screens[i], and both entries bt_dongtai and my_head
        // open SettingActivity.
        int[] ids = {R.id.bt_dongtai, R.id.my_head, R.id.bt_jianyi, R.id.bt_mymess, R.id.bt_openvip, R.id.bt_shoucang};
        Class<?>[] screens = {SettingActivity.class, SettingActivity.class, HelpCenterActivity.class,
                MessegActivity.class, OpeningVipActivity.class, CollectionActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(mine.findViewById(ids[i]));
            Intent next = nextStarted();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }
}
