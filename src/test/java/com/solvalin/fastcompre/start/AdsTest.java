package com.solvalin.fastcompre.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.tools.view.CommentDialog;
import com.solvalin.fastcompre.ui.MainActivity;
import com.solvalin.fastcompre.ui.fragment.ToolsFragment;
import com.solvalin.fastcompre.ui.video.VideoZipActivity;

import com.kwad.sdk.api.KsAdSDK;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import app.media.PreferenceStore;
import server.BackendServer;

/**
 * A1 over the no-fill ad stand-ins: the splash ad fails and SplashRunnable(1) opens MainActivity; the tool page's
 * banner slot stays empty and the interstitial asked for at the job's start does not stop the gate; the gate's
 * "watch an ad" asks ConvertManager for a reward video, none comes, so the job does not run.
 */
public class AdsTest extends StartAreaTest {

    /**
     * One shared preference store; the test reads what the app itself wrote, not a copy.
     */
    private static final PreferenceStore STORE = PreferenceStore.INSTANCE;

    @Test
    public void withNoAdFilledTheAppGoesOnAndTheRewardRunsNoJob() throws Exception {
        // With no free uses left, compress cannot run free, so it has to meet the gate.
        BackendServer.running().freeCount = 0;
        makeVideo("Movies/clip.mp4", 1);
        // Storage is granted up front, so the picker lists the clip without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                ToolsFragment.Companion.getSTORAGE_PERMISSIONS().toArray(new String[0]));
        launch();
        // The first run has to store the free count and showAdvert true; only then does the later
        // splash try an ad.
        assertTrue(waitUntil(() -> STORE.getMmkv().containsKey("mFreeCount")
                && Boolean.TRUE.equals(STORE.getBoolean("showAdvert", false)), 20000));

        // A later run: the splash ad (one network at random) finds no fill; SplashRunnable(1) goes on after 1 s.
        Activity splash = startFromLauncher();
        // No child in the container means no ad view was added; nothing starts before the delay.
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Moving the clock exactly 1000 ms is what lets the delayed step run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(splash.isFinishing());
        // The splash leaves a positive Current_Time_Millis once it goes on.
        assertTrue(STORE.getMmkv().decodeLong("Current_Time_Millis", 0L) > 0);
        Activity main = follow(splash);
        assertTrue(main instanceof MainActivity);

        // The compress tool: no banner; compress asks for an interstitial (none) and meets the gate.
        tap(main.findViewById(R.id.zip_video));
        shadowOf(Looper.getMainLooper()).idle();
        Activity list = follow(main);
        RecyclerView grid = list.findViewById(R.id.mImageRecyclerView);
        assertTrue(waitUntil(() -> grid.findViewHolderForAdapterPosition(0) != null, 20000));
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        shadowOf(Looper.getMainLooper()).idle();
        tap(list.findViewById(R.id.btnSave));
        Activity editor = follow(list);
        assertTrue(editor instanceof VideoZipActivity);
        // An empty banner container means no banner was filled.
        assertEquals(0, ((ViewGroup) editor.findViewById(R.id.banner_view)).getChildCount());
        tap(editor.findViewById(R.id.view_confirm_bottom));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate instanceof CommentDialog && gate.isShowing());

        // "Watch an ad" asks ConvertManager for a reward video; none comes, so no job runs and the gate stays.
        tap(gate.findViewById(R.id.tv_advertisement));
        shadowOf(Looper.getMainLooper()).idle();
        // The gate closes on the tap even though no reward follows, while the editor stays open.
        assertFalse(gate.isShowing());
        assertFalse(editor.isFinishing());
        File works = new File(Environment.getExternalStorageDirectory(), "DCIM/fastcompre");
        // listFiles gives null when the folder does not exist; both null and empty mean no output.
        assertTrue(works.listFiles() == null || works.listFiles().length == 0);

        // Only a reward that the test's own call makes the stand-in fill lets the job run.
        KsAdSDK.setRewardFillForTest(true);
        // The finally block resets the fill to null, so later tests see the default again.
        try {
            tap(editor.findViewById(R.id.view_confirm_bottom));
            shadowOf(Looper.getMainLooper()).idle();
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_advertisement));
            // waitWithClock moves the clock, so the job's delayed steps can run within 60 s.
            assertTrue("the rewarded job", waitWithClock(() -> works.listFiles() != null && works.listFiles().length == 1, 60000));
        } finally {
            KsAdSDK.setRewardFillForTest(null);
        }
    }
}
