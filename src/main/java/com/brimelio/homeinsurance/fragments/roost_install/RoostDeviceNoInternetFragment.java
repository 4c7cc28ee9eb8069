/*
 * Shown when the phone has no internet during the connect step; Try again and Cancel hand control
 * back to the host, which chooses the next step.
 */
package com.brimelio.homeinsurance.fragments.roost_install;


import uk.co.elnero.android.R;

/**
 * The phone is offline, so the sensor cannot be set up now.
 */
public class RoostDeviceNoInternetFragment extends RoostStepFragment {

    public static final String TAG = RoostDeviceNoInternetFragment.class.getSimpleName();

    public static RoostDeviceNoInternetFragment newInstance() {
        return new RoostDeviceNoInternetFragment();
    }

    @Override
    protected void onFragmentReady() {
        setTexts(R.string.roost_install_no_internet_toolbar_title, getString(R.string.roost_no_internet));
        setButton(R.id.roost_step_primary, R.string.roost_try_again, v -> host().tryAgainFragment());
        setButton(R.id.roost_step_secondary, R.string.roost_cancel, v -> host().cancelFragment());
    }
}
