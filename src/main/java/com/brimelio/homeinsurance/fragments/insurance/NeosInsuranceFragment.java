package com.brimelio.homeinsurance.fragments.insurance;

import android.os.Bundle;

import com.brimelio.homeinsurance.fragments.insurance.policy.PolicyFragment;

/**
 * The Insurance tab: the home's policies, as PolicyFragment lists them.
 */
public class NeosInsuranceFragment extends PolicyFragment {

    public static NeosInsuranceFragment newInstance() {
        NeosInsuranceFragment fragment = new NeosInsuranceFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
