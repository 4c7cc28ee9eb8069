package com.brimelio.homeinsurance.fragments.insurance;

import android.os.Bundle;

import com.brimelio.homeinsurance.fragments.insurance.policy.PolicyFragment;

/**
 * The Insurance tab: the home's policies, as PolicyFragment lists them.
 */
public class InsuranceFragment extends PolicyFragment {

    public static InsuranceFragment newInstance() {
        InsuranceFragment fragment = new InsuranceFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
