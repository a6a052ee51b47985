package com.solvalin.fastcompre.start;

import static org.junit.Assert.assertEquals;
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

/** S3: another app opens a video with this app; the copy lands in public storage, then MainActivity opens. */
public class SharedFileTest extends StartAreaTest {

    @Test
    public void aViewedVideoIsCopiedToPublicStorageThenMainOpens() throws Exception {
        File shared = makeVideo("Download/holiday/clip.mp4", 1);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(shared), "video/mp4")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        List<ResolveInfo> handlers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, 0);
        assertEquals(1, handlers.size());
        assertEquals(ThirdPartyActivity.class.getName(), handlers.get(0).activityInfo.name);

        Activity screen = Robolectric.buildActivity(ThirdPartyActivity.class, view).setup().get();
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "文件分享_clip.mp4");
        long end = System.currentTimeMillis() + 20000;
        while (shadowOf(screen).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(copy.getPath(), copy.isFile());
        assertEquals(-1L, Files.mismatch(shared.toPath(), copy.toPath()));
    }
}
