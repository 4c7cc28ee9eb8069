package com.brimelio.homeinsurance.activities.self_install;

/**
 * Moves a connected hub to another Wi-Fi network: the hub set-up's steps, ending after the change.
 */
public class HubUpdateWiFiCredentialsActivity extends HubSetUpActivity {

    @Override
    protected int getDefaultSetUpType() {
        return CHANGE_WIFI;
    }
}
