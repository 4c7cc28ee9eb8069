/*
 * Date header row of the sticky-header camera clip list, holding its layout and date text.
 * ButterKnife.bind fills both fields from the item view inside the constructor, so they can be
 * used as soon as it returns.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.brimelio.homeinsurance.utils.stickyheaders.SectioningAdapter;

import uk.co.elnero.android.core_android.ui.CustomTextView;

/**
 * The date header of the camera clip list.
 */
public class CameraEventHeaderHolder extends SectioningAdapter.HeaderViewHolder {
    public LinearLayout eventDateLayout;
    public CustomTextView date;

    public CameraEventHeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
