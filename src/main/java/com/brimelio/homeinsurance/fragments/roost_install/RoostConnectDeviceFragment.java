/*
 * Step that reads the sensor's serial number and tries to connect to it. The primary button checks
 * in this order: an empty serial shows a field error and stays on the step; no internet hands over
 * to the host's no-internet step; a successful RoostSensor connect moves on to the Wi-Fi step with
 * that serial; otherwise the host records this step's title and shows the error step. Smoke
 * battery sensors also get a secondary button that opens the smart battery info.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.widget.EditText;

import devices.RoostSensor;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.helpers.NetworkConnectionHelper;

/**
 * Asks for the serial number printed on the sensor and connects to it, then goes on to its Wi-Fi
 * step.
 */
public class RoostConnectDeviceFragment extends RoostStepFragment {

    public static final String TAG = RoostConnectDeviceFragment.class.getSimpleName();

    public static RoostConnectDeviceFragment newInstance() {
        return new RoostConnectDeviceFragment();
    }

    @Override
    protected void onFragmentReady() {
        setTexts(R.string.roost_connect_title, byType(R.string.roost_connect_water, R.string.roost_connect_battery, R.string.roost_connect_garage));
        EditText serial = showInput(R.id.roost_step_input, R.string.roost_serial_hint);
        setButton(R.id.roost_step_primary, R.string.roost_next, v -> {
            // Trimmed, so a serial made only of spaces counts as empty.
            String serialNumber = serial.getText().toString().trim();
            if (serialNumber.isEmpty()) {
                serial.setError(getString(R.string.roost_serial_required));
            } else if (!NetworkConnectionHelper.checkForInternetConnection(getContext())) {
                host().initNoInternetFragment();
            } else if (RoostSensor.getInstance().connect(serialNumber)) {
                host().initConnectDeviceWithWifiFragment(serialNumber);
            } else {
                // The host is given this step's title before it opens the error step.
                host().setCurrentInstallationStep(getString(R.string.roost_connect_title));
                host().initConnectErrorFragment();
            }
        });
        // The same type string that byType tests for the battery case.
        if ("roost.battery.smoke".equals(roostType())) {
            setButton(R.id.roost_step_secondary, R.string.roost_smart_battery_info_toolbar_title, v -> host().initRoostSmartBatteryInfoFragment());
        }
    }
}
