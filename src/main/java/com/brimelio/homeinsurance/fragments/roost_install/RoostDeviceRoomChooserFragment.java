/*
 * Room step that builds a list of room names from the current home's devices, each name once and
 * in the order first met. Tapping a room calls register, which fills in the device fields, shows
 * the spinner and sends them through DeviceRegistrationHelper for the current home. Success
 * reloads the host activity; any error records this step with the host and opens the error step.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brimelio.homeinsurance.helpers.DeviceRegistrationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;

/**
 * Lists the home's rooms; the chosen one is where the new sensor is registered with the backend,
 * after which the app reloads the home.
 */
public class RoostDeviceRoomChooserFragment extends RoostStepFragment {

    public static final String TAG = RoostDeviceRoomChooserFragment.class.getSimpleName();
    private static final String ARG = "serial";

    public static RoostDeviceRoomChooserFragment newInstance(String serial) {
        RoostDeviceRoomChooserFragment fragment = new RoostDeviceRoomChooserFragment();
        Bundle args = new Bundle();
        args.putString(ARG, serial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        setTexts(R.string.roost_install_room_chooser_toolbar_title, getString(R.string.roost_room_message));
        List<String> rooms = new ArrayList<>();
        List<Thing> things = dataManager.getDataBaseManager().getDevicesForCurrentHome();
        // A null device list leaves the room list empty; devices without a room name are skipped.
        if (things != null) {
            for (Thing thing : things) {
                // contains keeps each name once: devices in Kitchen, Hall, Kitchen give the list
                // Kitchen, Hall.
                if (thing.getRoomName() != null && !rooms.contains(thing.getRoomName())) rooms.add(thing.getRoomName());
            }
        }
        ListView list = getView().findViewById(R.id.roost_step_list);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rooms));
        list.setVisibility(View.VISIBLE);
        // position indexes the same list that the adapter shows, so it maps straight to the room
        // name.
        list.setOnItemClickListener((parent, view, position, id) -> register(rooms.get(position)));
    }

    private void register(String room) {
        HashMap<String, String> device = new HashMap<>();
        // The host's sensor type string, e.g. roost.water, which is the same value byType branches
        // on.
        device.put("thing_type", roostType());
        device.put("name", byType(R.string.roost_name_water, R.string.roost_name_battery, R.string.roost_name_garage));
        device.put("category", getString(R.string.roost_category));
        // The serial carried from the connect step through each step's arguments.
        device.put("hardware_id", getArguments().getString(ARG));
        device.put("room_name", room);
        // Shown while the request runs; both callbacks below move away from this screen rather
        // than hide the spinner.
        getView().findViewById(R.id.roost_step_progress).setVisibility(View.VISIBLE);
        subscriptions.add(DeviceRegistrationHelper.register(getContext(), dataManager.getDataBaseManager().getCurrentHome().getId(), device)
                .subscribe(stored -> host().reloadActivity(), error -> {
                    host().setCurrentInstallationStep(getString(R.string.roost_install_room_chooser_toolbar_title));
                    host().initConnectErrorFragment();
                }));
    }
}
