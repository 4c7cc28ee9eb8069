/*
 * One scanned Wi-Fi network row: name, lock icon, signal image and main view. The constructor
 * finds the first three by ID once.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import uk.co.elnero.android.R;

/**
 * One scanned Wi-Fi network: its name, lock icon and signal bars.
 */
public class WiFiChooserItemViewHolder extends RecyclerView.ViewHolder {
    public TextView networkName;
    public View networkLockIcon;
    public ImageView networkSignal;
    public View mainView;

    public WiFiChooserItemViewHolder(View itemView) {
        super(itemView);
        networkName = itemView.findViewById(R.id.wifi_result_name);
        networkLockIcon = itemView.findViewById(R.id.wifi_result_lock);
        networkSignal = itemView.findViewById(R.id.wifi_result_signal);
        // mainView is the whole item view rather than an inner view, so click handling can be
        // attached to the full row.
        mainView = itemView;
    }
}
