/*
 * Content shown under the tech support section of the expandable insurer services list. The
 * constructor finds the chat and call views and the working-hours text by ID once; any view the
 * layout lacks leaves its field null.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import uk.co.elnero.android.R;

/**
 * Tech support: chat, call and the working hours.
 */
public class InsurancePageTechSupportDescriptionViewHolder extends InsurancePageDescriptionViewHolder {
    public View chatButton;
    public View callButton;
    public TextView supportWorkingHours;

    public InsurancePageTechSupportDescriptionViewHolder(View itemView) {
        super(itemView);
        chatButton = itemView.findViewById(R.id.amfam_tech_support_chat);
        callButton = itemView.findViewById(R.id.amfam_tech_support_call);
        supportWorkingHours = itemView.findViewById(R.id.amfam_tech_support_hours);
    }
}
