/*
 * Shows scanned Wi-Fi networks as rows with name, lock icon and a four-step signal icon, and
 * reports a tapped network's displayed name to the callback after hiding the soft keyboard.
 */
package com.brimelio.homeinsurance.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.adapters.holders.WiFiChooserItemViewHolder;
import com.brimelio.homeinsurance.helpers.SoftKeyboardHelper;
import com.brimelio.homeinsurance.interfaces.insurance.ItemSelectedCallback;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials.SSIDData;

public class WifiResultAdapter extends RecyclerView.Adapter<WiFiChooserItemViewHolder> {

    /**
     * Starts empty so a null list passed to the constructor still gives a count of zero; a
     * non-null list is kept by reference.
     */
    private List<SSIDData> scanResults = new ArrayList<>();
    private ItemSelectedCallback onItemClick;

    public WifiResultAdapter(List<SSIDData> scanResults, ItemSelectedCallback onItemClick) {
        if (scanResults != null)
            this.scanResults = scanResults;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public WiFiChooserItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WiFiChooserItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WiFiChooserItemViewHolder holder, int position) {
        SSIDData result = scanResults.get(position);
        holder.networkName.setText(result.getSsid());
        holder.networkLockIcon.setVisibility(result.getmEncryption() ? View.VISIBLE : View.GONE);
        holder.networkSignal.setImageResource(getSignalIconId(result.getLevel()));

        // OnSingleClickListener is used in place of a plain listener; the tap first hides the
        // keyboard, then notifies the callback.
        holder.mainView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                SoftKeyboardHelper softKeyboardHelper = new SoftKeyboardHelper();
                softKeyboardHelper.hide(v);

                // The index passed is always 0, not the row position; the network is identified
                // only by the name text shown in the row.
                onItemClick.onItemSelected(0, holder.networkName.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return scanResults.size();
    }

    /**
     * Thresholds are strict: 0.8 gives three bars, exactly 0.5 gives one bar, and 0.25 or below,
     * including negative values, gives none.
     */
    private int getSignalIconId(double signalStrength) {
        if (signalStrength > 0.75)
            return R.drawable.wifi_signal_3;
        if (signalStrength > 0.5)
            return R.drawable.wifi_signal_2;
        if (signalStrength > 0.25)
            return R.drawable.wifi_signal_1;
        return R.drawable.wifi_signal_0;
    }
}
