package com.lorritia.doghan;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lorritia.doghan.activity.WebActivity;
import com.lorritia.doghan.stub.StubBackend;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: a fresh stand-in backend per test, and helpers to wait for its answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StubBackend.startForApp();
        // EventBus's default instance is static: screens of earlier tests must not receive this test's events.
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds; the backend answers on OkHttp's threads. */
    protected void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            sleep(10);
        }
        fail("condition not reached");
    }

    /** Lets pending answers arrive and runs the main looper's clock forward. */
    protected void settle(long millis) {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Logs the phone in on the backend and stores the login as LoginActivity does. */
    protected String loggedIn(String phone) {
        String token = backend.login(phone);
        Hawk.put("loginToken", token);
        Hawk.put("isLogin", "1");
        return token;
    }

    protected <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return start(type, new Intent(app(), type)).get();
    }

    /** The next activity the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Clicks a link and checks that it opens WebActivity with this title and URL. */
    protected void link(View view, String title, String url) {
        click(view);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(title, web.getStringExtra("title"));
        assertEquals(url, web.getStringExtra("url"));
    }

    /** Text of the latest toast (ToastUtils shows its text in a custom view). */
    protected String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        TextView text = toast.getView().findViewById(R.id.tv_toast);
        return text.getText().toString();
    }

    /** Drags on a refresh layout: dy > 0 pulls down (refresh), dy < 0 pulls up (load more), from that end of its list. */
    protected static void pull(ViewGroup layout, int dy) {
        layout.getChildAt(0).scrollTo(0, dy > 0 ? 0 : 1000000);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** With the backend gone a pull fails with a toast; its spinner must stop, so the next pull asks again. */
    protected void failedPullEnds(ViewGroup layout) {
        backend.stop();
        for (int i = 0; i < 2; i++) {
            int shown = ShadowToast.shownToastCount();
            pull(layout, 200);
            waitFor(() -> ShadowToast.shownToastCount() > shown);
            assertEquals("服务器异常", lastToast());
        }
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
