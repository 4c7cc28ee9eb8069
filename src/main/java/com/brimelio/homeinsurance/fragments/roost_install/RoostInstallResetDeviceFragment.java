/*
 * Reset step: shows the type-specific reset instructions and a Next button that opens the host's
 * connect step.
 */
package com.brimelio.homeinsurance.fragments.roost_install;


import uk.co.elnero.android.R;

/**
 * Tells how to reset the sensor so that it can be set up.
 */
public class RoostInstallResetDeviceFragment extends RoostStepFragment {

    public static final String TAG = RoostInstallResetDeviceFragment.class.getSimpleName();

    public static RoostInstallResetDeviceFragment newInstance() {
        return new RoostInstallResetDeviceFragment();
    }

    @Override
    protected void onFragmentReady() {
        setTexts(R.string.roost_reset_title, byType(R.string.roost_reset_water, R.string.roost_reset_battery, R.string.roost_reset_garage));
        // Leads to the serial entry, the step after the reset.
        setButton(R.id.roost_step_primary, R.string.roost_next, v -> host().initConnectDeviceFragment());
    }
}
