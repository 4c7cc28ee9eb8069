/*
 * One device row's picture and location text. BaseViewHolder's constructor binds both fields with
 * ButterKnife, so no lookups happen here.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One device row: its picture and location.
 */
public class DeviceViewHolder extends BaseViewHolder {
    public ImageView deviceImage;
    public TextView deviceLocation;

    public DeviceViewHolder(View itemView) {
        super(itemView);
    }
}
