/*
 * Tests the splash screen's start paths. On first run, a consent dialog that cannot be cancelled
 * is shown: agreeing clears "first_in" and moves on, declining closes the screen, and its text
 * holds two links. On later runs, the dialog is skipped and the app.json config decides the next
 * screen: isWap 1 opens wapUrl in the web page, isWap 3 opens it in a browser, and an unreadable
 * config or a failed request opens the main screen. The config is fetched off the main thread, so
 * tests wait for the outcome.
 */
package com.valvaria.sjkp.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.WebActivity;
import com.valvaria.sjkp.business.util.MMKVUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends AppTestBase {

    /**
     * A null intent builds the activity as a plain launch.
     */
    private SplashActivity splash() {
        return open(SplashActivity.class, null);
    }

    @Test
    public void firstRunAsksConsentAndAgreeingOpensTheMainScreen() throws Exception {
        // isWap 0 with an empty wapUrl leads to neither the web page nor the browser.
        serviceData("app.json", "{\"isWap\":0,\"wapUrl\":\"\"}");
        SplashActivity splash = splash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.tv_ok).performClick();
        // The config arrives asynchronously, so the test waits until a screen is started or the
        // splash closes.
        waitFor(() -> shadowOf(splash).getNextStartedActivity() != null || splash.isFinishing());
        assertFalse(MMKVUtil.getInstance().getBoolean("first_in", true));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningClosesTheAppAndTheDialogReturnsNextTime() {
        SplashActivity splash = splash();
        Dialog first = ShadowDialog.getLatestDialog();
        // Declining does not clear first_in, so the next run asks again.
        first.findViewById(R.id.tv_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertFalse(first.isShowing());
        splash();
        // A new dialog instance, not the first one shown again.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void agreementLinkOpensNothingAndPrivacyLinkOpensTheWebPage() {
        SplashActivity splash = splash();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // Span 0 is the agreement link and span 1 is the privacy link, in text order.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        // The agreement link starts no activity.
        assertNull(started(splash));
        links[1].onClick(content);
        Intent web = started(splash);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://docs.example/privacy_files/app/privacy.html", web.getStringExtra("url"));
        assertFalse(web.getBooleanExtra("isShowToolbar", true));
    }

    /** Later run: no dialog; isWap 1 opens wapUrl in the web page, which loads it without its toolbar. */
    @Test
    public void laterRunSkipsTheDialogAndIsWap1OpensTheWebPage() throws Exception {
        // With first_in false, no consent dialog is shown.
        MMKVUtil.getInstance().encode("first_in", false);
        serviceData("app.json", "{\"isWap\":1,\"wapUrl\":\"http://wap.example/m\"}");
        SplashActivity splash = splash();
        assertNull(ShadowDialog.getLatestDialog());
        // peek leaves the intent in place for follow to read below.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The splash stays open here, unlike the paths to the main screen, which finish it.
        assertFalse(splash.isFinishing());
        WebActivity web = follow(splash, WebActivity.class);
        assertEquals(View.GONE, web.getToolbar().getVisibility());
        WebView page = web.findViewById(R.id.base_web_view);
        assertEquals("http://wap.example/m", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void isWap3OpensTheBrowser() throws Exception {
        MMKVUtil.getInstance().encode("first_in", false);
        serviceData("app.json", "{\"isWap\":3,\"wapUrl\":\"http://wap.example/m\"}");
        SplashActivity splash = splash();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent browser = started(splash);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://wap.example/m", browser.getDataString());
    }

    @Test
    public void unreadableConfigOpensTheMainScreen() throws Exception {
        MMKVUtil.getInstance().encode("first_in", false);
        serviceData("app.json", "x");
        SplashActivity splash = splash();
        waitFor(splash::isFinishing);
        // A config body that cannot be read falls back to the main screen and closes the splash.
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    /** No app.json: the server cannot answer the config request. */
    @Test
    public void networkFailureOpensTheMainScreen() {
        MMKVUtil.getInstance().encode("first_in", false);
        SplashActivity splash = splash();
        // The request itself fails here, which ends in the same main-screen start.
        waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
    }
}
