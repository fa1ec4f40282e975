/*
 * Checks where ToastUtils places each kind of toast, that an empty text shows no toast, and how
 * DialogUtil sets a dialog's window gravity and width. Toasts are read back through Robolectric's
 * ShadowToast, and dialogs through their window attributes.
 */
package com.lorritia.doghan.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.lorritia.doghan.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class ToastAndDialogUtilsTest extends AppTest {

    /**
     * Reads the most recent toast, so call it right after the toast being checked.
     */
    private void assertToast(String text, int gravity, int y) {
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(text, lastToast());
        assertEquals(gravity, toast.getGravity());
        assertEquals(y, toast.getYOffset());
    }

    @Test
    public void toastsShowAtTheirPositionsAndEmptyTextShowsNothing() {
        ToastUtils.showCenter("居中");
        // Centre toasts have no y offset; top and bottom toasts use an offset of 120.
        assertToast("居中", Gravity.CENTER, 0);
        ToastUtils.showBottom("底部");
        assertToast("底部", Gravity.BOTTOM, 120);
        ToastUtils.showTop("顶部");
        assertToast("顶部", Gravity.TOP, 120);
        int shown = ShadowToast.shownToastCount();
        ToastUtils.showCenter("");
        // An empty string leaves the shown-toast count unchanged.
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void dialogGravityAndFullWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        DialogUtil.setGravity(dialog, Gravity.BOTTOM);
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        Dialog wide = new Dialog(activity);
        DialogUtil.setGravitynew(wide, Gravity.TOP);
        assertEquals(Gravity.TOP, wide.getWindow().getAttributes().gravity);
        // setGravitynew also stretches the window to the full width, which setGravity does not do.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, wide.getWindow().getAttributes().width);
    }
}
