/*
 * Content shown under the home maintenance section of the expandable insurer services list. The
 * constructor finds the header, description and notify-me button by ID once; a view the layout
 * lacks leaves its field null.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import uk.co.elnero.android.R;

/**
 * Home maintenance: the offer text and its button.
 */
public class InsurancePageHomeMaintenanceViewHolder extends InsurancePageDescriptionViewHolder {
    public TextView header;
    public TextView description;
    public TextView notifyMeButton;

    public InsurancePageHomeMaintenanceViewHolder(View itemView) {
        super(itemView);
        header = itemView.findViewById(R.id.amfam_maintenance_header);
        description = itemView.findViewById(R.id.amfam_maintenance_description);
        notifyMeButton = itemView.findViewById(R.id.amfam_maintenance_button);
    }
}
