/*
 * Tests the players that show finished videos. openWorksVideo launches the app, taps the Works
 * label found through clickableWithText, switches the Works fragment's inner tabs to the second
 * tab, and taps the only row of its VideoListFragment to reach SlideVideoPlayActivity. The first
 * test renames a DCIM/fastcompre result through ReNameDialog and deletes it through ConfirmDialog.
 * The second deletes a clip from the app's own video folder. The third rotates a clip, follows to
 * VideoPlayActivity and swipes from the result to an own-folder clip with no extension.
 */
package com.solvalin.fastcompre.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.tools.view.ConfirmDialog;
import com.solvalin.fastcompre.tools.view.ReNameDialog;
import com.solvalin.fastcompre.ui.fragment.ToolsFragment;
import com.solvalin.fastcompre.ui.fragment.VideoListFragment;
import com.solvalin.fastcompre.ui.fragment.WorksFragment;
import com.solvalin.fastcompre.ui.video.SlideVideoPlayActivity;
import com.solvalin.fastcompre.ui.video.VideoPlayActivity;
import com.solvalin.fastcompre.ui.video.VideoRotateActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/** V9: a result video of DCIM/fastcompre, opened from the Works tab's video list in the swipe player, renamed, then deleted. */
public class ResultVideoPlayerTest extends VideoJobTest {

