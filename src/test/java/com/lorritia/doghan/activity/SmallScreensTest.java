/*
 * Covers several small screens. The moments screen's publish button opens the release screen,
 * whose other buttons start nothing and leave it open. The file preview loads an image from the
 * stub backend and closes on a tap or a touch. The web page shows its title and loads its url. A
 * test screen shows fixed text.
 */
package com.lorritia.doghan.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorritia.doghan.AppTest;
import com.lorritia.doghan.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SmallScreensTest extends AppTest {

    /**
     * Assumes the view is a TextView; any other view fails the test with a cast error.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void myMomentsOpensReleaseWhoseOtherTapsDoNothing() {
        MyDynamicActivity dynamic = open(MyDynamicActivity.class);
        assertEquals("我的动态", text(dynamic.findViewById(R.id.title_tv)));
        View publish = dynamic.findViewById(R.id.title_tv_right);
        assertEquals("发布", text(publish));
        assertEquals(View.VISIBLE, publish.getVisibility());
        click(publish);
        // Publish is the only button here that starts another screen.
        assertEquals(MyReleaseActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(dynamic.findViewById(R.id.back_ll));
        assertTrue(dynamic.isFinishing());

        MyReleaseActivity release = open(MyReleaseActivity.class);
        assertEquals("我的动态", text(release.findViewById(R.id.title_tv)));
        assertEquals("确定", text(release.findViewById(R.id.title_tv_right)));
        // Confirm and the add button neither start a screen nor close this one; only the back icon
        // does.
        click(release.findViewById(R.id.title_tv_right));
        click(release.findViewById(R.id.fb_jia));
        assertNull(nextStarted());
        assertFalse(release.isFinishing());
        click(release.findViewById(R.id.back_iv));
        assertTrue(release.isFinishing());
    }

    @Test
    public void previewShowsTheFileAndClosesOnTapOrTouch() {
        // The file extra is a full address on the stub backend, so the preview fetches a real
        // image.
        Intent intent = new Intent(app(), LookCodeActivity.class).putExtra("file", backend.url() + "/media/pic1.png");
        LookCodeActivity preview = start(LookCodeActivity.class, intent).get();
        ImageView image = preview.findViewById(R.id.showCode);
        // The image loads asynchronously, so the tap waits until a drawable is set.
        waitFor(() -> image.getDrawable() != null);
        click(image);
        assertTrue(preview.isFinishing());

        // A second preview from the same intent checks the other way out: a touch down on the
        // activity itself, here at 10,10.
        LookCodeActivity touched = start(LookCodeActivity.class, intent).get();
        long t = SystemClock.uptimeMillis();
        touched.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(touched.isFinishing());
    }

    @Test
    public void webPageShowsTitleLoadsUrlAndBackCloses() {
        Intent intent = new Intent(app(), WebActivity.class)
                .putExtra("url", "http://cdn.file.example/htm/user.html").putExtra("title", "用户协议");
        WebActivity web = start(WebActivity.class, intent).get();
        assertEquals("用户协议", text(web.findViewById(R.id.title_tv)));
        WebView view = web.findViewById(R.id.web_view);
        // The WebView shadow records the last loaded url, so no page content is needed.
        assertEquals("http://cdn.file.example/htm/user.html", shadowOf(view).getLastLoadedUrl());
        click(web.findViewById(R.id.back_iv));
        assertTrue(web.isFinishing());

        ViewGroup content = open(TestActivity.class).findViewById(android.R.id.content);
        // TestActivity's first content child is a group whose first child shows the fixed text.
        assertEquals("测试", text(((ViewGroup) content.getChildAt(0)).getChildAt(0)));
    }
}
