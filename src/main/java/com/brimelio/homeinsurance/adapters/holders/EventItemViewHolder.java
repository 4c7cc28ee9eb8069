/*
 * Item row of the sectioned activity lists, holding a circle view, title, status, time and
 * location texts, an arrow and a layout. ButterKnife.bind fills all seven public fields in the
 * constructor, after the SectioningAdapter item holder is set up.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brimelio.homeinsurance.utils.stickyheaders.SectioningAdapter;

/**
 * One event or incident row of the activity lists.
 */
public class EventItemViewHolder extends SectioningAdapter.ItemViewHolder {
    public View circleImageView;
    public TextView textViewTitle;
    public TextView textViewStatus;
    public TextView textViewTime;
    public TextView textViewLocation;
    public ImageView arrow;
    public View linearLayout;

    public EventItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
