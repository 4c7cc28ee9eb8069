/*
 * Builds the camera list from the home's stored devices and opens the zone picker for the tapped
 * camera, waiting for its result. The tapped camera is kept in selectedCamera so the returned zone
 * can be sent to that camera's hardware id.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.dashboards.HualaiCameraStreamActivity;
import com.brimelio.homeinsurance.helpers.hualai.HualaiStreamHelper;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.HualaiSdkMotionZonesModel;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;

/**
 * Lists the home's cameras; a tap opens the activity zone of that camera, and a saved zone goes to
 * the camera.
 */
public class ActivityZonesActivity extends BaseActivity {

    /**
     * Request code that marks results coming back from the zone picker.
     */
    private static final int ZONE_REQUEST = 902;
    /**
     * Camera whose zone picker is open; stays null until a row is tapped in this instance.
     */
    private Thing selectedCamera;

    @Override
    protected int getLayout() {
        return R.layout.activity_simple_list;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.activity_zones_title));
        // cameras and names are filled together, so each list position points at the same camera
        // in both.
        List<Thing> cameras = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<Thing> things = dataManager.getDataBaseManager().getDevicesForCurrentHome();
        // A null device list is treated as no devices: the list stays empty and the empty view is
        // shown.
        if (things != null) {
            for (Thing thing : things) {
                // Only devices of type "neos.smartcam" are listed as cameras.
                if ("neos.smartcam".equals(thing.getThingType())) {
                    cameras.add(thing);
                    names.add(thing.getName());
                }
            }
        }
        ListView list = findViewById(R.id.simple_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            selectedCamera = cameras.get(position);
            Intent intent = new Intent(this, SelectActivityZoneActivity.class);
            intent.putExtra(SelectActivityZoneActivity.CAMERA_KEY_ID, selectedCamera.getId());
            // The picker is told the camera's id, while the zone is later sent using the camera's
            // hardware id.
            startActivityForResult(intent, ZONE_REQUEST);
        });
        findViewById(R.id.simple_list_empty).setVisibility(cameras.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A saved zone is also sent to the camera itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only when it answers this request, was accepted, carries data and a
        // camera is known; otherwise it is ignored. A missing zone extra also sends nothing.
        if (requestCode == ZONE_REQUEST && resultCode == RESULT_OK && data != null && selectedCamera != null) {
            HualaiSdkMotionZonesModel zone = (HualaiSdkMotionZonesModel) data.getSerializableExtra(HualaiCameraStreamActivity.CAMERA_VALUES_KEY);
            if (zone != null) {
                new HualaiStreamHelper().setMotionZone(selectedCamera.getHardwareId(), zone);
            }
        }
    }
}
