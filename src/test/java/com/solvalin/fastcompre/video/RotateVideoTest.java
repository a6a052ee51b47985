package com.solvalin.fastcompre.video;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.ui.video.VideoRotateActivity;

import org.junit.Test;

import java.io.File;

/** V5: Tools "rotate" -> VideoListActivity -> VideoRotateActivity, a quarter turn -> a turned copy -> player. */
public class RotateVideoTest extends VideoJobTest {

    @Test
    public void aQuarterTurnClockwiseWritesTheTurnedCopy() throws Exception {
        makeVideo("Movies/clip.mp4", 2);
        Activity editor = pickVideo(R.id.video_rotate);
        assertTrue(editor instanceof VideoRotateActivity);
        tap(editor.findViewById(R.id.bt_clockwise));
        tap(editor.findViewById(R.id.view_confirm));

        assertTrue(dialogTexts().toString(), jobEnds(editor));
        File result = onlyResult();
        assertTrue(result.getName(), result.getName().endsWith("视频旋转.mp4"));
        String size = probe(result, "stream=width,height");
        assertTrue(size, size.contains("width=240") && size.contains("height=320"));
        assertPlayerOpened(editor, result);
    }
}
