/*
 * Drives the hub Wi-Fi set-up as a series of step fragments. onActivityReady shows a connecting
 * step and scans through Hub.getInstance() on an IO thread; toSsidData converts the results, which
 * are stored for the Wi-Fi step to read through getWiFiNetworks. That step reports back through
 * the CredentialSetListener methods. onCredentialsSet then asks the hub to join the network on an
 * IO thread and handles the outcome on the main thread. setUpType is read once at start and picks
 * the titles and what the success step is told.
 */
package com.brimelio.homeinsurance.activities.self_install;

import android.os.Bundle;

import com.brimelio.homeinsurance.adapters.callbacks.HubSetUpPagerCallback;
import com.brimelio.homeinsurance.fragments.self_install.StepConnectionProgressFragment;
import com.brimelio.homeinsurance.fragments.self_install.StepSetWifiFragment;
import com.brimelio.homeinsurance.fragments.self_install.StepSuccessFragment;
import com.brimelio.homeinsurance.fragments.self_install.StepUpdateHubFragment;
import com.brimelio.homeinsurance.helpers.WifiNetworkHelper;

import java.util.ArrayList;
import java.util.List;

import devices.Hub;
import devices.WifiNetwork;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials.SSIDData;

/**
 * Puts the hub on the home Wi-Fi: reaches the hub and reads the networks it sees, takes the
 * chosen network and password, sends them to the hub and shows the outcome. Extra
 * "hub.set.up.data" says whether only the Wi-Fi is being changed.
 */
public class HubSetUpActivity extends InstallActivity implements CredentialSetListener, HubSetUpPagerCallback {
    /**
     * Values of the extra. Any value other than CHANGE_WIFI is treated as a full set-up for titles
     * and for the success step.
     */
    public static final int SET_UP = 0;
    public static final int CHANGE_WIFI = 1;

    private List<SSIDData> wifiNetworks = new ArrayList<>();
    private int setUpType;

    /**
     * Used when the intent has no extra; a subclass can return CHANGE_WIFI to make that the
     * default.
     */
    protected int getDefaultSetUpType() {
        return SET_UP;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        setUpType = getIntent().getIntExtra("hub.set.up.data", getDefaultSetUpType());
        setToolbarTitle(getString(setUpType == CHANGE_WIFI ? R.string.hub_set_up_change_wifi_title : R.string.hub_set_up_title));
        replaceFragment(StepConnectionProgressFragment.newInstance(), StepConnectionProgressFragment.TAG, false);
        // Any exception from the scan shows the error step, with the hub-not-found message,
        // instead of the Wi-Fi step.
        subscriptions.add(Observable.fromCallable(() -> toSsidData(Hub.getInstance().scanNetworks()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(networks -> {
                    wifiNetworks = networks;
                    replaceFragment(StepSetWifiFragment.newInstance(this, this), StepSetWifiFragment.TAG, false);
                }, error -> showStepError(getString(R.string.hub_set_up_hub_not_found))));
    }

    public List<SSIDData> getWiFiNetworks() {
        return wifiNetworks;
    }

    /**
     * Never returns null: with no current network, the result is an empty string.
     */
    public String getCurrentSSID() {
        String ssid = WifiNetworkHelper.getCurrentSsid(this);
        return ssid == null ? "" : ssid;
    }

    @Override
    public void onCredentialsChooserOpened() {
        setToolbarTitle(getString(R.string.hub_set_up_choose_network));
    }

    @Override
    public void onCredentialsSet(String ssid, String password) {
        // The step is shown before the join starts and kept in a local variable, so both outcomes
        // report to this same instance.
        StepUpdateHubFragment step = StepUpdateHubFragment.newInstance(setUpType);
        replaceFragment(step, StepUpdateHubFragment.TAG, false);
        subscriptions.add(Observable.fromCallable(() -> Hub.getInstance().joinWifi(ssid, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(joined -> {
                    // False means the hub answered but refused the network, whose name goes into
                    // the message. An exception gives the hub-not-found message instead.
                    if (joined) {
                        replaceFragment(StepSuccessFragment.newInstance(setUpType == CHANGE_WIFI), StepSuccessFragment.TAG, false);
                    } else {
                        step.onError(1, getString(R.string.hub_set_up_wifi_refused, ssid));
                    }
                }, error -> step.onError(0, getString(R.string.hub_set_up_hub_not_found))));
    }

    private void showStepError(String message) {
        StepUpdateHubFragment step = StepUpdateHubFragment.newInstance(setUpType);
        step.onError(0, message);
        replaceFragment(step, StepUpdateHubFragment.TAG, false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Once back leaves no entries, the title changed by onCredentialsChooserOpened returns to
        // the set-up title.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            setToolbarTitle(getString(setUpType == CHANGE_WIFI ? R.string.hub_set_up_change_wifi_title : R.string.hub_set_up_title));
        }
    }

    /**
     * Keeps the order and the count; an empty scan gives an empty list.
     */
    public static List<SSIDData> toSsidData(List<WifiNetwork> networks) {
        List<SSIDData> list = new ArrayList<>();
        for (WifiNetwork network : networks) list.add(new SSIDData(network.getSsid(), network.isEncrypted(), network.getLevel()));
        return list;
    }
}
