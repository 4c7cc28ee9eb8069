/*
 * Drives the LeakBot installer through Robolectric against the backend. In the first test, a
 * logged-in dashboard picks the LeakBot row, and the installer steps to the sensor's Wi-Fi and
 * sends the home network. The test then checks that the backend lists a leakbot thing and that the
 * dashboard shows it. A second run with the same intent covers the error path. The other test
 * feeds a leakbot notification to the dashboard and follows it to the leak screen. start sets the
 * controller that changeWifiAndGoOn uses, so it must run first.
 */
package com.brimelio.homeinsurance.activities.self_install.leakbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.elnero.android.feature_add_device.AddDeviceTest.homeThing;
import static uk.co.elnero.android.feature_add_device.AddDeviceTest.installerFor;
import static uk.co.elnero.android.feature_add_device.AddDeviceTest.logIn;

import android.app.Dialog;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity;
import com.brimelio.homeinsurance.activities.self_install.SelfInstallTest;

import com.google.gson.Gson;

import devices.LeakSensor;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import uk.co.elnero.android.core_data.backend.models.NotificationData;
import uk.co.elnero.android.testing.AppDriver;

// a tall screen, so that the whole list of add-device shows
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class LeakBotInstallTest {

    /**
     * Each call to start replaces this, so later Wi-Fi round trips pause and resume the newest
     * installer.
     */
    private ActivityController<LeakBotInstallActivity> controller;

    @BeforeClass
    public static void startBackend() {
        AppDriver.backend();
    }

    /** Starts the installer and goes through its first steps to where the phone is on the sensor's Wi-Fi. */
    private AppDriver start(Intent intent) {
        controller = Robolectric.buildActivity(LeakBotInstallActivity.class, intent).setup();
        AppDriver app = new AppDriver(controller.get());
        app.click("leakbot_install_step_initial_button");
        app.click("leakbot_install_step_one_ready_to_connect_button");
        changeWifiAndGoOn(app);
        return app;
    }

    /** Opens the phone's Wi-Fi settings, comes back and goes on. */
    private void changeWifiAndGoOn(AppDriver app) {
        app.click("show_wifi_settings");
        // Pausing then resuming imitates leaving for the system Wi-Fi settings and coming back
        // before next is clicked.
        controller.pause().resume();
        app.click("next_button");
    }

    @Test
    public void theLeakSensorJoinsTheHomeWifiAndIsRegisteredAndARefusedConnectionStartsOver() throws Exception {
        // LeakSensor is reached through getInstance, so this mode holds for both installer runs
        // within the test.
        LeakSensor.getInstance().setSetUpMode(true);
        AppDriver dashboard = logIn("anna@example.org", "correct-horse", "Living room camera");
        Intent intent = installerFor(dashboard, "LeakBot");
        AppDriver app = start(intent);
        assertTrue(app.screenText(), app.waitUntil(() -> app.screenText().contains("Choose your home Wi-Fi")));
        SelfInstallTest.sendWifi(app, "HomeNetwork", "home-network-key");
        Dialog ask = ShadowDialog.getLatestDialog();
        // A confirmation dialog may or may not be up after sending. Only when a showing
        // MaterialDialog is found is its positive button pressed; otherwise the flow goes on
        // without it.
        if (ask instanceof MaterialDialog && ask.isShowing()) ((MaterialDialog) ask).getActionButton(DialogAction.POSITIVE).performClick();
        // Once the home network is sent, the installer asks for another Wi-Fi change, so the
        // settings round trip is repeated.
        assertTrue(app.screenText(), app.waitUntil(() -> app.screenText().contains("Open Wi-Fi settings")));
        changeWifiAndGoOn(app);
        assertTrue(app.screenText(), app.waitUntil(() -> app.screenText().contains("Your leak sensor is watching for leaks.")));
        // Reads home h1's things from the backend to check the sensor was stored as Leak sensor
        // with type leakbot.
        assertEquals("leakbot", homeThing(app.activity, "Leak sensor").getType());
        app.click("leakbot_install_step_final_button");
        app.followStartedActivity().followStartedActivity();
        assertTrue(app.screenText(), app.waitUntil(() -> app.screenText().contains("\nLeak sensor\n")));

        // the sensor has left set-up mode and does not answer: the error screen, then the first step again
        AppDriver again = start(intent);
        assertTrue(again.screenText(), again.waitUntil(() -> again.screenText().contains("The leak sensor did not answer.")));
        again.click("leakbot_install_step_connection_error_fit_button");
        assertTrue(again.screenText(), again.screenText().contains("Let's set up your leak sensor"));
    }

    @Test
    public void aLeakNotificationOpensTheLeakScreenOfItsSensor() {
        AppDriver dashboard = logIn("anna@example.org", "correct-horse", "Living room camera");
        // A payload with only home_id, id and category, parsed with Gson the way it would arrive.
        NotificationData leak = new Gson().fromJson("{\"home_id\": \"h1\", \"id\": \"t5\", \"category\": \"leakbot\"}", NotificationData.class);
        Intent intent = new Intent(dashboard.activity, DashboardActivity.class).putExtra("notification.action.notification.data", leak);
        AppDriver app = new AppDriver(Robolectric.buildActivity(DashboardActivity.class, intent).setup().get());
        // Peeking does not consume the started intent, so followStartedActivity can still pick up
        // the LeakBotLeakActivity start.
        assertTrue(app.waitUntil(() -> shadowOf(app.activity).peekNextStartedActivity() != null
                && LeakBotLeakActivity.class.getName().equals(shadowOf(app.activity).peekNextStartedActivity().getComponent().getClassName())));
        app.followStartedActivity();
        // The payload names no sensor or room, so this text has to be loaded for id t5.
        assertTrue(app.screenText(), app.screenText().contains("Kitchen leak sensor found a leak in Kitchen."));
    }
}
