package com.brimelio.homeinsurance.fragments.self_install;

import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.R;

/**
 * The hub set-up's first step: a spinner while the phone reaches the hub.
 */
public class StepConnectionProgressFragment extends BaseFragment {
    public static String TAG = StepConnectionProgressFragment.class.getSimpleName();

    public static StepConnectionProgressFragment newInstance() {
        return new StepConnectionProgressFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_step1;
    }

    @Override
    protected void onFragmentReady() {
    }
}
