package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import uk.co.elnero.android.R;

/**
 * The offer tile shown during a trial, with the days left and a link line.
 */
public class SubscriptionTrialAdViewHolder extends SubscriptionAdViewHolder {
    public TextView topText;
    public TextView bottomText;

    public SubscriptionTrialAdViewHolder(View itemView) {
        super(itemView);
        topText = itemView.findViewById(R.id.subscription_ad_top_text);
        bottomText = itemView.findViewById(R.id.subscription_ad_bottom_text);
    }
}
