package com.brimelio.homeinsurance.data;

import android.app.Application;

import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.feature_geofence.GeoFenceData;

/**
 * The app's data: the local store, what was loaded from the backend, the geofences, and questions
 * about the current user and home.
 */
public class DataManager {

    private final GeoFenceData geoFenceData;
    private final RealmLocalDB db = new RealmLocalDB();
    private final DataContainer dataContainer = new DataContainer(db);
    private String subscriptionEndDate = "";

    public DataManager(Application application, GeoFenceData geoFenceData) {
        this.geoFenceData = geoFenceData;
    }

    public DataContainer getDataContainer() {
        return dataContainer;
    }

    public RealmLocalDB getDataBaseManager() {
        return db;
    }

    public GeoFenceData getGeoFenceData() {
        return geoFenceData;
    }

    public User getCurrentUser() {
        return db.getCurrentUser();
    }

    public void setCurrentUser(User user) {
        db.saveCurrentUser(user);
    }

    public Home getCurrentHome() {
        return db.getCurrentHome();
    }

    /** Whether the current user owns the current home. */
    public boolean isMyHome() {
        return isOwnedByCurrentUser(db.getCurrentHome());
    }

    /** The current home if the user owns it, else the first home they own, else null. */
    public Home getMyHome() {
        if (isMyHome()) return db.getCurrentHome();
        for (Home home : db.getHomes()) if (isOwnedByCurrentUser(home)) return home;
        return null;
    }

    public boolean isAnyDevicesInHome() {
        for (Thing thing : db.getDevicesForCurrentHome()) if (!thing.getHidden()) return true;
        return false;
    }

    /** When the current home's subscription ends, as the backend said; "" for none. */
    public String getSubscriptionEndDate() {
        return subscriptionEndDate;
    }

    public void setSubscriptionEndDate(String subscriptionEndDate) {
        this.subscriptionEndDate = subscriptionEndDate == null ? "" : subscriptionEndDate;
    }

    /** Forgets the user's data, as on log-out. */
    public void clearData() {
        db.clear();
        dataContainer.clear();
        subscriptionEndDate = "";
    }

    private boolean isOwnedByCurrentUser(Home home) {
        User user = db.getCurrentUser();
        return home != null && user != null && user.getId() != null && user.getId().equals(home.getOwnerId());
    }
}
