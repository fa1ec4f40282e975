/*
 * Drives the ad helper's banner, splash, reward, insert and full-screen paths under Robolectric
 * with two ad-SDK shadows swapped in per test through @Config. Each test builds a bare Activity
 * and calls the singleton helper. The tests check the results in three places: views added to a
 * FrameLayout, dialogs found through ShadowDialog, and String events the helper posts on the
 * default EventBus, which the test collects in its events list. Without a shadow, the test relies
 * on whatever AppTest sets up for the SDK.
 */
package com.lorritia.doghan.config;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lorritia.doghan.AppTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AdvertisementExampleTest extends AppTest {

    /** Test-only: keeps the dislike callback the app sets, so the test can choose a reason. */
    @Implements(TTNativeExpressAd.class)
    public static class DislikeKept {
        /**
         * Static, so it outlives the shadow instance the SDK call ran on and the test body can
         * reach it afterwards; it is null until the app registers a dislike callback.
         */
        static TTAdDislike.DislikeInteractionCallback callback;

        @Implementation
        protected void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            // Keeps only the most recent callback; a second registration replaces the first.
            DislikeKept.callback = callback;
        }
    }

    /** Test-only: every splash request fails, as with no network or no fill. */
    @Implements(TTAdNative.class)
    public static class NoFill {
        @Implementation
        protected void loadSplashAd(AdSlot adSlot, TTAdNative.SplashAdListener listener, int timeout) {
            // Fails inside the load call itself, before it returns, so the helper's error path
            // runs synchronously.
            listener.onError(20001, "no fill");
        }
    }

    /**
     * Filled in posting order by on(String), so toString() gives an ordered record such as
     * "[adovercp, 2]".
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Receives only events whose type is String, and only after a test has registered this
     * instance on the default bus.
     */
    @Subscribe
    public void on(String event) {
        events.add(event);
    }

    @Test
    @Config(shadows = DislikeKept.class)
    public void bannerLandsInFrameAndDislikeRemovesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        AdvertisementExample.getInstance().loadban("banner", frame, activity);
        // The banner appears only after queued main-looper work runs, so the child count is
        // checked after settle(0).
        settle(0);
        assertEquals(1, frame.getChildCount());
        assertEquals("广告", ((TextView) frame.getChildAt(0)).getText().toString());
        // Picking a reason (position 0) through the kept callback must clear the frame; this fails
        // with a NullPointerException if the helper never set a dislike callback.
        DislikeKept.callback.onSelected(0, "不感兴趣", false);
        assertEquals(0, frame.getChildCount());
    }

    @Test
    @Config(shadows = NoFill.class)
    public void failedSplashAdStillEnds() {
        EventBus.getDefault().register(this);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdvertisementExample.getInstance().OpenScreen("splash", new FrameLayout(activity), activity);
        // No settle is needed: NoFill reports the error synchronously, so "adover" is already
        // posted when OpenScreen returns.
        assertEquals("[adover]", events.toString());
    }

    @Test
    public void rewardInsertAndFullScreenAdsShowAndEnd() {
        EventBus.getDefault().register(this);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdvertisementExample ads = AdvertisementExample.getInstance();

        ads.loadJlvidio(activity, "reward");
        settle(0);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        // The reward dialog is open after settle(0) and must be closed once 3100 ms have been
        // settled.
        settle(3100);
        assertFalse(reward.isShowing());

        ads.loadInsertAd("insert", activity);
        settle(0);
        Dialog insert = ShadowDialog.getLatestDialog();
        assertTrue(insert.isShowing());
        // Closing the reward dialog posted nothing, so only the insert and full-screen ads add
        // events below.
        assertTrue(events.isEmpty());
        settle(3100);
        assertFalse(insert.isShowing());
        // The insert ad posts "adovercp" only when its dialog closes, not when it opens.
        assertEquals("[adovercp]", events.toString());

        ads.loadFullScreenAd("full", activity, 2);
        settle(0);
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        settle(3100);
        assertFalse(full.isShowing());
        // The full-screen ad posts the number it was given as a String, so passing 2 appends "2".
        assertEquals("[adovercp, 2]", events.toString());
    }
}
