/*
 * Progress step that reads the serial, network name and password from the host intent's extras, as
 * written by the Wi-Fi step, and shows the spinner. It then runs RoostSensor.joinWifi off the main
 * thread. On the main thread, true opens the success step with the serial, while false or any
 * thrown error opens the error step. The subscription is kept in subscriptions.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.view.View;

import devices.RoostSensor;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.elnero.android.R;

/**
 * Sends the home Wi-Fi to the sensor and waits while it joins; then success, or the error step.
 */
public class RoostDeviceConnectionProgressFragment extends RoostStepFragment {

    public static final String TAG = RoostDeviceConnectionProgressFragment.class.getSimpleName();

    public static RoostDeviceConnectionProgressFragment newInstance() {
        return new RoostDeviceConnectionProgressFragment();
    }

    @Override
    protected void onFragmentReady() {
        String serial = host().getIntent().getStringExtra(RoostDeviceConnectWithWiFiFragment.SERIAL_KEY);
        String ssid = host().getIntent().getStringExtra(RoostDeviceConnectWithWiFiFragment.SSID_KEY);
        String password = host().getIntent().getStringExtra(RoostDeviceConnectWithWiFiFragment.PASSWORD_KEY);
        setTexts(R.string.roost_install_connection_progress_toolbar_title, getString(R.string.roost_progress_message, ssid));
        getView().findViewById(R.id.roost_step_progress).setVisibility(View.VISIBLE);
        // fromCallable runs the blocking join on an io thread, and observeOn delivers the result
        // on the main thread, where the host's step changes are made.
        subscriptions.add(Observable.fromCallable(() -> RoostSensor.getInstance().joinWifi(ssid, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(joined -> {
                    if (joined) {
                        host().initConnectSuccessFragment(serial);
                    } else {
                        host().initConnectErrorFragment();
                    }
                }, error -> host().initConnectErrorFragment()));
    }
}
