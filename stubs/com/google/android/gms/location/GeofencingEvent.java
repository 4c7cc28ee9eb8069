// Stand-in for Play services' GeofencingEvent: the transition that GeofencingClient put into the intent.
package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Fences are looked up by id in the stub client's static map, so a fence removed since the send is
 * left out of the list.
 */
public class GeofencingEvent {
    static final String EXTRA_TRANSITION = "com.google.android.gms.location.transition";
    static final String EXTRA_IDS = "com.google.android.gms.location.fence_ids";

    private final int transition;
    private final List<Geofence> triggeringGeofences;

    private GeofencingEvent(int transition, List<Geofence> triggeringGeofences) {
        this.transition = transition;
        this.triggeringGeofences = triggeringGeofences;
    }

    /** Null for an intent that does not come from a geofence. */
    public static GeofencingEvent fromIntent(Intent intent) {
        if (!intent.hasExtra(EXTRA_TRANSITION)) return null;
        List<Geofence> fences = new ArrayList<>();
        for (String id : intent.getStringArrayExtra(EXTRA_IDS)) {
            GeofencingClient.Registered registered = GeofencingClient.FENCES.get(id);
            if (registered != null) fences.add(registered.geofence);
        }
        return new GeofencingEvent(intent.getIntExtra(EXTRA_TRANSITION, 0), fences);
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }
}
