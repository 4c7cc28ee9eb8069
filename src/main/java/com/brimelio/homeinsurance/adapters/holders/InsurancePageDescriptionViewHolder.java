package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

/**
 * The content under an expanded section of the insurer services list.
 */
public class InsurancePageDescriptionViewHolder extends ChildViewHolder {

    public InsurancePageDescriptionViewHolder(View itemView) {
        super(itemView);
    }
}
