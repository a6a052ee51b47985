package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvalin.fastcompre.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host under Robolectric: the backend stand-in on this machine, the media provider and
 * metadata stand-ins, and the app's start from its launcher activity. The start and the tests extend it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ProbeRetriever.class)
public abstract class HostTest {

    @Before
    public void setUpHost() throws Exception {
        // Each test gets its own backend, which is stopped again after it.
        BackendServer.start();
        // As on a device, the public directories (DCIM, Download, …) lie under the one storage root the provider serves.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // "media" is MediaStore's authority, so the app's MediaStore queries reach this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @After
    public void stopHost() {
        BackendServer.stopRunning();
    }

    /** The next test starts as a fresh install: the MMKV store and the video lists, which the JVM keeps across tests, are emptied. */
    @After
    public void clearAppStore() {
        // The screens are destroyed first, then the static stores are emptied.
        destroyStartedScreens();
        app.media.AppData.INSTANCE.getVideos().clear();
        app.media.AppData.INSTANCE.getCachedVideos().clear();
        try {
            // defaultMMKV throws IllegalStateException while MMKV is not initialized.
            com.tencent.mmkv.MMKV.defaultMMKV().clearAll();
        } catch (IllegalStateException notInitialized) {
            // the app never started in this test
        }
    }

    /** The screens this test started; destroyed after it, so their observers of the app's static event bus go too. */
    private static final List<org.robolectric.android.controller.ActivityController<?>> STARTED = new ArrayList<>();

    private static void destroyStartedScreens() {
        // Screens are torn down newest first, the reverse of their start order.
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            org.robolectric.android.controller.ActivityController<?> screen = STARTED.get(i);
            // Each lifecycle step is tried on its own, so one that fails does not skip the later
            // ones, including destroy.
            for (Runnable step : new Runnable[]{screen::pause, screen::stop, screen::destroy}) {
                try {
                    step.run();
                } catch (Throwable notInThatState) {
                    // already past this step, e.g. torn down by the test itself
                }
            }
        }
        // The list is static, so it must be emptied here or the next test would tear these screens
        // down again.
        STARTED.clear();
    }

    /** A file or folder under external storage. */
    public static File storage(String relative) {
        return new File(Environment.getExternalStorageDirectory(), relative);
    }

    /** A real clip (testsrc picture + sine sound) made by ffmpeg under external storage. */
    public static File makeVideo(String relativePath, int seconds) throws Exception {
        File file = storage(relativePath);
        file.getParentFile().mkdirs();
        // The sine input has no end. -t bounds the output, and -shortest ends it with the shorter
        // stream.
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=320x240:rate=25", "-f", "lavfi", "-i", "sine=frequency=440", "-t", String.valueOf(seconds),
                "-shortest", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", file.getPath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        p.waitFor();
        // Only a non-empty file is checked; ffmpeg's exit code is not.
        assertTrue(file.length() > 0);
        return file;
    }

    /** Runs the main looper (without moving its clock) and waits for background work until the condition holds, at most 60 s. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // 600 steps of 100 ms give at most 60 s. idle runs only tasks already due and never moves
        // the clock.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // A last idle applies main-thread work posted by the final background result before the
        // condition is checked one more time.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** As waitFor, but the main looper's clock goes on 100 ms a step, so the app's delayed posts fall due; at most timeoutMs. */
    public static boolean waitWithClock(BooleanSupplier cond, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (cond.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        // Unlike waitFor, this gives false on timeout instead of failing the test.
        shadowOf(Looper.getMainLooper()).idle();
        return cond.getAsBoolean();
    }

    /** Launches the manifest's launcher activity and agrees to the privacy dialog; returns the screen reached. */
    public static Activity launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity matching the launcher intent is started.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(app, launcher.activityInfo.name);
        org.robolectric.android.controller.ActivityController<? extends Activity> start =
                Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main);
        STARTED.add(start);
        // setup takes the activity through create, start, resume and making it visible.
        Activity activity = start.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The privacy dialog is tapped only if it is showing; otherwise the start goes on as it
        // is.
        if (privacy != null && privacy.isShowing()) {
            tap(privacy.findViewById(R.id.view_agree));
            shadowOf(Looper.getMainLooper()).idle();
        }
        return follow(activity);
    }

    /** Taps a control as a user can: only one shown on screen with a width and height once the screen is laid out. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /** Follows the activities each screen starts until one starts none. */
    public static Activity follow(Activity activity) throws Exception {
        // Each next intent is consumed and the newest screen becomes the one asked. Intents need
        // an explicit component.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            org.robolectric.android.controller.ActivityController<? extends Activity> screen =
                    Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            STARTED.add(screen);
            activity = screen.setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** The dialog on screen, or null. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The text view under [view] showing exactly [text], or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view gives no texts, nor does anything under it; empty texts are skipped and
        // the order is depth-first.
        if (!view.isShown()) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
