/*
 * Drives the app's People tab and profile screens under Robolectric against one backend shared by
 * the whole class, and checks that the backend records what the screens send. Each test logs in
 * through the People tab or opens the profile screen, acts on views found by text or id, then
 * asserts on screen text, toasts and dialogs, and on the backend's request counts and stored
 * records. Because the backend lives across tests, each test reads request counts before acting
 * and compares against them, and the profile test types the stored first name back to what it
 * found.
 */
package com.brimelio.homeinsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.brimelio.homeinsurance.activities.account.MyProfileActivity;

import uk.co.elnero.android.R;
import uk.co.elnero.android.testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

    /**
     * Set once for the class, so records and request counts carry over from one test to the next.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppDriver.backend();
    }

    /**
     * Logs in with the given account and clicks the People tab; every test here starts with this
     * call, either directly or through open.
     */
    private static AppDriver peopleTab(String email, String password) {
        // who is at home comes with the dashboard's reload, and the People tab shows what was loaded when it opened
        AppDriver app = AppDriver.logIn(email, password, "At home");
        app.click("People");
        return app;
    }

    /** Opens the screen of the person with that initial, from the People tab. */
    private static AppDriver open(String initial) {
        AppDriver app = peopleTab("anna@example.org", "correct-horse");
        // The initial is the row's text on the People tab, so "A" opens the first listed user and
        // "B" the second.
        app.click(initial);
        return app.followStartedActivity();
    }

    private static String field(AppDriver app, String id) {
        // Reads a text field by id; this throws a ClassCastException if the view is not a
        // TextView.
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void thePeopleTabListsTheUsersAndAnotherUsersScreenResendsTheInvitation() {
        AppDriver app = peopleTab("anna@example.org", "correct-horse");
        // The list shows each user's initial followed by whether that user is at home, one line
        // each, so "A\nAway\n" means the first user is away.
        assertTrue(app.screenText(), app.screenText().contains("A\nAway\n") && app.screenText().contains("B\nAt home\n"));
        app.click("B");
        app.followStartedActivity();
        assertTrue(app.screenText(), app.screenText().contains("Ben\nLast name\nJones\nEmail\nben@example.org\n"));

        // Counted before the tap, so the later check of exactly one more POST holds whatever
        // earlier tests sent to this endpoint.
        int sent = backend.requestCount("POST", "/api/customer_app/homes/h1/users/2/invitation");
        app.click("manage_user_resend");
        // The success toast is built from the same string resource with the full name filled in,
        // so the test follows whatever wording the resource has.
        assertTrue(app.waitUntil(() -> app.activity.getString(R.string.invitation_manage_resend_success_message, "Ben Jones").equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(sent + 1, backend.requestCount("POST", "/api/customer_app/homes/h1/users/2/invitation"));
    }

    @Test
    public void aMemberCannotTakeTheOwnersAccessAway() {
        AppDriver app = peopleTab("ben@example.org", "battery-staple");
        app.click("A");
        app.followStartedActivity();
        assertTrue(app.screenText(), app.screenText().contains("Anna\nLast name\nSmith\n"));
        app.click("manage_user_revoke");
        // A second user opening the owner's screen and tapping revoke gets a dialog, and the
        // screen stays open.
        assertTrue(app.waitUntil(() -> ShadowDialog.getLatestDialog() != null));
        assertFalse(app.activity.isFinishing());
        // The home still lists both users, so the tap removed nobody from the backend.
        assertEquals(2, backend.find("homes", "h1").getAsJsonArray("users").size());
    }

    @Test
    public void myProfileSavesTheChangedNameWhenLeftAndTheBackendRefusesABadPhone() {
        // The People tab login here uses the owner account, so the profile screen is expected to
        // show that account's first name.
        AppDriver app = open("A");
        assertTrue(app.waitUntil(() -> field(app, "myProfile_first_name").equals("Anna")));
        // Counted before editing, so the wait below only passes once leaving the screen has sent a
        // new PATCH.
        int saves = backend.requestCount("PATCH", "/api/customer_app/users/me");
        app.type("myProfile_first_name", "Annie");
        app.type("myProfile_phone", "call me");
        app.back();
        assertTrue(app.waitUntil(() -> backend.requestCount("PATCH", "/api/customer_app/users/me") > saves));
        // The PATCH carried both the new name and the bad phone; since the stored name is still
        // the old one, the backend refused the whole request, not just the phone.
        assertEquals("Anna", backend.find("users", "1").get("first_name").getAsString());
        assertEquals("+447700900123", backend.find("users", "1").get("phone_number").getAsString());

        // Each pass shows the previous name and stores the next one: pass 1 expects "Anna" and
        // saves "Annie", pass 2 expects "Annie" and saves "Anna", so the shared backend ends where
        // it started.
        String[] names = {"Anna", "Annie", "Anna"};
        for (int i = 1; i < names.length; i++) {
            String shown = names[i - 1], name = names[i];
            // A fresh launch reads the profile from the backend again, which checks that the
            // previous pass really stored its name.
            AppDriver again = AppDriver.launch(MyProfileActivity.class);
            assertTrue(again.waitUntil(() -> field(again, "myProfile_first_name").equals(shown)));
            again.type("myProfile_first_name", name);
            again.back();
            assertTrue(again.waitUntil(() -> backend.find("users", "1").get("first_name").getAsString().equals(name)));
        }
    }

    @Test
    public void aRefusedProfileSaveIsToldAsTheScreenCloses() {
        peopleTab("anna@example.org", "correct-horse");
        // Built by hand rather than through the People tab, so the test holds the controller and
        // can drive the screen through its lifecycle.
        ActivityController<MyProfileActivity> profile = Robolectric.buildActivity(MyProfileActivity.class).setup();
        AppDriver app = new AppDriver(profile.get());
        assertTrue(app.waitUntil(() -> field(app, "myProfile_first_name").equals("Anna")));
        app.type("myProfile_phone", "call me");
        app.back();
        // as on a phone, a finished screen goes at once
        if (app.activity.isFinishing()) profile.pause().stop().destroy();
        // The error toast must still come after the screen has been destroyed.
        assertTrue(app.waitUntil(() -> app.activity.getString(R.string.general_error_message).equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // The screen still finishes even though the save was refused.
        assertTrue(app.activity.isFinishing());
    }
}
