/*
 * Checks MainActivity after login. On opening, the account is fetched and cached in Hawk as
 * userinfo plus an isvip flag. The community tab is hidden for a VIP with ads off. Each tab tap
 * shows exactly one matching fragment and selects only its own tab. It also locks the left drawer
 * closed on every tab but the first.
 */
package com.lorritia.doghan.activity;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.lorritia.doghan.AppTest;
import com.lorritia.doghan.bean.UserInfoBean;
import com.lorritia.doghan.fragment.Fragment1;
import com.lorritia.doghan.fragment.Fragment2;
import com.lorritia.doghan.fragment.Fragment3;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    /** The one visible fragment of the activity's bottom tabs. */
    private static Fragment shown(MainActivity activity) {
        // Fails if two fragments are visible at once, so a switch that leaves the old fragment
        // showing is caught. Returns null when none is visible.
        Fragment visible = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals(null, visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void tabsSwitchFragmentsLockDrawerAndCacheAccount() {
        loggedIn("13800000001");
        Hawk.put("isad", "1");
        MainActivity activity = open(MainActivity.class);
        // isvip appears only after the account request completes, so the assertions run after the
        // cache is written.
        waitFor(() -> Hawk.contains("isvip"));
        assertEquals("2", Hawk.get("isvip"));
        assertEquals("13800000001", Hawk.<UserInfoBean>get("userinfo").getPhone());
        assertEquals(View.VISIBLE, activity.shequ.getVisibility());
        assertTrue(shown(activity) instanceof Fragment1);
        assertTrue(activity.tabViews.get(0).isSelected());

        Class<?>[] expected = {Fragment1.class, Fragment2.class, Fragment3.class};
        // Visits tabs 1, 2 and then 0, so returning to the first tab also checks that the drawer
        // unlocks again.
        for (int tab : new int[]{1, 2, 0}) {
            click(activity.tabViews.get(tab));
            assertEquals(expected[tab], shown(activity).getClass());
            for (int i = 0; i < 3; i++) assertEquals(i == tab, activity.tabViews.get(i).isSelected());
            assertEquals(tab == 0 ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                    activity.drawerLayout.getDrawerLockMode(Gravity.LEFT));
        }
    }

    @Test
    public void vipWithoutAdsHidesCommunityTab() {
        loggedIn("13800000002");
        // Marking the stub user VIP before opening makes MainActivity cache "1" instead of the "2"
        // a regular user gets.
        backend.users.get("13800000002").vip = true;
        Hawk.put("isad", "0");
        MainActivity activity = open(MainActivity.class);
        waitFor(() -> Hawk.contains("isvip"));
        assertEquals("1", Hawk.get("isvip"));
        assertEquals(View.GONE, activity.shequ.getVisibility());
        assertTrue(Hawk.<UserInfoBean>get("userinfo").isVip());
    }
}
