/*
 * Info step about the smart battery, reached from the connect step for smoke battery sensors; its
 * only button returns to the connect step.
 */
package com.brimelio.homeinsurance.fragments.roost_install;


import uk.co.elnero.android.R;

/**
 * About the smart battery: where it goes and what it reports.
 */
public class RoostSmartBatteryInfoFragment extends RoostStepFragment {

    public static final String TAG = RoostSmartBatteryInfoFragment.class.getSimpleName();

    public static RoostSmartBatteryInfoFragment newInstance() {
        return new RoostSmartBatteryInfoFragment();
    }

    @Override
    protected void onFragmentReady() {
        setTexts(R.string.roost_smart_battery_info_toolbar_title, getString(R.string.roost_smart_battery_info));
        // Opens the connect step anew through the host rather than popping the back stack.
        setButton(R.id.roost_step_primary, R.string.roost_back, v -> host().initConnectDeviceFragment());
    }
}
