/*
 * Step that reads the home network's name and password for the sensor. On the primary button, a
 * blank network name stops with a field error. Otherwise the serial from the arguments, the
 * trimmed network name and the password are stored as extras on the host activity's intent. The
 * step title is then recorded with the host and the progress step opens; that step reads the same
 * extras back.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.os.Bundle;
import android.widget.EditText;

import uk.co.elnero.android.R;

/**
 * Asks for the home Wi-Fi that the sensor joins, then waits for the sensor to come online.
 */
public class RoostDeviceConnectWithWiFiFragment extends RoostStepFragment {

    public static final String TAG = RoostDeviceConnectWithWiFiFragment.class.getSimpleName();
    /**
     * The host's intent extras keep the serial, ssid and password for the following steps.
     */
    public static final String SERIAL_KEY = "roost.serial";
    public static final String SSID_KEY = "roost.ssid";
    public static final String PASSWORD_KEY = "roost.password";
    /**
     * Key in this fragment's own argument Bundle, separate from the intent extra keys above.
     */
    private static final String ARG = "serial";

    public static RoostDeviceConnectWithWiFiFragment newInstance(String serial) {
        RoostDeviceConnectWithWiFiFragment fragment = new RoostDeviceConnectWithWiFiFragment();
        Bundle args = new Bundle();
        args.putString(ARG, serial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        setTexts(R.string.roost_flood_sensor_install_connect_wifi_toolbar_title, getString(R.string.roost_wifi_message));
        EditText ssid = showInput(R.id.roost_step_input, R.string.roost_wifi_ssid_hint);
        // The password field is optional; no check runs on it.
        EditText password = showInput(R.id.roost_step_input_2, R.string.roost_wifi_password_hint);
        setButton(R.id.roost_step_primary, R.string.roost_connect, v -> {
            if (ssid.getText().toString().trim().isEmpty()) {
                ssid.setError(getString(R.string.roost_wifi_ssid_required));
                return;
            }
            // The intent extras outlive this fragment, so the progress step can still read them
            // after this step is replaced.
            host().getIntent().putExtra(SERIAL_KEY, getArguments().getString(ARG))
                    .putExtra(SSID_KEY, ssid.getText().toString().trim())
                    .putExtra(PASSWORD_KEY, password.getText().toString());
            host().setCurrentInstallationStep(getString(R.string.roost_flood_sensor_install_connect_wifi_toolbar_title));
            host().initConnectProgressFragment();
        });
    }
}
