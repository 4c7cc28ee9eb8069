/*
 * Tests the dashboard's home tab against the shared BackendServer: the alarm switch with and
 * without a biometric prompt, the lists of the home's things and people with changes arriving
 * live, pull to refresh, and taps that open other screens. send acts as another phone: it logs in
 * over HTTP and makes one request, so a test can set the home's state before the app loads it or
 * change it while the app watches. logIn returns only once the backend counts one more realtime
 * subscriber on the home's channel. value reads a thing's attribute back from the backend store to
 * see what the app wrote.
 */
package com.brimelio.homeinsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brimelio.homeinsurance.activities.dashboards.HualaiCameraStreamActivity;
import com.brimelio.homeinsurance.activities.incidents.IncidentsLogActivity;
import com.brimelio.homeinsurance.activities.people.ManageUserActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import backend.BackendServer;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.elnero.android.testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Already form-encoded username and password pairs, appended as they are to the token request
     * body; that is why the at sign appears as %40.
     */
    private static final String ANNA = "anna%40example.org&password=correct-horse";
    private static final String BEN = "ben%40example.org&password=battery-staple";
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppDriver.backend();
    }

    private static AppDriver logIn() {
        // Counting subscribers before login and waiting for the count to rise shows that this app
        // has joined the channel, so a change sent right after login is not missed.
        int listening = backend.realtimeSubscribers("home-h1");
        AppDriver app = AppDriver.logIn("anna@example.org", "correct-horse", "Living room camera");
        assertTrue(app.waitUntil(() -> backend.realtimeSubscribers("home-h1") > listening));
        return app;
    }

    private static String value(String thingId, String attribute) {
        // Scans the thing's state attributes for the one whose id matches and returns its value as
        // a string, or null when none matches; for example value("t1", "armed") gives "true" once
        // the app has armed the home.
        for (JsonElement item : backend.find("things", thingId).getAsJsonObject("state").getAsJsonArray("attributes")) {
            if (attribute.equals(item.getAsJsonObject().get("id").getAsString())) return item.getAsJsonObject().get("value").getAsString();
        }
        return null;
    }

    /** What a user's other phone does: logs in and sends one request to the backend stand-in. */
    private static void send(String credentials, String method, String path, String json) throws Exception {
        // Password grant on the token endpoint with a fixed client id and secret; the bearer token
        // is read from the access_token field of the JSON reply.
        HttpURLConnection login = (HttpURLConnection) new URL(backend.baseUrl() + "oauth/token").openConnection();
        login.setDoOutput(true);
        login.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        login.getOutputStream().write(("grant_type=password&username=" + credentials
                + "&client_id=home-app&client_secret=home-app-secret").getBytes(StandardCharsets.UTF_8));
        String token = JsonParser.parseReader(new InputStreamReader(login.getInputStream())).getAsJsonObject().get("access_token").getAsString();
        HttpURLConnection call = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        call.setRequestMethod(method);
        // Every call sends a JSON body, including the POSTs whose body is just an empty object.
        call.setDoOutput(true);
        call.setRequestProperty("Authorization", "Bearer " + token);
        call.setRequestProperty("Content-Type", "application/json");
        call.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Any status other than 200 fails the calling test, so a rejected setup change cannot pass
        // unnoticed.
        assertEquals(200, call.getResponseCode());
    }

    @Test
    public void flippingTheSwitchArmsTheHomeWithACountdownAndBack() throws Exception {
        // Sets the home to disarmed first, so the switch starts from a known state whatever the
        // shared backend held before.
        send(ANNA, "PUT", "api/customer_app/homes/h1/things/t1/state", "{\"armed\": \"false\"}");
        AppDriver app = logIn();
        assertTrue(app.screenText().contains("Disarmed"));
        app.click("status_switch_alarm");
        assertTrue(app.waitUntil(() -> "true".equals(value("t1", "armed"))));
        // "Arming in 00:2" matches any countdown from 00:29 down to 00:20, so the check does not
        // depend on exactly how much time has passed.
        assertTrue(app.waitUntil(() -> app.screenText().contains("Arming in 00:2")));
        assertTrue(app.screenText().contains("\nArmed\n"));

        // Lets one second of main-thread time pass before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.click("status_switch_alarm");
        assertTrue(app.waitUntil(() -> "false".equals(value("t1", "armed"))));
        assertTrue(app.waitUntil(() -> app.screenText().contains("Disarmed [off]\nDisarmed")));
    }

    @Test
    public void withBiometricsOnArmingWaitsForTheFingerprint() throws Exception {
        send(ANNA, "PUT", "api/customer_app/homes/h1/things/t1/state", "{\"armed\": \"false\"}");
        // The fingerprint is enrolled before login, so the biometrics setting can be turned on in
        // Settings.
        AppDriver.enrolFingerprint();
        AppDriver app = logIn();
        app.click("Settings");
        app.click("Unlock with biometrics");
        app.fingerprint();
        // The switch is checked only after the fingerprint has been given.
        assertTrue(((SwitchCompat) app.view("biometrics_switch")).isChecked());

        app.click("Home");
        app.click("status_switch_alarm");
        // With biometrics on, the alarm tap shows a prompt before any change is sent.
        assertTrue(app.promptText(), app.promptText().contains("Confirm it is you to change the alarm"));
        app.click("Cancel");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // An empty prompt text means no prompt is showing after the cancel.
        assertEquals("", app.promptText());
        assertTrue(app.screenText(), app.screenText().contains("Disarmed [off]\nDisarmed"));
        // The backend still holds false, so cancelling sent nothing.
        assertEquals("false", value("t1", "armed"));

        app.click("status_switch_alarm");
        // On the second try the fingerprint is given, and only then does the armed value reach the
        // backend.
        app.fingerprint();
        assertTrue(app.waitUntil(() -> "true".equals(value("t1", "armed"))));
        assertTrue(app.waitUntil(() -> app.screenText().contains("Arming in 00:2")));
    }

    @Test
    public void theListsShowTheHomeAndAChangeArrivesLiveAndTapsOpenTheirScreens() throws Exception {
        // Set before login, so the dashboard loads the home with auto arming already on.
        send(ANNA, "PUT", "api/customer_app/homes/h1/auto_arming", "{\"auto_arming\": true}");
        AppDriver app = logIn();
        String screen = app.screenText();
        for (String text : new String[] {"Intruder alert", "Cameras", "Security", "Front door", "Closed", "Water & Leaks", "All OK"}) {
            assertTrue(text + " in\n" + screen, screen.contains(text));
        }
        // The camera's snapshot is fetched once the Cameras list shows; waiting for at least one
        // request avoids depending on how many earlier tests made.
        assertTrue(app.waitUntil(() -> backend.requestCount("GET", "/snapshots/t6/") > 0));

        // The other user's change to the front door must appear in the app without a reload, and
        // disappear again when reverted.
        send(BEN, "PUT", "api/customer_app/homes/h1/things/t4/state", "{\"open\": \"true\"}");
        assertTrue(app.waitUntil(() -> app.screenText().contains("\nOpen\n")));
        send(BEN, "PUT", "api/customer_app/homes/h1/things/t4/state", "{\"open\": \"false\"}");
        assertTrue(app.waitUntil(() -> !app.screenText().contains("\nOpen\n")));
        // People at home are listed first: B at home and A away reads "B, A, At home, Away"; after
        // B leaves geofence g1 both are away and the order becomes A then B, and entering again
        // restores it.
        assertTrue(app.waitUntil(() -> app.screenText().contains("B\nA\nAt home\nAway")));
        send(BEN, "POST", "api/customer_app/geo_fences/g1/exit", "{}");
        assertTrue(app.waitUntil(() -> app.screenText().contains("A\nB\nAway\nAway")));
        send(BEN, "POST", "api/customer_app/geo_fences/g1/enter", "{}");
        assertTrue(app.waitUntil(() -> app.screenText().contains("B\nA\nAt home\nAway")));

        int loads = backend.requestCount("GET", "/api/customer_app/users/me");
        // The pull gesture is simulated by reading the layout's private mListener field and
        // calling onRefresh on it, which must lead to a fresh load of the current user.
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(app.view("dashboard_swipe_refresh"))).onRefresh();
        assertTrue(app.waitUntil(() -> backend.requestCount("GET", "/api/customer_app/users/me") > loads));

        // Each pair holds the text to tap and the activity class that tap must start; one second
        // of main-thread time passes before each tap.
        for (Object[] tap : new Object[][] {{"Intruder alert", IncidentsLogActivity.class}, {"Living room camera", HualaiCameraStreamActivity.class}, {"B", ManageUserActivity.class}}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            app.click((String) tap[0]);
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // start caused by its own tap.
            assertEquals(((Class<?>) tap[1]).getName(), shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
