/*
 * Tests the add-device catalogue and its installers against the backend, and exports helpers that
 * other test classes import statically. logIn, installerFor and homeThing chain together: log in
 * to the dashboard, turn a catalogue pick into the installer intent the dashboard starts, then
 * read back what the backend stored for home h1. openAddDevice instead opens the catalogue
 * directly after seeding home h1 into Realm. Rows are found by their text, and the click goes to
 * the text's parent.
 */
package uk.co.elnero.android.feature_add_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.brimelio.homeinsurance.activities.self_install.CameraInstallActivity;
import com.brimelio.homeinsurance.activities.self_install.InstallNewDeviceActivity;

import uk.co.elnero.android.core_data.backend.models.HomeThing;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper;
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;
import uk.co.elnero.android.testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    @BeforeClass
    public static void startBackend() {
        AppDriver.backend();
    }

    /** Logs in as the seeded user with the seeded home current (the dashboard loads homes), then opens add-device. */
    private static AppDriver openAddDevice() {
        AppDriver login = AppDriver.launch(OnboardingActivity.class);
        login.type("login_email", "anna@example.org");
        login.type("login_password", "correct-horse");
        login.click("login_button");
        // Login finishes asynchronously; a stored token is the sign that later backend calls carry
        // authorisation.
        assertTrue(login.waitUntil(() -> CoreInjectHelper.provideCoreComponent(login.activity).tokenRepository().isStoredToken()));
        // The dashboard is skipped, so the home it would load is written to Realm by hand with
        // only its id.
        new RealmLocalDB().saveHomes(Collections.singletonList(new Gson().fromJson("{\"id\":\"h1\"}", Home.class)));
        AppDriver app = AppDriver.launch(AddNewDeviceActivity.class);
        assertTrue(app.waitUntil(() -> app.screenText().contains("Motion sensor")));
        return app;
    }

    /** With the phone online, logs in through the login screen and follows into the dashboard until it shows this text. */
    public static AppDriver logIn(String email, String password, String shown) {
        AppDriver.online();
        return AppDriver.logIn(email, password, shown);
    }

    /** From the dashboard's add-device button, chooses the row; returns what the dashboard opens for the result. */
    public static Intent installerFor(AppDriver dashboard, String row) {
        dashboard.click("add_new_device_button");
        // The dashboard starts add-device for a result. The request is peeked, not consumed, and
        // run in a controller of its own.
        Intent request = shadowOf(dashboard.activity).peekNextStartedActivityForResult().intent;
        AppDriver add = new AppDriver(Robolectric.buildActivity(AddNewDeviceActivity.class, request).setup().get());
        assertTrue(add.waitUntil(() -> add.screenText().contains(row)));
        clickRow(add, row);
        // The add-device result code is handed back by hand with no data. The next activity the
        // dashboard then starts is returned as the installer.
        shadowOf(dashboard.activity).receiveResult(request, shadowOf(add.activity).getResultCode(), null);
        return shadowOf(dashboard.activity).getNextStartedActivity();
    }

    /** The thing of the seeded home with that name, as the backend lists it. */
    public static HomeThing homeThing(Activity activity, String name) throws Exception {
        // getHomeThings is a suspend function, called from Java through runBlocking on the IO
        // dispatcher with the continuation passed by hand. It yields a Retrofit Response whose
        // body is the list.
        Object response = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) ->
                CoreInjectHelper.provideCoreComponent(activity).contentInterface().getHomeThings("h1", c));
        @SuppressWarnings("unchecked")
        List<HomeThing> things = (List<HomeThing>) ((retrofit2.Response<?>) response).body();
        // Only the first exact name match is returned. With none, the assertion fails and prints
        // the whole list.
        HomeThing thing = things.stream().filter(t -> name.equals(t.getName())).findFirst().orElse(null);
        assertNotNull(things.toString(), thing);
        return thing;
    }

    /** Clicks the list row that shows this text. */
    private static void clickRow(AppDriver app, String text) {
        for (View v : app.visibleViews()) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                ((View) v.getParent()).performClick();
                app.idle();
                return;
            }
        }
        // No matching row is an assertion error carrying the screen text.
        throw new AssertionError("No row " + text + " on screen:\n" + app.screenText());
    }

    @Test
    public void theCatalogueIsListedByCategoryAndTheSmartCamIsHandedToItsInstaller() {
        AppDriver app = openAddDevice();
        String screen = app.screenText();
        // Each category header must come before its devices in the screen text: Cameras before
        // SmartCam, and Security before Motion sensor.
        assertTrue(screen, screen.indexOf("Cameras") < screen.indexOf("SmartCam") && screen.indexOf("Security") < screen.indexOf("Motion sensor"));
        // 5 categories and 12 devices of the seed
        assertEquals(17, ((RecyclerView) app.view("rvSelectDeviceResults")).getAdapter().getItemCount());

        clickRow(app, "SmartCam");
        assertTrue(app.activity.isFinishing());
        // SmartCam is not installed here. Add-device finishes with result code 500, which
        // installerFor passes back to the dashboard.
        assertEquals(500, shadowOf(app.activity).getResultCode());
    }

    @Test
    public void aMotionSensorIsInstalledThroughTheSmartCamNamedAndPutInARoom() throws Exception {
        AppDriver app = openAddDevice();
        clickRow(app, "Motion sensor");
        assertTrue(app.screenText(), app.screenText().contains("Activate the motion sensor"));
        app.click("I'm ready");
        app.click("Connect");
        assertTrue(app.screenText(), app.waitUntil(() -> app.screenText().contains("The sensor is connected.")));
        app.click("Continue");
        assertTrue(app.screenText().contains("Sensor added"));

        // a blank name is refused and the screen stays
        app.type("deviceNameInput", " ");
        app.click("Done");
        // The refusal shows as a dialog, and it is dismissed so the next clicks reach the screen.
        assertTrue(app.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(app.screenText().contains("Sensor added"));

        app.click("Choose a room");
        assertTrue(app.waitUntil(() -> app.screenText().contains("Hallway")));
        clickRow(app, "Hallway");
        app.type("deviceNameInput", "Landing motion");
        app.click("Done");
        // Saving a valid name and room returns to the add-device catalogue.
        assertTrue(app.waitUntil(() -> app.screenText().contains("Add a device") && app.screenText().contains("Motion sensor")));

        HomeThing added = homeThing(app.activity, "Landing motion");
        // The sensor is stored with the smartcam motion type, under its new name and room.
        assertEquals("neos.smartcam.motion", added.getType());
        assertEquals("Hallway", added.getRoom());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void theDashboardOpensTheCameraInstallerAndAHubSensorIsAddedThroughTheBackend() throws Exception {
        // The h2000dp qualifier lets every catalogue row show. installerFor is used twice on the
        // same dashboard activity.
        AppDriver dashboard = logIn("anna@example.org", "correct-horse", "Living room camera");
        assertEquals(CameraInstallActivity.class.getName(), installerFor(dashboard, "SmartCam").getComponent().getClassName());

        // The Fibaro row leads to InstallNewDeviceActivity, where one Add device click registers
        // the sensor with the backend.
        Intent intent = installerFor(dashboard, "Fibaro motion sensor");
        AppDriver app = new AppDriver(Robolectric.buildActivity(InstallNewDeviceActivity.class, intent).setup().get());
        app.click("Add device");
        assertTrue(app.screenText(), app.waitUntil(() -> app.screenText().contains("The Motion sensor is added to your home.")));
        assertEquals("noon.fibaro_motion_sensor", homeThing(app.activity, "Motion sensor").getType());
    }
}
