package com.solvalin.fastcompre.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import host.HostTest;

/** What the start-area tests share: a later start from the launcher, and waiting without moving the clock. */
abstract class StartAreaTest extends HostTest {

    /** Starts the manifest's launcher activity again, as the user does on a later run (nothing is agreed or followed). */
    static Activity startFromLauncher() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // This takes the first launcher match, with the query limited to this app's package.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        // An explicit class makes the intent match what a launcher sends.
        main.setClassName(app, launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main)
                .setup().get();
        // Pending main-looper work is run before returning, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the main looper (without moving its clock) and waits for background work until cond holds. */
    static boolean waitUntil(BooleanSupplier cond, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        // Real time passes so background threads progress; delayed main-looper posts stay pending.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        // One last idle and check means a condition met at the deadline still counts.
        shadowOf(Looper.getMainLooper()).idle();
        return cond.getAsBoolean();
    }

}
