/*
 * Tests the in-app shop against the backend after logging the seeded user in through onboarding.
 * The tests cover adding to the cart, basket totals, clearing, order history, checkout up to a
 * declined card, the dashboard's basket icon, and a cart emptied elsewhere. The cart count sits in
 * shared preferences under CART_QUANTITY, which tests read to see what the app stored, and CART_ID
 * names the backend cart for a direct HTTP change. text returns null for views that are hidden or
 * not text, so waits on it also wait for a view to show.
 */
package uk.co.elnero.android.feature_inapp_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import androidx.appcompat.widget.Toolbar;

import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesManager;
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;
import uk.co.elnero.android.testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class InappShopTest {

    @BeforeClass
    public static void startBackend() {
        AppDriver.backend();
    }

    /**
     * Every call logs in afresh. The shop is built from the given intent only once a token is
     * stored, so its first calls are authorised.
     */
    private static AppDriver openShop(Intent intent) {
        AppDriver login = AppDriver.launch(OnboardingActivity.class);
        login.type("login_email", "anna@example.org");
        login.type("login_password", "correct-horse");
        login.click("login_button");
        assertTrue(login.waitUntil(() -> CoreInjectHelper.provideCoreComponent(login.activity).tokenRepository().isStoredToken()));
        return new AppDriver(Robolectric.buildActivity(InappShopActivity.class, intent).setup().get());
    }

    private static String text(AppDriver app, String id) {
        // The id name is resolved to a resource id at run time. A view that is missing, not a
        // TextView, or not shown gives null.
        View view = app.activity.findViewById(app.activity.getResources().getIdentifier(id, "id", app.activity.getPackageName()));
        return view instanceof TextView && view.isShown() ? ((TextView) view).getText().toString() : null;
    }

    private static String cartQuantityPref() {
        // The count is stored as a string, and "0" is returned when none is stored.
        return new SharedPreferencesManager(RuntimeEnvironment.getApplication()).getString("CART_QUANTITY", "0");
    }

    @Test
    public void plusAddsToTheBackendCartAndTheBasketShowsItsLinesAndTotals() {
        AppDriver shop = openShop(new Intent(RuntimeEnvironment.getApplication(), InappShopActivity.class));
        assertTrue(shop.waitUntil(() -> shop.screenText().contains("Door sensor")));
        assertTrue(shop.screenText().contains("Starter package"));
        assertTrue(shop.screenText().contains("£39.00"));

        shop.click("ivPlus");
        // One plus click must raise the counter to 1 and store "1" as the cart quantity.
        assertTrue(shop.waitUntil(() -> "1".equals(text(shop, "item_counter"))));
        assertEquals("1", cartQuantityPref());

        shop.click("basket_container");
        // The £29.99 subtotal plus £4.99 shipping gives the £34.98 total.
        assertTrue(shop.waitUntil(() -> "£34.98".equals(text(shop, "total_price"))));
        assertTrue(shop.screenText().contains("Door sensor"));
        assertEquals("£4.99", text(shop, "shipping_price"));
        assertEquals("£29.99", text(shop, "subtotal_price"));

        shop.click("clearBasketButton");
        // Clearing asks for confirmation. Once the positive button is pressed, the empty text must
        // show and the stored count must be back to 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(shop.waitUntil(() -> text(shop, "emptyBasketText") != null));
        assertEquals("0", cartQuantityPref());
    }

    @Test
    public void theOrderHistoryListsTheSeededOrders() {
        AppDriver shop = openShop(new Intent(RuntimeEnvironment.getApplication(), InappShopActivity.class)
                .putExtra(InappShopActivity.startScreen, InappShopActivity.showOrderHistory));
        assertTrue(shop.waitUntil(() -> shop.screenText().contains("Order EL-1002")));
        String screen = shop.screenText();
        // Each order is checked as number, item count and total on consecutive lines, so their
        // order on screen matters.
        assertTrue(screen, screen.contains("Order EL-1001\n2 items\n£64.97"));
        assertTrue(screen, screen.contains("Order EL-1002\n1 items\n£153.99"));
    }

    @Test
    public void checkoutWithAnAddressReachesTheCardAndPayNowEndsOnThePaymentError() {
        AppDriver shop = basketWithADoorSensor();
        shop.click("checkoutButton");
        assertTrue(shop.waitUntil(() -> text(shop, "continueButton") != null));
        shop.click("continueButton");

        shop.click("saveAddressButton");
        // Saving with empty fields must put a required error on name_input.
        assertEquals("This field is required", String.valueOf(((EditText) shop.view("name_input")).getError()));
        shop.type("name_input", "Anna Smith");
        shop.type("address_input", "1 High Street");
        shop.type("city_input", "London");
        shop.type("zipcode_input", "N1 1AA");
        shop.type("phone_input", "+447700900123");
        shop.click("saveAddressButton");
        assertTrue(shop.waitUntil(() -> shop.screenText().contains("London, N1 1AA")));
        // The summary must show the saved city and postcode and the same £34.98 as the basket.
        assertTrue(shop.screenText().contains("£34.98"));

        shop.click("Continue to payment");
        assertTrue(shop.waitUntil(() -> shop.screenText().contains("Card ending 4242")));
        ((View) shop.view("card_number").getParent()).performClick();
        shop.idle();
        shop.click("pay_now");
        assertTrue(shop.waitUntil(() -> shop.screenText().contains("Payment failed")));
        assertTrue(shop.screenText(), shop.screenText().contains("The card was declined"));
    }

    @Test
    public void theDashboardBasketOpensTheShopAndMarksAFilledCart() {
        // Only the login matters here; the shop this opens is not used.
        openShop(new Intent(RuntimeEnvironment.getApplication(), InappShopActivity.class));
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        Toolbar toolbar = dashboard.get().findViewById(R.id.toolbar);
        // The dashboard sets the navigation icon later, so it is waited for before drawables are
        // compared by constant state.
        assertTrue(new AppDriver(dashboard.get()).waitUntil(() -> toolbar.getNavigationIcon() != null));
        assertEquals(dashboard.get().getDrawable(R.drawable.icon_shopping_basket_wheels).getConstantState(), toolbar.getNavigationIcon().getConstantState());
        // Every ImageButton child of the toolbar is clicked to reach the basket.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        AppDriver shop = new AppDriver(dashboard.get()).followStartedActivity();
        assertTrue(shop.activity instanceof InappShopActivity);
        assertTrue(shop.waitUntil(() -> shop.screenText().contains("Door sensor")));
        shop.click("ivPlus");
        assertTrue(shop.waitUntil(() -> !"0".equals(cartQuantityPref())));

        // After the full lifecycle cycle, the icon must be the one with the corner indicator,
        // since the cart is now filled.
        dashboard.pause().stop().start().resume().postResume();
        assertEquals(dashboard.get().getDrawable(R.drawable.icon_shopping_basket_wheels_indicator_corner).getConstantState(), toolbar.getNavigationIcon().getConstantState());
    }

    @Test
    public void checkoutOfACartEmptiedOnAnotherPhoneShowsAnErrorAndEndsTheProgress() throws Exception {
        AppDriver shop = basketWithADoorSensor();
        // Empties the cart as another phone would: a form-encoded PUT with the stored token and
        // CART_ID, setting the door sensor to quantity 0, which must get 200.
        HttpURLConnection emptied = (HttpURLConnection) new URL(System.getProperty("backend.url") + "api/customer_app/inapp_shop/cart").openConnection();
        emptied.setRequestMethod("PUT");
        emptied.setDoOutput(true);
        emptied.setRequestProperty("Authorization", "Bearer " + CoreInjectHelper.provideCoreComponent(shop.activity).tokenRepository().getStoredToken().getAccess_token());
        emptied.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        emptied.getOutputStream().write(("cart_id=" + new SharedPreferencesManager(RuntimeEnvironment.getApplication()).getString("CART_ID", "")
                + "&items=" + URLEncoder.encode("[{\"plan_id\":\"door-sensor\",\"quantity\":0}]", "UTF-8")).getBytes());
        assertEquals(200, emptied.getResponseCode());

        shop.click("checkoutButton");

        // The cart is now empty at the backend. Checkout must show an error dialog and leave the
        // progress bar gone.
        assertTrue(shop.waitUntil(() -> shop.dialogText().contains("Something went wrong")));
        assertEquals(View.GONE, shop.view("progress_bar").getVisibility());
    }

    private static AppDriver basketWithADoorSensor() {
        AppDriver shop = openShop(new Intent(RuntimeEnvironment.getApplication(), InappShopActivity.class));
        assertTrue(shop.waitUntil(() -> shop.screenText().contains("Door sensor")));
        shop.click("ivPlus");
        assertTrue(shop.waitUntil(() -> "1".equals(text(shop, "item_counter"))));
        shop.click("basket_container");
        // Waits only for a total to show, whatever its value, so callers start on the basket.
        assertTrue(shop.waitUntil(() -> text(shop, "total_price") != null));
        return shop;
    }
}
