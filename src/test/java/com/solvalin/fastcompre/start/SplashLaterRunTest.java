/*
 * Checks the startup sync that runs when the app is started from the launcher again. The first
 * test logs in with QQ and then changes the backend: free count 3, review entry off, and the
 * member made VIP for 31 days. It then expects the store to reflect each change, and MainActivity
 * to start exactly 1.5 s into the splash. The second test stops the backend and expects
 * showDiscuss and showAdvert to be stored as false, with MainActivity still reached.
 */
package com.solvalin.fastcompre.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.bean.LoginBean;
import com.solvalin.fastcompre.ui.LoginActivity;
import com.solvalin.fastcompre.ui.MainActivity;
import com.solvalin.fastcompre.ui.SplashActivity;

import org.junit.Test;

import java.time.Duration;

import app.media.PreferenceStore;
import server.BackendServer;

/** S1, a later run: the startup sync (free count, flags, the member's VIP), then with ads off the 1.5 s splash -> MainActivity. */
public class SplashLaterRunTest extends StartAreaTest {

    /**
     * The preference store that both the app and the test read and write, so the test checks the
     * app's sync through it.
     */
    private static final PreferenceStore STORE = PreferenceStore.INSTANCE;

    @Test
    public void laterRunSyncsWithTheBackendThenOpensMainAfterTheSplash() throws Exception {
        BackendServer backend = BackendServer.running();
        // With ads off, the later splash shows no ad and waits only its fixed delay, which the
        // looper steps below measure.
        backend.showAdvert = false;
        Activity main = launch();
        assertTrue(main instanceof MainActivity);

        // Log in with QQ from the Mine tab (the login answer is handled 1 s after it comes).
        tap(main.findViewById(R.id.view_login));
        Activity login = follow(main);
        assertTrue(login instanceof LoginActivity);
        tap(login.findViewById(R.id.aggreeView));
        tap(login.findViewById(R.id.btnQqLogin));
        // The wait also requires the showAdvert key, so it holds only once the flags have been
        // stored as well as the login state.
        assertTrue(waitWithClock(() -> "USER_STATES_LOGIN".equals(STORE.getString("USER_STATES", ""))
                && STORE.getMmkv().containsKey("showAdvert"), 20000));
        LoginBean bean = STORE.getMmkv().decodeParcelable("LoginBean", LoginBean.class);
        BackendServer.Member member = backend.member(bean.getMemberId());
        assertNotNull(member);

        // Meanwhile the backend changed: a new free count, the review entry off, and the member became VIP.
        backend.freeCount = 3;
        backend.showDiscuss = false;
        // 31 days is 31 × 24 × 3600 × 1000 = 2,678,400,000 ms, which is past int range, so the 31L
        // keeps the product in long arithmetic.
        member.vipUntil = System.currentTimeMillis() + 31L * 24 * 3600 * 1000;

        Activity splash = startFromLauncher();
        assertTrue(splash instanceof SplashActivity);
        // waitUntil leaves the looper clock still, so the splash timer cannot fire while the sync
        // is awaited; only the idleFor calls below advance it.
        assertTrue("startup sync", waitUntil(() -> Integer.valueOf(3).equals(STORE.getInt("mFreeCount"))
                && Boolean.FALSE.equals(STORE.getBoolean("showDiscuss", true))
                && "USER_STATES_VIP".equals(STORE.getString("USER_STATES", "")), 20000));
        // The stored VIP time is the backend's millisecond value written as a decimal string.
        assertEquals(String.valueOf(member.vipUntil), STORE.getString("TAG_VIP_TIME", ""));

        // Ads off: no ad, the splash stays 1.5 s, then MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).peekNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withTheBackendDownTheSyncTurnsBothEntriesOffAndMainStillOpens() throws Exception {
        launch();
        // Both flags start as true, so a false value afterwards can only come from the failed
        // sync.
        STORE.put(true, "showDiscuss");
        STORE.put(true, "showAdvert");
        BackendServer backend = BackendServer.running();
        String deadUrl = backend.url();
        backend.stop();
        // The property now holds the stopped server's address, so requests made during the later
        // start go to an address that no longer answers.
        System.setProperty(BackendServer.URL_PROPERTY, deadUrl);

        Activity splash = startFromLauncher();
        assertTrue("failure path", waitUntil(() -> Boolean.FALSE.equals(STORE.getBoolean("showDiscuss", true))
                && Boolean.FALSE.equals(STORE.getBoolean("showAdvert", true)), 20000));
        // Here the clock is allowed to move, so any delay on the failure path can run out before
        // the deadline.
        assertTrue(waitWithClock(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).peekNextStartedActivity().getComponent().getClassName());
    }
}
