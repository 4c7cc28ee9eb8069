/*
 * Persists geofence definitions, the geofence permission flag and each home's last geofence state
 * in preferences, and reports changes to a location service and to RxJava subscribers. Fences live
 * as an encrypted JSON list under one key and are re-parsed on each read, so callers get freshly
 * parsed lists. The in-memory list is used only when there is no context. updateGeofence replaces
 * a fence by id, saves the list and sends the service an ACTION_UPDATED intent. Enabling or
 * disabling the permission clears stored states when disabled, sends the service an allowed or
 * not-allowed action, then publishes the flag. Last states are kept as a plain JSON list of
 * home-id/state pairs and published on each change.
 */
package uk.co.elnero.android.feature_geofence;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

import uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFence;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.android.feature_geofence.geofence.GeoFenceState;
import uk.co.elnero.android.feature_geofence.geofence.GeoFenceStateData;
import uk.co.elnero.android.feature_geofence.geofence.GeolocationService;

public class GeoFenceData {
    private List<GeoFence> geoFences = new ArrayList<GeoFence>();
    private Gson gson = new Gson();
    private Context context;

    /**
     * PublishSubject has no replay: each subject emits only to subscribers attached at the moment
     * of onNext.
     */
    private PublishSubject<Boolean> geoFenceSettingsStateChangeObservable = PublishSubject.create();
    private PublishSubject<List<GeoFence>> geoFenceLocationChangeObservable = PublishSubject.create();
    private PublishSubject<GeoFenceState> geoFenceLastStatusChangeObservable = PublishSubject.create();

    public GeoFenceData(Context context) {
        this.context = context;
    }

