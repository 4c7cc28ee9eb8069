/*
 * First install step: shows the type-specific list of what is needed, with a Next button that
 * opens the host's reset step.
 */
package com.brimelio.homeinsurance.fragments.roost_install;


import uk.co.elnero.android.R;

/**
 * First step: what is needed before the sensor can be installed.
 */
public class RoostDeviceInstallStepOneFragment extends RoostStepFragment {

    public static final String TAG = RoostDeviceInstallStepOneFragment.class.getSimpleName();

    public static RoostDeviceInstallStepOneFragment newInstance() {
        return new RoostDeviceInstallStepOneFragment();
    }

    @Override
    protected void onFragmentReady() {
        // byType picks the water, smoke battery or garage text by the host's sensor type; any
        // other type gets the garage text.
        setTexts(R.string.roost_step_one_title, byType(R.string.roost_step_one_water, R.string.roost_step_one_battery, R.string.roost_step_one_garage));
        setButton(R.id.roost_step_primary, R.string.roost_next, v -> host().initResetDeviceFragment());
    }
}
