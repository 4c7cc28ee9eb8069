package com.brimelio.homeinsurance.fragments.insurance.avivaInsurance;

import com.brimelio.homeinsurance.fragments.insurance.policy.PolicyFragment;

/**
 * The Insurance tab of the Aviva flavour: the home's policies, as PolicyFragment lists them.
 */
public class AvivaInsuranceFragment extends PolicyFragment {
}
