/*
 * Tests the account settings screen reached from the Mine tab. When logged in through QQ, the
 * log-out row and the cancel-account row each ask their question in a dialog. Confirming closes
 * the screen, shows a toast, sets USER_STATES back to not logged in, ends the SDK session and
 * resets the Mine tab's name. When no one is logged in, the log-out row only toasts and opens no
 * dialog.
 */
package com.solvalin.fastcompre.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.base.BaseApplication;
import com.solvalin.fastcompre.ui.MainActivity;
import com.solvalin.fastcompre.ui.PersonListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** M3: Mine "account settings" -> PersonListActivity: log out and cancel the account end the session. */
public class AccountSettingsTest extends MineTestBase {

    /** Taps the settings row, confirms its dialog; returns the toast shown. */
    private static String confirmIn(PersonListActivity settings, int row, String question) throws Exception {
        tap(settings, row);
        Dialog dialog = shownDialog();
        // The dialog's visible question text shows which row's dialog is about to be confirmed.
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains(question));
        tap(dialog.findViewById(R.id.view_confirm));
        idle();
        assertTrue(settings.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void logOutAndCancelAccountEndTheSession() throws Exception {
        MainActivity main = openMine();
        loginWithQq(main);
        // This tap returns the screen that the row opened, after pausing and stopping the main
        // screen as a device would.
        PersonListActivity settings = (PersonListActivity) tap(main, mine(main).getBinding().viewZhsz);
        assertEquals("账号设置", settings.getBinding().viewTitle.tvTitle.getText().toString());
        assertEquals("已退出登录~", confirmIn(settings, R.id.viewTc, "你是否确认退出登录?"));
        assertEquals("USER_STATES_NOTLOGIN", userState());
        assertFalse(BaseApplication.Companion.getTencent().isSessionValid());
        // backTo restarts and resumes the main screen, and that resume is where the Mine tab's
        // name is checked as refreshed.
        backTo(main);
        assertEquals("点击登录", mine(main).getBinding().viewName.getText().toString());

        // A second login is needed because the first session was ended; it also shows that the
        // session becomes valid again before the account is cancelled.
        loginWithQq(main);
        assertTrue(BaseApplication.Companion.getTencent().isSessionValid());
        settings = (PersonListActivity) tap(main, mine(main).getBinding().viewZhsz);
        assertEquals("已注销登录账号~", confirmIn(settings, R.id.viewZx, "你是否确认注销?"));
        assertEquals("USER_STATES_NOTLOGIN", userState());
        assertFalse(BaseApplication.Companion.getTencent().isSessionValid());
        backTo(main);
        assertEquals("点击登录", mine(main).getBinding().viewName.getText().toString());
    }

    @Test
    public void notLoggedInThereIsNothingToLogOut() throws Exception {
        MainActivity main = openMine();
        PersonListActivity settings = (PersonListActivity) tap(main, mine(main).getBinding().viewZhsz);
        tap(settings, R.id.viewTc);

        assertEquals("您未登录！", ShadowToast.getTextOfLatestToast());
        // With no one logged in, the row toasts instead of asking, so no dialog is showing and the
        // screen stays open.
        assertNull(shownDialog());
        assertFalse(settings.isFinishing());
    }
}
