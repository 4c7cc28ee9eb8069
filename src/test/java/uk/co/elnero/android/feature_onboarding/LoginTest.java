/*
 * Logs in through the onboarding screen against one backend shared by the class and checks three
 * outcomes. A correct password stores a token, a wrong one shows the backend's refusal and stores
 * none, and an empty one is refused with no token request sent. The token state is read from the
 * core component, and the error is read from the login_error view.
 */
package uk.co.elnero.android.feature_onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.elnero.android.core_injection.helper.CoreInjectHelper;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;
import uk.co.elnero.android.testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Kept so that a test can count the requests the backend has received.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppDriver.backend();
    }

    private static boolean tokenStored(AppDriver app) {
        return CoreInjectHelper.provideCoreComponent(app.activity).tokenRepository().isStoredToken();
    }

    private static String error(AppDriver app) {
        TextView error = (TextView) app.view("login_error");
        // Null unless the error view is VISIBLE, so a hidden view that still holds text reads as
        // no error.
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    @Test
    public void theSeededUserLogsInAndATokenIsStored() {
        AppDriver app = AppDriver.launch(OnboardingActivity.class);
        app.type("login_email", "anna@example.org");
        app.type("login_password", "correct-horse");
        app.click("login_button");

        // Login finishes asynchronously, so the looper is run until a token is stored, for up to
        // ten seconds.
        assertTrue(app.waitUntil(() -> tokenStored(app)));
        assertEquals(null, error(app));
    }

    @Test
    public void aWrongPasswordShowsTheBackendsRefusalAndStoresNoToken() {
        AppDriver app = AppDriver.launch(OnboardingActivity.class);
        app.type("login_email", "anna@example.org");
        app.type("login_password", "wrong");
        app.click("login_button");

        assertTrue(app.waitUntil(() -> error(app) != null));
        assertTrue(error(app).startsWith("The provided authorization grant is invalid"));
        assertFalse(tokenStored(app));
    }

    @Test
    public void anEmptyPasswordIsRefusedWithoutABackendCall() {
        AppDriver app = AppDriver.launch(OnboardingActivity.class);
        // Counted before the click because earlier tests in the class may already have posted to
        // the shared backend; an unchanged count afterwards means this click sent nothing.
        int calls = backend.requestCount("POST", "/oauth/token");
        app.type("login_email", "anna@example.org");
        app.click("login_button");

        assertEquals("This field is required", error(app));
        assertEquals(calls, backend.requestCount("POST", "/oauth/token"));
        assertFalse(tokenStored(app));
    }
}
