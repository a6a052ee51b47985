/*
 * Checks that MainActivity's bottom bar and the LiveDataBus look_* events move the view pager to
 * the right page. tapTab finds a tab by its title text, climbs to the clickable view and drains
 * the main looper, so each page change has landed before the asserts. The test first walks Tools,
 * Works and Mine, then, starting from Tools each time, posts every event and expects Works (page
 * 1) open on the matching sub-tab of its own pager.
 */
package com.solvalin.fastcompre.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.tools.LiveDataBus;
import com.solvalin.fastcompre.ui.MainActivity;
import com.solvalin.fastcompre.ui.fragment.WorksFragment;

import org.junit.Test;

/** S2: the bottom bar moves the pager between Tools, Works and Mine; each look_* event opens Works on its sub-tab. */
public class MainTabsTest extends StartAreaTest {

    /** Taps the bottom bar's tab whose title is the given text. */
    private static void tapTab(MainActivity main, int title) {
        View tab = find(main.getBinding().bottomNavigationBar, main.getString(title));
        assertNotNull(tab);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tap(tab);
        // The tab switch is posted to the main thread, so idling here makes it visible to the
        // caller's asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bottomBarAndLookEventsSwitchTabs() throws Exception {
        MainActivity main = (MainActivity) launch();
        assertEquals(0, main.getBinding().viewPager.getCurrentItem());
        tapTab(main, R.string.works);
        assertEquals(1, main.getBinding().viewPager.getCurrentItem());
        tapTab(main, R.string.mine);
        assertEquals(2, main.getBinding().viewPager.getCurrentItem());
        assertEquals(2, main.getBinding().bottomNavigationBar.getCurrentSelectedPosition());

        WorksFragment works = null;
        // WorksFragment is found by type among the manager's fragments; if several matched, the
        // last one would be kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorksFragment) works = (WorksFragment) f;
        }
        assertNotNull(works);
        String[] events = {"look_unzip_file", "look_zip_file", "look_video", "look_image"};
        // Paired with events by index, so look_unzip_file expects sub-tab 3 and look_image expects
        // sub-tab 0.
        int[] subTabs = {3, 2, 1, 0};
        for (int i = 0; i < events.length; i++) {
            // Going back to Tools first means page 1 afterwards can only come from this round's
            // event, not from the round before.
            tapTab(main, R.string.tools);
            assertEquals(0, main.getBinding().viewPager.getCurrentItem());
            LiveDataBus.INSTANCE.with(events[i]).post(events[i]);
            // Idling delivers the posted event to its observers on the main thread before the
            // pager is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(events[i], 1, main.getBinding().viewPager.getCurrentItem());
            assertEquals(events[i], 1, main.getBinding().bottomNavigationBar.getCurrentSelectedPosition());
            assertEquals(events[i], subTabs[i], works.getBinding().viewPager.getCurrentItem());
        }
    }
}
