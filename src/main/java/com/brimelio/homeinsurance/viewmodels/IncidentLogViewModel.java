/*
 * Provides display values for one incident-log row: state, category, start date and whether a
 * resolve action applies. A null incident is replaced by an empty Incident, and the passed
 * DataManager is not stored.
 */
package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;

import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.utils.StringUtils;

import java.util.Calendar;

import uk.co.elnero.android.core_data.backend.models.Incident;

public class IncidentLogViewModel extends BaseViewModel {

    private Incident incident = new Incident();
    private Calendar currentTime;

    public IncidentLogViewModel(Context context, DataManager dataManager, Incident incident) {
        super(context);
        if (incident != null) this.incident = incident;
    }

    public String getStatus() {
        return incident.getHumanState() != null ? incident.getHumanState() : "";
    }

    public String getCategory() {
        // Prefers the human category, falls back to the raw category, upper-cases the first letter
        // of whichever is used, and returns "" when both are null.
        return incident.getHumanCategory() != null
                ? StringUtils.upFirstLetter(incident.getHumanCategory()) :
                incident.getCategory() != null
                        ? StringUtils.upFirstLetter(incident.getCategory()) : "";
    }

    public String getStartDate() {
        Calendar currentTime = this.currentTime;
        if (currentTime == null) currentTime = Calendar.getInstance();
        // The creation string is parsed and its millis are loaded into a Calendar for the header
        // date helper.
        currentTime.setTimeInMillis(DateHelper.parserAllDateFormats(incident.getCreatedAt()).getTime());
        return DateHelper.prepareDateForIncidentsListHeader(currentTime, context.getResources());
    }

    public boolean isResolveButtonVisible() {
        // Hidden for a null state and for the three listed states; the match is exact, so for
        // example "resolved" in lower case still shows the button.
        return incident.getState() != null
                && !"Dismissed".equals(incident.getState())
                && !"made_safe".equals(incident.getState())
                && !"Resolved".equals(incident.getState());
    }

    public String getHomeId() {
        return incident.getHomeId();
    }

    public String getIncidentId() {
        return incident.getId();
    }
}
