/*
 * Footer row of the sticky-header camera clip list, holding the footer layout and its progress
 * bar. ButterKnife.bind fills both public fields from the item view, so they can be used once the
 * constructor returns.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.brimelio.homeinsurance.utils.stickyheaders.SectioningAdapter;

/**
 * The loading footer under the camera clip list.
 */
public class CameraEventFooterHolder extends SectioningAdapter.FooterViewHolder {
    public LinearLayout footerLayout;
    public ProgressBar progressBar;

    public CameraEventFooterHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