    public List<GeoFence> getGeoFences() {
        if (this.context != null) {
            PrefsHelper prefs = new PrefsHelper(this.context);
            // The empty default stands for "nothing saved" and yields an empty list.
            String geoPoints = prefs.getDecryptedString("GEO_POINTS_PREF", "");
            if (!geoPoints.isEmpty()) {
                try {
                    return gson.fromJson(geoPoints, new TypeToken<List<GeoFence>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    return new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }
        } else {
            // Without a context nothing can be read from preferences, so the list last passed to
            // setGeoFences is returned.
            return geoFences;
        }
    }

    public GeoFence getGeoFenceForHome(String homeId) {
        if (homeId != null) {
            List<GeoFence> tempGeoFences = getGeoFences();
            for (GeoFence geoFence : tempGeoFences) {
                if (geoFence != null) {
                    // Home ids are compared ignoring case and the first matching fence wins.
                    if (geoFence.getHomeId().equalsIgnoreCase(homeId)) return geoFence;
                }
            }
        }
        return null;
    }

    public void setGeoFences(List<GeoFence> geoFences) {
        // The in-memory field is always replaced, but saving and notifying subscribers happen only
        // when a context exists.
        this.geoFences = geoFences;
        if (this.context != null) {
            PrefsHelper prefs = new PrefsHelper(this.context);
            prefs.setEncryptedString("GEO_POINTS_PREF", gson.toJson(geoFences));
            this.geoFenceLocationChangeObservable.onNext(geoFences);
        }
    }

    public void setGeoFenceMessageDisplayed(boolean geoFenceInitMessageDisplayed) {
        PrefsHelper prefs = new PrefsHelper(this.context);
        prefs.setBoolean("MESSAGE_STATE_PREF", geoFenceInitMessageDisplayed);
    }

    public void setGeoFenceAllowed(boolean state) {
        PrefsHelper prefs = new PrefsHelper(this.context);
        prefs.setBoolean("GEO_FENCE_PERMISSION", state);
        // On disable, stored states are wiped and UNKNOWN is published before the service is told
        // the new permission.
        if (!state) {
            clearGeoFenceStatuses();
        }
        updateGeoFenceState();
        this.geoFenceSettingsStateChangeObservable.onNext(state);
    }

    public boolean isGeoFenceAllowed() {
        PrefsHelper prefs = new PrefsHelper(context);
        return prefs.getBoolean("GEO_FENCE_PERMISSION", false);
    }

    public void setLastStatus(String id, GeoFenceState state) {
        // Merges the new state into the cached list read from preferences, so states of other
        // homes are kept.
        List<GeoFenceStateData> stateValues = updateValue(id, state);
        PrefsHelper prefs = new PrefsHelper(this.context);
        prefs.setString("GEO_LAST_STATE_LIST_PREF", gson.toJson(stateValues));
        geoFenceLastStatusChangeObservable.onNext(state);
    }

    public void updateGeoFenceState() {
        // Action code put under the service extra key: ACTION_ALLOWED when allowed,
        // ACTION_NOT_ALLOWED otherwise. updateGeofence sends ACTION_UPDATED.
        updateGeoFenceState(isGeoFenceAllowed() ? GeolocationService.ACTION_ALLOWED : GeolocationService.ACTION_NOT_ALLOWED);
    }

    public void updateGeoFenceState(int action) {
        // Context.startService throws IllegalStateException when the app may not start a
        // background service; the exception is swallowed and the service simply is not notified.
        try {
            Intent serviceIntent = new Intent(context, GeolocationService.class);
            serviceIntent.putExtra(GeolocationService.ACTION_KEY, action);
            context.startService(serviceIntent);
        } catch (IllegalStateException ignored) {
        }
    }

    public void updateGeofence(GeoFence geofenceToUpdate) {
        if (geofenceToUpdate != null) {
            List<GeoFence> geofenceListToUpdate = getGeoFences();
            // Removes only the first fence whose id matches ignoring case, then appends the new
            // one, so the updated fence moves to the end: updating B in [A, B, C] gives [A, C,
            // B'].
            for (int i = 0; i < geofenceListToUpdate.size(); i++) {
                GeoFence geoFence = geofenceListToUpdate.get(i);
                if (geoFence != null && geoFence.getId() != null) {
                    if (geoFence.getId().equalsIgnoreCase(geofenceToUpdate.getId())) {
                        geofenceListToUpdate.remove(i);
                        break;
                    }
                }
            }
            // When no id matches, nothing is removed and the fence is added as new.
            geofenceListToUpdate.add(geofenceToUpdate);
            setGeoFences(geofenceListToUpdate);
            updateGeoFenceState(GeolocationService.ACTION_UPDATED);
        }
    }

    public void clearAll() {
        // Resets the message flag, then disables the permission, which also clears statuses,
        // notifies the service and publishes false, before clearing statuses directly.
        setGeoFenceMessageDisplayed(false);
        setGeoFenceAllowed(false);
        clearGeoFenceStatuses();
    }

    private List<GeoFenceStateData> getGeoFenceStateCachedData() {
        PrefsHelper prefs = new PrefsHelper(this.context);
        String listInString = prefs.getString("GEO_LAST_STATE_LIST_PREF", "");
        List<GeoFenceStateData> tempList = new ArrayList<>();
        if (listInString.length() > 0) {
            Type type = new TypeToken<List<GeoFenceStateData>>() {
            }.getType();
            // An empty stored string, as written by clearGeoFenceStatuses, skips parsing and gives
            // an empty list.
            tempList = gson.fromJson(listInString, type);
        }
        return tempList;
    }

    private List<GeoFenceStateData> updateValue(String key, GeoFenceState value) {
        List<GeoFenceStateData> list = getGeoFenceStateCachedData();
        for (GeoFenceStateData data : list) {
            // Home ids match ignoring case; the first match is updated in place, otherwise a new
            // entry is appended, e.g. updating home "h2" in [h1] gives [h1, h2].
            if (key.equalsIgnoreCase(data.getHomeId())) {
                data.setState(value.getValue());
                return list;
            }
        }
        list.add(new GeoFenceStateData(key, value.getValue()));
        return list;
    }

    private void clearGeoFenceStatuses() {
        PrefsHelper prefs = new PrefsHelper(this.context);
        // Stored as an empty string rather than an empty JSON array, which the reader treats as an
        // empty list.
        prefs.setString("GEO_LAST_STATE_LIST_PREF", "");
        this.geoFenceLastStatusChangeObservable.onNext(GeoFenceState.UNKNOWN);
    }

}
