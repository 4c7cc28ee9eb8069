/*
 * Builds one row of the activity lists from either a home event or an incident, each constructor
 * filling only the fields it has. Event rows get the event's text, a date and the name of the
 * thing looked up by id; incident rows get a capitalised category, a state, a date style and a
 * colour chosen by whether the incident is archived. Only incident rows are clickable, and the
 * click opens IncidentsLogActivity with the incident as an extra.
 */
package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brimelio.homeinsurance.activities.incidents.IncidentsLogActivity;
import com.brimelio.homeinsurance.data.DataContainer;
import com.brimelio.homeinsurance.helpers.DateHelper;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_data.backend.models.Incident;
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;

/**
 * One row of the activity lists: a home event, or an incident that opens its log when tapped.
 */
public class SectionItemViewModel extends BaseViewModel {
    /**
     * Empty defaults remain whenever the source value is missing.
     */
    private String title = "";
    private String status = "";
    private String time = "";
    private String location = "";
    /**
     * Event rows keep this default; only the incident constructor changes it.
     */
    private int color = R.color.status_normal;
    /**
     * Null for event rows; isClickable and the click guard both test it.
     */
    private Incident incident;

    public SectionItemViewModel(Context context, Event event, DataContainer dataContainer) {
        super(context);
        title = event.getHuman() == null ? "" : event.getHuman();
        // Same date style code as the non-archived incident case.
        time = DateHelper.prepareDateText(context, event.getRecorded(), 1);
        // The lookup is skipped when the event has no thing id or no container is given; location
        // stays empty without a named thing.
        Thing thing = event.getThingId() == null || dataContainer == null ? null : dataContainer.getThingById(event.getThingId());
        if (thing != null && thing.getName() != null) location = thing.getName();
    }

    public SectionItemViewModel(Context context, Incident incident, boolean archived) {
        super(context);
        this.incident = incident;
        // The human-readable category wins; the raw category is the fallback.
        String category = incident.getHumanCategory() != null ? incident.getHumanCategory() : incident.getCategory();
        // Example: "water leak" becomes "Water leak". A null or empty category leaves the title
        // empty; toUpperCase uses the default locale.
        if (category != null && !category.isEmpty()) title = category.substring(0, 1).toUpperCase() + category.substring(1);
        status = incident.getHumanState() == null ? "" : incident.getHumanState();
        // Archived incidents use date style 3 and grey; open ones use style 1 and red.
        time = DateHelper.prepareDateText(context, incident.getCreatedAt(), archived ? 3 : 1);
        color = archived ? R.color.status_grey : R.color.status_red;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getLocation() {
        return location;
    }

    /** A colour resource for the row's mark. */
    public int getColor() {
        return color;
    }

    public boolean isClickable() {
        return incident != null;
    }

    public View.OnClickListener getOnClickListener() {
        // A new listener is built on every call.
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Event rows do nothing on a tap.
                if (incident == null) return;
                Intent intent = new Intent(context, IncidentsLogActivity.class);
                intent.putExtra("incident.data", incident);
                context.startActivity(intent);
            }
        };
    }
}
