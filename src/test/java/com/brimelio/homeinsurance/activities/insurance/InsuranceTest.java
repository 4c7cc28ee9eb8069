/*
 * Tests the Insurance tab and its detail screen under Robolectric, against a backend shared by the
 * whole class. Each test logs the owner in, opens the tab, taps a policy number to start the
 * detail screen for a result, and then drives the provider picker, attachment preview or PDF
 * button. Assertions compare the stored insurance records, the result code and started intents,
 * and the text on each screen. The list screen does not receive the detail screen's result by
 * itself, so the test hands it over to check that the list refreshes.
 */
package com.brimelio.homeinsurance.activities.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import uk.co.elnero.android.R;
import uk.co.elnero.android.testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

    /**
     * Set once for the class; one test here deletes an attachment that another test still needs,
     * so the order the tests run in matters.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppDriver.backend();
    }

    /** Logs anna in and opens the Insurance tab. */
    private static AppDriver insuranceTab() {
        AppDriver app = AppDriver.logIn("anna@example.org", "correct-horse", "Living room camera");
        app.click("Insurance");
        // Returns only once the second policy number has loaded, so callers can tap policy rows
        // straight away.
        assertTrue(app.waitUntil(() -> app.screenText().contains("HM-2024-0042")));
        return app;
    }

    private static AppDriver openDetail(AppDriver tab, String policyNumber) {
        tab.click(policyNumber);
        // Takes the intent from the queue and checks that the row started the detail screen for a
        // result.
        Intent started = shadowOf(tab.activity).getNextStartedActivityForResult().intent;
        assertEquals(InsuranceDetailActivity.class.getName(), started.getComponent().getClassName());
        // A separate driver follows the detail screen, so the tab's driver can still take the
        // result later.
        return new AppDriver(tab.activity).followStartedActivity();
    }

    @Test
    public void theTabListsTheHomesInsurances() {
        String screen = insuranceTab().screenText();
        // The provider name shows on the line directly above its policy number.
        assertTrue(screen, screen.contains("Example Home Insurance\nHI-2025-0001"));
        assertTrue(screen, screen.contains("HM-2024-0042"));
    }

    @Test
    public void aProviderChosenAndSavedIsStoredAndShowsInTheList() {
        AppDriver tab = insuranceTab();
        AppDriver detail = openDetail(tab, "HM-2024-0042");
        detail.click("insurance_detail_provider");
        assertTrue(detail.waitUntil(() -> detail.screenText().contains("Northfield Home Cover")));
        detail.type("search_input", "north");
        // Typing "north" filters the provider list down to names that match, so other providers
        // disappear from the screen.
        assertFalse(detail.screenText().contains("Example Home Insurance"));
        detail.click("Northfield Home Cover");
        assertTrue(detail.screenText().contains("Northfield Home Cover"));

        detail.click("insurance_detail_save");

        assertTrue(detail.waitUntil(() -> detail.activity.isFinishing()));
        assertEquals(Activity.RESULT_OK, shadowOf(detail.activity).getResultCode());
        // The chosen provider's id is stored on policy p2.
        assertEquals("ip3", backend.find("insurances", "p2").get("provider_id").getAsString());
        // The detail screen's own starting intent is used as the request, and the tab then has to
        // show the new provider above the policy number.
        shadowOf(tab.activity).receiveResult(detail.activity.getIntent(), Activity.RESULT_OK, null);
        assertTrue(tab.waitUntil(() -> tab.screenText().contains("Northfield Home Cover\nHM-2024-0042")));
    }

    @Test
    public void cancelKeepsTheInsurerAndATypedInInsurerIsStoredWithoutAProvider() {
        AppDriver detail = openDetail(insuranceTab(), "HM-2024-0042");
        // The provider shown before the picker opens, which cancel must leave unchanged.
        String insurer = ((TextView) detail.view("insurance_detail_provider")).getText().toString();
        detail.click("insurance_detail_provider");
        // The picker is open while its search field exists and closed once the field is gone.
        assertTrue(detail.waitUntil(() -> detail.activity.findViewById(R.id.search_input) != null));
        detail.click("provider_toolbar_cancel");
        assertTrue(detail.waitUntil(() -> detail.activity.findViewById(R.id.search_input) == null));
        assertEquals(insurer, ((TextView) detail.view("insurance_detail_provider")).getText().toString());

        detail.click("insurance_detail_provider");
        assertTrue(detail.waitUntil(() -> detail.activity.findViewById(R.id.search_input) != null));
        detail.click("provider_toolbar_custom");
        // The custom option opens an input dialog; confirming it sets a typed name in place of a
        // listed provider.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("Kite Mutual");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        detail.idle();
        detail.click("insurance_detail_save");

        assertTrue(detail.waitUntil(() -> "Kite Mutual".equals(backend.find("insurances", "p2").get("provider_name").getAsString())));
        // A typed name is stored as provider_name, and the earlier provider_id is removed.
        assertFalse(backend.find("insurances", "p2").has("provider_id"));
    }

    @Test
    public void anAttachmentsImageShowsAndItsDeleteRemovesIt() {
        AppDriver detail = openDetail(insuranceTab(), "HI-2025-0001");
        detail.click("Photo of the front door");
        ImageView image = (ImageView) detail.view("attachment_preview_image");
        // The image loads asynchronously, so the test waits for a drawable instead of checking it
        // at once.
        assertTrue(detail.waitUntil(() -> image.getDrawable() != null));

        detail.click("preview_toolbar_delete");

        // Deleting empties the attachment list of p1 in the shared backend, which the recreate
        // test below needs still filled.
        assertTrue(detail.waitUntil(() -> backend.find("insurances", "p1").getAsJsonArray("attachments").size() == 0));
        assertTrue(detail.waitUntil(() -> !detail.screenText().contains("Photo of the front door")));
    }

    @Test
    public void thePolicyDocumentIsDownloadedAndHandedToAViewer() throws Exception {
        // Granted before the screen opens, so the download does not stop to ask for storage
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver detail = openDetail(insuranceTab(), "HI-2025-0001");
        while (shadowOf(detail.activity).getNextStartedActivityForResult() != null) continue;
        detail.click("insurance_detail_pdf");

        assertTrue(detail.waitUntil(() -> shadowOf(detail.activity).peekNextStartedActivityForResult() != null));
        Intent viewer = shadowOf(detail.activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The viewer's URI ends with the file name, and the file lies in the app's cache
        // directory.
        File pdf = new File(detail.activity.getCacheDir(), viewer.getData().getLastPathSegment());
        // Reads the raw PDF bytes and looks for the policy line in the text of the page content.
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).contains("(Policy HI-2025-0001 with Example Home Insurance"));
    }

    /** JUnit runs this (by its name's hash) before the test that deletes the attachment. */
    @Test
    public void aRecreatedAttachmentScreenKeepsItsTitleAndImage() {
        AppDriver detail = openDetail(insuranceTab(), "HI-2025-0001");
        detail.click("Photo of the front door");
        // The recreated screen must restore the attachment title and load the image again.
        AppDriver again = detail.recreated();

        assertEquals("Photo of the front door", ((TextView) again.view("preview_toolbar_title")).getText().toString());
        assertTrue(again.waitUntil(() -> ((ImageView) again.view("attachment_preview_image")).getDrawable() != null));
    }
}
