/*
 * Shows an incident's log as one flat list in which each section row is either a day header or a
 * log entry. getItemViewType marks each row, onCreateViewHolder inflates the header or entry
 * layout for that mark, and onBindViewHolder fills only the views that layout has. One Holder
 * class serves both layouts, so the views a layout lacks stay null and are never touched for that
 * row type. The sections are read from the view model on every call rather than copied.
 */
package com.brimelio.homeinsurance.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.models.SectionIncidentLog;
import com.brimelio.homeinsurance.viewmodels.IncidentLogItemViewModel;
import com.brimelio.homeinsurance.viewmodels.IncidentsLogSectionsViewModel;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_tenant.TenantManager;

/**
 * An incident's log: day headers, and entries with their author, time and message. Entries
 * without a user show the system author name.
 */
public class IncidentLogAdapter extends RecyclerView.Adapter<IncidentLogAdapter.Holder> {
    private final IncidentsLogSectionsViewModel log;
    private final String systemAuthor;
    private final TenantManager tenantManager;

    /**
     * Keeps the view model itself, so its current sections are the adapter's data.
     */
    public IncidentLogAdapter(IncidentsLogSectionsViewModel log, String systemAuthor, TenantManager tenantManager) {
        this.log = log;
        this.systemAuthor = systemAuthor;
        this.tenantManager = tenantManager;
    }

    @Override
    public int getItemViewType(int position) {
        // A row whose itemData is null is a header (0); any other row is an entry (1).
        // onCreateViewHolder depends on these two values.
        return log.getSections().get(position).itemData == null ? 0 : 1;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.lists_header : R.layout.item_incident_log;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SectionIncidentLog row = log.getSections().get(position);
        // Header rows set only the title and stop here, because the header layout has no author,
        // time or message views.
        if (row.itemData == null) {
            holder.title.setText(row.titleText);
            return;
        }
        IncidentLogItemViewModel entry = row.itemData;
        // The choice rests on the user ID, not the name: an entry that has a user ID shows
        // getUserName() as it is.
        holder.author.setText(entry.getUserID() == null ? systemAuthor : entry.getUserName());
        // The created-at string is parsed by DateHelper, then formatted with the tenant's
        // formatter for the pattern HH:mm, so an entry made at 14:05 shows "14:05".
        holder.time.setText(tenantManager.getTimeFormatter("HH:mm").format(DateHelper.parserAllDateFormats(entry.getCreatedAt())));
        holder.message.setText(entry.getMessage());
    }

    @Override
    public int getItemCount() {
        return log.getSections().size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView author;
        final TextView time;
        final TextView message;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.lists_header_title);
            author = itemView.findViewById(R.id.incident_log_author);
            time = itemView.findViewById(R.id.incident_log_time);
            message = itemView.findViewById(R.id.incident_log_message);
        }
    }
}
