package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import uk.co.elnero.android.core_android.ui.CustomTextView;

/**
 * The title, message and button of a custom popup.
 */
public class CustomPopupViewHolder extends BaseViewHolder {
    public CustomTextView title;
    public CustomTextView message;
    public CustomTextView button;

    public CustomPopupViewHolder(View itemView) {
        super(itemView);
    }
}
