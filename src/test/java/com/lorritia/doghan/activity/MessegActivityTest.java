/*
 * Tests the message list against a user whose backend list the test watches. The first load shows
 * five rows and a pull-up loads the remaining two. A pull-down refreshes back to the first page. A
 * long press asks before deleting. The title's right button clears everything and shows the empty
 * image.
 */
package com.lorritia.doghan.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorritia.doghan.AppTest;
import com.lorritia.doghan.R;
import com.lorritia.doghan.stub.StubBackend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

public class MessegActivityTest extends AppTest {

    private MessegActivity activity;
    private RecyclerView recycler;

    /**
     * Polls the adapter until it holds exactly count rows. The settle that follows lets getChildAt
     * reach the laid-out rows.
     */
    private void shows(int count) {
        waitFor(() -> recycler.getAdapter().getItemCount() == count);
        settle(100); // lays the rows out
    }

    @Test
    public void pagesRefreshDeleteWithConfirmationAndClearAll() {
        loggedIn("13800000009");
        List<StubBackend.Message> messages = backend.users.get("13800000009").messages;
        activity = open(MessegActivity.class);
        recycler = activity.findViewById(R.id.recyvlerview);
        View empty = activity.findViewById(R.id.iv_quesheng);
        shows(5);
        assertEquals(View.GONE, empty.getVisibility());
        // A negative pull drags upward and loads the next page: five rows plus the remaining two
        // gives seven.
        pull(activity.findViewById(R.id.refreshLayout), -200);
        shows(7);
        pull(activity.findViewById(R.id.refreshLayout), -200);
        // With all seven loaded, another pull-up adds nothing and reports that no more data
        // exists.
        assertEquals("没有更多数据", lastToast());
        assertEquals(7, recycler.getAdapter().getItemCount());
        // A positive pull refreshes, dropping back to the first page of five.
        pull(activity.findViewById(R.id.refreshLayout), 200);
        shows(5);

        recycler.getChildAt(0).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.dialog_tv_qx));
        assertFalse(confirm.isShowing());
        settle(100);
        // Cancelling deletes nothing: the backend still holds all seven.
        assertEquals(7, messages.size());

        int first = messages.get(0).msgId;
        recycler.getChildAt(0).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_qd));
        shows(4);
        assertEquals(6, messages.size());
        // The first row's message is gone from the backend, which now starts with a different one.
        assertNotEquals(first, messages.get(0).msgId);

        // Two deletes confirmed before either reply (the backend waits meanwhile): each reply
        // removes its own row.
        synchronized (backend) {
            for (int row = 0; row < 2; row++) {
                recycler.getChildAt(row).performLongClick();
                click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_qd));
            }
        }
        shows(2);
        assertEquals(4, messages.size());
        // Each remaining row's title must match the backend message at the same position, so
        // neither reply removed the wrong row.
        for (int row = 0; row < 2; row++) {
            TextView title = recycler.getChildAt(row).findViewById(R.id.msg_title);
            assertEquals(messages.get(row).msgTitle, title.getText().toString());
        }

        click(activity.findViewById(R.id.title_tv_right));
        shows(0);
        assertEquals(0, messages.size());
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The same pull checks run on the now empty list.
        failedPullEnds(activity.findViewById(R.id.refreshLayout));
    }
}
