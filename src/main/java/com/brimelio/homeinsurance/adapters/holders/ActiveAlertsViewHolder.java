/*
 * Holds references to the views of one active-alert list row. ActiveAlertsViewHolder_ViewBinding
 * fills each @BindView field from the row and sets it back to null in its unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import uk.co.elnero.android.R;

public class ActiveAlertsViewHolder extends BaseViewHolder {

    /**
     * Each id here must exist in the row layout, because the binding looks every one up as
     * required and throws when one is absent.
     */
    @BindView(R.id.active_alert_header_divider)
    public View activeAlertHeaderDivider;
    @BindView(R.id.active_alert_header)
    public TextView activeAlertHeader;
    @BindView(R.id.active_alert_icon)
    public ImageView activeAlertIcon;
    @BindView(R.id.active_alert_title)
    public TextView activeAlertTitle;
    @BindView(R.id.active_alert_description)
    public TextView activeAlertDescription;
    @BindView(R.id.active_alert_open_details_button)
    public FrameLayout activeAlertOpenDetailsButton;
    @BindView(R.id.active_alert_last_item_divider)
    public View activeAlertLastItemDivider;
    @BindView(R.id.active_alert_item_divider)
    public View activeAlertItemDivider;


    /**
     * Receives the row's root view and passes it to BaseViewHolder unchanged.
     */
    public ActiveAlertsViewHolder(View itemView) {
        super(itemView);
    }
}
