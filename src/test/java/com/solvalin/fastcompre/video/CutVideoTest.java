/*
 * Tests the cut tool. A 4-second clip is opened in VideoCutActivity, and two synthetic drags move
 * the slider's end and start thumbs. The job must then write one file about 2 s long and open the
 * player on it. drag sends down, move and up events with rising times and idles the main looper so
 * that the slider's handlers run.
 */
package com.solvalin.fastcompre.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.ui.video.VideoCutActivity;

import org.junit.Test;

import java.io.File;

/** V4: Tools "cut" -> VideoListActivity -> VideoCutActivity, a range dragged on the slider -> …视频裁剪.mp4 -> player. */
public class CutVideoTest extends VideoJobTest {

    /** Drags on the view from x `from` to x `to`, as a finger does. */
    private static void drag(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // Touching at the vertical centre of the view places the touch on the track.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        // The drag is a single move straight to the target; the times 50 and 100 ms after the down
        // keep the event times in order.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cutsTheRangeChosenOnTheSlider() throws Exception {
        makeVideo("Movies/clip.mp4", 4);
        Activity editor = pickVideo(R.id.video_cut);
        assertTrue(editor instanceof VideoCutActivity);
        View slider = editor.findViewById(R.id.rangeSlider);
        // A width of zero would mean the slider was never laid out, and the drags would then land
        // nowhere.
        assertTrue(slider.getWidth() > 0);
        // On a 4 s clip, three quarters of the width maps to 3 s and one quarter to 1 s. The kept
        // range is therefore 1 to 3 s, which is the 2.0 s checked below.
        drag(slider, slider.getWidth(), slider.getWidth() * 3 / 4f);   // end to 3 s
        drag(slider, 0, slider.getWidth() / 4f);                        // start to 1 s
        tap(editor.findViewById(R.id.viewConfirm));

        assertTrue(dialogTexts().toString(), jobEnds(editor));
        File result = onlyResult();
        assertTrue(result.getName(), result.getName().endsWith("视频裁剪.mp4"));
        assertEquals(2.0, duration(result), 0.3);
        assertPlayerOpened(editor, result);
    }
}
