/*
 * Covers sign-in from the Mine tab against the test backend server. A QQ login must create a
 * backend member of type qq, set USER_STATES to logged in, toast success and show the member ID as
 * the tab's name. A WeChat login is driven by playing the installed client: the app's auth request
 * is read and answered with a code, which the backend turns into a member found under wx_ plus
 * that code. Without the agreement ticked, tapping QQ must only toast and log nobody in.
 */
package com.solvalin.fastcompre.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.ui.LoginActivity;
import com.solvalin.fastcompre.ui.MainActivity;
import com.solvalin.fastcompre.ui.fragment.MineFragment;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** M1: Mine tab -> LoginActivity -> agreement ticked -> QQ / WeChat sign-in -> backend login -> USER_STATES, LoginSuccess. */
public class LoginTest extends MineTestBase {

    @Test
    public void qqLoginMakesABackendMemberAndRefreshesTheMineTab() throws Exception {
        MainActivity main = openMine();
        MineFragment mine = mine(main);
        assertEquals("点击登录", mine.getBinding().viewName.getText().toString());

        BackendServer.Member member = loginWithQq(main);

        assertNotNull("qq_login made the member", member);
        assertEquals("qq", member.loginType);
        assertEquals("QQ用户", member.nickname);
        assertEquals("USER_STATES_LOGIN", userState());
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertEquals("ID:" + member.memberId, mine.getBinding().viewName.getText().toString());
        // Once logged in, tapping the name starts no screen, so tap returns the main screen
        // itself.
        assertSame("logged in, the name opens no login", main, tap(main, mine.getBinding().viewLogin));
    }

    @Test
    public void weChatLoginSendsTheAuthCodeToTheBackend() throws Exception {
        // The WeChat client has to appear installed, with the signature the SDK checks, before the
        // app's request goes out to it.
        installWeChat();
        MainActivity main = openMine();
        LoginActivity login = (LoginActivity) tap(main, mine(main).getBinding().viewLogin);
        tap(login, R.id.aggreeView);
        tap(login.findViewById(R.id.btnWxLogin));
        // The extras of the sent intent rebuild the auth request, so its scope and state can be
        // read.
        SendAuth.Req request = new SendAuth.Req(requestToWeChat().getExtras());
        assertEquals("snsapi_userinfo", request.scope);

        SendAuth.Resp granted = new SendAuth.Resp();
        granted.errCode = BaseResp.ErrCode.ERR_OK;
        granted.code = "wxcode-1";
        // The answer carries back the request's own state, matching what the app sent.
        granted.state = request.state;
        weChatAnswers(granted, "WXEntryActivity");
        assertTrue("WeChat login ends", waitWithClock(login::isFinishing, 15000));
        backTo(main);

        // The backend keys the member by wx_ followed by the auth code, here wx_wxcode-1.
        BackendServer.Member member = BackendServer.running().memberByOpenId("wx_wxcode-1");
        assertNotNull("wx_login made the member", member);
        assertEquals("wx", member.loginType);
        assertEquals("USER_STATES_LOGIN", userState());
        assertEquals("ID:" + member.memberId, mine(main).getBinding().viewName.getText().toString());
    }

    @Test
    public void withoutTheAgreementTickedNoLoginStarts() throws Exception {
        MainActivity main = openMine();
        LoginActivity login = (LoginActivity) tap(main, mine(main).getBinding().viewLogin);
        tap(login, R.id.btnQqLogin);
        // The result of this wait is ignored; it only gives any delayed work two seconds of clock
        // to run before the screen is checked as still open.
        waitWithClock(login::isFinishing, 2000);

        assertEquals("请先阅读并同意《隐私政策》和《用户协议》", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(BackendServer.running().memberByOpenId(qqOpenId()));
        assertEquals("USER_STATES_NOTLOGIN", userState());
    }
}
