/*
 * Groups activity-feed events into sections by calendar day for a list, and puts a section of
 * incidents in front when there are any. The constructor fills the lists and builds the sections
 * only when both the context and the data are non-null. addEvents appends events and rebuilds
 * every section from scratch. prepareSections clears sectionActions, adds the day sections in
 * event order and then inserts the incident section at index 0.
 */
package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;

import com.brimelio.homeinsurance.data.DataContainer;
import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.models.EventsDataModel;
import com.brimelio.homeinsurance.models.HeaderData;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.Incident;
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event;
import uk.co.elnero.android.core_tenant.TenantManager;

public class EventsViewModel extends BaseViewModel {

    private TenantManager tenantManager;
    private DataContainer dataContainer;
    private EventsDataModel eventsData = new EventsDataModel();
    /**
     * The list the screen reads; it is rebuilt in place, so callers holding the reference see each
     * rebuild.
     */
    private ArrayList<HeaderData<SectionItemViewModel>> sectionActions = new ArrayList<>();

    public EventsViewModel(Context context, EventsDataModel eventsData,
                           DataContainer dataContainer, TenantManager tenantManager) {
        super(context);
        if (context != null && eventsData != null) {
            this.eventsData = eventsData;
            this.dataContainer = dataContainer;
            this.tenantManager = tenantManager;
            prepareData();
            prepareSections();
        }
    }

    /**
     * A null or empty list is ignored, so the sections are not rebuilt.
     */
    public void addEvents(List<Event> events) {
        if (events != null && events.size() > 0) {
            eventsData.getEvents().addAll(events);
            prepareSections();
        }
    }

    /**
     * Only the events are cleared; the sections keep their old items until the next addEvents
     * rebuilds them.
     */
    public void clearEvents() {
        eventsData.clearEvents();
    }

    private void prepareData() {
        // Makes both lists non-null so that addEvents and the section builders can call methods on
        // them without checks.
        if (eventsData.getEvents() == null) eventsData.setEvents(new ArrayList<>());
        if (eventsData.getIncidents() == null) eventsData.setIncidents(new ArrayList<>());
    }

    private void prepareSections() {
        sectionActions.clear();
        prepareEventSections(eventsData.getEvents());
        prepareIncidentSections();
    }

    private void prepareEventSections(List<Event> eventList) {
        // prepareSections clears the list just before this runs, so on that path this starts as
        // null.
        HeaderData<SectionItemViewModel> headerDataActions = sectionActions.size() > 0
                ? sectionActions.get(sectionActions.size() - 1) : null;
        Calendar eventCalendar = Calendar.getInstance();
        // These placeholders are never compared, because a header exists only after they have been
        // set from a real event.
        int currentDay = 1;
        int currentYear = 1;
        // Only consecutive events on the same day of the same year share a section. For example,
        // events on 5 Mar, 5 Mar, 4 Mar, 5 Mar give three sections: "5 March" with two items, "4
        // March" and "5 March".
        for (Event event : eventList) {
            eventCalendar.setTime(DateHelper.parserAllDateFormats(event.getRecorded()));
            if (headerDataActions != null) {
                if (currentDay == eventCalendar.get(Calendar.DAY_OF_YEAR)
                        && currentYear == eventCalendar.get(Calendar.YEAR)) {
                    currentDay = eventCalendar.get(Calendar.DAY_OF_YEAR);
                    currentYear = eventCalendar.get(Calendar.YEAR);
                    headerDataActions.itemData.add(new SectionItemViewModel(context, event, dataContainer));
                } else {
                    // A different day closes the current section, and the block below then opens a
                    // new one for this event.
                    sectionActions.add(headerDataActions);
                    headerDataActions = null;
                }
            }
            if (headerDataActions == null) {
                headerDataActions = new HeaderData<>();
                int eventMonth = eventCalendar.get(Calendar.MONTH);
                DateFormatSymbols dfs = tenantManager.getDateFormatSymbols();
                String day = String.valueOf(eventCalendar.get(Calendar.DAY_OF_MONTH));
                // Calendar.MONTH is zero-based, like the tenant's month-name array, so March (2)
                // gives a title such as "5 March".
                headerDataActions.titleText = day + " " + dfs.getMonths()[eventMonth];
                headerDataActions.itemData.add(new SectionItemViewModel(context, event, dataContainer));
                currentDay = eventCalendar.get(Calendar.DAY_OF_YEAR);
                currentYear = eventCalendar.get(Calendar.YEAR);
            }
        }
        // Adds the last open section, which the loop never closes itself.
        if (headerDataActions != null) sectionActions.add(headerDataActions);
    }

    private void prepareIncidentSections() {
        boolean haveActiveIncidents = eventsData.getIncidents().size() > 0;
        if (haveActiveIncidents) {
            HeaderData<SectionItemViewModel> activeIncidents = new HeaderData<>();
            for (Incident incident : eventsData.getIncidents()) {
                activeIncidents.itemData.add(new SectionItemViewModel(context, incident, eventsData.isArchivedIncidentList()));
            }
            boolean triggerAlertCheck = eventsData.getIncidents().size() != 0;
            if (triggerAlertCheck) {
                activeIncidents.titleText = context.getString(R.string.activity_feed_active_incidents);
                // Index 0 puts active incidents above every day section.
                sectionActions.add(0, activeIncidents);
            }
        }
    }

    public ArrayList<HeaderData<SectionItemViewModel>> getSectionActions() {
        return sectionActions;
    }

    public List<Event> getEvents() {
        List<Event> events = eventsData.getEvents();
        return events == null ? new ArrayList<>() : events;
    }

    public String getLastActionDate() {
        List<Event> events = eventsData.getEvents();
        if (events != null && events.size() >= 1) {
            // The last element is the most recently added event; null comes back when there are no
            // events.
            return events.get(events.size() - 1).getRecorded();
        }
        return null;
    }
}
