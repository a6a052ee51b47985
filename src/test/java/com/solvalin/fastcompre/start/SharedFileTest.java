/*
 * Sends two ACTION_VIEW video intents, as another app would, and checks that each resolves to
 * ThirdPartyActivity alone. The activity is built with the intent, and the test waits until it
 * starts MainActivity and finishes. By then a copy named "文件分享_" plus the source name must sit in
 * public DCIM, byte for byte equal to the source.
 */
package com.solvalin.fastcompre.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.solvalin.fastcompre.ui.MainActivity;
import com.solvalin.fastcompre.ui.ThirdPartyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/** S3: another app opens a video with this app, and then another; each copy lands in public storage, then MainActivity opens. */
public class SharedFileTest extends StartAreaTest {

    @Test
    public void viewedFilesAreCopiedToPublicStorageThenMainOpensEachTime() throws Exception {
        File[] shared = {makeVideo("Download/holiday/clip.mp4", 1), makeVideo("Download/holiday/trip.mp4", 1)};
        for (File file : shared) {
            Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "video/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            List<ResolveInfo> handlers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, 0);
            // Exactly one handler means the manifest routes a video view intent to this activity
            // and to no other.
            assertEquals(1, handlers.size());
            assertEquals(ThirdPartyActivity.class.getName(), handlers.get(0).activityInfo.name);

            Activity screen = Robolectric.buildActivity(ThirdPartyActivity.class, view).setup().get();
            File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "文件分享_" + file.getName());
            // The copy runs off the main thread, so the loop sleeps in real time and moves the
            // looper clock 100 ms per pass until a start appears or 20 s pass.
            long end = System.currentTimeMillis() + 20000;
            while (shadowOf(screen).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // Unlike the peek in the loop, this call takes the intent off the queue.
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertNotNull(file.getName() + " reached no screen", next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(screen.isFinishing());
            assertTrue(copy.getPath(), copy.isFile());
            // Files.mismatch gives -1 only when both files have the same length and the same
            // bytes.
            assertEquals(-1L, Files.mismatch(file.toPath(), copy.toPath()));
        }
    }
}
