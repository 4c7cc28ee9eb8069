package com.brimelio.homeinsurance.activities.self_install;

/**
 * The hub Wi-Fi step's events: the network chooser opened, or credentials were entered.
 */
public interface CredentialSetListener {
    void onCredentialsChooserOpened();

    void onCredentialsSet(String ssid, String password);
}
