/*
 * Error step that puts the failed step's name, taken from the "step" argument, into the error
 * message, with Try again and Cancel buttons that hand control back to the host.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.os.Bundle;

import uk.co.elnero.android.R;

/**
 * The sensor could not be set up; names the step that failed and offers to try again.
 */
public class RoostDeviceConnectErrorFragment extends RoostStepFragment {

    public static final String TAG = RoostDeviceConnectErrorFragment.class.getSimpleName();

    private static final String ARG = "step";

    public static RoostDeviceConnectErrorFragment newInstance(String step) {
        RoostDeviceConnectErrorFragment fragment = new RoostDeviceConnectErrorFragment();
        Bundle args = new Bundle();
        args.putString(ARG, step);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        // The step name passed to newInstance fills the error message's format argument.
        setTexts(R.string.roost_error_title, getString(R.string.roost_error_message, getArguments().getString(ARG)));
        setButton(R.id.roost_step_primary, R.string.roost_try_again, v -> host().tryAgainFragment());
        setButton(R.id.roost_step_secondary, R.string.roost_cancel, v -> host().cancelFragment());
    }
}