    /** The view showing the text, or its nearest ancestor that takes clicks. */
    private static View clickableWithText(View root, String text) {
        // This is a depth-first search. A TextView whose text equals the target yields itself or
        // its nearest ancestor with a click listener, because the label itself may not handle the
        // tap.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            View v = root;
            while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
            return v;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = clickableWithText(((android.view.ViewGroup) root).getChildAt(i), text);
                // The first match in child order wins, so when several views share the label, the
                // earliest subtree is used.
                if (found != null) return found;
            }
        }
        // Reached when the view is neither a matching TextView nor a group with a match below it.
        return null;
    }

    /** A swipe up over the view, as a finger makes it. */
    private static void swipeUp(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The move goes 300 px up from the centre between the down and the up, the shape of a
        // swipe to the next page.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 300, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A clip moved into the app's own video folder, which the Works tab lists besides DCIM/fastcompre. */
    private static File ownVideo(String name) throws Exception {
        // getExternalFilesDir("video") is the app-specific folder, and its parent folders are
        // created before the rename.
        File own = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("video"), name);
        own.getParentFile().mkdirs();
        // renameTo must succeed or the test stops. The clip is moved out of Movies, so it exists
        // only in the app's own folder.
        assertTrue(makeVideo("Movies/made.mp4", 2).renameTo(own));
        return own;
    }

    /** Starts the app, opens the Works tab's videos and taps the one video listed; returns the player. */
    private static Activity openWorksVideo() throws Exception {
        // This grant matches grantStorage and is done before launch, so the lists can read
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                ToolsFragment.Companion.getSTORAGE_PERMISSIONS().toArray(new String[0]));
        FragmentActivity main = (FragmentActivity) launch();

        // The bottom tab is found by its label text, the way a user sees it.
        tap(clickableWithText(main.getWindow().getDecorView(), main.getString(R.string.works)));
        shadowOf(Looper.getMainLooper()).idle();
        WorksFragment works = null;
        // The last WorksFragment in the list is kept. If none was attached, works stays null and
        // the next lookup throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorksFragment) works = (WorksFragment) f;
        }
        TabLayout tabs = works.requireView().findViewById(R.id.tab_layout_main);
        // Tab 1 of the Works fragment's inner tabs holds the video list.
        tap(tabs.getTabAt(1).view);
        shadowOf(Looper.getMainLooper()).idle();
        VideoListFragment videos = null;
        for (Fragment f : works.getChildFragmentManager().getFragments()) {
            if (f instanceof VideoListFragment) videos = (VideoListFragment) f;
        }
        RecyclerView list = videos.requireView().findViewById(R.id.view_list);
        // One row is expected: the single video that the test placed where Works looks.
        assertTrue(waitWithClock(() -> list.getAdapter().getItemCount() == 1, 20000));
        clickItem(list, 0);
        // The player is started from main, so follow reads main's next started activity.
        Activity player = follow(main);
        assertTrue(player instanceof SlideVideoPlayActivity);
        return player;
    }

    @Test
    public void worksVideoOpensInThePlayerIsRenamedThenDeleted() throws Exception {
        // The file is made directly in DCIM/fastcompre to stand in for a finished job's output.
        File result = makeVideo("DCIM/fastcompre/result.mp4", 2);
        // The size is recorded to show that the rename keeps the same bytes.
        long size = result.length();
        Activity player = openWorksVideo();
        RecyclerView pages = player.findViewById(R.id.recyclerview);
        assertTrue(waitWithClock(() -> pages.getAdapter().getItemCount() == 1, 20000));

        // rename: the file takes the new name in DCIM/fastcompre, same content
        tap(player.findViewById(R.id.viewReName));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog rename = shownDialog();
        assertTrue(rename instanceof ReNameDialog);
        ((EditText) rename.findViewById(R.id.input_text)).setText("holiday");
        // The typed name holiday becomes holiday.mp4 in the same folder, with the extension kept.
        tap(rename.findViewById(R.id.view_confirm));
        shadowOf(Looper.getMainLooper()).idle();
        File renamed = new File(worksDir(), "holiday.mp4");
        // The old name must be gone, which shows the file was moved and not copied.
        assertFalse(result.exists());
        assertTrue(renamed.isFile());
        assertEquals(size, renamed.length());
        assertEquals(2.0, duration(renamed), 0.3);

        // delete: confirmed, the file goes and, with no video left, the player closes
        tap(player.findViewById(R.id.viewDelete));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = shownDialog();
        assertTrue(confirm instanceof ConfirmDialog);
        // Confirming the delete removes the file, and with no page left the player finishes.
        tap(confirm.findViewById(R.id.view_confirm));
        shadowOf(Looper.getMainLooper()).idle();
        List<File> left = works();
        assertTrue(left.toString(), left.isEmpty());
        assertTrue(player.isFinishing());
    }

    @Test
    public void aVideoOfTheAppsOwnFolderOpensInThePlayerAndIsDeleted() throws Exception {
        File own = ownVideo("own.mp4");
        Activity player = openWorksVideo();
        // the pages hold DCIM/fastcompre's videos (none here): a swipe and the delete button find no page
        swipeUp(player.findViewById(R.id.recyclerview));
        tap(player.findViewById(R.id.viewDelete));
        shadowOf(Looper.getMainLooper()).idle();
        tap(shownDialog().findViewById(R.id.view_confirm));
        shadowOf(Looper.getMainLooper()).idle();
        // Even with no page showing, the own-folder file is the one that gets removed.
        assertFalse(own.exists());
        assertTrue(player.isFinishing());
    }

    @Test
    public void theJobsPlayerSwipesOnToAVideoOfTheAppsOwnFolderWithNoExtension() throws Exception {
        // The file is named with no extension, which is the case this test covers.
        File own = ownVideo("clip");
        // pickVideo expects exactly one video in the tool's list, so the clip moved into the own
        // folder must not count there.
        makeVideo("Movies/clip.mp4", 2);
        Activity editor = pickVideo(R.id.video_rotate);
        assertTrue(editor instanceof VideoRotateActivity);
        tap(editor.findViewById(R.id.bt_clockwise));
        tap(editor.findViewById(R.id.view_confirm));
        assertTrue(dialogTexts().toString(), jobEnds(editor));
        Activity player = follow(editor);
        assertTrue(player instanceof VideoPlayActivity);
        RecyclerView pages = player.findViewById(R.id.recyclerview);
        // Two pages are expected: the rotate result and the own-folder clip.
        assertTrue(waitWithClock(() -> pages.getAdapter().getItemCount() == 2, 20000));
        // the result comes first; the swipe shows the own folder's clip, titled by no file name part
        swipeUp(pages);
        // A view holder at position 1 shows that the swipe reached the second page.
        assertTrue(pages.findViewHolderForAdapterPosition(1) != null);
        // getVideoPaths holds full paths, so the extension-less path must match exactly as it was
        // created.
        assertEquals(own.getPath(), ((VideoPlayActivity) player).getVideoPaths().get(1));
    }
}
