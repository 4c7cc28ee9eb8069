/*
 * Holds the two lists by reference: setters replace them and getters return the same objects. The
 * no-argument constructor starts with empty lists and the archived flag off. The incidents
 * constructor turns the flag on, and nothing changes it afterwards.
 */
package com.brimelio.homeinsurance.models;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.Incident;
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event;

/**
 * The events and incidents an activity list shows. Built from incidents alone, it is the list of
 * archived incidents.
 */
public class EventsDataModel {
    private List<Event> events = new ArrayList<>();
    private List<Incident> incidents = new ArrayList<>();
    private boolean archivedIncidentList;

    public EventsDataModel() {
    }

    public EventsDataModel(List<Incident> incidents) {
        // Kept as given, so a null list stays null.
        this.incidents = incidents;
        this.archivedIncidentList = true;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public List<Incident> getIncidents() {
        return incidents;
    }

    public void setIncidents(List<Incident> incidents) {
        this.incidents = incidents;
    }

    public void clearEvents() {
        // Empties the list in place, so a caller holding it from getEvents or setEvents also sees
        // it empty. A null list is left alone.
        if (events != null) events.clear();
    }

    public boolean isArchivedIncidentList() {
        return archivedIncidentList;
    }
}
