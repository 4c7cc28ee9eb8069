/*
 * Tests incidents from end to end: the Activity tab with its badge, the history of archived
 * incidents, one incident's log with its Respond choices, and push messages turned into
 * notifications or background work. Tests start through activityTab or logIn and drive the app
 * with AppDriver. They change the shared BackendServer by publishing realtime events on the home's
 * channel, but only after waiting for the app to subscribe to it. Checks compare backend request
 * counts taken before a step, read records back with find, and follow started activities and
 * services through Robolectric's shadows. One test writes Respond choices straight into the local
 * Realm store.
 */
package com.brimelio.homeinsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity;
import com.brimelio.homeinsurance.activities.incidents.HistoryIncidentsActivity;
import com.brimelio.homeinsurance.activities.incidents.IncidentsLogActivity;
import com.brimelio.homeinsurance.services.FirebaseMyInstanceIdService;
import com.brimelio.homeinsurance.services.FirebaseNotificationService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.Incident;
import uk.co.elnero.android.core_data.backend.models.IncidentResponse;
import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.feature_geofence.geofence.GeolocationService;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;
import uk.co.elnero.android.testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class IncidentsTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppDriver.backend();
    }

    /**
     * The camera name is the text awaited, so callers start on a dashboard that shows the home.
     */
    private static AppDriver logIn() {
        return AppDriver.logIn("anna@example.org", "correct-horse", "Living room camera");
    }

    /** Logs in, waits until the dashboard shows that text, then opens the Activity tab. */
    private static AppDriver activityTab(String shown) {
        AppDriver app = AppDriver.logIn("anna@example.org", "correct-horse", shown);
        app.click("Activity");
        // Front door opened is an event row, so the tab has its content before the caller goes on.
        assertTrue(app.waitUntil(() -> app.screenText().contains("Front door opened")));
        return app;
    }

    @Test
    public void theActivityTabShowsEventsActiveIncidentsAndItsBadgeAndOpensTheHistory() throws Exception {
        // Counted before login, so the wait below can tell when this app instance has joined the
        // channel.
        int listening = backend.realtimeSubscribers("home-h1");
        AppDriver app = activityTab("Living room camera");
        // The local cache kept from an earlier test skips the load: a realtime change brings the incidents.
        assertTrue(app.waitUntil(() -> backend.realtimeSubscribers("home-h1") > listening));
        JsonObject change = new JsonObject();
        change.addProperty("incident_id", "i1");
        backend.publish("home-h1", "incident_updated", change);
        // After the incident_updated event for i1, the tab must list that incident under the
        // Intruder heading.
        assertTrue(app.waitUntil(() -> app.screenText().contains("Intruder\n")));
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Intruder\n") && screen.contains("Front door opened"));
        // The badge inside the Activity tab button must read 1 with i1 as the one active incident.
        assertEquals("1", ((TextView) app.view("tab_button_activity").findViewById(R.id.tab_badge)).getText().toString());
        // The second toolbar item on the Activity tab opens the history screen.
        app.click("action_second_item");
        assertEquals(HistoryIncidentsActivity.class.getName(), shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHistoryListsArchivedIncidentsAndReloadsOnPull() throws Exception {
        AppDriver app = activityTab("Living room camera");
        app.click("action_second_item");
        app.followStartedActivity();
        // Only archived incidents appear: the resolved water leak shows, while the active intruder
        // incident and the empty-list message do not.
        assertTrue(app.waitUntil(() -> app.screenText().contains("Water leak\nResolved")));
        assertFalse(app.screenText().contains("Intruder"));
        assertFalse(app.screenText().contains("No past incidents."));
        int loads = backend.requestCount("GET", "/api/customer_app/homes/h1/incidents/archived");
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) app.view("incidents_Fragment_swipe");
        // The pull is triggered by taking the listener from the layout's private field and calling
        // onRefresh, as a swipe would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The wait also needs the spinner to stop, so it passes only after the reload's reply has
        // been handled.
        assertTrue(app.waitUntil(() -> backend.requestCount("GET", "/api/customer_app/homes/h1/incidents/archived") > loads && !swipe.isRefreshing()));
    }

    @Test
    public void theIncidentLogShowsTheLogReloadsOnARealtimeEntryAndARespondDials() throws Exception {
        int listening = backend.realtimeSubscribers("home-h1");
        // the active incidents come with the dashboard's reload, which leaving the dashboard earlier cuts short
        AppDriver app = activityTab("Intruder alert");
        app.click("Intruder");
        app.followStartedActivity();
        assertTrue(app.waitUntil(() -> app.screenText().contains("Motion detected in the living room")));
        String screen = app.screenText();
        // The header gives the title, start date, state and Respond button, in that order.
        assertTrue(screen, screen.contains("Intruder\nStarted 01 June 2025\nTriggered\nRespond"));

        String log = "/api/customer_app/homes/h1/incidents/i1/log";
        int loads = backend.requestCount("GET", log);
        // Waiting for the subscription means the log entry is not published before the log screen
        // listens.
        assertTrue(app.waitUntil(() -> backend.realtimeSubscribers("home-h1") > listening));
        JsonObject entry = new JsonObject();
        entry.addProperty("incident_id", "i1");
        backend.publish("home-h1", "incident_log_entry", entry);
        // An incident_log_entry event for i1 must make the log screen fetch the log again.
        assertTrue(app.waitUntil(() -> backend.requestCount("GET", log) > loads));

        // ACTION_CALL needs CALL_PHONE, so the permission is granted before the call choice is
        // made.
        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        app.click("Respond");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("[It was a false alarm, Call the police, Call a neighbour]", dialog.getItems().toString());
        // Selects index 1, Call the police, through the dialog's item callback. The screen must
        // then dial tel:112, finish, and leave the incident in the confirmed state on the backend.
        dialog.onItemSelected(dialog, new android.view.View(app.activity), 1, "Call the police", false);
        Intent call = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:112", call.getDataString());
        assertTrue(app.waitUntil(() -> app.activity.isFinishing()));
        assertEquals("confirmed", backend.find("incidents", "i1").get("state").getAsString());
    }

    @Test
    public void aPushShowsANotificationWhoseTapOpensTheIncidentLog() {
        AppDriver app = logIn();
        // A new push token goes through the instance id service; the wait sees it stored on user 1
        // in the backend.
        Robolectric.setupService(FirebaseMyInstanceIdService.class).onNewToken("device-1");
        assertTrue(app.waitUntil(() -> backend.find("users", "1").has("push_token")));
        FirebaseNotificationService service = Robolectric.setupService(FirebaseNotificationService.class);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        // A message keyed by receiver intercom, with no category, must produce no notification.
        service.onMessageReceived(push("receiver", "intercom"));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        int geoFenceLoads = backend.requestCount("GET", "/api/customer_app/geo_fences");
        // A geo_fence message must reload the geofences and start GeolocationService with 3 in its
        // action extra.
        service.onMessageReceived(push("category", "geo_fence"));
        assertTrue(app.waitUntil(() -> backend.requestCount("GET", "/api/customer_app/geo_fences") > geoFenceLoads));
        assertTrue(app.waitUntil(() -> {
            // getNextStartedService removes each intent it returns, so each poll looks at the next
            // started service until the matching one appears.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            return started != null && GeolocationService.class.getName().equals(started.getComponent().getClassName())
                    && started.getIntExtra("geolocation_service_action_data_key", 0) == 3;
        }));

        service.onMessageReceived(push("category", "incident"));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The saved intent of the notification's content intent is what a tap would send; it is
        // replayed into the onboarding screen below.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        AppDriver opened = new AppDriver(Robolectric.buildActivity(OnboardingActivity.class, tap).setup().get());
        assertTrue(opened.waitUntil(() -> shadowOf(opened.activity).peekNextStartedActivity() != null));
        opened.followStartedActivity();
        // The dashboard reached from the tap must itself start the incident log for the pushed
        // incident id, i1.
        assertTrue(opened.waitUntil(() -> shadowOf(opened.activity).peekNextStartedActivity() != null));
        Intent log = shadowOf(opened.activity).getNextStartedActivity();
        assertEquals(IncidentsLogActivity.class.getName(), log.getComponent().getClassName());
        assertEquals("i1", ((Incident) log.getParcelableExtra("incident.data")).getId());
    }

    @Test
    public void aPushWithNoStoredTokenIsDropped() {
        // No login happens here, so the service has no stored token, and an incident message must
        // still produce no notification.
        FirebaseNotificationService service = Robolectric.setupService(FirebaseNotificationService.class);
        service.onMessageReceived(push("category", "incident"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    private static RemoteMessage push(String key, String value) {
        // Every message carries id i1 and home h1; only an incident message also gets the default
        // text.
        Map<String, String> data = new HashMap<>();
        data.put(key, value);
        data.put("id", "i1");
        data.put("home_id", "h1");
        if ("incident".equals(value)) data.put("default", "Motion in the living room");
        return new RemoteMessage(data, null);
    }

    @Test
    public void theIncidentLogReloadsOnEachEntryForItAndATabResponseOpensThatTabOnce() {
        int listening = backend.realtimeSubscribers("home-h1");
        AppDriver app = activityTab("Intruder alert");
        app.click("Intruder");
        app.followStartedActivity();
        assertTrue(app.waitUntil(() -> app.screenText().contains("Motion detected in the living room")));
        String log = "/api/customer_app/homes/h1/incidents/i1/log";
        int loads = backend.requestCount("GET", log);
        assertTrue(app.waitUntil(() -> backend.realtimeSubscribers("home-h1") > listening));
        // The i2 entry comes first and only the i1 entry concerns the open log; the wait passes
        // once that log has been fetched again.
        for (String id : new String[] {"i2", "i1"}) {
            JsonObject entry = new JsonObject();
            entry.addProperty("incident_id", id);
            backend.publish("home-h1", "incident_log_entry", entry);
        }
        assertTrue(app.waitUntil(() -> backend.requestCount("GET", log) > loads));

        // A response saved in the local store with target tab:activity shows up under Respond, and
        // picking it must start the dashboard on the Activity tab.
        new RealmLocalDB().saveIncidentResponses(Collections.singletonList(
                new Gson().fromJson("{\"label\": \"Show the activity\", \"target\": \"tab:activity\"}", IncidentResponse.class)));
        app.click("Respond");
        app.click("Show the activity");
        Intent tab = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), tab.getComponent().getClassName());
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class, tab).setup();
        AppDriver home = new AppDriver(dashboard.get());
        assertTrue(home.screenText().startsWith("Activity\n"));
        home.click("Settings");
        // After Settings is chosen, a pause, stop, restart and resume cycle must keep Settings
        // shown, so the tab named in the starting intent is applied once and not again on resume.
        dashboard.pause().stop().restart().resume();
        home.idle();
        assertTrue(home.screenText(), home.screenText().startsWith("Settings\n"));
    }

    @Test
    public void theLogOfAnArchivedIncidentShowsWhenOneOfItsAuthorsHasLeftTheHome() {
        // The archived water leak's log must still load and show its Plumber booked entry even
        // though one of the log's authors has left the home.
        AppDriver app = activityTab("Living room camera");
        app.click("action_second_item");
        app.followStartedActivity();
        assertTrue(app.waitUntil(() -> app.screenText().contains("Water leak\nResolved")));
        app.click("Water leak");
        app.followStartedActivity();
        assertTrue(app.waitUntil(() -> app.screenText().contains("Plumber booked")));
    }
}
