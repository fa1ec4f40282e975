/*
 * Tests the settings screen. The two agreement rows open WebActivity with a url and title.
 * Clearing the cache asks first, then shows a loading dialog for exactly two seconds before a done
 * toast. Logout, once confirmed, finishes every live screen and removes the token, userinfo and
 * isvip from Hawk. It also sets isLogin to "0" and opens LoginActivity.
 */
package com.lorritia.doghan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lorritia.doghan.AppTest;
import com.lorritia.doghan.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTest {

    /**
     * Checks the three values WebActivity takes from its intent: the target class and the url and
     * title extras.
     */
    private void assertWeb(Intent intent, String url, String title) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(title, intent.getStringExtra("title"));
    }

    @Test
    public void agreementsOpenWebAndCacheClearTakesTwoSeconds() {
        SettingActivity activity = open(SettingActivity.class);
        click(activity.findViewById(R.id.rl_yonghuxieyi));
        assertWeb(nextStarted(), "http://cdn.file.example/htm/user.html", "用户协议");
        click(activity.findViewById(R.id.rl_yinsizhengce));
        assertWeb(nextStarted(), "http://cdn.file.example/htm/index.html", "隐私政策");

        click(activity.findViewById(R.id.rl_qinchuhuancun));
        Dialog prompt = ShadowDialog.getLatestDialog();
        click(prompt.findViewById(R.id.dialog_tv_qx));
        assertFalse(prompt.isShowing());
        // Cancelling opens no further dialog, so the latest one is still the dismissed prompt.
        assertSame(prompt, ShadowDialog.getLatestDialog());

        click(activity.findViewById(R.id.rl_qinchuhuancun));
        prompt = ShadowDialog.getLatestDialog();
        click(prompt.findViewById(R.id.dialog_tv_qd));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotSame(prompt, loading);
        assertEquals("正在清理", ((TextView) loading.findViewById(R.id.loading_tv)).getText().toString());
        // After 1999 ms the loading dialog is still up, and one more millisecond closes it, so the
        // delay is exactly 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(loading.isShowing());
        // The confirm prompt must be closed as well, not only the loading dialog.
        assertFalse(prompt.isShowing());
        assertEquals("清理完成", lastToast());
    }

    @Test
    public void logoutFinishesOpenScreensClearsLoginAndOpensLogin() {
        loggedIn("13800000011");
        MainActivity main = open(MainActivity.class);
        waitFor(() -> Hawk.contains("isvip")); // MainActivity caches the account
        // A destroyed screen has left ActivityCollectorUtil's list, so logout does not finish it.
        ActivityController<TestActivity> gone = start(TestActivity.class, new Intent(app(), TestActivity.class));
        gone.destroy();
        SettingActivity setting = open(SettingActivity.class);
        // The user id row shows the unique code from the account MainActivity cached.
        assertEquals(backend.users.get("13800000011").userUniqueCode,
                ((TextView) setting.findViewById(R.id.tv_yonghuid)).getText().toString());
        while (nextStarted() != null) ;

        click(setting.findViewById(R.id.tuichu));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_qd));
        // Both screens still open at logout are finished.
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        assertFalse(gone.get().isFinishing());
        // Logout removes the cached keys, but keeps isLogin with the value "0".
        assertFalse(Hawk.contains("loginToken"));
        assertEquals("0", Hawk.get("isLogin"));
        assertFalse(Hawk.contains("userinfo"));
        assertFalse(Hawk.contains("isvip"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
