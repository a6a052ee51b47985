/*
 * Covers batch compression of several videos. pickBoth makes a 2 s and a 3 s clip, opens the
 * compress tool, picks both and returns the editor once it lists two rows. For a VIP member, low
 * quality and confirm must write two h264 files whose lengths add up to about 5 s. Closing the end
 * dialog then finishes the editor and leaves MainActivity on page 1. A user who is not VIP gets
 * the CommentDialog and no files. With one damaged clip, only the good clip yields a file.
 */
package com.solvalin.fastcompre.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.tools.view.CommentDialog;
import com.solvalin.fastcompre.tools.view.ConfirmDialog;
import com.solvalin.fastcompre.ui.MainActivity;
import com.solvalin.fastcompre.ui.video.VideoBatchZipActivity;
import com.solvalin.fastcompre.ui.video.VideoMultipleListActivity;

import org.junit.Test;

import java.io.File;
import java.util.List;

/** V2: Tools "compress video", two videos picked -> VideoBatchZipActivity -> one compressed copy each -> Works videos. */
public class BatchCompressTest extends VideoJobTest {

    /** From MainActivity: the compress tile, both clips picked, "next". */
    private static VideoBatchZipActivity pickBoth(Activity main) throws Exception {
        makeVideo("Movies/a.mp4", 2);
        makeVideo("Movies/b.mp4", 3);
        VideoMultipleListActivity list = (VideoMultipleListActivity) openTool(main, R.id.zip_video);
        // The grid is filled in the background, so the wait lets both files be listed before rows
        // are clicked.
        assertTrue(waitWithClock(() -> list.getMediaList().size() == 2, 20000));
        RecyclerView grid = list.findViewById(R.id.mImageRecyclerView);
        clickItem(grid, 0);
        clickItem(grid, 1);
        tap(list.findViewById(R.id.btnSave));
        Activity editor = follow(list);
        assertTrue(editor instanceof VideoBatchZipActivity);
        assertEquals(2, ((RecyclerView) editor.findViewById(R.id.videoRecyclerView)).getAdapter().getItemCount());
        return (VideoBatchZipActivity) editor;
    }

    @Test
    public void aVipMemberGetsOneCompressedCopyPerVideoThenWorks() throws Exception {
        Activity main = launchAsVip();
        VideoBatchZipActivity editor = pickBoth(main);
        tap(editor.findViewById(R.id.view_low));
        tap(editor.findViewById(R.id.view_confirm_bottom));

        // The ConfirmDialog appears when the batch ends; 120 s leaves time for both encodes.
        assertTrue(waitWithClock(() -> shownDialog() instanceof ConfirmDialog, 120000));
        List<File> out = works();
        assertEquals(out.toString(), 2, out.size());
        double total = 0;
        for (File f : out) {
            // Any prefix, then 压缩 with index 0 or 1, then .mp4, so each output carries its own
            // index.
            assertTrue(f.getName(), f.getName().matches(".*压缩[01]\\.mp4"));
            assertTrue(probe(f, "stream=codec_name").contains("codec_name=h264"));
            total += duration(f);
        }
        // 2 s + 3 s = 5 s, and 0.4 s allows for rounding in both encodes together.
        assertEquals(5.0, total, 0.4);

        tap(shownDialog().findViewById(R.id.view_confirm));
        // The wait's result is not used; the assert below checks the finish after up to 2 s of
        // moving clock.
        waitWithClock(editor::isFinishing, 2000);
        assertTrue(editor.isFinishing());
        assertEquals(1, ((MainActivity) main).getBinding().viewPager.getCurrentItem());
    }

    @Test
    public void aUserWhoIsNotVipMeetsTheGateDialogAndNothingIsWritten() throws Exception {
        grantStorage();
        VideoBatchZipActivity editor = pickBoth(launch());
        tap(editor.findViewById(R.id.view_confirm_bottom));
        // A condition that never holds just lets one second pass with the clock moving, so delayed
        // work can show its dialog.
        waitWithClock(() -> false, 1000);

        assertTrue(shownDialog() instanceof CommentDialog);
        assertTrue(works().isEmpty());
    }

    @Test
    public void inBitrateModeAVideoWhoseLengthCannotBeReadFailsAndTheOtherIsCompressed() throws Exception {
        Activity main = launchAsVip();
        makeVideo("Movies/a.mp4", 2);
        damagedVideo("Movies/broken.mp4");
        // Both files are found and picked, so the broken one reaches the editor alongside the good
        // clip.
        Activity editor = searchAndPickAll(openTool(main, R.id.zip_video), 2);
        assertTrue(editor instanceof VideoBatchZipActivity);
        tap(editor.findViewById(R.id.view_confirm));

        assertTrue(waitWithClock(() -> shownDialog() instanceof ConfirmDialog, 120000));
        // Only the readable clip produces a file, while the damaged one leaves none and the batch
        // still ends with the ConfirmDialog.
        assertEquals(works().toString(), 1, works().size());
    }
}
