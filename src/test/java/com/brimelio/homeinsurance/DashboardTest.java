/*
 * Checks the dashboard that a seeded user reaches after logging in: its tabs and status banner,
 * the two-press back exit, logging out with token revocation, skipping the login when the app is
 * reopened with a stored token, and the selected tab kept across recreation. Every test logs in
 * through the same helper. The shared BackendServer is read for request counts and analytics
 * events, taken before and after each step, so traffic from earlier tests does not change the
 * outcome.
 */
package com.brimelio.homeinsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity;

import uk.co.elnero.android.core_injection.helper.CoreInjectHelper;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;
import uk.co.elnero.android.testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppDriver.backend();
    }

    private static AppDriver logIn() {
        // The last argument is the text to wait for, so callers start on a dashboard that already
        // shows the home.
        return AppDriver.logIn("anna@example.org", "correct-horse", "Living room camera");
    }

    @Test
    public void theDashboardShowsTheTabsOfTheHomesFlagsAndTheStatusBanner() {
        AppDriver app = logIn();
        String screen = app.screenText();

        // Wrapping each tab name in newlines matches whole lines of screen text, so a longer label
        // that merely contains the name would not pass.
        for (String tab : new String[] {"Activity", "People", "Insurance", "Settings"}) assertTrue(screen, screen.contains("\n" + tab + "\n"));
        assertTrue(screen, app.waitUntil(() -> app.screenText().contains("Live camera views may be slow to start. We are working on it.")));
        app.click("Settings");
        assertTrue(app.screenText().contains("Log out"));
        // The first back press only shows the exit toast and keeps the activity open; only the
        // second press, right after it, finishes it.
        app.back();
        assertFalse(app.activity.isFinishing());
        assertEquals(app.activity.getString(uk.co.elnero.android.R.string.dashboard_double_click_to_exit_message), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        app.back();
        assertTrue(app.activity.isFinishing());
    }

    @Test
    public void logOutRevokesTheTokenAndReturnsToTheLogin() {
        AppDriver app = logIn();
        int revokes = backend.requestCount("POST", "/oauth/revoke");
        app.click("Settings");
        app.click("Log out");
        // The log out confirmation is a MaterialDialog, and clicking its positive button confirms
        // it directly.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();

        assertTrue(app.waitUntil(() -> shadowOf(app.activity).peekNextStartedActivity() != null));
        assertEquals(OnboardingActivity.class.getName(), shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
        // Exactly one more revoke request is expected, and afterwards the token repository must
        // hold no stored token.
        assertEquals(revokes + 1, backend.requestCount("POST", "/oauth/revoke"));
        assertFalse(CoreInjectHelper.provideCoreComponent(app.activity).tokenRepository().isStoredToken());
    }

    @Test
    public void anOpenedAppWithAStoredTokenSkipsTheLoginAndSendsItsAnalyticsEvent() {
        logIn();
        int events = backend.analyticsEvents().size();
        // Not followed, so the test can check which activity the onboarding screen starts.
        AppDriver again = AppDriver.launch(OnboardingActivity.class);

        assertEquals(DashboardActivity.class.getName(), shadowOf(again.activity).getNextStartedActivity().getComponent().getClassName());

        assertTrue(again.waitUntil(() -> backend.analyticsEvents().size() > events));
        // Index events is the first event recorded after the count was taken, so it must be this
        // home's app_opened event.
        assertEquals("h1", backend.analyticsEvents().get(events).get("homeId"));
        assertEquals("app_opened", backend.analyticsEvents().get(events).get("category"));
    }

    @Test
    public void aRecreatedDashboardShowsTheTabThatStaysSelected() {
        logIn();
        // Built directly so that its controller can recreate it, as the system does on a
        // configuration change.
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        new AppDriver(dashboard.get()).click("Activity");
        AppDriver again = new AppDriver(dashboard.recreate().get());
        // The screen text starts with the selected tab's title. Activity first shows the tab
        // survived recreation, and the event row shows its content loaded again.
        assertTrue(again.screenText(), again.waitUntil(() -> again.screenText().startsWith("Activity\n") && again.screenText().contains("Front door opened")));
        // The second toolbar item must be visible with the Activity tab selected after recreation.
        assertTrue(((Toolbar) again.view("toolbar")).getMenu().findItem(uk.co.elnero.android.R.id.action_second_item).isVisible());
    }
}
