/*
 * Follows every agreement link the app shows: the two rows of account settings, the two links
 * inside the login screen's read text, and the one on the VIP screen. Each link must open the
 * agreement screen titled with its key. That screen's WebView must have JavaScript on, no cache,
 * and built-in zoom without on-screen controls, and its back button must finish it. Between
 * sources, the caller is finished by hand and the main screen resumed.
 */
package com.solvalin.fastcompre.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.ui.AgreementActivity;
import com.solvalin.fastcompre.ui.MainActivity;

import org.junit.Test;

/** M5: each agreement link (account settings, login screen, VIP screen) opens AgreementActivity titled with its key. */
public class AgreementTest extends MineTestBase {

    /** The agreement screen the caller opened: titled with the key, its WebView set up; back closes it. */
    private static void showsAgreement(Activity caller, Activity opened, String key) {
        // String.valueOf names whatever screen did open, so a failed type check shows what the
        // link started instead.
        assertTrue(String.valueOf(opened), opened instanceof AgreementActivity);
        AgreementActivity agreement = (AgreementActivity) opened;
        assertEquals(key, agreement.getBinding().viewTitle.tvTitle.getText().toString());
        WebView web = agreement.getBinding().webView;
        WebSettings settings = web.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertEquals(WebSettings.LOAD_NO_CACHE, settings.getCacheMode());
        assertTrue(settings.supportZoom());
        assertTrue(settings.getBuiltInZoomControls());
        assertFalse(settings.getDisplayZoomControls());
        assertTrue(web.getWebChromeClient() instanceof AgreementActivity.AgreementWebChromeClient);
        tap(agreement.getBinding().viewTitle.btnReturn);
        assertTrue(agreement.isFinishing());
        backTo(caller);
    }

    /** Taps the link with the given text inside a TextView. */
    private static Activity tapLink(Activity screen, int textId, String link) throws Exception {
        TextView text = screen.findViewById(textId);
        Spanned spanned = (Spanned) text.getText();
        // The links are ClickableSpans inside one styled text, so the span covering the link's
        // text range is found and clicked directly, as a tap on those words would.
        int start = spanned.toString().indexOf(link);
        ClickableSpan[] spans = spanned.getSpans(start, start + link.length(), ClickableSpan.class);
        // Exactly one span must cover the link's range, so the click below goes to that link
        // alone.
        assertEquals(link, 1, spans.length);
        spans[0].onClick(text);
        idle();
        return follow(screen);
    }

    @Test
    public void eachLinkOpensItsAgreement() throws Exception {
        MainActivity main = openMine();
        Activity settings = tap(main, mine(main).getBinding().viewZhsz);
        showsAgreement(settings, tap(settings, R.id.viewYs), "隐私政策");
        showsAgreement(settings, tap(settings, R.id.viewYh), "用户协议");
        // The settings screen is finished by hand, so the main screen can resume before the login
        // screen is opened from it.
        settings.finish();
        backTo(main);

        Activity login = tap(main, mine(main).getBinding().viewLogin);
        showsAgreement(login, tapLink(login, R.id.readView, "《隐私政策》"), "隐私政策");
        showsAgreement(login, tapLink(login, R.id.readView, "《用户协议》"), "用户协议");
        login.finish();
        backTo(main);

        Activity pay = tap(main, mine(main).getBinding().viewBuyVip);
        showsAgreement(pay, tapLink(pay, R.id.readView, "《会员协议》"), "会员协议");
    }
}
