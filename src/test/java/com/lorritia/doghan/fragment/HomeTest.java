package com.lorritia.doghan.fragment;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorritia.doghan.AppTest;
import com.lorritia.doghan.R;
import com.lorritia.doghan.activity.DetailsActivity;
import com.lorritia.doghan.activity.MainActivity;
import com.lorritia.doghan.bean.ExpressionBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /** Drags on the refresh layout: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    public static void pull(ViewGroup layout, int dy) {
        View child = layout.getChildAt(0);
        child.scrollTo(0, dy > 0 ? 0 : 1000000);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Taps the first grid item and returns the DetailsActivity intent it started. */
    private Intent tapFirst(RecyclerView list, int imageId) {
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(imageId));
        Intent next = nextStarted();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private Fragment1 home() {
        loggedIn("13800000011");
        MainActivity activity = open(MainActivity.class);
        return (Fragment1) activity.getSupportFragmentManager().findFragmentByTag("0");
    }

    @Test
    public void wallpapersPageByEightStopOnShortPageRefreshAndOpenDetails() {
        Fragment_one_san walls = (Fragment_one_san) home().getChildFragmentManager().findFragmentByTag("0");
        RecyclerView list = walls.recyvlerview;
        waitFor(() -> count(list) == 8);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        pull(walls.refreshLayout, -200);
        waitFor(() -> count(list) == 16);
        pull(walls.refreshLayout, -200);
        waitFor(() -> count(list) == 20);
        pull(walls.refreshLayout, -200);
        assertEquals("没有更多数据", lastToast());
        settle(100);
        assertEquals(20, count(list));

        pull(walls.refreshLayout, 200);
        waitFor(() -> count(list) == 8);
        Intent next = tapFirst(list, R.id.collection_iv);
        assertEquals("2", next.getStringExtra("type"));
        assertEquals(201, ((ExpressionBean) next.getSerializableExtra("data")).getId());
    }

    @Test
    public void expressionsPageByEighteenAndOpenDetails() {
        Fragment1 home = home();
        click(home.tabViews.get(1));
        Fragment_one_er exprs = (Fragment_one_er) home.getChildFragmentManager().findFragmentByTag("1");
        RecyclerView list = exprs.recyvlerview;
        waitFor(() -> count(list) == 18);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        pull(exprs.refreshLayout, -200);
        waitFor(() -> count(list) == 22);
        Intent next = tapFirst(list, R.id.expression_iv);
        assertEquals("1", next.getStringExtra("type"));
        assertEquals(101, ((ExpressionBean) next.getSerializableExtra("data")).getId());
    }

    @Test
    public void feedShowsFirstPageOfFive() {
        Fragment1 home = home();
        click(home.tabViews.get(2));
        Fragment_one_yi feed = (Fragment_one_yi) home.getChildFragmentManager().findFragmentByTag("2");
        waitFor(() -> count(feed.recy) == 5);
        waitFor(() -> feed.recy.getChildCount() > 0);
        assertEquals(View.GONE, feed.ivQuesheng.getVisibility());
    }
}
