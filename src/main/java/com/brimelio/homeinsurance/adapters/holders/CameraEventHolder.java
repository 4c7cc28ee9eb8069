/*
 * Item row of the sectioned camera clip list, holding the clip's image, name, playback and time
 * icons, time text, thumbnail, divider, item layout and the SwipeLayout around the row. The
 * SectioningAdapter item holder is set up first, then ButterKnife.bind fills all nine public
 * fields from the item view.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.brimelio.homeinsurance.utils.stickyheaders.SectioningAdapter;

import mobile.sarproj.com.layout.SwipeLayout;

import uk.co.elnero.android.core_android.ui.CustomTextView;

/**
 * One camera clip row; its views are bound by CameraEventHolder_ViewBinding.
 */
public class CameraEventHolder extends SectioningAdapter.ItemViewHolder {
    public ImageView eventImage;
    public CustomTextView eventName;
    public ImageView eventPlaybackIcon;
    public ImageView eventTimeIcon;
    public CustomTextView eventTime;
    public ImageView eventThumbnail;
    public View eventDivider;
    public RelativeLayout eventItem;
    public SwipeLayout swipeLayout;

    public CameraEventHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
