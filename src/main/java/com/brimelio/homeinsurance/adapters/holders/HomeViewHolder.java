/*
 * One home row: container, drag handle, arrow, title, subtitle, house icon and its container,
 * incident icon and root view. BaseViewHolder's constructor binds all nine fields with
 * ButterKnife.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * One home row: its house icon, name and address.
 */
public class HomeViewHolder extends BaseViewHolder {
    public RelativeLayout container;
    public View dragHandle;
    public View houseArrow;
    public TextView title;
    public TextView subtitle;
    public ImageView houseIcon;
    public View houseIconContainer;
    public ImageView incidentIcon;
    public View rootView;

    public HomeViewHolder(View itemView) {
        super(itemView);
    }
}
