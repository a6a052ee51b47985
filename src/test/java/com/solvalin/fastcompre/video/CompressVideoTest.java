/*
 * Robolectric tests of the compress-video tool, driven through the real screens.
 * openCompressScreen puts one 2-second clip on storage, opens the tool's multi-select list, picks
 * the clip and follows to VideoZipActivity. One test runs a low-quality compression and checks the
 * written file with ffprobe, the usage counter and the player intent. One sets the backend's free
 * count to 0 and expects the gate dialog and no output. One feeds a damaged file through the
 * device search and expects a failure hint.
 */
package com.solvalin.fastcompre.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.tools.view.CommentDialog;
import com.solvalin.fastcompre.tools.view.HintDialog;
import com.solvalin.fastcompre.ui.video.VideoMultipleListActivity;
import com.solvalin.fastcompre.ui.video.VideoPlayActivity;
import com.solvalin.fastcompre.ui.video.VideoZipActivity;

import org.junit.Test;

import java.io.File;
import java.util.List;

import app.media.PreferenceStore;
import server.BackendServer;

/** V1: Tools "compress video" -> pick one video -> VideoZipActivity -> DCIM/fastcompre/…压缩.mp4 -> player. */
public class CompressVideoTest extends VideoJobTest {

    /** Opens the compress screen on the one clip on storage, as a user picks it in the list. */
    private static VideoZipActivity openCompressScreen() throws Exception {
        makeVideo("Movies/clip.mp4", 2);
        Activity list = openTool(R.id.zip_video);
        assertTrue(list instanceof VideoMultipleListActivity);
        RecyclerView grid = list.findViewById(R.id.mImageRecyclerView);
        // The list loads its media asynchronously, so the wait is for the adapter to exist and
        // hold exactly the one clip; a second video on storage would make the count 2 and time out
        // after 20000 ms.
        assertTrue(waitWithClock(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1, 20000));
        clickItem(grid, 0);
        // btnSave confirms the selection; follow then returns the activity that the list started.
        tap(list.findViewById(R.id.btnSave));
        Activity editor = follow(list);
        assertTrue(editor instanceof VideoZipActivity);
        return (VideoZipActivity) editor;
    }

    @Test
    public void underTheFreeCountCompressesTheVideoAndOpensThePlayer() throws Exception {
        VideoZipActivity editor = openCompressScreen();
        // view_low chooses the low setting before the bottom confirm starts the job, with the free
        // count still unused.
        tap(editor.findViewById(R.id.view_low));
        tap(editor.findViewById(R.id.view_confirm_bottom));

        // The editor finishing is the sign that the job ended, and 120 s covers a real ffmpeg run.
        // The failure message lists the output folder and any dialog text, so a hang shows what
        // state it stopped in.
        boolean ended = waitWithClock(editor::isFinishing, 120000);
        assertTrue("compression ends " + works() + " " + dialogTexts(), ended);
        List<File> out = works();
        assertEquals(1, out.size());
        File result = out.get(0);
        assertTrue(result.getName(), result.getName().endsWith("压缩.mp4"));
        // ffprobe prints key=value lines, so an H.264 stream shows up as codec_name=h264.
        assertTrue(probe(result, "stream=codec_name").contains("codec_name=h264"));
        // The length must stay within 0.3 s of the 2-second source, so anything from 1.7 to 2.3
        // passes.
        assertEquals(2.0, duration(result), 0.3);
        // The tool's preference counter must read 1 after this single run.
        assertEquals(Integer.valueOf(1), PreferenceStore.INSTANCE.getInt("INTENT_VIDEO_ZIP"));

        Intent player = shadowOf(editor).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), player.getComponent().getClassName());
        // The player receives the result path in the extra named "type".
        assertEquals(result.getPath(), player.getStringExtra("type"));
    }

    @Test
    public void atTheFreeCountANonVipUserGetsTheCommentDialog() throws Exception {
        // This is set before the app starts, so the stored mFreeCount becomes 0; the wait below
        // checks that before confirm is tapped.
        BackendServer.running().freeCount = 0;
        VideoZipActivity editor = openCompressScreen();
        assertTrue(waitWithClock(() -> Integer.valueOf(0).equals(PreferenceStore.INSTANCE.getInt("mFreeCount")), 10000));
        tap(editor.findViewById(R.id.view_confirm));
        // Idling the main looper runs the work the click posted, so the dialog is showing when it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = shownDialog();
        assertNotNull(dialog);
        assertTrue(dialog instanceof CommentDialog);
        // A real sleep followed by a second idle gives any delayed work the chance to start a job.
        // None may appear, and the editor must stay open.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(works().isEmpty());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void aVideoWhoseLengthCannotBeReadFailsInBitrateModeWithAHint() throws Exception {
        damagedVideo("Movies/broken.mp4");
        // The broken file is reached through the device search, which must report one video,
        // rather than through openCompressScreen.
        Activity editor = searchAndPickAll(openTool(R.id.zip_video), 1);
        assertTrue(editor instanceof VideoZipActivity);
        tap(editor.findViewById(R.id.view_confirm));

        // A HintDialog within 5 s that carries the app_handle_fail string is the failure path, and
        // the last assertion shows that nothing was written.
        assertTrue(waitWithClock(() -> shownDialog() instanceof HintDialog, 5000));
        assertTrue(dialogTexts().contains(editor.getString(R.string.app_handle_fail)));
        assertTrue(works().isEmpty());
    }
}
