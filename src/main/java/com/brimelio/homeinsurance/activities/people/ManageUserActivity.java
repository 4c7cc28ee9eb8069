package com.brimelio.homeinsurance.activities.people;

import android.os.Bundle;
import android.widget.TextView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.viewmodels.ManageInvitationViewModel;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.User;

/**
 * Shows another user of the home (extra "user_data"): name, email and what they can do.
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
    }
}
