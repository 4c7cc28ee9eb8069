/*
 * Tests the auto-arming screens and the geofence service against the backend. Before each test,
 * the seeded user logs in with fine location granted and GPS on. Her homes are then fetched over
 * HTTP with her token and saved to Realm. The class-wide backend plays two parts: asAnna changes
 * it directly, as another phone would, and find reads its stored records to check what the app
 * saved. GeoFenceData holds the phone's own fences, and several tests fill it before launching
 * AutoArmingHomeActivity.
 */
package uk.co.elnero.android.feature_auto_arming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.slider.Slider;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFence;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeActivity;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingMapFragment;
import uk.co.elnero.android.feature_geofence.GeoFenceData;
import uk.co.elnero.android.feature_geofence.geofence.GeolocationService;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;
import uk.co.elnero.android.testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class AutoArmingTest {

    /**
     * Static so that class setup, per-test setup and the checks all reach the same backend's
     * records through find.
     */
    private static BackendServer backend;
    private Application app;
    /**
     * The onboarding driver; the geofence test uses it only to idle and wait, since it opens no
     * screen.
     */
    private AppDriver login;

    @BeforeClass
    public static void startBackend() {
        backend = AppDriver.backend();
    }

    /** Logs anna in, loads her homes as the dashboard does, and turns the phone's location on. */
    @Before
    public void logInWithLocation() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Fine location is granted before any screen or service asks for it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        login = AppDriver.launch(OnboardingActivity.class);
        login.type("login_email", "anna@example.org");
        login.type("login_password", "correct-horse");
        login.click("login_button");
        // asAnna reads the stored token, so the login must have stored one first.
        assertTrue(login.waitUntil(() -> CoreInjectHelper.provideCoreComponent(app).tokenRepository().isStoredToken()));
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HttpURLConnection homes = asAnna("api/customer_app/homes");
        // The homes response is parsed as a JSON array and saved to Realm, so home h1 exists on
        // the phone.
        new RealmLocalDB().saveHomes(Arrays.asList(new Gson().fromJson(new InputStreamReader(homes.getInputStream()), Home[].class)));
    }

    /** A call to the backend with anna's token, as another of her phones makes it. */
    private HttpURLConnection asAnna(String path) throws Exception {
        // Paths are given without a leading slash and appended to baseUrl as they are.
        HttpURLConnection call = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        call.setRequestProperty("Authorization", "Bearer " + CoreInjectHelper.provideCoreComponent(app).tokenRepository().getStoredToken().getAccess_token());
        return call;
    }

    /**
     * Maps the backend's stored g1 record with Gson, so tests start from the fence the backend
     * holds.
     */
    private GeoFence backendFence() {
        return new Gson().fromJson(backend.find("geo_fences", "g1"), GeoFence.class);
    }

    @Test
    public void theScreenShowsTheHomeAndItsSwitchStoresAutoArming() {
        // The starting flag is read from the backend, so the test holds whichever way it is
        // seeded. The switch must match it, and the click must flip the stored value.
        boolean before = backend.find("homes", "h1").get("auto_arming").getAsBoolean();
        AppDriver screen = AppDriver.launch(AutoArmingHomeActivity.class);
        assertTrue(screen.waitUntil(() -> screen.screenText().contains("Home address\n1 High Street")));
        SwitchCompat autoArming = (SwitchCompat) screen.visibleViews().stream().filter(v -> v instanceof SwitchCompat).findFirst().get();
        assertEquals(before, autoArming.isChecked());

        autoArming.performClick();

        assertTrue(screen.waitUntil(() -> backend.find("homes", "h1").get("auto_arming").getAsBoolean() != before));
        // After the toggle, GeoFenceData must hold a fence for h1; the wait only asks that it is
        // non-null.
        assertTrue(screen.waitUntil(() -> new GeoFenceData(app).getGeoFenceForHome("h1") != null));
    }

    @Test
    public void movingThePinAndTheRadiusAndSavingStoresBothAndGoesBack() {
        // The phone's fence is filled first so the map screen has a centre and radius to show.
        new GeoFenceData(app).updateGeofence(backendFence());
        AppDriver screen = AppDriver.launch(AutoArmingHomeActivity.class);
        // This tenant may not change the address, so the pin-and-radius row takes no taps.
        Navigation.findNavController(screen.activity, R.id.nav_host_fragment).navigate(R.id.action_homeMapFragment_to_mapFragment);
        assertTrue(screen.waitUntil(() -> screen.activity.findViewById(R.id.autoArmingRadiusSlider) != null));
        ((Slider) screen.view("autoArmingRadiusSlider")).setValue(450f);
        assertTrue(screen.waitUntil(() -> screen.screenText().contains("450 m")));
        AutoArmingMapFragment map = (AutoArmingMapFragment) ((FragmentActivity) screen.activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // The drag end is called on the fragment with a marker at 51.54, -0.11, the position Save
        // must store.
        map.onMarkerDragEnd(new Marker(new LatLng(51.54, -0.11)));

        screen.click("Save");

        // Save stores radius and latitude on fence g1 and longitude on home h1. Coordinates are
        // compared within 1e-4.
        assertTrue(screen.waitUntil(() -> backend.find("geo_fences", "g1").get("radius").getAsDouble() == 450));
        assertTrue(screen.waitUntil(() -> Math.abs(backend.find("geo_fences", "g1").get("latitude").getAsDouble() - 51.54) < 1e-4));
        assertEquals(-0.11, backend.find("homes", "h1").get("longitude").getAsDouble(), 1e-4);
        // Back on the home map page, the phone's copy of the fence must also hold radius 450.
        assertTrue(screen.waitUntil(() -> screen.screenText().contains("Adjust pin and radius")));
        assertEquals(450, new GeoFenceData(app).getGeoFenceForHome("h1").getRadius(), 0);
        screen.settle();
    }

    @Test
    public void geoFenceDataStartsTheServiceThatRegistersTheFenceAndReportsEntering() {
        GeoFenceData data = new GeoFenceData(app);
        data.updateGeofence(backendFence());
        data.setGeoFenceAllowed(true);
        // Robolectric only records started services, so each queued start is run here by hand,
        // until none is left.
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            Robolectric.buildService(GeolocationService.class, start).create().startCommand(0, 1);
        }
        GeoFence fence = backendFence();
        // A GPS fix exactly at the fence centre is simulated, and idling lets the registered fence
        // react to it.
        Location home = new Location(LocationManager.GPS_PROVIDER);
        home.setLatitude(fence.getLatitude());
        home.setLongitude(fence.getLongitude());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(home);
        login.idle();

        // The entry arrives as another service start, which is run with start id 2 to reach the
        // backend.
        Intent entered = shadowOf(app).getNextStartedService();
        Robolectric.buildService(GeolocationService.class, entered).create().startCommand(0, 2);

        // After the entry, people_at_home on g1 must contain "1".
        assertTrue(login.waitUntil(() -> backend.find("geo_fences", "g1").getAsJsonArray("people_at_home").toString().contains("\"1\"")));
        // 0.01 degrees of latitude is about 1.1 km. The next check expects people_at_home to be
        // exactly ["2"], so the "1" must be gone.
        home.setLatitude(fence.getLatitude() + 0.01);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(home);
        login.idle();
        Robolectric.buildService(GeolocationService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 3);
        assertTrue(login.waitUntil(() -> backend.find("geo_fences", "g1").getAsJsonArray("people_at_home").toString().equals("[\"2\"]")));
    }

    @Test
    public void theAddressEditorSavesANewAddress() {
        AppDriver screen = AppDriver.launch(AutoArmingHomeActivity.class);
        // This tenant may not change the address, so the editor is opened as the address row would open it.
        Navigation.findNavController(screen.activity, R.id.nav_host_fragment).navigate(R.id.action_homeMapFragment_to_homeAddressFragment);
        assertTrue(screen.waitUntil(() -> screen.screenText().contains("1 High Street")));
        // Only the second address line changes. The backend must then hold it in address_line2,
        // and the screen must return to the map page.
        screen.type("etAutoArmingAddressLine2", "Flat 2");

        screen.click("Save");

        assertTrue(screen.waitUntil(() -> "Flat 2".equals(backend.find("homes", "h1").get("address_line2").getAsString())));
        assertTrue(screen.waitUntil(() -> screen.screenText().contains("Adjust pin and radius")));
    }

    @Test
    public void theBatteryAndHelpScreensOpenAndReturn() {
        AppDriver screen = AppDriver.launch(AutoArmingHomeActivity.class);
        assertTrue(screen.waitUntil(() -> screen.screenText().contains("Home address")));
        // The battery row is found by its string resource. Its button must start the system
        // battery optimisation settings, and Done returns to the home screen.
        screen.click(app.getString(R.string.auto_arming_battery_message));
        screen.click("Open battery settings");
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(screen.activity).getNextStartedActivity().getAction());
        screen.click("Done");
        assertTrue(screen.waitUntil(() -> screen.screenText().contains("Home address")));

        ArrayList<View> info = new ArrayList<>();
        // The help icon is found by content description, not by text, and the first match is
        // clicked.
        screen.activity.getWindow().getDecorView().findViewsWithText(info, app.getString(R.string.auto_arming_help), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        info.get(0).performClick();
        assertTrue(screen.waitUntil(() -> screen.screenText().contains("How auto-arming works")));
        screen.click("Close");
        assertTrue(screen.waitUntil(() -> screen.screenText().contains("Home address")));
    }

    /** The radius screen, opened as the pin-and-radius row would open it, with the phone holding that geofence. */
    private AppDriver radiusScreen(GeoFence stored) {
        // setGeoFences replaces the phone's list with this single fence, so the radius screen
        // shows it whatever the backend holds.
        new GeoFenceData(app).setGeoFences(Collections.singletonList(stored));
        AppDriver screen = AppDriver.launch(AutoArmingHomeActivity.class);
        Navigation.findNavController(screen.activity, R.id.nav_host_fragment).navigate(R.id.action_homeMapFragment_to_mapFragment);
        assertTrue(screen.waitUntil(() -> screen.activity.findViewById(R.id.autoArmingRadiusSlider) != null));
        return screen;
    }

    @Test
    public void savingTheRadiusAloneEndsItsProgress() {
        AppDriver screen = radiusScreen(backendFence());
        ((Slider) screen.view("autoArmingRadiusSlider")).setValue(600f);
        AutoArmingMapFragment map = (AutoArmingMapFragment) ((FragmentActivity) screen.activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();

        // saveRadius is called on the fragment directly, without Save. The backend must get 600,
        // and the save progress bar must end gone.
        map.saveRadius();

        assertTrue(screen.waitUntil(() -> backend.find("geo_fences", "g1").get("radius").getAsDouble() == 600));
        assertTrue(screen.waitUntil(() -> screen.view("pbAutoArmingSaveAddress").getVisibility() == View.GONE));
    }

    @Test
    public void aStoredRadiusBeyondTheSliderShowsTheSliderAtItsNearerEnd() throws Exception {
        // set on another phone: the slider here ends at 1000 m
        HttpURLConnection put = asAnna("api/customer_app/geo_fences/g1");
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/json");
        put.getOutputStream().write("{\"radius\": 5000}".getBytes(StandardCharsets.UTF_8));
        // The backend must accept the change with 200 before the screen opens, so backendFence
        // then returns radius 5000.
        assertEquals(200, put.getResponseCode());
        AppDriver screen = radiusScreen(backendFence());
        assertEquals(1000f, ((Slider) screen.view("autoArmingRadiusSlider")).getValue(), 0f);
    }

    @Test
    public void aGeofenceTheBackendDoesNotKnowShowsAnErrorAndStaysOnTheRadiusScreen() {
        // Fence g9 exists only on the phone. Saving it must show an error dialog, and the radius
        // screen must still be there once settled.
        AppDriver screen = radiusScreen(new Gson().fromJson("{\"id\": \"g9\", \"home_id\": \"h1\", \"radius\": 300}", GeoFence.class));

        screen.click("Save");

        assertTrue(screen.waitUntil(() -> screen.dialogText().contains("Something went wrong")));
        screen.settle();
        assertTrue(screen.screenText().contains("Radius around your home"));
    }
}
