/*
 * Tests of the device search from two tools. From the cut tool, SearchVideoActivity filters by the
 * typed name, and tapping the hit opens VideoCutActivity on that path. From the compress tool,
 * SearchVideoMultipleActivity lists every video found, counts the selections, and passes the picks
 * to VideoBatchZipActivity. The dates shown on both screens are compared with day. search taps the
 * button and waits for the title to switch to the result text.
 */
package com.solvalin.fastcompre.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.bean.MediaInfo;
import com.solvalin.fastcompre.ui.video.SearchVideoActivity;
import com.solvalin.fastcompre.ui.video.SearchVideoMultipleActivity;
import com.solvalin.fastcompre.ui.video.VideoBatchZipActivity;
import com.solvalin.fastcompre.ui.video.VideoCutActivity;
import com.solvalin.fastcompre.ui.video.VideoListActivity;

import org.junit.Test;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/** V8: searching the device for videos, one for an editor (SearchVideoActivity) or several (SearchVideoMultipleActivity). */
public class SearchDeviceTest extends VideoJobTest {

    /** Taps the search screen's button and waits for the walk of the storage to end. */
    private static void search(Activity screen) throws Exception {
        // The title changes to the result text once the walk ends, and 30 s allows for scanning
        // the whole storage.
        tap(screen.findViewById(R.id.btn_search));
        TextView title = screen.findViewById(R.id.tv_title);
        assertTrue(waitWithClock(() -> title.getText().toString().startsWith("一共搜索到"), 30000));
    }

    /** The day the file was last changed, as the lists show it. */
    private static String day(File file) {
        // The pattern yyyy/MM/dd uses the JVM's default zone and locale, the same form the rows
        // are expected to show.
        return new SimpleDateFormat("yyyy/MM/dd").format(new Date(file.lastModified()));
    }

    @Test
    public void searchingByNameFindsTheVideoAndOpensTheEditorOnIt() throws Exception {
        File holiday = makeVideo("Movies/holiday.mp4", 2);
        // A second video in another folder whose name does not match, so the count below shows
        // that the filter works.
        makeVideo("DCIM/Camera/other.mp4", 2);
        Activity list = openTool(R.id.video_cut);
        assertTrue(list instanceof VideoListActivity);
        tap(list.findViewById(R.id.iv_search));
        Activity search = follow(list);
        assertTrue(search instanceof SearchVideoActivity);
        ((EditText) search.findViewById(R.id.et_text)).setText("holiday");
        search(search);

        // Exactly one hit means other.mp4 was left out.
        assertEquals("一共搜索到1个视频", ((TextView) search.findViewById(R.id.tv_title)).getText().toString());
        clickItem(search.findViewById(R.id.view_recycler_view), 0);
        Activity editor = follow(search);
        assertTrue(editor instanceof VideoCutActivity);
        // The editor must open on the searched file's path and not on the other clip.
        assertEquals(holiday.getPath(), ((VideoCutActivity) editor).getVideoPath());
    }

    @Test
    public void searchingForSeveralToCompressOpensTheBatchScreenWithThem() throws Exception {
        // Two clips in different folders; with no term typed, the search must find both.
        File a = makeVideo("Movies/a.mp4", 2);
        makeVideo("DCIM/Camera/b.mp4", 2);
        Activity list = openTool(R.id.zip_video);
        tap(list.findViewById(R.id.iv_search));
        Activity search = follow(list);
        assertTrue(search instanceof SearchVideoMultipleActivity);
        search(search);

        RecyclerView found = search.findViewById(R.id.view_recycler_view);
        // Both clips are in the screen's list of hits.
        assertEquals(2, ((SearchVideoMultipleActivity) search).getVideoList().size());
        clickItem(found, 0);
        assertTrue(((TextView) found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_text))
                .getText().toString().startsWith(day(a)));
        clickItem(found, 1);
        // The selection counter must show 2 picked out of a limit of 10.
        assertEquals("已选(2/10)", ((TextView) search.findViewById(R.id.image_number)).getText().toString());
        tap(search.findViewById(R.id.btn_save));
        // Idling records the start of the batch screen before follow reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Activity batch = follow(search);
        assertTrue(batch instanceof VideoBatchZipActivity);
        ArrayList<MediaInfo> picked = ((VideoBatchZipActivity) batch).getMediaList();
        assertEquals(2, picked.size());
        // Durations are in milliseconds, so values above 1500 for 2 s clips show that they were
        // read and not left at zero.
        assertTrue(picked.get(0).getDuration() > 1500 && picked.get(1).getDuration() > 1500);
        // the picked videos' dates read the same on the batch screen as in the search
        RecyclerView rows = batch.findViewById(R.id.videoRecyclerView);
        assertTrue(waitWithClock(() -> rows.findViewHolderForAdapterPosition(0) != null, 20000));
        String row = ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_else)).getText().toString();
        // The batch row's view_else text must contain the same day string that the search showed.
        assertTrue(row, row.contains(day(a)));
    }
}
