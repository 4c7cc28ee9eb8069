/*
 * Holds every view of a device row for two card styles in one layout: the generic card and the
 * sensor card. The constructor looks up all sixteen views by ID once, so binding code can show one
 * card and fill only its views without further lookups. Any view missing from the inflated layout
 * leaves its field null.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelio.homeinsurance.utils.stickyheaders.SectioningAdapter;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.events_flipper.EventsFlipperView;

/**
 * One device row: the generic card (otherDeviceLinearLayout) or the sensor card with its events
 * (senseDeviceLinearLayout).
 */
public class ThingItemViewHolder extends SectioningAdapter.ItemViewHolder {
    /**
     * Root of the generic card; binding code switches between this and senseDeviceLinearLayout.
     */
    public View otherDeviceLinearLayout;
    public View statusColor;
    public ImageView imageView;
    public TextView textViewTitle;
    public TextView textViewDesc;
    public TextView textViewStatus;
    public ImageView deviceStatusIcon;
    /**
     * Root of the sensor card. The views found from here on, including the events flipper and the
     * time, temperature and humidity texts, are looked up under the same item view.
     */
    public View senseDeviceLinearLayout;
    public ImageView iv_device;
    public TextView tv_device;
    public TextView tv_location;
    public EventsFlipperView eventFlipper;
    public TextView tv_last_update;
    public TextView tv_time;
    public TextView tv_temp;
    public TextView tv_humidity;

    /**
     * The SectioningAdapter item holder is set up first, then each view is found by ID in field
     * order.
     */
    public ThingItemViewHolder(View itemView) {
        super(itemView);
        otherDeviceLinearLayout = itemView.findViewById(R.id.list_things_other);
        statusColor = itemView.findViewById(R.id.list_things_status_color);
        imageView = itemView.findViewById(R.id.list_things_image);
        textViewTitle = itemView.findViewById(R.id.list_things_title);
        textViewDesc = itemView.findViewById(R.id.list_things_desc);
        textViewStatus = itemView.findViewById(R.id.list_things_status);
        deviceStatusIcon = itemView.findViewById(R.id.list_things_status_icon);
        senseDeviceLinearLayout = itemView.findViewById(R.id.list_things_sense);
        iv_device = itemView.findViewById(R.id.list_things_sense_image);
        tv_device = itemView.findViewById(R.id.list_things_sense_name);
        tv_location = itemView.findViewById(R.id.list_things_sense_location);
        eventFlipper = itemView.findViewById(R.id.list_things_flipper);
        tv_last_update = itemView.findViewById(R.id.list_things_last_update);
        tv_time = itemView.findViewById(R.id.list_things_time);
        tv_temp = itemView.findViewById(R.id.list_things_temp);
        tv_humidity = itemView.findViewById(R.id.list_things_humidity);
    }
}
