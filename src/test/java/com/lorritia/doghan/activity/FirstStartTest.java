/*
 * Runs StartActivity through its start-up branches against the backend, watching Hawk's "isfirst"
 * and "isad" keys and the next started activity. Agreeing stores "1" and registers one device,
 * declining stores "0"; after the permission answer the options fill "isad", then LoginActivity
 * follows without a login and MainActivity with one. Further cases cover the splash ad for a
 * returning user, the agreement links, and a rejected sign that shows the backend's message and
 * stores nothing.
 */
package com.lorritia.doghan.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.FrameLayout;

import com.lorritia.doghan.AppTest;
import com.lorritia.doghan.R;
import com.lorritia.doghan.application.MyApplication;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FirstStartTest extends AppTest {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Robolectric does not deliver the permission result itself, so it is passed back by hand with
     * request code 10000 and one result for each permission.
     */
    private void answerPermissions(StartActivity activity, int result) {
        activity.onRequestPermissionsResult(10000, PERMISSIONS, new int[]{result, result});
    }

    private void assertNext(Class<?> type) {
        Intent next = nextStarted();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
    }

    @Test
    public void agreeRegistersGrantsChecksVersionAndEndsOnLogin() {
        StartActivity activity = open(StartActivity.class);
        // tongyi is the agree button of the first-start dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tongyi));
        // Registration answers asynchronously, so the flag is polled rather than read at once.
        waitFor(() -> Hawk.contains("isfirst"));
        assertEquals("1", Hawk.get("isfirst"));
        assertEquals(1, backend.devices.size());
        assertNotNull(shadowOf(activity).getLastRequestedPermission());

        shadowOf(app()).grantPermissions(PERMISSIONS);
        // The app-level grant is set as well, so a later check of the permissions agrees with the
        // result passed in.
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        waitFor(() -> Hawk.contains("isad"));
        // ENABLE_AD is not set in this test, giving "0"; the returning-user test sets it and gets
        // "1".
        assertEquals("0", Hawk.get("isad"));
        assertNext(LoginActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void returningAcceptedUserWithPermissionsSeesSplashAdThenMain() {
        Hawk.put("isfirst", "1");
        loggedIn("13800000001");
        // Turns the ad option on in the backend before the screen asks for its options.
        backend.options.put("ENABLE_AD", "1");
        shadowOf(app()).grantPermissions(PERMISSIONS);
        StartActivity activity = open(StartActivity.class);
        waitFor(() -> Hawk.contains("isad"));
        // With both permissions already granted no request is made.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals("1", Hawk.get("isad"));
        FrameLayout container = activity.findViewById(R.id.splash_container);
        // One child in the splash container is the ad view placed there.
        assertEquals(1, container.getChildCount());
        // MainActivity must not start while the ad is still running.
        assertNull(nextStarted());

        settle(3100); // the ad ends and posts "adover"
        assertNext(MainActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeRegistersAndMovesOnWithoutPermissionStep() {
        StartActivity activity = open(StartActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.butongyi));
        // The toast is read right after the click, before any backend answer has arrived.
        assertEquals("拒绝权限部分功能将无法使用", lastToast());
        waitFor(() -> Hawk.contains("isfirst"));
        assertEquals("0", Hawk.get("isfirst"));
        assertEquals(1, backend.devices.size());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // No "isad" means the options are never loaded on the decline path.
        assertFalse(Hawk.contains("isad"));
        assertNext(LoginActivity.class);
    }

    @Test
    public void agreementLinksOpenWebPagesAndKeepTheDialog() {
        open(StartActivity.class);
        link(ShadowDialog.getLatestDialog().findViewById(R.id.yonghuxieyi), "用户协议", "http://cdn.file.example/htm/user.html");
        link(ShadowDialog.getLatestDialog().findViewById(R.id.yinsizhengce), "隐私政策", "http://cdn.file.example/htm/index.html");
        // Following both links leaves the agreement dialog showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void declinedUserNotLoggedInGoesStraightToLogin() {
        Hawk.put("isfirst", "0");
        open(StartActivity.class);
        assertNext(LoginActivity.class);
        // settle(0) lets any pending request finish, so an empty device list really means no
        // registration was sent.
        settle(0);
        assertTrue(backend.devices.isEmpty());
    }

    @Test
    public void declinedLoggedInUserRegistersAgainAndDenialStillLoadsOptions() {
        Hawk.put("isfirst", "0");
        loggedIn("13800000002");
        StartActivity activity = open(StartActivity.class);
        // A logged-in user who had declined registers again, which turns the stored "0" into "1".
        waitFor(() -> "1".equals(Hawk.get("isfirst")));
        assertEquals(1, backend.devices.size());
        assertNotNull(shadowOf(activity).getLastRequestedPermission());

        // Even with both permissions denied the options still load and MainActivity follows.
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        waitFor(() -> Hawk.contains("isad"));
        assertNext(MainActivity.class);
    }

    @Test
    public void failedRegistrationShowsTheMessageAndStays() {
        // The key is a static field, so it is restored in finally; otherwise later tests in the
        // same run would sign with the wrong value.
        String secret = MyApplication.appSecretKey;
        MyApplication.appSecretKey = "wrong"; // the backend rejects the sign
        try {
            StartActivity activity = open(StartActivity.class);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tongyi));
            waitFor(() -> "签名错误".equals(lastToast()));
            // A failed registration stores no flag, adds no device, starts nothing and leaves the
            // activity open.
            assertFalse(Hawk.contains("isfirst"));
            assertTrue(backend.devices.isEmpty());
            assertNull(nextStarted());
            assertFalse(activity.isFinishing());
        } finally {
            MyApplication.appSecretKey = secret;
        }
    }
}
