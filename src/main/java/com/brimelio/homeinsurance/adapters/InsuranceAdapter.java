/*
 * Lists a home's policies from the adapter's own copy of the list, one row each with provider,
 * policy number and expiry text. The constructor and updateData fill that copy, and updateData
 * replaces it whole and redraws every row. Each bind sets a new click listener that passes the
 * row's policy to the ListItemClick callback.
 */
package com.brimelio.homeinsurance.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.interfaces.ListItemClick;
import com.brimelio.homeinsurance.viewmodels.insurance.InsuranceViewModel;
import com.brimelio.homeinsurance.viewmodels.insurance.InsuranceViewModelInterface;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;

/**
 * The home's policies: provider, policy number and when it expires. A tap reports the policy.
 */
public class InsuranceAdapter extends RecyclerView.Adapter<InsuranceAdapter.Holder> {
    /**
     * The adapter's own list, so later changes to the caller's list don't show until updateData is
     * called.
     */
    private final List<InsuranceViewModel> policies = new ArrayList<>();
    private final ListItemClick<InsuranceViewModelInterface> itemClick;

    public InsuranceAdapter(List<InsuranceViewModel> policies, ListItemClick<InsuranceViewModelInterface> itemClick) {
        this.policies.addAll(policies);
        this.itemClick = itemClick;
    }

    /**
     * Clears first and then refills. A null data argument makes addAll throw after the list has
     * already been emptied.
     */
    public void updateData(List<InsuranceViewModel> data) {
        policies.clear();
        policies.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_policy, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        InsuranceViewModel policy = policies.get(position);
        holder.provider.setText(policy.getProviderName());
        holder.number.setText(policy.getPolicyNumber());
        // The expiry text is worked out against the clock at bind time, so it only changes when
        // the row is bound again.
        holder.expiry.setText(DateHelper.expiresToDateAsString(holder.itemView.getContext(), policy.getExpiresAt(), System.currentTimeMillis()));
        // The listener captures this row's policy, and each bind replaces it. A recycled row
        // therefore reports the policy it now shows, not an earlier one.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                itemClick.onItemClick(policy);
            }
        });
    }

    @Override
    public int getItemCount() {
        return policies.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView provider;
        final TextView number;
        final TextView expiry;

        Holder(View itemView) {
            super(itemView);
            provider = itemView.findViewById(R.id.insurance_policy_provider);
            number = itemView.findViewById(R.id.insurance_policy_number);
            expiry = itemView.findViewById(R.id.insurance_policy_expiry);
        }
    }
}
