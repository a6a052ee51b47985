/*
 * Tests of the format-conversion tool. pickVideo opens VideoFormatActivity on the single clip, and
 * each setting row opens a dialog whose list row is chosen and confirmed through choose.
 * viewConfirm then starts the job, and jobEnds waits for the editor to close or for a hint dialog
 * to show. ffprobe checks the container, size, frame rate and length of the one file in
 * DCIM/fastcompre. The first test also checks that a second run meets the gate once the free count
 * is spent, and the last reaches an .mts clip through the device search and converts it to ts.
 */
package com.solvalin.fastcompre.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.tools.view.CommentDialog;
import com.solvalin.fastcompre.ui.video.VideoFormatActivity;

import org.junit.Test;

import java.io.File;

import app.media.PreferenceStore;

/** V3: Tools "format" -> VideoListActivity -> VideoFormatActivity with its four dialogs -> DCIM/fastcompre/…转格式.mkv; then the gate. */
public class ConvertFormatTest extends VideoJobTest {

    @Test
    public void convertsToTheChosenFormatSizeAndFrameRate() throws Exception {
        makeVideo("Movies/clip.mp4", 2);
        Activity editor = pickVideo(R.id.video_format);
        assertTrue(editor instanceof VideoFormatActivity);

        tap(editor.findViewById(R.id.target_format_lay));
        // Row positions index each dialog's list. The trailing comments give the value the test
        // expects at each row, and the ffprobe checks below confirm those values.
        choose(R.id.video_format_list, 3, R.id.convert_btn);          // mkv
        tap(editor.findViewById(R.id.resolution_lay));
        choose(R.id.video_format_list, 6, R.id.convert_btn);          // 640*480
        tap(editor.findViewById(R.id.frame_lay));
        choose(R.id.video_frame_list, 1, R.id.convert_btn);           // 25 fps
        tap(editor.findViewById(R.id.ml_lay));
        choose(R.id.video_frame_list, 0, R.id.convert_btn);           // 1000 kbit/s
        tap(editor.findViewById(R.id.viewConfirm));

        // jobEnds returns true on success and on failure alike, so the next assertion on
        // compress_success is what tells the two apart.
        assertTrue(dialogTexts().toString(), jobEnds(editor));
        assertTrue(dialogTexts().toString(), dialogTexts().contains(editor.getString(R.string.compress_success)));
        File result = onlyResult();
        assertTrue(result.getName(), result.getName().endsWith("转格式.mkv"));
        // Entries from the stream and format sections are requested in one ffprobe call; matroska
        // is the format name ffprobe reports for an mkv file.
        String info = probe(result, "stream=width,height,r_frame_rate:format=format_name");
        assertTrue(info, info.contains("width=640") && info.contains("height=480"));
        // r_frame_rate is printed as a fraction, so 25 fps reads as 25/1.
        assertTrue(info, info.contains("r_frame_rate=25/1") && info.contains("format_name=matroska"));
        assertEquals(2.0, duration(result), 0.3);
        assertEquals(Integer.valueOf(1), PreferenceStore.INSTANCE.getInt("INTENT_VIDEO_FORMAT"));

        // the free count (1) is used up: a second conversion meets the gate dialog instead
        shownDialog().dismiss();
        // The success dialog was dismissed first, so shownDialog returns the dialog that this
        // second tap brings up. The works count of 1 below proves that no second file was written.
        tap(editor.findViewById(R.id.viewConfirm));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownDialog() instanceof CommentDialog);
        assertEquals(1, works().size());
    }

    @Test
    public void keepingTheVideosOwnResolutionKeepsItsWidthAndHeight() throws Exception {
        makeVideo("Movies/clip.mp4", 2);
        Activity editor = pickVideo(R.id.video_format);
        tap(editor.findViewById(R.id.target_format_lay));
        choose(R.id.video_format_list, 1, R.id.convert_btn);          // avi
        tap(editor.findViewById(R.id.resolution_lay));
        // Confirming without tapping a row keeps the row the dialog starts on. The assertion below
        // expects the source's 320 by 240 size to survive the conversion.
        tap(shownDialog().findViewById(R.id.convert_btn));  // the row showing 320*240
        tap(editor.findViewById(R.id.viewConfirm));

        assertTrue(dialogTexts().toString(), jobEnds(editor));
        String size = probe(onlyResult(), "stream=width,height");
        assertTrue(size, size.contains("width=320") && size.contains("height=240"));
    }

    @Test
    public void aFileWhoseExtensionMerelyContainsTheTargetIsConverted() throws Exception {
        // The .mts extension contains ts, the target chosen below; the test checks that such a
        // file is still converted and given the new extension.
        makeVideo("Movies/clip.mts", 2);                              // an MPEG-TS camcorder clip
        Activity list = openTool(R.id.video_format);
        tap(list.findViewById(R.id.iv_search));
        Activity search = follow(list);
        ((EditText) search.findViewById(R.id.et_text)).setText("clip");
        tap(search.findViewById(R.id.btn_search));
        TextView title = search.findViewById(R.id.tv_title);
        // The search title must report exactly one hit before row 0 is tapped.
        assertTrue(waitWithClock(() -> title.getText().toString().equals("一共搜索到1个视频"), 30000));
        clickItem(search.findViewById(R.id.view_recycler_view), 0);
        Activity editor = follow(search);
        tap(editor.findViewById(R.id.target_format_lay));
        choose(R.id.video_format_list, 6, R.id.convert_btn);          // ts
        tap(editor.findViewById(R.id.viewConfirm));

        assertTrue(dialogTexts().toString(), jobEnds(editor));
        assertTrue(dialogTexts().toString(), dialogTexts().contains(editor.getString(R.string.compress_success)));
        // The output takes the ts extension after the shared name suffix.
        assertTrue(onlyResult().getName().endsWith("转格式.ts"));
    }
}
