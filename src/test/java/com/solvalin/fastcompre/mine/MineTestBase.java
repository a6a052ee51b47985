package com.solvalin.fastcompre.mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.tools.LiveDataBus;
import com.solvalin.fastcompre.ui.LoginActivity;
import com.solvalin.fastcompre.ui.MainActivity;
import com.solvalin.fastcompre.ui.fragment.MineFragment;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Field;

import app.media.PreferenceStore;
import host.HostTest;
import server.BackendServer;
import util.ToastUtils;

/** What the Mine-tab tests share: the app started on its Mine tab, waiting with the clock moving, the real QQ login. */
public abstract class MineTestBase extends HostTest {

    /** The app's one shared toast lives in a static: each test starts without a previous test's toast. */
    @Before
    public void forgetSharedToast() {
        ToastUtils.setToast(null);
    }

    /** The bus is one object for the JVM: a WeChat code kept for late (sticky) observers must not reach the next test's login screen. */
    @After
    public void forgetWeChatCode() {
        LiveDataBus.INSTANCE.with("WX_CODE").setStickyValue(null);
    }

    /** Starts the app and taps the bottom bar's Mine tab. */
    static MainActivity openMine() throws Exception {
        MainActivity main = (MainActivity) launch();
        View tab = find(main.getBinding().bottomNavigationBar, main.getString(R.string.mine));
        assertNotNull(tab);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tap(tab);
        idle();
        return main;
    }

    static MineFragment mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no Mine tab");
    }

    /** Taps a view and follows the screens it starts; a screen it opens covers this one (which then stops, as on a device). */
    static Activity tap(Activity screen, View view) throws Exception {
        tap(view);
        idle();
        Activity next = follow(screen);
        if (next != screen) {
            // Robolectric does not pause or stop the caller when another activity starts, so the
            // test drives Activity's own lifecycle methods by reflection, pause first and then
            // stop. A change in their signatures breaks this step.
            ReflectionHelpers.callInstanceMethod(Activity.class, screen, "performPause");
            ReflectionHelpers.callInstanceMethod(Activity.class, screen, "performStop",
                    ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "stop"));
            idle();
        }
        return next;
    }

    /** The screen on top of this one has finished: this one restarts and resumes. */
    static void backTo(Activity screen) {
        // Restart comes before resume, as on a device, so the screen's resume code runs; the Mine
        // tab refreshes its texts there.
        ReflectionHelpers.callInstanceMethod(Activity.class, screen, "performRestart", ClassParameter.from(boolean.class, true));
        ReflectionHelpers.callInstanceMethod(Activity.class, screen, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "resume"));
        idle();
    }

    static Activity tap(Activity screen, int id) throws Exception {
        return tap(screen, screen.findViewById(id));
    }

    /** From the Mine tab: "click to log in", tick the agreement, QQ; waits until the login screen closes. */
    static BackendServer.Member loginWithQq(MainActivity main) throws Exception {
        LoginActivity login = (LoginActivity) tap(main, mine(main).getBinding().viewLogin);
        tap(login, R.id.aggreeView);
        tap(login, R.id.btnQqLogin);
        // Waits with the clock moving, for up to 15000 ms of posts.
        assertTrue("QQ login ends", waitWithClock(login::isFinishing, 15000));
        backTo(main);
        // Gives null when no sign-in has stored an openid, or when the backend has no member for
        // it.
        return BackendServer.running().memberByOpenId(qqOpenId());
    }

    /** The openid the QQ sign-in stand-in keeps for this device's user. */
    static String qqOpenId() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("tencent_local_user", 0).getString("openid", null);
    }

    static String userState() {
        return PreferenceStore.INSTANCE.getString("USER_STATES", "USER_STATES_NOTLOGIN");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- the WeChat client on the device, played by the test ----

    static final String WECHAT = "com.tencent.mm";

    /** Installs a WeChat client: its package, signed with the certificate the WeChat SDK checks, naming its pay entry. */
    static void installWeChat() throws Exception {
        // The SDK checks the client package's signature against this field. Reading it by
        // reflection keeps the test in step with the SDK.
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = WECHAT;
        wx.signatures = new Signature[]{new Signature((String) cert.get(null))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = WECHAT;
        wx.applicationInfo.metaData = new Bundle();
        // The SDK reads the pay entry class name from this meta-data key of the client package.
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", WECHAT + ".plugin.wallet.pay.PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** The request the app's WeChat SDK sent to the WeChat client (waits for it: pay requests go out on a worker thread). */
    static Intent requestToWeChat() throws Exception {
        // A one-slot array, so the lambda can hand back the intent it found.
        Intent[] sent = new Intent[1];
        assertTrue("a request to WeChat", waitWithClock(() -> {
            // Started intents that are not for WeChat are taken off the queue and dropped.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && WECHAT.equals(next.getComponent().getPackageName())) sent[0] = next;
            return sent[0] != null;
        }, 10000));
        return sent[0];
    }

    /** WeChat answers through the SDK's channel to the app's entry activity (wxapi.WXEntryActivity or WXPayEntryActivity); returns that screen. */
    static Activity weChatAnswers(BaseResp resp, String entryClass) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The wrapper reports the WeChat package, so the message looks as if the WeChat client
        // sent it.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return WECHAT;
            }
        };
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi." + entryClass;
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(weChat, args));
        // MMessageActV2.send only starts an activity, which Robolectric records. The entry screen
        // is built here from that intent.
        Intent toApp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity entry = org.robolectric.Robolectric.buildActivity(
                Class.forName(toApp.getComponent().getClassName()).asSubclass(Activity.class), toApp).setup().get();
        idle();
        return entry;
    }
}
