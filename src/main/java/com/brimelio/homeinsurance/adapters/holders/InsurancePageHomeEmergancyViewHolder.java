/*
 * Content shown under the home emergency section of the expandable insurer services list. The
 * constructor looks up the get-help view and the details and claim texts by ID once, so binding
 * code only attaches their actions.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import uk.co.elnero.android.R;

/**
 * Home emergency: get help, details and a claim.
 */
public class InsurancePageHomeEmergancyViewHolder extends InsurancePageDescriptionViewHolder {
    public View getHelpButton;
    public TextView insuranceDetailsButton;
    public TextView insuranceReimbursementClaimButton;

    public InsurancePageHomeEmergancyViewHolder(View itemView) {
        super(itemView);
        // A view the inflated layout lacks leaves its field null.
        getHelpButton = itemView.findViewById(R.id.amfam_emergency_get_help);
        insuranceDetailsButton = itemView.findViewById(R.id.amfam_emergency_details);
        insuranceReimbursementClaimButton = itemView.findViewById(R.id.amfam_emergency_claim);
    }
}
