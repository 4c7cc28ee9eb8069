package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;

import uk.co.elnero.android.core_android.ui.CustomTextView;

/**
 * One device type row: its picture and name.
 */
public class DeviceTypeViewHolder extends BaseViewHolder {
    public ImageView typeImage;
    public CustomTextView typeName;

    public DeviceTypeViewHolder(View itemView) {
        super(itemView);
    }
}
