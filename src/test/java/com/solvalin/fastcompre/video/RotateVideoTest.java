/*
 * Tests the rotate tool end to end and checks that Works picks up its output. The test first
 * visits the Works videos tab and returns to Tools, so that tab's list exists later. pickVideo on
 * the same MainActivity then opens VideoRotateActivity, a clockwise quarter turn runs, and ffprobe
 * checks that the width and height are swapped. Finally, the Works list adapter must hold only the
 * new file.
 */
package com.solvalin.fastcompre.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.bean.MediaInfo;
import com.solvalin.fastcompre.ui.MainActivity;
import com.solvalin.fastcompre.ui.video.VideoRotateActivity;

import org.junit.Test;

import java.io.File;
import java.util.List;

/** V5: Tools "rotate" -> VideoListActivity -> VideoRotateActivity, a quarter turn -> a turned copy -> player; Works (W2) lists it. */
public class RotateVideoTest extends VideoJobTest {

    @Test
    public void aQuarterTurnClockwiseWritesTheTurnedCopy() throws Exception {
        makeVideo("Movies/clip.mp4", 2);
        grantStorage();
        MainActivity main = (MainActivity) launch();
        main.getBinding().bottomNavigationBar.selectTab(1, true);              // Works -> videos, then back to Tools
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the videos tab inside Works makes view_list exist in main's views, where it is
        // looked up at the end.
        tap(((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(1).view);
        main.getBinding().bottomNavigationBar.selectTab(0, true);
        shadowOf(Looper.getMainLooper()).idle();
        // This overload reuses the running MainActivity instead of launching another one.
        Activity editor = pickVideo(main, R.id.video_rotate);
        assertTrue(editor instanceof VideoRotateActivity);
        tap(editor.findViewById(R.id.bt_clockwise));
        tap(editor.findViewById(R.id.view_confirm));

        assertTrue(dialogTexts().toString(), jobEnds(editor));
        File result = onlyResult();
        assertTrue(result.getName(), result.getName().endsWith("视频旋转.mp4"));
        String size = probe(result, "stream=width,height");
        // A 320 by 240 source turned a quarter becomes 240 wide and 320 high.
        assertTrue(size, size.contains("width=240") && size.contains("height=320"));
        assertPlayerOpened(editor, result);

        // The list is found from main, which still holds the Works list created on the earlier
        // visit.
        RecyclerView worksVideos = main.findViewById(R.id.view_list);
        assertTrue("Works lists the turned copy alone", waitWithClock(() -> {
            // The rows are read from the BaseQuickAdapter's items as MediaInfo. The list must
            // refresh to exactly the result, without the source clip in Movies.
            List<?> rows = ((BaseQuickAdapter<?, ?>) worksVideos.getAdapter()).getItems();
            return rows.size() == 1 && ((MediaInfo) rows.get(0)).getPath().equals(result.getPath());
        }, 20000));
    }
}
