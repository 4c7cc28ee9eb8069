/*
 * Builds a ManageInvitationViewModel from the user extra and takes the title, every text and the
 * user id from it. Both buttons call the people API with the current home's id and that user id.
 * Resend shows the view model's success message as a toast and leaves the screen open, revoke
 * closes the screen on success, and a failure of either shows the general error dialog.
 */
package com.brimelio.homeinsurance.activities.people;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.viewmodels.ManageInvitationViewModel;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.User;

/**
 * Shows another user of the home (extra "user_data"): name, email and what they can do. The owner
 * can send their invitation again or, where the tenant allows it, take their access away.
 */
public class ManageUserActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_manage_user;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        User user = getIntent().getParcelableExtra("user_data");
        ManageInvitationViewModel viewModel = new ManageInvitationViewModel(this, user);
        setToolbarTitle(viewModel.getTitle());
        ((TextView) findViewById(R.id.manage_user_first_name)).setText(viewModel.getFirstName());
        ((TextView) findViewById(R.id.manage_user_last_name)).setText(viewModel.getLastName());
        ((TextView) findViewById(R.id.manage_user_email)).setText(viewModel.getEmail());
        ((TextView) findViewById(R.id.manage_user_information)).setText(viewModel.getInformationMessage());
        // Read once here: a current home must exist when the screen opens, and later taps reuse
        // this id.
        String homeId = dataManager.getCurrentHome().getId();
        // Each tap starts a new request, so repeated taps send repeated invitations.
        findViewById(R.id.manage_user_resend).setOnClickListener(v -> subscriptions.add(apiClient.getPeopleApiClient()
                .resendInvitation(homeId, viewModel.getId())
                .subscribe(sent -> Toast.makeText(this, viewModel.getSuccessMessage(), Toast.LENGTH_LONG).show(),
                        e -> DialogHelper.showGeneralErrorMessage(this))));
        View revoke = findViewById(R.id.manage_user_revoke);
        // The button is hidden unless the tenant allows revoking, but its listener is set either
        // way.
        revoke.setVisibility(tenantManager.canInvitationAccessBeRevoked() ? View.VISIBLE : View.GONE);
        revoke.setOnClickListener(v -> subscriptions.add(apiClient.getPeopleApiClient()
                .removeUser(homeId, viewModel.getId())
                .subscribe(removed -> finish(), e -> DialogHelper.showGeneralErrorMessage(this))));
    }
}
