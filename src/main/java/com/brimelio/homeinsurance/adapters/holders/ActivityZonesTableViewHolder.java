package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * One camera row of the activity zones table.
 */
public class ActivityZonesTableViewHolder extends BaseViewHolder {
    public TextView cameraName;
    public RelativeLayout setZone;

    public ActivityZonesTableViewHolder(View itemView) {
        super(itemView);
    }
}
