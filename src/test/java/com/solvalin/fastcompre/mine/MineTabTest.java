/*
 * Checks the Mine tab while logged out. It covers the default name and VIP texts with the VIP
 * badge hidden, and the QQ row copying the group number to the clipboard with a toast. It also
 * covers the permission row starting the system app-details settings for this package, and the
 * avatar opening the login screen.
 */
package com.solvalin.fastcompre.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.solvalin.fastcompre.ui.LoginActivity;
import com.solvalin.fastcompre.ui.MainActivity;
import com.solvalin.fastcompre.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** M6: the Mine tab logged out: its texts, copying the QQ group number, the app's settings page, the avatar opens login. */
public class MineTabTest extends MineTestBase {

    @Test
    public void mineTabActions() throws Exception {
        MainActivity main = openMine();
        MineFragment mine = mine(main);
        assertEquals("点击登录", mine.getBinding().viewName.getText().toString());
        assertEquals("开通会员，畅享全部功能", mine.getBinding().tvVipTime.getText().toString());
        assertEquals(View.GONE, mine.getBinding().viewImVip.getVisibility());

        tap(mine.getBinding().viewQq);
        Context app = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The group number is read back from the first item of the system clipboard's primary
        // clip.
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("群号已复制到剪切板！", ShadowToast.getTextOfLatestToast());

        tap(mine.getBinding().viewQx);
        // The app-details page belongs to the system, so only the intent it started is checked.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI is package: followed by the app's own package name.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // While logged out, the avatar leads to the login screen, just as the name does.
        assertTrue(tap(main, mine.getBinding().viewPersonIm) instanceof LoginActivity);
    }
}
