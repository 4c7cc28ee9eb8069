/*
 * Reads a Thing parcel from the intent, closes at once when it is missing, and otherwise fills the
 * detail views and the toolbar title from it. showThing is static and takes any activity, so
 * another screen whose layout holds the same view ids can reuse it.
 */
package com.brimelio.homeinsurance.activities.dashboards;

import android.os.Bundle;
import android.widget.TextView;

import com.brimelio.homeinsurance.activities.BaseActivity;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;

/**
 * Shows one device of the home (extra "thing.data"): its name, room, type, health and state.
 */
public class DeviceDetailActivity extends BaseActivity {

    public static final String THING_DATA_KEY = "thing.data";

    @Override
    protected int getLayout() {
        return R.layout.activity_device_detail;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        Thing thing = getIntent().getParcelableExtra(THING_DATA_KEY);
        // Without the extra there is nothing to show, so the screen closes before touching any
        // view.
        if (thing == null) {
            finish();
            return;
        }
        showThing(this, thing);
        setToolbarTitle(thing.getName());
    }

    /**
     * Fills the device detail views of the given activity's layout from the thing.
     */
    public static void showThing(android.app.Activity activity, Thing thing) {
        ((TextView) activity.findViewById(R.id.device_detail_name)).setText(thing.getName());
        ((TextView) activity.findViewById(R.id.device_detail_room)).setText(thing.getRoomName());
        ((TextView) activity.findViewById(R.id.device_detail_type)).setText(thing.getThingType());
        ((TextView) activity.findViewById(R.id.device_detail_health)).setText(thing.getHealth());
        // The state line keeps its layout text when the thing has no state or its state no
        // summary.
        if (thing.getThingState() != null && thing.getThingState().getSummary() != null) {
            ((TextView) activity.findViewById(R.id.device_detail_state)).setText(thing.getThingState().getSummary().getHuman());
        }
    }
}
