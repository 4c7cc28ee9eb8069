/*
 * Drives the app through AppDriver as seeded users whose homes each carry one dashboard prompt:
 * the tips overlay, the sense pack dialog, the trial reminder and the rating request. Each test
 * logs in with AppDriver.logIn, then checks what the dashboard shows or starts. reopen brings the
 * user back to the dashboard after a fresh start, and tipsOverlay waits for the activity the
 * dashboard starts and checks it. The shared BackendServer counts requests, so a test compares a
 * count taken before a step with the count after it rather than relying on absolute numbers.
 */
package com.brimelio.homeinsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendServer;

import com.brimelio.homeinsurance.activities.dashboards.FinishTrialReminderActivity;
import com.hualai.sdk.DeviceInfo;
import com.hualai.sdk.HualaiSdk;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.elnero.android.feature_inapp_hints.ui.TipsOveralyActivity;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;
import uk.co.elnero.android.testing.AppDriver;

/** The prompts that the dashboard shows by the flags of the home: each seeded user's home has one. */
@RunWith(RobolectricTestRunner.class)
public class DashboardPromptsTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppDriver.backend();
    }

    /** Each test's user logs in on a newly installed app, with no other user's home in its cache. */
    @Before
    public void emptyCache() {
        AppDriver.emptyCache();
    }

    /** The app opened again: with its stored token it goes to the dashboard, until it shows this text and settles. */
    private static AppDriver reopen(String shown) {
        // The driver moves onto whatever activity the onboarding screen starts. The assertTrue
        // fails the caller if the text never appears, and settle runs only after the text is
        // there.
        AppDriver app = AppDriver.launch(OnboardingActivity.class).followStartedActivity();
        assertTrue(app.waitUntil(() -> app.screenText().contains(shown)));
        app.settle();
        return app;
    }

    /** The tips overlay that the dashboard starts, once it has. */
    private static Intent tipsOverlay(AppDriver app) {
        // peekNextStartedActivity leaves the intent queued, so the wait can poll without using it
        // up. getNextStartedActivity then removes it, so a later call in the same test sees the
        // next start instead.
        assertTrue(app.waitUntil(() -> shadowOf(app.activity).peekNextStartedActivity() != null));
        Intent overlay = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(TipsOveralyActivity.class.getName(), overlay.getComponent().getClassName());
        return overlay;
    }

    @Test
    public void theCmsTipsShowUntilSeenAndTheHintsRowShowsThemAgain() {
        AppDriver app = AppDriver.logIn("dana@example.org", "tips-please", "Porch camera");
        Intent tips = tipsOverlay(app);
        // Robolectric only records started activities and does not launch them, so the overlay is
        // built as its own activity from the recorded intent.
        AppDriver overlay = new AppDriver(Robolectric.buildActivity(TipsOveralyActivity.class, tips).setup().get());
        // Each title must be on screen before the tap on the overlay root moves on, so the three
        // tips are checked in this order, one per tap.
        for (String title : new String[] {"Arm without thinking", "Your camera is live", "Who is at home"}) {
            assertTrue(overlay.screenText(), overlay.screenText().contains(title));
            overlay.click("tips_overlay_root");
        }
        // Hands the overlay's result code back to the dashboard as if the overlay had finished;
        // the reopen below depends on the dashboard having taken that result.
        shadowOf(app.activity).receiveResult(tips, shadowOf(overlay.activity).getResultCode(), null);

        // An equal count after reopening shows that the reopened dashboard did not ask the CMS
        // again.
        int cmsReads = backend.requestCount("GET", "/spaces/");
        AppDriver again = reopen("Porch camera");
        assertEquals(cmsReads, backend.requestCount("GET", "/spaces/"));
        again.click("Settings");
        again.click("Show hints again");
        // Only checks that the overlay starts again; its tips were checked above.
        tipsOverlay(again);
    }

    @Test
    public void theSensePackAdStaysAwayOnceClosed() {
        AppDriver app = AppDriver.logIn("eve@example.org", "sense-pack", "Studio camera");
        assertTrue(app.waitUntil(() -> app.dialogText().contains("Sense pack")));
        app.click("Close");
        // After Close, the next start must show no dialog at all, not merely a different one.
        assertNull(reopen("Studio camera").dialog());
    }

    @Test
    public void aTrialEndingSoonIsRemindedWithItsDaysLeftAndAdvertisedOnTheDashboard() {
        AppDriver app = AppDriver.logIn("finn@example.org", "boost-trial", "Garden camera");
        // The banner is awaited on the dashboard first; the reminder activity followed after it
        // must give the same count of days.
        assertTrue(app.screenText(), app.waitUntil(() -> app.screenText().contains("Your free boost trial ends in 3 days")));
        app.followStartedActivity();
        assertEquals(FinishTrialReminderActivity.class, app.activity.getClass());
        assertTrue(app.screenText(), app.screenText().contains("Your trial ends in 3 days."));
    }

    @Test
    public void theThirdStartAfterACameraInstallAsksForARatingWhoseRateNowOpensTheStoreListing() {
        // Starts from an empty list of cameras in pairing mode, so the install below finds only
        // the one added here.
        HualaiSdk.getInstance().clearCamerasInPairingMode();
        HualaiSdk.getInstance().addCameraInPairingMode(new DeviceInfo("2C:AA:8E:00:00:09", HualaiSdk.LATEST_FIRMWARE));
        AppDriver app = AppDriver.logIn("gina@example.org", "rate-the-app", "Landing camera");
        CameraTest.startInstall(app);
        CameraTest.connect(app);
        assertTrue(app.screenText(), app.waitUntil(() -> app.screenText().contains("Your camera is ready.")));

        // Launched once more without being followed to the dashboard, so the reopen after it is
        // the start on which the rating dialog is expected.
        AppDriver.launch(OnboardingActivity.class);
        AppDriver third = reopen("Landing camera");
        assertTrue(third.dialogText().contains("Rate the app"));
        third.click("Rate now");
        // Rate now must start an intent aimed at the store app's package, with the app's listing
        // address as its data.
        Intent store = shadowOf(third.activity).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("http://play.google.com/store/apps/details?id=uk.co.elnero.android", store.getDataString());
    }
}
