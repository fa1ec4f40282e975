/*
 * Checks the feedback form's submit tap. Content is checked first, then that a phone is present,
 * then its format, with one toast for each failed check and nothing sent. Only a form that passes
 * every check reaches the stub backend and closes the screen.
 */
package com.lorritia.doghan.activity;

import android.widget.EditText;

import com.lorritia.doghan.AppTest;
import com.lorritia.doghan.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class HelpCenterActivityTest extends AppTest {

    @Test
    public void checksInOrderThenSubmitStoresFeedbackAndCloses() {
        HelpCenterActivity activity = open(HelpCenterActivity.class);
        EditText content = activity.findViewById(R.id.ed_content);
        EditText phone = activity.findViewById(R.id.ed_phone);
        click(activity.findViewById(R.id.bt_posthelper));
        assertEquals("请输入反馈内容", lastToast());
        content.setText("希望多些壁纸");
        click(activity.findViewById(R.id.bt_posthelper));
        assertEquals("请输入您的电话号码", lastToast());
        phone.setText("12812345678");
        click(activity.findViewById(R.id.bt_posthelper));
        assertEquals("请输入正确的手机号", lastToast());
        // Gives any stray request time to arrive, so the empty feedback list proves none of the
        // three rejected taps sent anything.
        settle(100);
        assertEquals(0, backend.feedback.size());

        // Spaces alone count as no content: nothing is sent and the screen stays open.
        content.setText("   ");
        phone.setText("13812345678");
        click(activity.findViewById(R.id.bt_posthelper));
        assertEquals("请输入反馈内容", lastToast());
        assertFalse(activity.isFinishing());

        // The padded content passes, and the stored record holds it trimmed. The valid phone from
        // the earlier step is still in its field.
        content.setText(" 希望多些壁纸 ");
        click(activity.findViewById(R.id.bt_posthelper));
        // The screen finishes only after the backend replies, so the test waits instead of
        // checking right after the tap.
        waitFor(activity::isFinishing);
        assertEquals("反馈成功，我们会尽快处理", lastToast());
        assertEquals(1, backend.feedback.size());
        assertEquals("希望多些壁纸", backend.feedback.get(0).content);
        assertEquals("13812345678", backend.feedback.get(0).contactPhone);
    }
}
