/*
 * Opens the onboarding screen on its intro pages under Robolectric and checks that two taps on
 * Next reach page 3 of 3, whose Log in button leads to the login form.
 */
package uk.co.elnero.android.feature_onboarding;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;
import uk.co.elnero.android.testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @BeforeClass
    public static void startBackend() {
        // Starts a new backend and empties the local cache, so this test begins like a fresh
        // install.
        AppDriver.backend();
    }

    @Test
    public void theIntroPagesLeadToTheLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnboardingActivity.class)
                .putExtra(OnboardingActivity.startScreen, OnboardingActivity.showIntro);
        AppDriver app = new AppDriver(Robolectric.buildActivity(OnboardingActivity.class, intent).setup().get());
        app.idle();

        // screenText joins texts top to bottom with newlines, so the heading and the counter must
        // be on consecutive lines.
        assertTrue(app.screenText().contains("Your home, connected and insured.\n1 of 3"));
        app.click("Next");
        app.click("Next");
        assertTrue(app.screenText().contains("3 of 3"));
        app.click("Log in");
        assertTrue(app.screenText().contains("(Email)"));
    }
}
