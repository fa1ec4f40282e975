/*
 * Checks the moments list shown by Fragment2: how it pages, which image views each row shows, and
 * which preview screen a tapped image opens. The test attaches the fragment to a bare
 * FragmentActivity with commitNow, so the fragment's views exist as soon as that call returns. It
 * then drives paging through pull on its refresh layout: a negative distance loads more and a
 * positive one refreshes. Rows are read back through item(), and image taps are checked through
 * preview().
 */
package com.lorritia.doghan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorritia.doghan.AppTest;
import com.lorritia.doghan.R;
import com.lorritia.doghan.activity.LookCodeActivity;
import com.lorritia.doghan.adapter.ItmeIvAdapter;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CommunityTest extends AppTest {

    private View item(RecyclerView list, int position) {
        // A view holder exists only after the row has been laid out, so the wait comes before the
        // lookup that is dereferenced on the next line.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String preview(View image) {
        click(image);
        Intent next = nextStarted();
        assertEquals(LookCodeActivity.class.getName(), next.getComponent().getClassName());
        // The image URL reaches the preview screen as the "file" extra.
        return next.getStringExtra("file");
    }

    @Test
    public void momentsPageByFiveShowImagesAndOpenPreview() {
        // Set before the fragment is created, so it is in Hawk when the list loads.
        Hawk.put("isad", "1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment2 moments = new Fragment2();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, moments).commitNow();
        RecyclerView list = moments.recyvlerview;
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        pull(moments.refreshLayout, -200);
        // A second page of only 2 items brings the count from 5 to 7.
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        pull(moments.refreshLayout, -200);
        // After the short page, another pull-up loads nothing and shows the no-more-data toast.
        assertEquals("没有更多数据", lastToast());
        // The refresh rebinds recycled rows: the fifth moment has no images and shows none.
        pull(moments.refreshLayout, 200);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        View text = item(list, 4);
        assertEquals(View.GONE, text.findViewById(R.id.dongtai_one_iv).getVisibility());
        assertEquals(View.GONE, text.findViewById(R.id.dongtai_duo_rl).getVisibility());

        View single = item(list, 0);
        assertEquals(View.VISIBLE, single.findViewById(R.id.dongtai_button).getVisibility());
        // The like count shows the row's raw number as text.
        assertEquals("3", ((TextView) single.findViewById(R.id.dongtai_dianzan)).getText().toString());
        assertEquals(View.GONE, single.findViewById(R.id.dongtai_duo_rl).getVisibility());
        // A single-image row uses dongtai_one_iv, hides the grid, and previews the image's full
        // URL on the backend.
        assertEquals(backend.url() + "/media/pic1.png", preview(single.findViewById(R.id.dongtai_one_iv)));

        RecyclerView grid = item(list, 1).findViewById(R.id.dongtai_duo_rl);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertTrue(grid.getAdapter() instanceof ItmeIvAdapter);
        // A row with several images shows them in a nested RecyclerView whose adapter holds one
        // item per image, 3 here.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(backend.url() + "/media/pic2.png", preview(item(grid, 1).findViewById(R.id.item_iv)));
        failedPullEnds(moments.refreshLayout);
    }
}
