/*
 * Shows which sensor reported a leak and in which room, using the device passed in the intent, and
 * offers a way into the support chat.
 */
package com.brimelio.homeinsurance.activities.self_install.leakbot;

import android.os.Bundle;
import android.widget.TextView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.dashboards.DeviceDetailActivity;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;

/**
 * Opened from a leak notification: tells which leak sensor found a leak, with the sensor's details.
 */
public class LeakBotLeakActivity extends BaseActivity {

    public static final String THING_DATA_KEY = "thing.data";

    @Override
    protected int getLayout() {
        return R.layout.activity_leakbot_leak;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        Thing thing = getIntent().getParcelableExtra(THING_DATA_KEY);
        // Without a device there is nothing to show, so the screen closes and none of the views
        // are filled.
        if (thing == null) {
            finish();
            return;
        }
        setToolbarTitle(getString(R.string.leakbot_leak_title));
        ((TextView) findViewById(R.id.leakbot_leak_message)).setText(getString(R.string.leakbot_leak_message, thing.getName(), thing.getRoomName()));
        // The device and this activity are passed to DeviceDetailActivity.showThing, which fills
        // the device details on this screen.
        DeviceDetailActivity.showThing(this, thing);
        findViewById(R.id.leakbot_leak_chat).setOnClickListener(v -> supportChat.showChat());
    }
}
