/*
 * Shows licences, each row with a library's name and its licence text, taken straight from the
 * list given to the constructor. The list is neither copied nor checked for null on construction.
 * A null list counts as empty, so no row is bound.
 */
package com.brimelio.homeinsurance.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.settings.SoftwareLicense;

/**
 * The software licences the app uses: each library's name and licence text.
 */
public class SoftwareLicenseAdapter extends RecyclerView.Adapter<SoftwareLicenseAdapter.Holder> {
    private final List<SoftwareLicense> licenses;

    public SoftwareLicenseAdapter(List<SoftwareLicense> licenses) {
        this.licenses = licenses;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_software_license, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.name.setText(licenses.get(position).getName());
        holder.license.setText(licenses.get(position).getLicense());
    }

    @Override
    public int getItemCount() {
        // Null gives 0 rows, which also means onBindViewHolder is never asked to read a null list.
        return licenses == null ? 0 : licenses.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView license;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.software_license_name);
            license = itemView.findViewById(R.id.software_license_text);
        }
    }
}
