/*
 * Robolectric tests that drive the app with AppDriver against a test backend started once for the
 * class. A logged-in user must reach the subscription offer from settings, from the ad tile and
 * from a deep link, and the toolbar boost button must open the liftoff page and the subscriptions
 * info. The offer's price is whatever the test passes to BillingClient.setPrice, and
 * assertOpensTheOffer expects £4.99.
 */
package com.brimelio.homeinsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;

import com.android.billingclient.api.BillingClient;
import com.brimelio.homeinsurance.activities.settings.SubscriptionOfferActivity;
import com.brimelio.homeinsurance.activities.settings.SubscriptionsInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.elnero.android.R;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;
import uk.co.elnero.android.testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class BoostTest {

    @BeforeClass
    public static void startBackend() {
        // Runs in @BeforeClass, so all three tests share one backend.
        AppDriver.backend();
    }

    private static AppDriver logIn() {
        // Each test starts from a fresh log-in rather than sharing an app instance.
        return AppDriver.logIn("anna@example.org", "correct-horse", "Living room camera");
    }

    private static AppDriver assertOpensTheOffer(AppDriver app) {
        // getNextStartedActivity consumes the intent it returns; a null result fails with the
        // current screen text as the message.
        Intent next = shadowOf(app.activity).getNextStartedActivity();
        assertNotNull(app.screenText(), next);
        assertEquals(SubscriptionOfferActivity.class.getName(), next.getComponent().getClassName());
        // Built from the captured intent, so the offer sees the same extras the app sent.
        AppDriver offer = new AppDriver(Robolectric.buildActivity(SubscriptionOfferActivity.class, next).setup().get());
        offer.idle();
        assertTrue(offer.screenText(), offer.screenText().contains(offer.activity.getString(R.string.subscription_offer_heading)));
        // The price line and the start label must sit on adjacent lines.
        assertTrue(offer.screenText(), offer.screenText().contains("£4.99 a month\n" + offer.activity.getString(R.string.subscription_offer_start)));
        return offer;
    }

    @Test
    public void theBoostPagesRunInOrderWithTheStorePriceAndCloseRestartsTheApp() {
        AppDriver app = logIn();
        // Must come before the offer opens, since the offer shows the store price.
        BillingClient.setPrice(app.activity.getString(R.string.subscription_item_sku), "£4.99", "GBP");
        app.click("Settings");
        app.click("about_subscription");
        AppDriver boost = assertOpensTheOffer(app);
        boost.click("subscription_offer_start");
        boost.followStartedActivity();
        assertTrue(boost.waitUntil(() -> boost.screenText().contains("All of this for £4.99 a month")));
        // Each next tap must reveal the page strings in this order; a skipped or repeated page
        // fails at that step.
        for (int page : new int[] {R.string.boost_startup_page_1, R.string.boost_startup_page_2, R.string.boost_startup_page_3}) {
            boost.click(boost.activity.getString(R.string.install_next));
            assertTrue(boost.screenText(), boost.screenText().contains(boost.activity.getString(page)));
        }
        boost.click("close_button");
        Intent restart = shadowOf(boost.activity).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), restart.getComponent().getClassName());
        // Masking checks only FLAG_ACTIVITY_CLEAR_TASK, so other flags on the restart intent do
        // not matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void theBoostButtonShowsTheLiftoffAndTheSettingsSubscriptionSection() {
        AppDriver app = logIn();
        assertTrue(app.view("toolbar_boost").isShown());
        app.click("toolbar_boost");
        String screen = app.screenText();
        assertTrue(screen, screen.contains(app.activity.getString(R.string.liftoff_title)));
        assertTrue(screen, app.view("about_subscription").isShown());
        app.click("liftoff_lets_go_button");
        // Advances the main looper three seconds of simulated time, so tasks posted with a delay
        // after the tap run before the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        app.click("settings_subscriptions_manage");
        AppDriver info = app.followStartedActivity();
        assertEquals(SubscriptionsInfoActivity.class, info.activity.getClass());
        assertTrue(info.waitUntil(() -> info.screenText().contains("extended_video_pack")));
    }

    @Test
    public void theOfferOpensUnpaidFromTheAdTileAndTheDeepLink() {
        AppDriver app = logIn();
        BillingClient.setPrice(app.activity.getString(R.string.subscription_item_sku), "£4.99", "GBP");
        app.click("subscription_ad_main_view");
        assertOpensTheOffer(app);

        // The explicit component delivers the deep-link intent to OnboardingActivity, and
        // followStartedActivity moves to the activity it starts, where the offer must open just as
        // it does from the tile.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("home://boostoffer"), RuntimeEnvironment.getApplication(), OnboardingActivity.class);
        AppDriver linked = new AppDriver(Robolectric.buildActivity(OnboardingActivity.class, link).setup().get());
        linked.followStartedActivity();
        assertOpensTheOffer(linked);
    }
}
