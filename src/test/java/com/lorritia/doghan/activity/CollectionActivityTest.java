/*
 * Checks the collection screen's two tabs against the backend's collected ids for one logged-in
 * phone. Of ids 101, 201 and 102 the first tab lists 2 and the second 1; after the ids are
 * cleared, a pull-down empties the second tab and shows its empty-state image, and with the
 * backend stopped a pull on either tab ends with the server-error toast.
 */
package com.lorritia.doghan.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorritia.doghan.AppTest;
import com.lorritia.doghan.R;
import com.lorritia.doghan.fragment.Fragment_tow_yi;
import com.lorritia.doghan.fragment.Fragment_two_er;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CollectionActivityTest extends AppTest {

    /**
     * Needs the fragment's view to exist; reads the item count of its adapter.
     */
    private static int count(Fragment tab) {
        return ((RecyclerView) tab.getView().findViewById(R.id.recyvlerview)).getAdapter().getItemCount();
    }

    @Test
    public void tabsListCollectedItemsAndRefreshShowsEmptyState() {
        loggedIn("13800000031");
        List<Integer> collected = backend.users.get("13800000031").collected;
        // This is the backend's own list, so the clear() below changes what the next request
        // returns.
        collected.addAll(Arrays.asList(101, 201, 102));
        CollectionActivity activity = open(CollectionActivity.class);
        Fragment expressions = activity.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(expressions instanceof Fragment_tow_yi);
        // The list fills only after the backend's answer arrives, so the count is polled.
        waitFor(() -> count(expressions) == 2);
        assertEquals(View.GONE, expressions.getView().findViewById(R.id.iv_quesheng).getVisibility());

        click(activity.findViewById(R.id.collection_tab_er));
        Fragment wallpapers = activity.getSupportFragmentManager().findFragmentByTag("1");
        assertTrue(wallpapers instanceof Fragment_two_er);
        waitFor(() -> count(wallpapers) == 1);

        collected.clear();
        pull(wallpapers.getView().findViewById(R.id.refreshLayout), 200);
        waitFor(() -> count(wallpapers) == 0);
        assertEquals(View.VISIBLE, wallpapers.getView().findViewById(R.id.iv_quesheng).getVisibility());
        // failedPullEnds stops the backend, so the expressions tab is then checked against the
        // same stopped backend.
        failedPullEnds(wallpapers.getView().findViewById(R.id.refreshLayout));
        failedPullEnds(expressions.getView().findViewById(R.id.refreshLayout));
    }
}
