/*
 * Checks two subscription screens against a backend restarted for the class. The about page must
 * show the monthly price with the default locale's currency symbol. Its terms text must open the
 * privacy policy link through a clickable span, and Cancel must finish the page. The manage screen
 * is opened only after a login through onboarding stores a token and a home is saved to the local
 * cache, and the test then waits for the renewal text.
 */
package uk.co.elnero.android.feature_subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.Currency;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;
import uk.co.elnero.android.feature_subscription.ui.SubscriptionActivity;
import uk.co.elnero.android.testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @BeforeClass
    public static void startBackend() {
        AppDriver.backend();
    }

    @Test
    public void theAboutPageShowsThePriceLinksThePolicyAndCancels() {
        AppDriver app = AppDriver.launch(SubscriptionActivity.class);
        // The symbol depends on the JVM's default locale, so the expected price is built from it.
        String symbol = Currency.getInstance(Locale.getDefault()).getSymbol();
        assertTrue(app.screenText(), app.screenText().contains(symbol + "2.99 a month"));

        TextView terms = (TextView) app.view("termsAndConditions5");
        // Finds where the privacy policy phrase begins so that the span covering that offset can
        // be clicked, as a tap on those words would be.
        int at = terms.getText().toString().indexOf(app.activity.getString(R.string.privacy_policy_spannable_helper));
        ((Spanned) terms.getText()).getSpans(at, at, ClickableSpan.class)[0].onClick(terms);
        // Robolectric records the activity the span's click starts instead of running it, so its
        // data can be compared with the policy link.
        Intent browser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(app.activity.getString(R.string.hedge_privacy_policy_link), browser.getDataString());

        app.click(app.activity.getString(R.string.about_video_pack_cancel));
        assertTrue(app.activity.isFinishing());
    }

    @Test
    public void theManageScreenShowsTheHomesSubscriptionFromTheBackend() {
        AppDriver login = AppDriver.launch(OnboardingActivity.class);
        login.type("login_email", "anna@example.org");
        login.type("login_password", "correct-horse");
        login.click("login_button");
        assertTrue(login.waitUntil(() -> CoreInjectHelper.provideCoreComponent(login.activity).tokenRepository().isStoredToken()));
        // Saves one home whose JSON sets only its id into the cache that backend() emptied.
        new RealmLocalDB().saveHomes(Collections.singletonList(new Gson().fromJson("{\"id\":\"h1\"}", Home.class)));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity.class)
                .putExtra(SubscriptionActivity.startScreen, SubscriptionActivity.showManageVideoPackSubscription);
        AppDriver app = new AppDriver(Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get());
        // Waits because the renewal text appears only after the screen has started; the screen
        // text becomes the failure message.
        assertTrue(app.screenText(), app.waitUntil(() -> app.screenText().contains("Renews on 1 December 2026")));
        assertTrue(app.screenText().contains("Extended video pack\n£2.99 a month"));
    }
}
