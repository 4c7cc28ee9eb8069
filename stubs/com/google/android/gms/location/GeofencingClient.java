// Stand-in for Play services geofencing: keeps the registered fences and follows the device's location
// (LocationManager, GPS) to send a fence's PendingIntent when the device enters or leaves it.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Checks each GPS fix from LocationManager against every registered fence and sends the fence's
 * PendingIntent when the device crosses its edge. The fences live in a static map shared by all
 * clients. Play services uses its own location engine rather than GPS fixes.
 */
public class GeofencingClient {

    static final class Registered {
        final Geofence geofence; final PendingIntent intent; final boolean triggerOnEnter;
        Boolean inside;
        Registered(Geofence geofence, PendingIntent intent, boolean triggerOnEnter) {
            this.geofence = geofence; this.intent = intent; this.triggerOnEnter = triggerOnEnter;
        }
    }

    static final Map<String, Registered> FENCES = new LinkedHashMap<>();
    private static LocationManager followed;
    private final Context context;

    GeofencingClient(Context context) {
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent intent) {
        boolean triggerOnEnter = (request.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0;
        for (Geofence geofence : request.geofences) FENCES.put(geofence.requestId, new Registered(geofence, intent, triggerOnEnter));
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (followed != manager) {
            followed = manager;
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, (LocationListener) this::onLocation, Looper.getMainLooper());
        }
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) onLocation(last);
        return new Task<>(true);
    }

    public Task<Void> removeGeofences(PendingIntent intent) {
        FENCES.values().removeIf(registered -> registered.intent.equals(intent));
        return new Task<>(true);
    }

    private void onLocation(Location location) {
        for (Registered fence : new ArrayList<>(FENCES.values())) {
            float[] distance = new float[1];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), fence.geofence.latitude, fence.geofence.longitude, distance);
            boolean inside = distance[0] <= fence.geofence.radius;
            Boolean before = fence.inside;
            fence.inside = inside;
            // On a fence's first fix, only an enter is sent, and only if the initial trigger asked
            // for one; a device found outside at first sends nothing.
            if (before == null ? inside && fence.triggerOnEnter : before != inside) {
                send(fence, inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT);
            }
        }
    }

    private void send(Registered fence, int transition) {
        if ((fence.geofence.transitionTypes & transition) == 0) return;
        Intent event = new Intent().putExtra(GeofencingEvent.EXTRA_TRANSITION, transition)
                .putExtra(GeofencingEvent.EXTRA_IDS, new String[] {fence.geofence.requestId});
        try {
            fence.intent.send(context, 0, event);
        } catch (PendingIntent.CanceledException e) {
            FENCES.remove(fence.geofence.requestId);
        }
    }
}
