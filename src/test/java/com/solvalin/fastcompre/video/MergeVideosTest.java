/*
 * Tests the merge tool, whose first screen is itself the picker. pickBoth makes a 2 s clip and a 3
 * s clip, opens VideoMontageActivity, waits for both to load and selects both. One test confirms
 * with btSure and checks for one merged file of about 5 s, the usage counter and the player. The
 * other sets the backend's free count to zero and expects the gate dialog, no output and an editor
 * that stays open.
 */
package com.solvalin.fastcompre.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.tools.view.CommentDialog;
import com.solvalin.fastcompre.ui.video.VideoMontageActivity;

import org.junit.Test;

import java.io.File;

import app.media.PreferenceStore;
import server.BackendServer;

/** V7: Tools "merge" -> VideoMontageActivity, two videos picked -> DCIM/fastcompre/…合并.mp4 -> player; the gate. */
public class MergeVideosTest extends VideoJobTest {

    /** The merge tile, both clips (2 s and 3 s) picked. */
    private static VideoMontageActivity pickBoth() throws Exception {
        makeVideo("Movies/a.mp4", 2);
        makeVideo("Movies/b.mp4", 3);
        Activity editor = openTool(R.id.video_merge);
        assertTrue(editor instanceof VideoMontageActivity);
        VideoMontageActivity montage = (VideoMontageActivity) editor;
        // getSortedList fills after the storage scan, so the wait is for both clips to load before
        // any row is tapped.
        assertTrue(waitWithClock(() -> montage.getSortedList().size() == 2, 20000));
        RecyclerView grid = editor.findViewById(R.id.mVideoRecyclerView);
        clickItem(grid, 0);
        clickItem(grid, 1);
        // Taps on two different rows must give two selections, not one toggled twice.
        assertEquals(2, montage.getSelectedItems().size());
        return montage;
    }

    @Test
    public void mergesThePickedVideosIntoOne() throws Exception {
        Activity editor = pickBoth();
        tap(editor.findViewById(R.id.btSure));

        assertTrue(dialogTexts().toString(), jobEnds(editor));
        File result = onlyResult();
        assertTrue(result.getName(), result.getName().endsWith("合并.mp4"));
        // 2 s plus 3 s gives 5 s, and the 0.4 s tolerance accepts anything from 4.6 to 5.4.
        assertEquals(5.0, duration(result), 0.4);
        assertEquals(Integer.valueOf(1), PreferenceStore.INSTANCE.getInt("INTENT_VIDEO_MERGE"));
        assertPlayerOpened(editor, result);
    }

    @Test
    public void atTheFreeCountANonVipUserGetsTheCommentDialog() throws Exception {
        BackendServer.running().freeCount = 0;
        Activity editor = pickBoth();
        assertTrue(waitWithClock(() -> Integer.valueOf(0).equals(PreferenceStore.INSTANCE.getInt("mFreeCount")), 10000));
        tap(editor.findViewById(R.id.btSure));
        // The condition never holds, so this call only lets one second pass on the clock, and its
        // result is ignored.
        waitWithClock(() -> false, 1000);

        assertTrue(shownDialog() instanceof CommentDialog);
        assertTrue(works().isEmpty());
        assertFalse(editor.isFinishing());
    }
}
