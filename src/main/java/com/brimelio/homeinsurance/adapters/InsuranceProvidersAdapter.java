/*
 * Shows insurance provider names, one row each, from the list given at construction. That list is
 * used as it is, not copied. A tap calls ItemSelectedCallback with the row's adapter position at
 * tap time and the name captured when the row was bound.
 */
package com.brimelio.homeinsurance.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.interfaces.insurance.ItemSelectedCallback;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceProviders;

/**
 * The insurance providers to choose from; a tap reports the provider's position and name.
 */
public class InsuranceProvidersAdapter extends RecyclerView.Adapter<InsuranceProvidersAdapter.Holder> {
    private List<InsuranceProviders> providers = new ArrayList<>();
    private final ItemSelectedCallback onItemClick;

    public InsuranceProvidersAdapter(List<InsuranceProviders> providers, ItemSelectedCallback onItemClick) {
        // A null list keeps the empty default, so getItemCount returns 0 instead of throwing.
        if (providers != null) this.providers = providers;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_provider, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The name is read once here and captured by the listener below.
        String name = providers.get(position).getName();
        holder.name.setText(name);
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The position is read when the tap happens. It can be RecyclerView.NO_POSITION
                // (-1) while the row is being removed or the data is being reloaded.
                onItemClick.onItemSelected(holder.getAdapterPosition(), name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.insurance_provider_name);
        }
    }
}
