package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

/**
 * One name and value row of a device's attributes.
 */
public class DeviceAttributesViewHolder extends BaseViewHolder {
    public TextView attibuteName;
    public TextView attibuteValue;

    public DeviceAttributesViewHolder(View itemView) {
        super(itemView);
    }
}
