/*
 * Checks that the Help centre entry, reached from Settings then Help, loads its page in the app's
 * own WebView with JavaScript on, at the URL from the help_page_url resource.
 */
package com.brimelio.homeinsurance.fragments.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.elnero.android.testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    @BeforeClass
    public static void startBackend() {
        AppDriver.backend();
    }

    @Test
    public void theHelpCentreOpensItsPageInTheAppsWebView() {
        AppDriver app = AppDriver.logIn("anna@example.org", "correct-horse", "Living room camera");
        app.click("Settings");
        app.click("Help");
        // Help starts a new activity, which is followed so the next click acts on the help screen.
        AppDriver help = new AppDriver(app.activity).followStartedActivity();
        help.click("Help centre");

        WebView web = (WebView) help.view("webView");
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(help.activity.getString(uk.co.elnero.android.R.string.help_page_url), shadowOf(web).getLastLoadedUrl());
    }
}
