package com.solvalin.fastcompre.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvalin.fastcompre.ui.fragment.ToolsFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.HostTest;

/** What the video job tests share: real clips made by ffmpeg, the Tools tab, waiting, probing. */
public abstract class VideoJobTest extends HostTest {

    /** A real clip (testsrc picture + sine sound) of the given length, at a path under external storage. */
    static File makeVideo(String relativePath, int seconds) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        run("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25", "-f", "lavfi",
                "-i", "sine=frequency=440", "-t", String.valueOf(seconds), "-shortest",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", file.getPath());
        assertTrue(file.length() > 0);
        return file;
    }

    /** A real sound file (sine) of the given length. */
    static File makeAudio(String relativePath, int seconds, int frequency) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        run("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "sine=frequency=" + frequency, "-t", String.valueOf(seconds),
                file.getPath());
        return file;
    }

    static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) out.append(line).append('\n');
        }
        p.waitFor();
        return out.toString();
    }

    /** ffprobe's key=value lines for the given entries, e.g. "stream=codec_name,width:format=duration". */
    static String probe(File file, String entries) throws Exception {
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=noprint_wrappers=1", file.getPath());
    }

    static double duration(File file) throws Exception {
        for (String line : probe(file, "format=duration").split("\n")) {
            if (line.startsWith("duration=")) return Double.parseDouble(line.substring(9));
        }
        return -1;
    }

    /** The app's output folder DCIM/fastcompre and the files in it. */
    static File worksDir() {
        return new File(Environment.getExternalStorageDirectory(), "DCIM/fastcompre");
    }

    static List<File> works() {
        File[] files = worksDir().listFiles(File::isFile);
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /** Runs the main looper and waits (background ffmpeg, scans) until cond holds, at most timeoutMs. */
    static boolean waitUntil(BooleanSupplier cond, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return cond.getAsBoolean();
    }

    /** Starts the app with storage granted, taps the Tools tab's tile, and follows to the screen it opens. */
    static Activity openTool(int tileId) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                ToolsFragment.Companion.getSTORAGE_PERMISSIONS().toArray(new String[0]));
        Activity main = launch();
        View tile = main.findViewById(tileId);
        assertTrue(tile.isShown());
        tile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return follow(main);
    }

    /** Waits until the list has laid out a row for the position, then taps it. */
    static void clickItem(RecyclerView list, int position) throws Exception {
        assertTrue("row " + position, waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 20000));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the dialog on screen says (for failure messages). */
    static List<String> dialogTexts() {
        Dialog dialog = shownDialog();
        return dialog == null ? new ArrayList<>() : visibleTexts(dialog.getWindow().getDecorView());
    }

    static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }
}
