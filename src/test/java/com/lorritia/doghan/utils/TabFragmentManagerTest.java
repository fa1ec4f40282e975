/*
 * Tests TabFragmentManager directly on a bare FragmentActivity, without AppTest. Tabs are plain
 * Views and fragments are empty Fragments, added to a FrameLayout that is given a generated id.
 * The test checks that a listener can veto a tab change and that fragments are tagged with their
 * position. It also checks that a second manager on the same FragmentManager reuses fragments
 * already tagged instead of adding its own.
 */
package com.lorritia.doghan.utils;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabFragmentManagerTest {

    @Test
    public void listenerVetoesSelectionAndFragmentsAreReusedByTag() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        // The manager adds fragments by container id, so the content view needs a real id.
        content.setId(View.generateViewId());
        activity.setContentView(content);
        FragmentManager fm = activity.getSupportFragmentManager();
        View[] tabs = {new View(activity), new View(activity)};
        Fragment[] fragments = {new Fragment(), new Fragment()};
        TabFragmentManager manager = new TabFragmentManager(tabs, fragments, fm, content.getId());
        boolean[] allow = {false};
        // Position 0 is always allowed; other tabs are allowed only while allow[0] is true.
        manager.setOnCanSelectTabListener(position -> position == 0 || allow[0]);
        manager.showSelect(0);
        idle();
        assertSame(fragments[0], fm.findFragmentByTag("0"));
        assertTrue(tabs[0].isSelected());

        tabs[1].performClick();
        idle();
        // A vetoed click adds no fragment and leaves the first tab selected and shown.
        assertNull(fm.findFragmentByTag("1"));
        assertTrue(tabs[0].isSelected());
        assertFalse(tabs[1].isSelected());
        assertFalse(fragments[0].isHidden());

        allow[0] = true;
        tabs[1].performClick();
        idle();
        // An allowed switch adds the new fragment under tag "1", hides the old one and moves the
        // selection.
        assertSame(fragments[1], fm.findFragmentByTag("1"));
        assertTrue(fragments[0].isHidden());
        assertFalse(tabs[0].isSelected());
        assertTrue(tabs[1].isSelected());

        // A second manager (as after a re-creation) shows the fragments already tagged, not its own.
        Fragment[] fresh = {new Fragment(), new Fragment()};
        TabFragmentManager again = new TabFragmentManager(tabs, fresh, fm, content.getId());
        again.showSelect(1);
        again.showSelect(0);
        idle();
        // The new manager's own fragments were never added, because tags "0" and "1" already
        // existed.
        assertFalse(fresh[0].isAdded());
        assertFalse(fresh[1].isAdded());
        assertFalse(fragments[0].isHidden());
        assertTrue(fragments[1].isHidden());
    }

    private static void idle() {
        // Runs everything queued on the main looper, so pending fragment work has finished before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
