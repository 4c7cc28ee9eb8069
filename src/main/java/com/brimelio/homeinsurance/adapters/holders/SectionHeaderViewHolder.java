/*
 * Header row of a sectioned list that uses SectioningAdapter. The constructor finds the title text
 * once by the same lists_header_title ID that IncidentLogAdapter's header rows use.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import com.brimelio.homeinsurance.utils.stickyheaders.SectioningAdapter;

import uk.co.elnero.android.R;

/**
 * The title row above a section of a list.
 */
public class SectionHeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
    public TextView titleTextView;

    public SectionHeaderViewHolder(View itemView) {
        super(itemView);
        titleTextView = itemView.findViewById(R.id.lists_header_title);
    }
}
