/*
 * Shows and edits one insurance policy passed in as a parcelable extra. onActivityReady fills the
 * text fields and wires the buttons. The provider row loads the provider list and opens a chooser,
 * whose choice returns through onItemSelected; attachment rows open a preview, whose delete
 * returns through onAttachmentDelete. Both callbacks change the in-memory policy and redraw, and
 * only save sends the policy to the API. The providers field is shared by openProviders and
 * onItemSelected.
 */
package com.brimelio.homeinsurance.activities.insurance;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.fragments.insurance.policy.PolicyAttachmentPreviewFragment;
import com.brimelio.homeinsurance.fragments.insurance.policy.PolicyPDFPreviewFragment;
import com.brimelio.homeinsurance.fragments.insurance.policy.PolicyProvidersFragment;
import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.interfaces.insurance.AttachmentPreviewCallback;
import com.brimelio.homeinsurance.interfaces.insurance.ItemSelectedCallback;
import com.brimelio.homeinsurance.viewmodels.insurance.InsuranceViewModel;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceProviders;

/**
 * One policy of the home (extra "bundle_data"): its insurer, chosen from the providers, its number,
 * end date, attachments and document. Saving stores the insurer and answers RESULT_OK.
 */
public class InsuranceDetailActivity extends BaseActivity implements ItemSelectedCallback, AttachmentPreviewCallback {

    private InsuranceViewModel insurance;
    private List<InsuranceProviders> providers = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_insurance_detail;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        insurance = getIntent().getParcelableExtra("bundle_data");
        // Without the extra the screen closes at once, before any view reads the missing policy.
        if (insurance == null) {
            finish();
            return;
        }
        // An absent end date shows as blank. Otherwise DateHelper parses the stored text, and the
        // date is shown in the device locale's default date style.
        setToolbarTitle(insurance.getProviderName());
        ((TextView) findViewById(R.id.insurance_detail_provider)).setText(insurance.getProviderName());
        ((TextView) findViewById(R.id.insurance_detail_number)).setText(insurance.getPolicyNumber());
        ((TextView) findViewById(R.id.insurance_detail_expires)).setText(insurance.getExpiresAt() == null ? ""
                : DateFormat.getDateInstance().format(DateHelper.parserAllDateFormats(insurance.getExpiresAt())));
        findViewById(R.id.insurance_detail_provider).setOnClickListener(v -> openProviders());
        // The document button appears only when the policy has a PDF address.
        findViewById(R.id.insurance_detail_pdf).setVisibility(insurance.getPdfUrl() == null ? View.GONE : View.VISIBLE);
        findViewById(R.id.insurance_detail_pdf).setOnClickListener(v ->
                replaceFragment(PolicyPDFPreviewFragment.newInstance(insurance.getPdfUrl()), PolicyPDFPreviewFragment.TAG, true));
        findViewById(R.id.insurance_detail_save).setOnClickListener(v -> save());
        showAttachments();
    }

    private void openProviders() {
        // The list is fetched again on every tap and stored in providers, which onItemSelected
        // needs to turn the chosen name back into an id.
        subscriptions.add(apiClient.getInsuranceProviders().subscribe(list -> {
            providers = list;
            replaceFragment(PolicyProvidersFragment.newInstance(providers, this), PolicyProvidersFragment.TAG, true);
        }, error -> DialogHelper.showGeneralErrorMessage(this)));
    }

    /** A provider from the list keeps its id; a typed-in name has none. A negative position cancels. */
    @Override
    public void onItemSelected(int position, String value) {
        // The pop comes first, so the chooser closes whether the choice is kept or ignored.
        getSupportFragmentManager().popBackStack();
        if (position < 0 || value.trim().isEmpty()) return;
        String providerId = null;
        // The loop has no break: if names are duplicated, the last match's id wins, and a name
        // with no match leaves the id null.
        for (InsuranceProviders provider : providers) {
            if (provider.getName().equals(value)) providerId = provider.getId();
        }
        insurance.setProvider(providerId, value.trim());
        ((TextView) findViewById(R.id.insurance_detail_provider)).setText(insurance.getProviderName());
    }

    private void showAttachments() {
        LinearLayout list = findViewById(R.id.insurance_detail_attachments);
        // The list is rebuilt from scratch on each call, so after a deletion every row's position
        // matches its attachment's new index.
        list.removeAllViews();
        List<InsuranceViewModel.Attachment> attachments = insurance.getAttachments();
        for (int i = 0; i < attachments.size(); i++) {
            InsuranceViewModel.Attachment attachment = attachments.get(i);
            // Copied for each row so that each click handler captures its own index rather than
            // the loop variable.
            int position = i;
            TextView row = new TextView(this);
            row.setText(attachment.getName());
            row.setPadding(0, 24, 0, 24);
            row.setOnClickListener(v -> replaceFragment(PolicyAttachmentPreviewFragment.newInstance(attachment.getId(), position,
                    attachment.getName(), attachment.getUrl(), this), PolicyAttachmentPreviewFragment.TAG, true));
            list.addView(row);
        }
    }

    @Override
    public void onAttachmentDelete(int position, String attachmentId) {
        subscriptions.add(apiClient.deleteInsuranceAttachment(insurance.getId(), attachmentId).subscribe(response -> {
            // Removes by index, then redraws: deleting index 1 of a, b, c leaves a, c with c now
            // at index 1. The preview is popped last.
            insurance.getAttachments().remove(position);
            showAttachments();
            getSupportFragmentManager().popBackStack();
        }, error -> DialogHelper.showGeneralErrorMessage(this)));
    }

    private void save() {
        getProgressHelper().showProgress();
        // Progress is hidden on both outcomes. Only a successful update sets RESULT_OK and closes
        // the screen; an error keeps the edits on screen.
        subscriptions.add(apiClient.updateInsurance(insurance).subscribe(saved -> {
            getProgressHelper().hideProgress();
            setResult(RESULT_OK);
            finish();
        }, error -> {
            getProgressHelper().hideProgress();
            DialogHelper.showGeneralErrorMessage(this);
        }));
    }
}
