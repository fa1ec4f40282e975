/*
 * Exercises the home screen's three inner tabs: the wallpaper grid, the expression grid, and the
 * video feed. Every test goes through home(), which logs in and opens MainActivity, then finds the
 * home fragment by its tag "0". Each inner tab is looked up by the tag matching its position. Grid
 * paging works through pull on the refresh layout: a negative distance loads the next page and a
 * positive one refreshes. The feed tests scroll with select() and read the player state through
 * JiaoZi's JZVideoPlayerManager.
 */
package com.lorritia.doghan.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorritia.doghan.AppTest;
import com.lorritia.doghan.R;
import com.lorritia.doghan.activity.DetailsActivity;
import com.lorritia.doghan.activity.MainActivity;
import com.lorritia.doghan.bean.ExpressionBean;
import com.lorritia.doghan.view.JzvdStdTikTok_new;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Taps the first grid item and returns the DetailsActivity intent it started. */
    private Intent tapFirst(RecyclerView list) {
        // Waiting for the holder first keeps the click from hitting a row that is not yet laid
        // out.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent next = nextStarted();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private Fragment1 home() {
        // Logging in must come before the activity opens, so MainActivity starts with a session.
        loggedIn("13800000011");
        MainActivity activity = open(MainActivity.class);
        // The bottom bar's fragments are tagged by position, so "0" is the home fragment.
        return (Fragment1) activity.getSupportFragmentManager().findFragmentByTag("0");
    }

    @Test
    public void wallpapersPageByEightStopOnShortPageRefreshAndOpenDetails() {
        Fragment_one_san walls = (Fragment_one_san) home().getChildFragmentManager().findFragmentByTag("0");
        RecyclerView list = walls.recyvlerview;
        waitFor(() -> count(list) == 8);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        pull(walls.refreshLayout, -200);
        // Pages of 8 items: 8 becomes 16, then a short page of 4 gives 20 and ends paging.
        waitFor(() -> count(list) == 16);
        pull(walls.refreshLayout, -200);
        waitFor(() -> count(list) == 20);
        pull(walls.refreshLayout, -200);
        assertEquals("没有更多数据", lastToast());
        // Lets any late load run, so the unchanged count of 20 shows no request followed the
        // no-more-data toast.
        settle(100);
        assertEquals(20, count(list));

        pull(walls.refreshLayout, 200);
        // A refresh drops the later pages and returns to the first 8 items.
        waitFor(() -> count(list) == 8);
        Intent next = tapFirst(list);
        // Wallpapers open the details screen with type "2", and expressions with type "1"; the
        // tapped item travels as the serializable "data" extra.
        assertEquals("2", next.getStringExtra("type"));
        assertEquals(201, ((ExpressionBean) next.getSerializableExtra("data")).getId());
        failedPullEnds(walls.refreshLayout);
    }

    @Test
    public void expressionsPageByEighteenAndOpenDetails() {
        Fragment1 home = home();
        click(home.tabViews.get(1));
        Fragment_one_er exprs = (Fragment_one_er) home.getChildFragmentManager().findFragmentByTag("1");
        RecyclerView list = exprs.recyvlerview;
        // Expressions page by 18 in three columns; the second page brings the count to 22.
        waitFor(() -> count(list) == 18);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        pull(exprs.refreshLayout, -200);
        waitFor(() -> count(list) == 22);
        Intent next = tapFirst(list);
        assertEquals("1", next.getStringExtra("type"));
        assertEquals(101, ((ExpressionBean) next.getSerializableExtra("data")).getId());
        failedPullEnds(exprs.refreshLayout);
    }

    /** Opens the video feed tab and waits for its first page to be shown. */
    private Fragment_one_yi feed() {
        Fragment1 home = home();
        click(home.tabViews.get(2));
        Fragment_one_yi feed = (Fragment_one_yi) home.getChildFragmentManager().findFragmentByTag("2");
        // Waits for both the 5 items and at least one laid-out child, so player() can find a
        // holder at position 0.
        waitFor(() -> count(feed.recy) == 5 && feed.recy.getChildCount() > 0);
        return feed;
    }

    /** Scrolls the feed to the position and lets the snap settle, as a swipe ends. */
    private static JzvdStdTikTok_new select(Fragment_one_yi feed, int position) {
        feed.recy.smoothScrollToPosition(position);
        // Running the main looper for 3 seconds lets the smooth scroll and its snap finish before
        // the player is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return player(feed, position);
    }

    private static JzvdStdTikTok_new player(Fragment_one_yi feed, int position) {
        // Throws a NullPointerException if the position is not laid out, so call it only for
        // visible rows.
        return feed.recy.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.jz_video);
    }

    @Test
    public void feedAutoplaysAndPagesByFiveOnLastItemUntilShortPage() {
        Fragment_one_yi feed = feed();
        // The placeholder image stays hidden while the feed has data.
        assertEquals(View.GONE, feed.ivQuesheng.getVisibility());
        JzvdStdTikTok_new first = player(feed, 0);
        // The first video starts playing without a tap: it has left the NORMAL state and is the
        // manager's current player.
        assertNotEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, first.currentState);
        assertSame(first, JZVideoPlayerManager.getCurrentJzvd());

        JzvdStdTikTok_new fifth = select(feed, 4);
        // Reaching the last of 5 items loads the next page; the short page of 2 gives 7 items, and
        // the fifth video keeps playing.
        waitFor(() -> count(feed.recy) == 7);
        assertSame(fifth, JZVideoPlayerManager.getCurrentJzvd());

        select(feed, 6);
        // Reaching the last item of a short page shows the toast, and the count stays at 7.
        assertEquals("没有更多数据", lastToast());
        settle(100);
        assertEquals(7, count(feed.recy));
    }

    @Test
    public void adItemShowsInsertAdToNonVipBeforeItsVideo() {
        // Both flags are set before feed() builds the screen; with them, the item at position 2
        // carries an insert ad.
        Hawk.put("isad", "1");
        Hawk.put("isvip", "2");
        Fragment_one_yi feed = feed();
        JzvdStdTikTok_new withAd = select(feed, 2);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // While the ad dialog is open, the video has not started.
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, withAd.currentState);
        settle(3100);
        assertFalse(ad.isShowing());
        // The video starts only after the dialog has closed.
        assertNotEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, withAd.currentState);
        assertSame(withAd, JZVideoPlayerManager.getCurrentJzvd());
    }

    @Test
    public void backLeavesFullScreenVideoBeforeClosingMain() {
        Fragment_one_yi feed = feed();
        click(player(feed, 0).fullscreenButton);
        // Full screen moves the player onto JiaoZi's second floor.
        assertEquals(JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN, JZVideoPlayerManager.getSecondFloor().currentScreen);
        settle(400); // JiaoZi ignores back within 300 ms of entering full screen
        MainActivity main = (MainActivity) feed.getActivity();
        main.onBackPressed();
        // The first back press only leaves full screen.
        assertNull(JZVideoPlayerManager.getSecondFloor());
        assertFalse(main.isFinishing());
        settle(400);
        main.onBackPressed();
        // With no full-screen player left, a back press once 400 ms have passed finishes
        // MainActivity.
        assertTrue(main.isFinishing());
    }
}
