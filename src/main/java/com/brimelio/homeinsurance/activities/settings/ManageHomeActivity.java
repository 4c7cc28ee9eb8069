/*
 * Shows the name and address of the home passed in the intent, and closes at once when no home was
 * passed.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.os.Bundle;
import android.widget.TextView;

import com.brimelio.homeinsurance.activities.BaseActivity;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.home.Home;

/**
 * The home of the extra "home_data": its name and address.
 */
public class ManageHomeActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_manage_home;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        Home home = getIntent().getParcelableExtra("home_data");
        // Without a home nothing can be shown, so the screen closes before any view is filled.
        if (home == null) {
            finish();
            return;
        }
        setToolbarTitle(getString(R.string.settings_edit_address));
        ((TextView) findViewById(R.id.manage_home_name)).setText(home.getName());
        ((TextView) findViewById(R.id.manage_home_address)).setText(home.getAddress());
    }
}
