/*
 * Footer row under the sectioned activity lists. ButterKnife.bind fills mainView from the item
 * view in the constructor, so it can be used straight after.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.ButterKnife;

import com.brimelio.homeinsurance.utils.stickyheaders.SectioningAdapter;

/**
 * The loading footer under the activity lists.
 */
public class EventFooterViewHolder extends SectioningAdapter.FooterViewHolder {
    public View mainView;

    public EventFooterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
