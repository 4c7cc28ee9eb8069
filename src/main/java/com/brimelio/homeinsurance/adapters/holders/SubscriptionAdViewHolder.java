/*
 * The subscription offer tile, with its SwipeLayout, close button and main view found by ID once
 * in the constructor. SubscriptionTrialAdViewHolder extends it and adds its own text views.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import mobile.sarproj.com.layout.SwipeLayout;

import uk.co.elnero.android.R;

/**
 * The subscription offer tile in the dashboard's camera strip.
 */
public class SubscriptionAdViewHolder extends RecyclerView.ViewHolder {
    public SwipeLayout swipeLayout;
    public View closeAdButton;
    public View mainView;

    /**
     * Subclasses call this first, so these three fields are already set when they look up their
     * own views.
     */
    public SubscriptionAdViewHolder(View itemView) {
        super(itemView);
        swipeLayout = itemView.findViewById(R.id.subscription_ad_swipe_layout);
        closeAdButton = itemView.findViewById(R.id.subscription_ad_close);
        mainView = itemView.findViewById(R.id.subscription_ad_main_view);
    }
}
