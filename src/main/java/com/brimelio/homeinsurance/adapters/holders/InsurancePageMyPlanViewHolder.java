/*
 * Content shown under the my-plan section of the expandable insurer services list. It finds the
 * package text by ID once in the constructor.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import uk.co.elnero.android.R;

/**
 * My plan: the packages the home has.
 */
public class InsurancePageMyPlanViewHolder extends InsurancePageDescriptionViewHolder {
    public TextView userPackageDescription;

    public InsurancePageMyPlanViewHolder(View itemView) {
        super(itemView);
        userPackageDescription = itemView.findViewById(R.id.amfam_my_plan_packages);
    }
}
