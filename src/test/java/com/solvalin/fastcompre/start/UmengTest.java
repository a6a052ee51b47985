/*
 * Replaces Umeng's UMConfigure.init and MobclickAgent.onEvent with Robolectric shadows that only
 * record the channel and the event id in static lists. The test clears those lists, grants storage
 * permissions and launches the app. It then expects exactly one init, carrying the manifest's
 * UMENG_CHANNEL meta-data. Finally it taps the twelve tool tiles in a fixed order and compares the
 * recorded event ids in that same order.
 */
package com.solvalin.fastcompre.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.ui.fragment.ToolsFragment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** A2: Umeng is set up on the main screen with the manifest's UMENG_CHANNEL, and each tool tap logs its event. */
@Config(shadows = {UmengTest.RecordingUMConfigure.class, UmengTest.RecordingMobclickAgent.class})
public class UmengTest extends StartAreaTest {

    /** Records what Umeng's UMConfigure.init is given. */
    @Implements(UMConfigure.class)
    public static class RecordingUMConfigure {
        /**
         * Being static, the list outlives one test method, which is why the test clears it before
         * launching.
         */
        static final List<String> channels = new ArrayList<>();

        @Implementation
        protected static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
            // Only the channel is kept; the app key, device type and push secret are dropped.
            channels.add(channel);
        }
    }

    /** Records the events sent to Umeng's MobclickAgent. */
    @Implements(MobclickAgent.class)
    public static class RecordingMobclickAgent {
        /**
         * Event ids are kept in call order, and the label argument is dropped.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected static void onEvent(Context context, String eventId, String label) {
            events.add(eventId);
        }
    }

    @Test
    public void startInitsUmengWithTheChannelAndEachToolLogsItsEvent() throws Exception {
        // Cleared first so entries from any earlier launch in the same class loader cannot leak
        // into the asserts.
        RecordingUMConfigure.channels.clear();
        RecordingMobclickAgent.events.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                ToolsFragment.Companion.getSTORAGE_PERMISSIONS().toArray(new String[0]));
        Activity main = launch();
        Context app = RuntimeEnvironment.getApplication();
        String channel = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("UMENG_CHANNEL");
        // List.of(channel) requires exactly one init with that channel; List.of also throws if the
        // meta-data has no UMENG_CHANNEL and channel is null.
        assertEquals(List.of(channel), RecordingUMConfigure.channels);

        int[] tiles = {R.id.un_zip_file, R.id.image_cut, R.id.image_rotate, R.id.video_format, R.id.video_add_audio,
                R.id.video_cut, R.id.video_rotate, R.id.zip_video, R.id.video_merge, R.id.zip_src, R.id.src_format,
                R.id.zip_file};
        for (int tile : tiles) {
            // Idling after each tap runs the click's posted work before the next tile is tapped,
            // so the events stay in tap order.
            tap(main.findViewById(tile));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Matched one for one with the tiles above, and the ids must equal these strings exactly
        // as written.
        assertEquals(List.of("EVENT_UnZIP_FILE", "EVENT_SRC_CUT", "EVENT_SRC_RATATE", "EVENT_VIDEO_FORMAT",
                "EVENT_VIDEO_ADD_AUDIO", "EVENT_VIDEO_CUT", "EVENT_VIDEO_RATATE", "EVENT_ZIP_VIDEO", "EVENT_VIDEO_MERGE",
                "EVENT_ZIP_SRC", "EVENT_SRC_FORMAT", "EVENT_ZIP FILE"), RecordingMobclickAgent.events);
    }
}
