package com.solvalin.fastcompre.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.bean.LoginBean;
import com.solvalin.fastcompre.tools.view.HintDialog;
import com.solvalin.fastcompre.ui.SplashActivity;
import com.solvalin.fastcompre.ui.fragment.ToolsFragment;
import com.solvalin.fastcompre.ui.video.VideoListActivity;
import com.solvalin.fastcompre.ui.video.VideoPlayActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.media.PreferenceStore;
import host.HostTest;
import server.BackendServer;

/** What the video job tests share: real clips made by ffmpeg, the Tools tab, waiting, probing. */
public abstract class VideoJobTest extends HostTest {

    static final PreferenceStore STORE = PreferenceStore.INSTANCE;

    /** The device's player plays whatever file it is given (Robolectric's only plays files a test describes). */
    @Before
    public void playAnyMedia() {
        // Every data source gets an empty MediaInfo, so preparing an undescribed file does not
        // fail.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** A real sound file (sine) of the given length. */
    static File makeAudio(String relativePath, int seconds, int frequency) throws Exception {
        // The path is taken relative to external storage.
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        // -nostdin keeps ffmpeg off stdin, and -y overwrites an existing file. The lavfi sine
        // source never ends, so -t bounds its length.
        run("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "sine=frequency=" + frequency, "-t", String.valueOf(seconds),
                file.getPath());
        return file;
    }

    static String run(String... cmd) throws Exception {
        // Merging stderr into stdout lets one reader drain both. An unread pipe that fills up
        // could stall the process.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            // Output is read to EOF before waitFor; waiting first could deadlock on a full pipe.
            for (String line; (line = r.readLine()) != null; ) out.append(line).append('\n');
        }
        // The exit code is ignored; callers judge the output.
        p.waitFor();
        return out.toString();
    }

    /** ffprobe's key=value lines for the given entries, e.g. "stream=codec_name,width:format=duration". */
    static String probe(File file, String entries) throws Exception {
        // "-v error" keeps only errors. noprint_wrappers drops the section wrapper lines and
        // leaves plain key=value lines.
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=noprint_wrappers=1", file.getPath());
    }

    static double duration(File file) throws Exception {
        for (String line : probe(file, "format=duration").split("\n")) {
            // substring(9) skips "duration=", which is 9 characters. For example,
            // "duration=2.000000" gives 2.0.
            if (line.startsWith("duration=")) return Double.parseDouble(line.substring(9));
        }
        // Returns -1 when no duration line appears, so the callers' tolerance checks fail.
        return -1;
    }

    /** The app's output folder DCIM/fastcompre and the files in it. */
    static File worksDir() {
        return new File(Environment.getExternalStorageDirectory(), "DCIM/fastcompre");
    }

    static List<File> works() {
        // Subfolders are skipped; listFiles returns null when the folder does not exist yet.
        File[] files = worksDir().listFiles(File::isFile);
        // A missing folder gives an empty list, so callers can use isEmpty or size directly.
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /** Starts the app with storage granted, taps the Tools tab's tile, and follows to the screen it opens. */
    static Activity openTool(int tileId) throws Exception {
        grantStorage();
        return openTool(launch(), tileId);
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                ToolsFragment.Companion.getSTORAGE_PERMISSIONS().toArray(new String[0]));
    }

    /**
     * Starts the app as a VIP member, as one becomes one: QQ login on the first run, the backend
     * makes the member VIP, and a later start (ads off: the 1.5 s splash) syncs it. Returns MainActivity.
     */
    static Activity launchAsVip() throws Exception {
        grantStorage();
        BackendServer backend = BackendServer.running();
        // Ads off, so the second start goes through the short splash.
        backend.showAdvert = false;
        Activity first = launch();
        tap(first.findViewById(R.id.view_login));
        Activity login = follow(first);
        tap(login.findViewById(R.id.aggreeView));
        tap(login.findViewById(R.id.btnQqLogin));
        // The login has been stored by the time this state appears.
        assertTrue(waitWithClock(() -> "USER_STATES_LOGIN".equals(STORE.getString("USER_STATES", "")), 20000));
        LoginBean member = STORE.getMmkv().decodeParcelable("LoginBean", LoginBean.class);
        // VIP for 24 h from now, which is 86,400,000 ms. The L keeps the product in long
        // arithmetic.
        backend.member(member.getMemberId()).vipUntil = System.currentTimeMillis() + 24L * 3600 * 1000;

        // A fresh launcher start, the later start in which the VIP state is synced.
        Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        // Both must hold: the VIP state is stored and the splash has started its next screen.
        assertTrue(waitWithClock(() -> "USER_STATES_VIP".equals(STORE.getString("USER_STATES", ""))
                && shadowOf(splash).peekNextStartedActivity() != null, 20000));
        return follow(splash);
    }

