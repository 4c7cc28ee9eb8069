/*
 * Success step that shows the serial inside the success message. While the static
 * wasHintAlreadyShown is false, it also appends the type-specific placement hint and sets the
 * flag. The button passes the same serial on to the host's room chooser.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.os.Bundle;

import uk.co.elnero.android.R;

/**
 * The sensor is online. The first time in a flow it also tells where to place it; then the room
 * is chosen.
 */
public class RoostDeviceConnectSuccessfulFragment extends RoostStepFragment {

    public static final String TAG = RoostDeviceConnectSuccessfulFragment.class.getSimpleName();
    /**
     * Static, so it outlives this fragment instance; this class only ever sets it to true, so the
     * hint shows once unless other code resets the flag.
     */
    public static boolean wasHintAlreadyShown = false;
    private static final String ARG = "serial";

    public static RoostDeviceConnectSuccessfulFragment newInstance(String serial) {
        RoostDeviceConnectSuccessfulFragment fragment = new RoostDeviceConnectSuccessfulFragment();
        Bundle args = new Bundle();
        args.putString(ARG, serial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        String message = getString(R.string.roost_success_message, getArguments().getString(ARG));
        if (!wasHintAlreadyShown) {
            // The two line breaks put the hint in its own paragraph below the success text.
            message += "\n\n" + byType(R.string.roost_placement_water, R.string.roost_placement_battery, R.string.roost_placement_garage);
            wasHintAlreadyShown = true;
        }
        setTexts(R.string.roost_success_title, message);
        setButton(R.id.roost_step_primary, R.string.roost_choose_room, v -> host().initRoostRoomChooser(getArguments().getString(ARG)));
    }
}
