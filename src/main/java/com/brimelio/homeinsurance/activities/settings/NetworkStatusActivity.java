/*
 * Fills the status rows when the screen opens and again after every data refresh, so the hub and
 * phone states shown stay current.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.os.Bundle;
import android.widget.TextView;

import com.brimelio.homeinsurance.activities.BaseActivity;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.helpers.NetworkConnectionHelper;

/**
 * Shows the hub of the home, whether it is connected, and whether this phone is online.
 */
public class NetworkStatusActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_network_status;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.network_status_title));
        showStatus();
    }

    @Override
    protected void onDataRefreshed() {
        super.onDataRefreshed();
        showStatus();
    }

    /**
     * The hub row shows the hub id and its connection state from the data container, while the
     * phone row checks internet access anew each time it is called.
     */
    private void showStatus() {
        ((TextView) findViewById(R.id.network_status_hub_id)).setText(dataManager.getDataContainer().getHubId());
        ((TextView) findViewById(R.id.network_status_hub)).setText(dataManager.getDataContainer().isHubConnected()
                ? R.string.network_status_connected : R.string.network_status_disconnected);
        ((TextView) findViewById(R.id.network_status_phone)).setText(NetworkConnectionHelper.checkForInternetConnection(this)
                ? R.string.network_status_connected : R.string.network_status_disconnected);
    }
}
