/*
 * Robolectric tests that log in through the onboarding form and drive the camera flows: installing
 * a camera listed in the camera SDK's pairing mode, resuming an interrupted install, streaming and
 * clip playback from the camera tile, the settings list, and the timeout screen after recreation.
 * The SDK singleton and the backend are shared by every test in the class. Tests that need a
 * particular pairing list clear and refill it, and each test that turns on failing firmware
 * updates switches it off again in a finally block.
 */
package com.brimelio.homeinsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import backend.BackendServer;

import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity;
import com.brimelio.homeinsurance.activities.device_settings.DeviceSettingsActivity;
import com.hualai.sdk.DeviceInfo;
import com.hualai.sdk.HualaiSdk;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVideoView;

import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;
import uk.co.elnero.android.testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class CameraTest {

    private static BackendServer backend;
    /**
     * One SDK instance for the whole class; its pairing list and failure switch carry over between
     * tests unless a test resets them.
     */
    private static final HualaiSdk sdk = HualaiSdk.getInstance();

    @BeforeClass
    public static void startBackend() {
        // Kept so tests can look up stored things by hardware id.
        backend = AppDriver.backend();
    }

    private static AppDriver logIn() {
        AppDriver app = AppDriver.launch(OnboardingActivity.class);
        app.type("login_email", "anna@example.org");
        app.type("login_password", "correct-horse");
        app.click("login_button");
        // First waits for the activity the log-in starts, follows it, and returns only once the
        // camera tile's name is on screen.
        assertTrue(waitFor(app, () -> shadowOf(app.activity).peekNextStartedActivity() != null));
        app.followStartedActivity();
        assertTrue(waitFor(app, () -> app.screenText().contains("Living room camera")));
        return app;
    }

    /** Waits up to a minute: the install's steps run on other threads. */
    private static boolean waitFor(AppDriver app, java.util.function.BooleanSupplier condition) {
        // Five tries in the loop and a sixth in the return; only that last result is returned.
        for (int i = 0; i < 5; i++) if (app.waitUntil(condition)) return true;
        return app.waitUntil(condition);
    }

    /** Online, the dashboard's add button, the camera chosen (500), then the install's Start. */
    static void startInstall(AppDriver app) {
        AppDriver.online();
        app.click("add_new_device_button");
        ShadowActivity.IntentForResult addDevice;
        // Skips other activities started for a result until the one with request code 1743; each
        // intent passed over is consumed.
        do addDevice = shadowOf(app.activity).getNextStartedActivityForResult(); while (addDevice.requestCode != 1743);
        shadowOf(app.activity).receiveResult(addDevice.intent, 500, null);
        app.followStartedActivity();
        app.click("Start");
    }

    static void connect(AppDriver app) {
        app.type("camera_install_step_two_wifi_name_input", "HomeNet");
        app.type("camera_install_step_two_wifi_password_input", "secret-pass");
        // Types the Wi-Fi credentials on the install's step two and taps Connect; callers pick
        // which result screen to wait for.
        app.click("Connect");
    }

    /** An install with no camera in pairing mode, on its timeout screen. */
    private static AppDriver timedOutInstall() {
        // Clearing first leaves no camera answering, whatever an earlier test added.
        sdk.clearCamerasInPairingMode();
        AppDriver app = logIn();
        startInstall(app);
        connect(app);
        assertTrue(waitFor(app, () -> app.screenText().contains("The camera did not answer")));
        return app;
    }

    @Test
    public void theInstallTimesOutWithoutACameraThenRegistersOneAndUpdatesItsFirmware() {
        AppDriver app = timedOutInstall();

        app.click("Try again");
        sdk.addCameraInPairingMode(new DeviceInfo("2C:AA:8E:00:00:07", "4.9.1"));
        app.type("camera_install_step_two_wifi_name_input", "HomeNet");
        // With this short password the install must end on the could-not-be-set-up screen before
        // the full-credential retry.
        app.type("camera_install_step_two_wifi_password_input", "short");
        app.click("Connect");
        assertTrue(waitFor(app, () -> app.screenText().contains("The camera could not be set up.")));
        app.click("Try again");
        connect(app);
        assertTrue(app.screenText(), waitFor(app, () -> app.screenText().contains("Update complete")));
        // The backend must have stored the newly paired camera under home h1.
        assertEquals("h1", backend.findBy("things", "hardware_id", "2C:AA:8E:00:00:07").get("home_id").getAsString());
        app.click("Finish");
        // Finish must restart OnboardingActivity.
        assertEquals(OnboardingActivity.class.getName(), shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anInterruptedInstallReopensAndAFailedFirmwareUpdateStillEndsOnSetupComplete() {
        sdk.clearCamerasInPairingMode();
        sdk.addCameraInPairingMode(new DeviceInfo("2C:AA:8E:00:00:08", "4.9.1"));
        sdk.setFirmwareUpdateFails(true);
        try {
            logIn();
            // The install-started flag set before launch must make the dashboard go straight back
            // into the install, which followStartedActivity then follows.
            new PrefsHelper(org.robolectric.RuntimeEnvironment.getApplication()).setBoolean("installation_started", true);
            AppDriver app = AppDriver.launch(DashboardActivity.class).followStartedActivity();
            app.click("Start");
            connect(app);
            assertTrue(app.screenText(), waitFor(app, () -> app.screenText().contains("could not be updated")));
            // Cancelling after the failed update must still reach the ready screen, with the
            // camera registered.
            app.click("Cancel");
            assertTrue(waitFor(app, () -> app.screenText().contains("Your camera is ready.")));
            assertNotNull(backend.findBy("things", "hardware_id", "2C:AA:8E:00:00:08"));
        } finally {
            // Switched off in finally so a failing assertion does not leave updates failing for
            // later tests.
            sdk.setFirmwareUpdateFails(false);
        }
    }

    @Test
    public void theCameraTileOpensTheStreamWithItsFirmwareUpdateAndClipsAndAChosenClipPlays() {
        AppDriver app = logIn();
        app.click("Living room camera");
        app.followStartedActivity();
        assertTrue(waitFor(app, () -> app.screenText().contains("Update available")));
        // Failure is on only for the first Update now, so the later Try again succeeds.
        sdk.setFirmwareUpdateFails(true);
        try {
            app.click("Update now");
            assertTrue(waitFor(app, () -> app.screenText().contains("Update failed")));
        } finally {
            sdk.setFirmwareUpdateFails(false);
        }
        app.click("Try again");
        assertTrue(waitFor(app, () -> app.screenText().contains("Update complete")));
        app.click("Finish");
        // After Finish the SDK must be streaming from the tile's camera.
        assertEquals("AA:BB:CC:00:11:22", sdk.getStreamingMac());

        assertTrue(waitFor(app, () -> app.screenText().contains("31/05/2025")));
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Live\n"));
        // Events must be grouped under day headings, newest first, each with its time under its
        // label.
        assertTrue(screen, screen.contains("01/06/2025\nMotion seen\n07:55\nLoud noise heard\n07:20\n31/05/2025\nMotion seen\n21:40"));
        assertTrue(waitFor(app, () -> app.view("item_camera_event_footer_progress_bar").getVisibility() == View.GONE));

        app.click("Loud noise heard");
        // Playing a clip must stop the live stream, seen as no streaming address.
        assertNull(sdk.getStreamingMac());
        ShadowVideoView video = shadowOf((VideoView) app.view("camera_stream_video"));
        assertEquals(backend.baseUrl() + "clips/c2.mp4", video.getVideoURIString());
        assertTrue(app.screenText().contains("Playing a clip"));
        // The played clip's id must be saved as a true preference.
        assertTrue(new PrefsHelper(app.activity).getBoolean("c2", false));
        app.click("camera_stream_image");
        // Tapping the stream image must bring the live stream back for the same camera.
        assertEquals("AA:BB:CC:00:11:22", sdk.getStreamingMac());
    }

    @Test
    public void cameraSettingsShowWhatTheCameraReports() {
        logIn();
        AppDriver app = AppDriver.launch(DeviceSettingsActivity.class);
        assertTrue(waitFor(app, () -> app.screenText().contains("Living room camera")));
        ListView list = (ListView) app.view("device_settings_list");
        for (int i = 0; i < list.getChildCount(); i++) {
            // Clicks the row whose text matches, passing its index as both position and id.
            if ("Living room camera".equals(((TextView) list.getChildAt(i)).getText().toString())) list.performItemClick(list.getChildAt(i), i, i);
        }
        assertTrue(waitFor(app, () -> app.screenText().contains("AA:BB:CC:00:11:22")));
        // The details must include the Wi-Fi name and IP address the camera reports.
        assertTrue(app.screenText(), app.screenText().contains("HomeNet") && app.screenText().contains("10.0.0.2"));
    }

    @Test
    public void tryAgainOnTheTimeoutScreenStillWorksOnceTheScreenIsRecreated() {
        AppDriver app = timedOutInstall();
        // recreated() rebuilds the activity; Try again must still lead back to the Wi-Fi entry
        // step afterwards.
        AppDriver again = app.recreated();

        again.click("Try again");
        assertTrue(again.screenText(), again.screenText().contains("Enter your home Wi-Fi"));
    }
}