    /** Taps the Tools tab's tile and follows to the screen it opens. */
    static Activity openTool(Activity main, int tileId) throws Exception {
        View tile = main.findViewById(tileId);
        tap(tile);
        // The idle lets the tile's click run and the started activity be recorded.
        shadowOf(Looper.getMainLooper()).idle();
        return follow(main);
    }

    /** Waits until the list has laid out a row for the position, then taps it. */
    static void clickItem(RecyclerView list, int position) throws Exception {
        // A row that never gets laid out fails this assertion after 20 s.
        assertTrue("row " + position, waitWithClock(() -> list.findViewHolderForAdapterPosition(position) != null, 20000));
        tap(list.findViewHolderForAdapterPosition(position).itemView);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the dialog on screen says (for failure messages). */
    static List<String> dialogTexts() {
        Dialog dialog = shownDialog();
        // With no dialog showing, an empty list is returned so failure messages still build.
        return dialog == null ? new ArrayList<>() : visibleTexts(dialog.getWindow().getDecorView());
    }

    /** A damaged video file, whose length cannot be read. */
    static File damagedVideo(String relativePath) throws Exception {
        File broken = storage(relativePath);
        broken.getParentFile().mkdirs();
        // 4096 bytes that form no video container, so no length can be read from them.
        Files.write(broken.toPath(), new byte[4096]);
        return broken;
    }

    /** From a tool's video list, searches the whole device, waits until that many videos are found and picks them all; returns the editor. */
    static Activity searchAndPickAll(Activity list, int found) throws Exception {
        tap(list.findViewById(R.id.iv_search));
        Activity search = follow(list);
        tap(search.findViewById(R.id.btn_search));
        TextView title = search.findViewById(R.id.tv_title);
        // Waits for the exact count; any other count times out after 30 s.
        assertTrue(waitWithClock(() -> title.getText().toString().equals("一共搜索到" + found + "个视频"), 30000));
        for (int i = 0; i < found; i++) {
            clickItem(search.findViewById(R.id.view_recycler_view), i);
        }
        tap(search.findViewById(R.id.btn_save));
        return follow(search);
    }

    /** Opens an editor of modes 4-7: the Tools tile, then VideoListActivity, tapping its one video. */
    static Activity pickVideo(int tileId) throws Exception {
        grantStorage();
        return pickVideo(launch(), tileId);
    }

    static Activity pickVideo(Activity main, int tileId) throws Exception {
        Activity list = openTool(main, tileId);
        // Exactly one video must be listed, so row 0 is the clip.
        assertTrue(list instanceof VideoListActivity);
        assertTrue(waitWithClock(() -> ((VideoListActivity) list).getMediaList().size() == 1, 20000));
        clickItem(list.findViewById(R.id.viewList), 0);
        return follow(list);
    }

    /** In the dialog on screen: taps row position of its list listId, then the view confirmId. */
    static void choose(int listId, int position, int confirmId) throws Exception {
        Dialog dialog = shownDialog();
        clickItem(dialog.findViewById(listId), position);
        tap(dialog.findViewById(confirmId));
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm must close the dialog.
        assertFalse(dialog.isShowing());
    }

    /** Waits for the job's ffmpeg run: until the editor closes or a hint dialog shows. */
    static boolean jobEnds(Activity editor) throws InterruptedException {
        // Allows ffmpeg up to 120 s. A HintDialog ends the wait as well, so callers check which of
        // the two happened.
        return waitWithClock(() -> editor.isFinishing() || shownDialog() instanceof HintDialog, 120000);
    }

    /** The one file the job wrote to DCIM/fastcompre. */
    static File onlyResult() {
        List<File> out = works();
        // Exactly one file; the message lists what the folder held.
        assertEquals(out.toString(), 1, out.size());
        return out.get(0);
    }

    /** The editor closed and opened the player on the result. */
    static void assertPlayerOpened(Activity editor, File result) {
        assertTrue(editor.isFinishing());
        // getNextStartedActivity removes the intent it returns, so a second call yields the next
        // one.
        Intent player = shadowOf(editor).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), player.getComponent().getClassName());
        // The result's path travels in the "type" extra.
        assertEquals(result.getPath(), player.getStringExtra("type"));
    }
}
