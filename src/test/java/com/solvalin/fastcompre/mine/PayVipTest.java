package com.solvalin.fastcompre.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.ui.LoginActivity;
import com.solvalin.fastcompre.ui.MainActivity;
import com.solvalin.fastcompre.ui.PayVipActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import server.BackendServer;

/**
 * M2: Mine "buy VIP" -> PayVipActivity (price list from the backend) -> WeChat Pay -> WXPayEntryActivity -> QueryOrder -> VIP.
 * Alipay is not driven here: the real PayTask (no Alipay app on the device) goes to Alipay's own gateway over the network.
 */
public class PayVipTest extends MineTestBase {

    /** Logged in with QQ, taps "buy VIP" and waits for the backend's price list, the dearest tier chosen. */
    private static PayVipActivity openPayScreen(MainActivity main) throws Exception {
        loginWithQq(main);
        PayVipActivity pay = (PayVipActivity) tap(main, mine(main).getBinding().viewBuyVip);
        assertTrue("price list", waitWithClock(() -> pay.getPriceList() != null, 10000));
        // The backend sends three tiers, and the first one is preselected.
        assertEquals(3, pay.getPriceList().size());
        assertEquals("年度会员", pay.getPriceList().get(0).getName());
        assertTrue(pay.getPriceList().get(0).getSelect());
        return pay;
    }

    /** Chooses WeChat, taps pay; WeChat gets the backend's order and reports the payment done. Returns the order. */
    private static BackendServer.Order payWithWeChat(PayVipActivity pay) throws Exception {
        tap(pay, R.id.viewWx);
        // A plain tap follows no screen; the WeChat intent is read by requestToWeChat.
        tap(pay.findViewById(R.id.viewSure));
        PayReq request = new PayReq();
        request.fromBundle(requestToWeChat().getExtras());
        BackendServer server = BackendServer.running();
        // Exactly one order exists, created by the backend before WeChat is called.
        assertEquals(1, server.orders().size());
        BackendServer.Order order = server.orders().get(0);
        assertEquals("Wechat_pay", order.channel);
        assertEquals(server.memberByOpenId(qqOpenId()).memberId, order.memberId);
        // The preselected first tier carries price id 3 in the backend's list.
        assertEquals(3, order.priceId);
        // The backend derives the prepay id from the order number.
        assertEquals("prepay_" + order.orderNo, request.prepayId);
        return order;
    }

    private static void weChatReportsPaid() throws Exception {
        PayResp done = new PayResp();
        done.errCode = BaseResp.ErrCode.ERR_OK;
        weChatAnswers(done, "WXPayEntryActivity");
        // The result dialog only appears after the app's QueryOrder call to the backend answers.
        assertTrue("QueryOrder answered", waitWithClock(() -> shownDialog() != null, 10000));
    }

    @Test
    public void aPaidWeChatOrderMakesTheUserVip() throws Exception {
        installWeChat();
        MainActivity main = openMine();
        PayVipActivity pay = openPayScreen(main);
        BackendServer.Order order = payWithWeChat(pay);
        // The backend must know of the payment before WeChat reports it, because the app checks
        // with the backend and not with WeChat.
        assertTrue(BackendServer.running().markOrderPaid(order.orderNo));
        weChatReportsPaid();

        assertTrue(visibleTexts(shownDialog().getWindow().getDecorView()).contains("支付成功！"));
        tap(shownDialog().findViewById(R.id.view_confirm));
        assertTrue(pay.isFinishing());
        backTo(main);
        assertEquals("USER_STATES_VIP", userState());
        long vipUntil = BackendServer.running().member(order.memberId).vipUntil;
        // The expiry is formatted with the default locale, to the day, to match what the Mine tab
        // shows.
        String expiry = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(vipUntil));
        assertEquals("会员到期：" + expiry, mine(main).getBinding().tvVipTime.getText().toString());
        assertEquals(View.VISIBLE, mine(main).getBinding().viewImVip.getVisibility());
    }

    /** WeChat says done, but the backend has no payment for the order: the app believes the backend. */
    @Test
    public void anUnpaidOrderLeavesTheUserNonVip() throws Exception {
        installWeChat();
        MainActivity main = openMine();
        PayVipActivity pay = openPayScreen(main);
        BackendServer.Order order = payWithWeChat(pay);
        weChatReportsPaid();

        // The backend's refusal message follows the failure text after a newline.
        assertTrue(visibleTexts(shownDialog().getWindow().getDecorView()).contains("支付失败！请联系工作人员！\norder not paid"));
        tap(shownDialog().findViewById(R.id.view_confirm));
        assertTrue(pay.isFinishing());
        backTo(main);
        // The order stays unpaid, and the user stays merely logged in.
        assertFalse(order.paid);
        assertEquals("USER_STATES_LOGIN", userState());
        assertEquals("开通会员，畅享全部功能", mine(main).getBinding().tvVipTime.getText().toString());
    }

    @Test
    public void loggedOutBuyingAsksToLogInFirst() throws Exception {
        MainActivity main = openMine();
        PayVipActivity pay = (PayVipActivity) tap(main, mine(main).getBinding().viewBuyVip);
        assertTrue("price list", waitWithClock(() -> pay.getPriceList() != null, 10000));

        // Logged out, paying opens login and no order reaches the backend.
        assertTrue(tap(pay, R.id.viewSure) instanceof LoginActivity);
        assertTrue(BackendServer.running().orders().isEmpty());
    }

    /** The price list never came (the backend is down): paying by WeChat or by Alipay orders nothing and keeps the screen. */
    @Test
    public void withNoPriceListPayingOrdersNothing() throws Exception {
        installWeChat();
        MainActivity main = openMine();
        loginWithQq(main);
        // The backend is stopped after the login, so the login works but the price list never
        // arrives.
        BackendServer.stopRunning();
        PayVipActivity pay = (PayVipActivity) tap(main, mine(main).getBinding().viewBuyVip);

        tap(pay, R.id.viewWx);
        // The WeChat and Alipay taps both pass through the same check on a missing price list.
        tap(pay.findViewById(R.id.viewSure));
        tap(pay, R.id.viewAl);
        tap(pay.findViewById(R.id.viewSure));
        // The price list is still null, so nothing could be ordered.
        assertNull(pay.getPriceList());
        assertFalse(pay.isFinishing());
    }
}
