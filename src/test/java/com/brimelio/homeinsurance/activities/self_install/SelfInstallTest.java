/*
 * Runs the self-install flows under Robolectric, against a backend and simulated hub and sensor
 * devices: the welcome screen for a home with no camera, setting up the hub's Wi-Fi, registering a
 * leak sensor in a room, and an unreachable hub. Tests log in through helpers, then follow or
 * build by hand the activities the app starts, drive them by view text and ids, and check started
 * intents, backend request counts, the hub's chosen network and the stored devices. The device
 * singletons and the backend are shared between tests, so a test that changes the hub's power
 * switches it back in a finally block.
 */
package com.brimelio.homeinsurance.activities.self_install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.elnero.android.feature_add_device.AddDeviceTest.homeThing;
import static uk.co.elnero.android.feature_add_device.AddDeviceTest.installerFor;
import static uk.co.elnero.android.feature_add_device.AddDeviceTest.logIn;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.time.Duration;

import backend.BackendServer;
import devices.Hub;
import devices.RoostSensor;
import io.intercom.android.sdk.Intercom;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.HomeThing;
import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;
import uk.co.elnero.android.testing.AppDriver;

// a tall screen, so that the whole list of add-device shows
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class SelfInstallTest {

    /**
     * Set once for the class; request counts and realtime subscribers add up across tests, so
     * checks compare against counts read beforehand.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppDriver.backend();
    }

    /** Waits until the app has started that activity. */
    private static void assertStarts(AppDriver app, Class<?> activity) {
        assertTrue(app.waitUntil(() -> {
            // Only peeks at the queue, so the intent stays there for a later
            // followStartedActivity; intents with no component never match.
            Intent next = shadowOf(app.activity).peekNextStartedActivity();
            return next != null && next.getComponent() != null && activity.getName().equals(next.getComponent().getClassName());
        }));
    }

    /** On the Wi-Fi step: chooses the network from the list, enters the password and sends them. */
    public static void sendWifi(AppDriver app, String ssid, String password) {
        // Opens the network list, so the next click can pick the network by its name.
        app.click("hub_step3_ssid");
        app.click(ssid);
        app.type("hub_step3_wifi_password", password);
        app.click("hub_step3_next");
    }

    /** Logs cara in with no home of an earlier test's user in the cache, so that the app listens to her home's changes. */
    private static AppDriver logInToTheFlat() {
        AppDriver.emptyCache();
        // Read before login, so the waits below prove that this login fetched the home's things
        // and subscribed to its changes.
        int asked = backend.requestCount("GET", "/api/customer_app/homes/h2/things"), listening = backend.realtimeSubscribers("home-h2");
        AppDriver dashboard = logIn("cara@example.org", "new-home-key", "Settings");
        assertTrue(dashboard.waitUntil(() -> backend.requestCount("GET", "/api/customer_app/homes/h2/things") > asked));
        assertTrue(dashboard.waitUntil(() -> backend.realtimeSubscribers("home-h2") > listening));
        return dashboard;
    }

    @Test
    public void aHomeWithoutACameraIsWelcomedToSelfInstall() {
        AppDriver dashboard = logIn("cara@example.org", "new-home-key", "Settings");
        // A home with no camera gets the welcome screen started for a result right after login.
        Intent welcome = shadowOf(dashboard.activity).peekNextStartedActivityForResult().intent;
        assertEquals(WelcomeSelfInstallActivity.class.getName(), welcome.getComponent().getClassName());
        // Built by hand from the same intent, so the test holds the welcome activity itself.
        AppDriver app = new AppDriver(Robolectric.buildActivity(WelcomeSelfInstallActivity.class, welcome).setup().get());

        // The chat button must open the messenger exactly once more than before.
        int chats = Intercom.client().getMessengerDisplayCount();
        app.click("self_install_chat");
        assertEquals(chats + 1, Intercom.client().getMessengerDisplayCount());
        app.click("self_install_button");
        // Passes the welcome screen's result code back to the dashboard, which then has to start
        // adding a device.
        shadowOf(dashboard.activity).receiveResult(welcome, shadowOf(app.activity).getResultCode(), null);
        assertStarts(dashboard, AddNewDeviceActivity.class);

        // Counted first, so logging out must send exactly one token revoke.
        int revokes = backend.requestCount("POST", "/oauth/revoke");
        shadowOf(app.activity).clickMenuItem(R.id.action_logout);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertStarts(app, OnboardingActivity.class);
        assertEquals(revokes + 1, backend.requestCount("POST", "/oauth/revoke"));
    }

    @Test
    public void theHubJoinsTheChosenNetworkOnlyWithItsPasswordAndARefusalIsTriedAgain() {
        AppDriver dashboard = logInToTheFlat();
        dashboard.click("Settings");
        dashboard.click("Set up the hub");
        AppDriver home = new AppDriver(dashboard.activity);
        AppDriver app = dashboard.followStartedActivity();
        // The row starts hub setup while the hub is not yet online in the home.
        assertEquals(HubSetUpActivity.class, app.activity.getClass());
        assertTrue(app.waitUntil(() -> app.screenText().contains("Choose your home Wi-Fi")));

        sendWifi(app, "HomeNetwork", "");
        // An empty password is refused on the form: the field shows an error and the hub is given
        // no network.
        assertNotNull(((MaterialEditText) app.view("hub_step3_wifi_password")).getError());
        assertNull(Hub.getInstance().getSsid());
        app.type("hub_step3_wifi_password", "wrong-key");
        // Moves the main looper clock forward by one second before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.click("hub_step3_next");
        // The wrong key reaches the hub, which refuses to join and names the network in the
        // message.
        assertTrue(app.screenText(), app.waitUntil(() -> app.screenText().contains("The hub could not join HomeNetwork.")));
        app.click("hub_step2_try_again_button");
        // Trying again starts a new screen that begins again at the network choice.
        app.followStartedActivity();
        assertTrue(app.waitUntil(() -> app.screenText().contains("Choose your home Wi-Fi")));
        sendWifi(app, "HomeNetwork", "home-network-key");
        assertTrue(app.screenText(), app.waitUntil(() -> app.screenText().contains("The hub is on your Wi-Fi.")));
        // Only the correct password makes the hub store the network.
        assertEquals("HomeNetwork", Hub.getInstance().getSsid());
        app.click("hub_introduction_next_button");
        assertStarts(app, AddNewDeviceActivity.class);

        // the hub is online in the home now, so the same row changes its Wi-Fi
        assertTrue(home.waitUntil(() -> new RealmLocalDB().getDeviceById("t21") != null && "alive".equals(new RealmLocalDB().getDeviceById("t21").getHealth())));
        home.click("Set up the hub");
        assertStarts(home, HubUpdateWiFiCredentialsActivity.class);
        home.followStartedActivity();
        assertTrue(home.waitUntil(() -> home.screenText().contains("Choose your home Wi-Fi")));
        sendWifi(home, "HomeNetwork-Guest", "guest-network-key");
        assertTrue(home.screenText(), home.waitUntil(() -> home.screenText().contains("The hub is on your Wi-Fi.")));
        // The update screen moves the hub to the second network.
        assertEquals("HomeNetwork-Guest", Hub.getInstance().getSsid());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRoostSensorIsRegisteredInTheChosenRoomAfterARefusedSerial() throws Exception {
        // Puts the simulated sensor in pairing mode, and location permission is granted before the
        // installer opens.
        RoostSensor.getInstance().setPairingMode(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        AppDriver dashboard = logIn("anna@example.org", "correct-horse", "Living room camera");
        Intent intent = installerFor(dashboard, "Roost leak sensor");
        // The installer for a leak sensor is told the sensor type through this extra.
        assertEquals("roost.water", intent.getStringExtra("roost.type"));
        AppDriver app = new AppDriver(Robolectric.buildActivity(RoostDeviceInstallActivity.class, intent).setup().get());
        app.click("Next");
        app.click("Next");
        // Serial RS-9999 is refused with an error screen, while RS-0001 is accepted after trying
        // again.
        app.type("roost_step_input", "RS-9999");
        app.click("Next");
        assertTrue(app.screenText(), app.screenText().contains("Something went wrong"));
        app.click("Try again");
        app.type("roost_step_input", "RS-0001");
        app.click("Next");
        app.type("roost_step_input", "HomeNetwork");
        app.type("roost_step_input_2", "home-network-key");
        app.click("Connect");
        assertTrue(app.screenText(), app.waitUntil(() -> app.screenText().contains("Sensor RS-0001 is connected.")));
        app.click("Choose a room");
        // back shows the connected sensor again, where a second back does nothing
        app.back();
        app.back();
        assertTrue(app.screenText(), app.screenText().contains("Sensor RS-0001 is connected."));
        app.click("Choose a room");
        ListView rooms = (ListView) app.view("roost_step_list");
        // Finds the room by its text in the adapter rather than at a fixed position.
        int kitchen = ((ArrayAdapter<String>) rooms.getAdapter()).getPosition("Kitchen");
        rooms.performItemClick(null, kitchen, kitchen);
        assertTrue(app.waitUntil(() -> app.activity.isFinishing()));

        // The sensor is stored under the name "Water sensor" with the room chosen from the list.
        HomeThing stored = homeThing(app.activity, "Water sensor");
        assertEquals("Kitchen", stored.getRoom());
        // Two screens are followed on from the installer to a screen that lists the new sensor.
        app.followStartedActivity().followStartedActivity();
        assertTrue(app.screenText(), app.waitUntil(() -> app.screenText().contains("\nWater sensor\n")));
    }

    @Test
    public void aHubThatIsSwitchedOffIsReportedNotFound() {
        // The hub is switched back on in finally, so later tests find it reachable even if an
        // assertion fails.
        Hub.getInstance().setSwitchedOn(false);
        try {
            AppDriver dashboard = logInToTheFlat();
            dashboard.click("Settings");
            dashboard.click("Set up the hub");
            AppDriver app = dashboard.followStartedActivity();
            // With the hub off, setup reports that it could not be reached.
            assertTrue(app.screenText(), app.waitUntil(() -> app.screenText().contains("Your hub could not be reached.")));
        } finally {
            Hub.getInstance().setSwitchedOn(true);
        }
    }
}
