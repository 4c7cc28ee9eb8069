package uk.co.elnero.android.feature_add_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        assertTrue(login.waitUntil(() -> CoreInjectHelper.provideCoreComponent(login.activity).tokenRepository().isStoredToken()));
        new RealmLocalDB().saveHomes(Collections.singletonList(new Gson().fromJson("{\"id\":\"h1\"}", Home.class)));
        AppDriver app = AppDriver.launch(AddNewDeviceActivity.class);
        assertTrue(app.waitUntil(() -> app.screenText().contains("Motion sensor")));
        return app;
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
        throw new AssertionError("No row " + text + " on screen:\n" + app.screenText());
    }

    @Test
    public void theCatalogueIsListedByCategoryAndTheSmartCamIsHandedToItsInstaller() {
        AppDriver app = openAddDevice();
        String screen = app.screenText();
        assertTrue(screen, screen.indexOf("Cameras") < screen.indexOf("SmartCam") && screen.indexOf("Security") < screen.indexOf("Motion sensor"));
        // 5 categories and 12 devices of the seed
        assertEquals(17, ((RecyclerView) app.view("rvSelectDeviceResults")).getAdapter().getItemCount());

        clickRow(app, "SmartCam");
        assertTrue(app.activity.isFinishing());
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
        assertTrue(app.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(app.screenText().contains("Sensor added"));

        app.click("Choose a room");
        assertTrue(app.waitUntil(() -> app.screenText().contains("Hallway")));
        clickRow(app, "Hallway");
        app.type("deviceNameInput", "Landing motion");
        app.click("Done");
        assertTrue(app.waitUntil(() -> app.screenText().contains("Add a device") && app.screenText().contains("Motion sensor")));

        Object response = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) ->
                CoreInjectHelper.provideCoreComponent(app.activity).contentInterface().getHomeThings("h1", c));
        @SuppressWarnings("unchecked")
        List<HomeThing> things = (List<HomeThing>) ((retrofit2.Response<?>) response).body();
        HomeThing added = things.stream().filter(t -> "Landing motion".equals(t.getName())).findFirst().orElse(null);
        assertNotNull(things.toString(), added);
        assertEquals("neos.smartcam.motion", added.getType());
        assertEquals("Hallway", added.getRoom());
    }
}
