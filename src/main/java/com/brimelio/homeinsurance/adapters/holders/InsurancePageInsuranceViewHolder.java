/*
 * Content shown under the insurance section of the expandable insurer services list. The
 * constructor finds the insurer-app, call and learn-more views by ID once, so binding code only
 * attaches their actions.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import uk.co.elnero.android.R;

/**
 * Insurance: the insurer's app, a call and more information.
 */
public class InsurancePageInsuranceViewHolder extends InsurancePageDescriptionViewHolder {
    public View myAmfamButton;
    public View callButton;
    public View learnMoreButton;

    public InsurancePageInsuranceViewHolder(View itemView) {
        super(itemView);
        myAmfamButton = itemView.findViewById(R.id.amfam_insurance_app);
        callButton = itemView.findViewById(R.id.amfam_insurance_call);
        learnMoreButton = itemView.findViewById(R.id.amfam_insurance_learn_more);
    }
}
