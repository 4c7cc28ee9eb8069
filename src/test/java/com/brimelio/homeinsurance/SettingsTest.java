/*
 * Tests the camera home's Settings screen and the screens its rows open under Robolectric, against
 * a backend shared by the whole class. Each test logs the owner in, opens Settings and then taps
 * rows, switches, dialogs and list items. It checks changed values in the backend records, started
 * intents, screen text, and, for activity zones, the values given to the camera SDK. Helpers keep
 * a driver on the Settings screen while separate drivers follow the screens it starts, so a single
 * login can open several rows. Tests that change shared state put it back, either in the test's
 * own steps or in a finally block.
 */
package com.brimelio.homeinsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.brimelio.homeinsurance.activities.dashboards.DeviceDetailActivity;
import com.brimelio.homeinsurance.activities.dashboards.HualaiCameraStreamActivity;
import com.brimelio.homeinsurance.ui.camera_zones.CameraZoneView;
import com.hualai.sdk.HualaiSdk;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.HualaiSdkMotionZonesModel;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Set once for the class, so a change one test stores in the backend is still there in the
     * next test.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppDriver.backend();
    }

    /**
     * Every test here starts from this login and the Settings tab of the owner account.
     */
    private static AppDriver settings() {
        AppDriver app = AppDriver.logIn("anna@example.org", "correct-horse", "Living room camera");
        app.click("Settings");
        return app;
    }

    /** Taps the row and runs the screen it starts, leaving the settings where they are. */
    private static AppDriver open(AppDriver app, String row) {
        app.click(row);
        // A separate driver follows the started screen, so the driver passed in still points at
        // Settings and can tap the next row.
        return new AppDriver(app.activity).followStartedActivity();
    }

    private static void clickItem(AppDriver app, String id, String text) {
        ListView list = (ListView) app.view(id);
        // Tests every position against the text and clicks each match, so a missing text clicks
        // nothing and a repeated one is clicked once per row.
        for (int i = 0; i < list.getCount(); i++) if (text.equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        // Lets the work posted by the click run before the caller goes on.
        app.idle();
    }

    private static String motionZone() {
        // Takes the second state attribute of the camera thing t6, which holds the motion zone as
        // text such as "enable,x,y,w,h,outside".
        return backend.find("things", "t6").getAsJsonObject("state").getAsJsonArray("attributes").get(1).getAsJsonObject().get("value").getAsString();
    }

    @Test
    public void theSettingsRowsStoreWhatTheyChange() {
        AppDriver app = settings();
        assertTrue(app.waitUntil(() -> "ON".equals(((TextView) app.view("scheduled_status")).getText().toString())));

        app.click("Update camera time zone");
        assertTrue(app.waitUntil(() -> "Camera time zone updated".equals(ShadowToast.getTextOfLatestToast())));
        // The stored time zone must be exactly this zone ID after the tap.
        assertEquals("Europe/London", backend.find("things", "t6").get("timezone").getAsString());

        // Two taps flip consent on and then off, so the test needs consent to start off and leaves
        // it off for later tests.
        for (boolean consent : new boolean[] {true, false}) {
            app.click("Receive news and offers");
            assertTrue(app.waitUntil(() -> backend.find("users", "1").get("marketing_consent").getAsBoolean() == consent));
            // Both the backend value and the switch must follow each tap, not just one of them.
            assertTrue(app.waitUntil(() -> ((SwitchCompat) app.view("news_and_information_switch")).isChecked() == consent));
        }

        app.view("support_staff_switch").performClick();
        // Turning support access on first shows a confirmation dialog, and until it is confirmed
        // the backend value stays false.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(backend.find("homes", "h1").get("tech_support_access").getAsBoolean());
        dialog.findViewById(R.id.btnBottom).performClick();
        assertTrue(app.waitUntil(() -> backend.find("homes", "h1").get("tech_support_access").getAsBoolean()));
        // Turning access off is a single tap with no dialog click, which also puts the shared
        // value back to false.
        app.view("support_staff_switch").performClick();
        assertTrue(app.waitUntil(() -> !backend.find("homes", "h1").get("tech_support_access").getAsBoolean()));
    }

    @Test
    public void theSettingsRowsOpenTheirScreens() {
        AppDriver app = settings();
        AppDriver scheduling = open(app, "Security scheduling");
        // The scheduling screen loads asynchronously, so the test waits for the weekday rule with
        // its arm and disarm times.
        assertTrue(scheduling.waitUntil(() -> scheduling.screenText().contains("mon, tue, wed, thu, fri: arms at 09:00, disarms at 17:30")));
        assertTrue(open(app, "Activity zones").screenText().contains("Living room camera"));
        assertTrue(open(app, "Help").screenText().contains("Software licences"));
        assertTrue(open(app, "About").screenText().contains("Version 1.0"));
        // For these two rows the test checks only that some activity was started, not what it
        // shows.
        for (String row : new String[] {"Manage subscriptions", "About Boost"}) {
            app.click(row);
            assertTrue(row, shadowOf(app.activity).getNextStartedActivity() != null);
        }
    }

    @Test
    public void theLicencesListShowsEachBundledLibrary() {
        AppDriver licences = open(settings(), "Software licences");
        assertTrue(licences.screenText().contains("\nAndroidX"));
        assertTrue(licences.screenText().contains("Apache License, Version 2.0"));
        // The list is expected to have exactly 19 entries; adding or removing a bundled library
        // changes this count.
        assertEquals(19, ((RecyclerView) licences.view("licenses_list")).getAdapter().getItemCount());
    }

    @Test
    public void deviceSettingsListTheThingsByGroupAndOpenTheirSettings() {
        AppDriver app = settings();
        AppDriver devices = open(app, "Device settings");
        assertTrue(devices.waitUntil(() -> devices.screenText().contains("Front door")));
        // Things are grouped under upper-case headings in this order, each followed by its
        // devices.
        assertTrue(devices.screenText(), devices.screenText().contains("CAMERAS\nLiving room camera\nLEAK SENSORS\nKitchen leak sensor\nMOTION AND CONTACT SENSORS\n"));

        clickItem(devices, "device_settings_list", "Front door");
        Intent detail = shadowOf(devices.activity).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A sensor row opens the device detail screen and passes the Thing as a parcelable extra,
        // which here must be t4.
        assertEquals("t4", ((Thing) detail.getParcelableExtra(DeviceDetailActivity.THING_DATA_KEY)).getId());

        clickItem(devices, "device_settings_list", "Living room camera");
        // A camera row does not start a screen; it shows the camera's network name and MAC address
        // on the list screen, and one back returns to the list.
        assertTrue(devices.waitUntil(() -> devices.screenText().contains("HomeNet")));
        assertTrue(devices.screenText().contains("AA:BB:CC:00:11:22"));
        devices.back();
        assertTrue(devices.waitUntil(() -> devices.screenText().contains("Front door")));
    }

    @Test
    public void aDeadCameraShowsItsPopupInsteadOfItsSettings() {
        // Changed on the shared backend and put back in finally, so later tests see a live camera
        // even if an assertion fails.
        backend.setHealth("t6", "dead");
        try {
            AppDriver devices = open(settings(), "Device settings");
            assertTrue(devices.waitUntil(() -> devices.screenText().contains("Living room camera")));
            clickItem(devices, "device_settings_list", "Living room camera");
            assertTrue(devices.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().startsWith("The camera is not connected"));
        } finally {
            backend.setHealth("t6", "alive");
        }
    }

    @Test
    public void aDrawnActivityZoneIsStoredAndGoesToTheCamera() {
        AppDriver zones = open(settings(), "Activity zones");
        clickItem(zones, "simple_list", "Living room camera");
        Activity list = zones.activity;
        // The request intent is kept so that the zone screen's result can be delivered back to the
        // list at the end, as Robolectric does not pass results between activities by itself.
        Intent request = shadowOf(list).peekNextStartedActivityForResult().intent;
        AppDriver zone = new AppDriver(list).followStartedActivity();
        // Moves the main looper clock forward by 50 ms before the switch is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(zone.waitUntil(() -> ((SwitchCompat) zone.view("camera_motion_switch")).isChecked()));
        String stored = motionZone();

        zone.click("camera_motion_switch_layout");
        // Turning motion off keeps the same zone and only changes "enable" to "disable" in the
        // stored text; turning it on again restores the exact earlier text.
        assertTrue(zone.waitUntil(() -> motionZone().equals(stored.replace("enable", "disable"))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        zone.click("camera_motion_switch_layout");
        assertTrue(zone.waitUntil(() -> motionZone().equals(stored)));

        CameraZoneView surface = (CameraZoneView) zone.view("draw_surface");
        Point corner = surface.getPoints()[2];
        // The target is halfway from the third corner to the surface's far edges: a corner at
        // (300, 200) on an 800 by 600 surface is dragged to (550, 400).
        int x = (corner.x + surface.getWidth()) / 2, y = (corner.y + surface.getHeight()) / 2;
        // Each row is one touch event of action, x and y; down on the corner, move and up at the
        // target form a drag of that corner.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, corner.x, corner.y}, {MotionEvent.ACTION_MOVE, x, y}, {MotionEvent.ACTION_UP, x, y}}) {
            surface.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), step[0], step[1], step[2], 0));
        }
        zone.click("flip_button");
        zone.click("done");
        assertTrue(zone.waitUntil(() -> zone.activity.isFinishing()));

        Intent result = shadowOf(zone.activity).getResultIntent();
        HualaiSdkMotionZonesModel model = (HualaiSdkMotionZonesModel) result.getSerializableExtra(HualaiCameraStreamActivity.CAMERA_VALUES_KEY);
        assertEquals(2, model.getType());
        // Checks that the drag widened the zone past 50.
        assertTrue(model.getWidth() > 50);
        // The stored text is built from the result model's own numbers, so it must match what the
        // screen sent back.
        assertEquals("enable," + model.getxValue() + "," + model.getyValue() + "," + model.getWidth() + "," + model.getHeight() + ",outside", motionZone());

        // Delivering the result to the list screen makes it send the zone to the camera, whose
        // first device must then hold the type and the four numbers in the same order.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, result);
        int[] camera = HualaiSdk.getInstance().getDeviceList().get(0).getMotionZone();
        assertEquals(Arrays.toString(new int[] {2, model.getxValue(), model.getyValue(), model.getWidth(), model.getHeight()}), Arrays.toString(camera));
    }
}
