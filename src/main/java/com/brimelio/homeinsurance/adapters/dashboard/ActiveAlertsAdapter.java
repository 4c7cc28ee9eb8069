/*
 * Shows the dashboard's active alerts as a RecyclerView list, one row per ActiveAlertViewModel,
 * each inflated from item_active_alert. The adapter keeps its own list, filled by the constructor
 * and replaced by addIncidents, and each bind reads title, description and click listener from it
 * by position. Row decoration depends on position: the header and its divider appear only on the
 * first row, and the last-item divider only on the final row.
 */
package com.brimelio.homeinsurance.adapters.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.adapters.holders.ActiveAlertsViewHolder;
import com.brimelio.homeinsurance.viewmodels.ActiveAlertViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.R;

/**
 * Adapter that will hold the Active Alerts on the dashboard
 * It has active alerts view holder as view type
 */
public class ActiveAlertsAdapter extends RecyclerView.Adapter<ActiveAlertsViewHolder> {
    /**
     * The adapter's own list, filled by copying elements from the list it is given, so later
     * changes to the caller's list are not seen until addIncidents is called again.
     */
    private List<ActiveAlertViewModel> activeAlertViewModels = new ArrayList<>();

    public ActiveAlertsAdapter(List<ActiveAlertViewModel> activeAlertViewModels){
        this.activeAlertViewModels.clear();
        this.activeAlertViewModels.addAll(activeAlertViewModels);
    }

    @Override
    public ActiveAlertsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_active_alert, parent, false);
        return new ActiveAlertsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActiveAlertsViewHolder holder, int position) {
        //This is to make sure that if holder is reused, items gone will remain gone
        if(position != 0){
            holder.activeAlertHeader.setVisibility(View.GONE);
            holder.activeAlertHeaderDivider.setVisibility(View.GONE);
        }else{
            holder.activeAlertHeader.setVisibility(View.VISIBLE);
            holder.activeAlertHeaderDivider.setVisibility(View.VISIBLE);
        }

        // With three alerts, position 2 shows the last-item divider and hides the plain one; a
        // single alert at position 0 gets both the header and the last-item divider.
        if(position == activeAlertViewModels.size()-1){
            holder.activeAlertLastItemDivider.setVisibility(View.VISIBLE);
            holder.activeAlertItemDivider.setVisibility(View.GONE);
        }else{
            holder.activeAlertLastItemDivider.setVisibility(View.GONE);
            holder.activeAlertItemDivider.setVisibility(View.VISIBLE);
        }

        // Title and description are made visible first so that a recycled holder hidden by an
        // earlier failure shows text again.
        try {
            holder.activeAlertTitle.setVisibility(View.VISIBLE);
            holder.activeAlertDescription.setVisibility(View.VISIBLE);
            holder.activeAlertTitle.setText(activeAlertViewModels.get(position).getActiveAlertTitle());
            holder.activeAlertDescription.setText(activeAlertViewModels.get(position).getActiveAlertDescription());
            holder.itemView.setOnClickListener(activeAlertViewModels.get(position).getOnClickListener());

        } catch (Exception e) {
            // On any exception while filling the row, the error is logged and sent to Crashlytics,
            // and the texts become INVISIBLE, keeping their space, while the dividers set above
            // stay as they are.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            holder.activeAlertTitle.setVisibility(View.INVISIBLE);
            holder.activeAlertDescription.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return activeAlertViewModels.size();
    }

    /**
     * Adds active alert to adapter
     * @param incidents list of incidents to be added
     */
    public void addIncidents(List<ActiveAlertViewModel> incidents){
        // Replaces the whole list rather than appending; the full refresh rebinds every row so the
        // first-row and last-row decoration is worked out again.
        activeAlertViewModels.clear();
        activeAlertViewModels.addAll(incidents);
        this.notifyDataSetChanged();
    }
}
