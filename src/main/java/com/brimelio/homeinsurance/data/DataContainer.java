/*
 * Homes and things are read from and written to RealmLocalDB, while active incidents live only in
 * a field of this object. Each setter writes first and then pushes onto a PublishSubject, so a
 * subscriber sees a value only after it is stored and gets nothing sent before it subscribed. Hub
 * queries scan the current home's things for the first one whose type contains "hub".
 */
package com.brimelio.homeinsurance.data;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;
import uk.co.elnero.android.core_data.backend.models.Attribute;
import uk.co.elnero.android.core_data.backend.models.Incident;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.db.RealmLocalDB;

/**
 * The user's data as last loaded from the backend: homes and things (kept in the local store) and
 * the current home's active incidents. Each change is announced on its observable.
 */
public class DataContainer {

    private final RealmLocalDB db;
    /**
     * Held in memory only, so these incidents are lost when this object is discarded; they are
     * replaced as a whole by setActiveIncidents.
     */
    private List<Incident> activeIncidents = new ArrayList<>();
    /**
     * PublishSubjects replay nothing: a screen that subscribes late must read the current value
     * from the getters.
     */
    private final PublishSubject<List<Incident>> activeIncidentSubject = PublishSubject.create();
    private final PublishSubject<Home> homeSubject = PublishSubject.create();
    private final PublishSubject<Thing> thingUpdateSubject = PublishSubject.create();
    private final PublishSubject<List<Thing>> allThingsChangedSubject = PublishSubject.create();

    public DataContainer(RealmLocalDB db) {
        this.db = db;
    }

    public List<Home> getHomesList() {
        return db.getHomes();
    }

    /** The current home's id, "" without one. */
    public String getHomeId() {
        Home home = db.getCurrentHome();
        return home == null ? "" : home.getId();
    }

    public boolean isFeatureEnable(String feature) {
        return db.isFeatureEnabled(feature);
    }

    public void setHomes(List<Home> homes) {
        db.saveHomes(homes);
        Home current = db.getCurrentHome();
        // Saving may change or remove the current home; it is announced only when one exists
        // afterwards.
        if (current != null) homeSubject.onNext(current);
    }

    public void updateHome(Home home) {
        db.updateHome(home);
        // A change to a home other than the current one is saved but not announced.
        if (home.getId().equals(getHomeId())) homeSubject.onNext(home);
    }

    public Thing getThingById(String id) {
        return db.getDeviceById(id);
    }

    public void setThings(String homeId, List<Thing> things) {
        db.saveThings(homeId, things);
        // Things of other homes are saved without an announcement.
        if (homeId.equals(getHomeId())) allThingsChangedSubject.onNext(things);
    }

    public void updateThing(Thing thing) {
        db.updateDevice(thing);
        // Every thing update is announced, whichever home it belongs to.
        thingUpdateSubject.onNext(thing);
    }

    public List<Incident> getActiveIncidents() {
        return activeIncidents;
    }

    public Incident getActiveIncidentById(String id) {
        // A linear scan returns the first incident with the id, or null when none matches.
        for (Incident incident : activeIncidents) if (incident.getId().equals(id)) return incident;
        return null;
    }

    public void setActiveIncidents(List<Incident> incidents) {
        // The caller's list is copied, so later changes to it do not reach the stored incidents;
        // subscribers and getActiveIncidents share this copy.
        activeIncidents = new ArrayList<>(incidents);
        activeIncidentSubject.onNext(activeIncidents);
    }

    public Observable<List<Incident>> getActiveIncidentObservable() {
        return activeIncidentSubject;
    }

    public Observable<Home> getHomeObservable() {
        return homeSubject;
    }

    public Observable<Thing> getThingUpdateObservable() {
        return thingUpdateSubject;
    }

    public Observable<List<Thing>> getAllThingsChangedPublisher() {
        return allThingsChangedSubject;
    }

    /** The current home's hub: its thing type names it a hub. */
    private Thing getHub() {
        for (Thing thing : db.getDevicesForCurrentHome()) {
            // The first match wins, so with two hubs only the first in the store's order is used;
            // a type such as "hub_v2" matches.
            if (thing.getThingType() != null && thing.getThingType().contains("hub")) return thing;
        }
        return null;
    }

    public String getHubId() {
        Thing hub = getHub();
        // Returns "" both when there is no hub and when the hub has no hardware id.
        return hub == null || hub.getHardwareId() == null ? "" : hub.getHardwareId();
    }

    public boolean isHubConnected() {
        Thing hub = getHub();
        // Counts as connected only when the health is exactly "alive"; with no hub it is false.
        return hub != null && "alive".equals(hub.getHealth());
    }

    /** The Wi-Fi network the hub is on, "" when it has none. */
    public String getWifiHubSSID() {
        Thing hub = getHub();
        Attribute ssid = hub == null || hub.getThingState() == null ? null : hub.getThingState().getAttribute("wifi_ssid");
        return ssid == null || ssid.getValue() == null ? "" : ssid.getValue();
    }

    public boolean isNetworkSectionSupported() {
        return isFeatureEnable("network_status");
    }

    public void clear() {
        // Clears only the in-memory incidents, without announcing it; homes and things in the
        // store are left as they are.
        activeIncidents = new ArrayList<>();
    }
}
