/*
 * Shows the pairing steps for one sensor type and, when the add button is pressed, registers that
 * sensor with the current home at the backend. The type comes from the launching intent and picks
 * the display name, which titles the screen and fills the instructions. A successful registration
 * replaces the instructions with a confirmation and hides the add button; a failure only swaps in
 * a failure message, so the button stays for another try.
 */
package com.brimelio.homeinsurance.activities.self_install;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.helpers.DeviceRegistrationHelper;

import java.util.HashMap;

import uk.co.elnero.android.R;

/**
 * Install steps for a hub-paired sensor (extra "device.install.intent.data" names its type): once
 * the user has paired it, the sensor is added to the home at the backend.
 */
public class InstallNewDeviceActivity extends BaseActivity {

    public static final String DEVICE_TYPE_KEY = "device.install.intent.data";

    @Override
    protected int getLayout() {
        return R.layout.activity_install_new_device;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        String type = getIntent().getStringExtra(DEVICE_TYPE_KEY);
        // The flood sensor name is the fallback, so a missing (null) or unrecognised type shows
        // the flood sensor name; for example "noon.fibaro_smoke_sensor" picks the smoke sensor
        // name.
        int name = R.string.install_device_fibaro_flood_sensor;
        if ("noon.fibaro_motion_sensor".equals(type)) {
            name = R.string.install_device_fibaro_motion_sensor;
        } else if ("noon.fibaro_smoke_sensor".equals(type)) {
            name = R.string.install_device_fibaro_smoke_sensor;
        } else if ("noon.aeotec_smart_switch_6".equals(type)) {
            name = R.string.install_device_aeotec_smart_switch;
        }
        String deviceName = getString(name);
        setToolbarTitle(deviceName);
        TextView instructions = findViewById(R.id.install_device_instructions);
        instructions.setText(getString(R.string.install_device_instructions, deviceName));
        findViewById(R.id.install_device_close).setOnClickListener(v -> finish());
        View add = findViewById(R.id.install_device_add);
        add.setOnClickListener(v -> {
            // The device sent for registration carries the raw type extra and the display name
            // chosen above.
            HashMap<String, String> device = new HashMap<>();
            device.put("type", type);
            device.put("name", deviceName);
            subscriptions.add(DeviceRegistrationHelper.register(this, dataManager.getDataContainer().getHomeId(), device).subscribe(added -> {
                instructions.setText(getString(R.string.install_device_added, deviceName));
                add.setVisibility(View.GONE);
            }, error -> instructions.setText(getString(R.string.install_device_failed, deviceName))));
        });
    }
}
