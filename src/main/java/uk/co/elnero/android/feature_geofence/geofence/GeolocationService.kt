/*
 * Started service that accepts two kinds of start: geofence transition intents from the location
 * services, and command intents carrying an ACTION_KEY extra. Transitions are reported per
 * triggering fence on a coroutine, and the stored state is updated only after a successful backend
 * call. Commands re-register or remove the fences and stop straight away. Registration and removal
 * both use the same PendingIntent back to this service, so transitions return through
 * onStartCommand.
 */
package uk.co.elnero.android.feature_geofence.geofence

import android.Manifest
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper
import uk.co.elnero.android.feature_geofence.di.DaggerGeofenceContentComponent
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule

/**
 * Registers the stored geofences with the location services while geofencing is allowed (action
 * 1 allowed, 2 not allowed, 3 fences changed), and reports each entry and exit to the backend.
 */
class GeolocationService : Service() {

    // Not cancelled with the service, so a report still in flight when the service stops completes.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Built lazily on first use, once the service has a context; GeofenceModule receives the
     * application.
     */
    private val comp by lazy {
        DaggerGeofenceContentComponent.builder().coreComponent(CoreInjectHelper.provideCoreComponent(this))
            .geofenceModule(GeofenceModule(application)).build()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Any non-null event is treated as a transition and reported; only a null event falls
        // through to the action extra.
        val event = intent?.let { GeofencingEvent.fromIntent(it) }
        if (event != null) {
            // Reporting stops the service itself when its coroutine ends, so there is no stopSelf
            // here.
            report(event, startId)
            return START_NOT_STICKY
        }
        // A missing extra gives 0, which matches no action, so the service just stops.
        when (intent?.getIntExtra(ACTION_KEY, 0)) {
            ACTION_ALLOWED, ACTION_UPDATED -> registerFences()
            ACTION_NOT_ALLOWED -> LocationServices.getGeofencingClient(this).removeGeofences(fenceIntent())
        }
        // Stops only if this is the most recent start, so a later start that is still being
        // handled keeps the service running.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    private fun registerFences() {
        val client = LocationServices.getGeofencingClient(this)
        // Old fences are removed first, so a fence that is no longer stored, or now has a radius
        // of 0, stops triggering.
        client.removeGeofences(fenceIntent())
        val data = comp.geofenceData()
        // Example: stored radii of 150, 0 and -10 give one Geofence; zero and negative radii are
        // skipped.
        val fences = data.geoFences.filter { it.radius > 0 }.map {
            Geofence.Builder().setRequestId(it.id).setCircularRegion(it.latitude, it.longitude, it.radius.toFloat())
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT).build()
        }
        val permitted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        // Removal was already requested, so when geofencing is disallowed, permission is missing
        // or no fence remains, no fences end up registered.
        if (data.isGeoFenceAllowed && permitted && fences.isNotEmpty()) {
            // INITIAL_TRIGGER_ENTER fires an enter at once for any fence the device is already
            // inside.
            client.addGeofences(
                GeofencingRequest.Builder().setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER).addGeofences(fences).build(),
                fenceIntent()
            )
        }
    }

    private fun report(event: GeofencingEvent, startId: Int) {
        // Any transition other than ENTER is reported as EXITED; only ENTER and EXIT are
        // registered.
        val state = if (event.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) GeoFenceState.ENTERED else GeoFenceState.EXITED
        scope.launch {
            for (fence in event.triggeringGeofences) {
                // A fence that is no longer in storage is skipped without a backend call.
                val geoFence = comp.geofenceData().geoFences.firstOrNull { it.id == fence.requestId } ?: continue
                // A thrown call counts as a failure, just like an unsuccessful response: the state
                // is not saved and the loop moves on to the next fence.
                val response = runCatching { comp.contentInterface().postGeoFenceTransition(geoFence.id, state.value) }.getOrNull()
                if (response?.isSuccessful == true) comp.geofenceData().setLastStatus(geoFence.homeId, state)
            }
            stopSelf(startId)
        }
    }

    /**
     * Request code 0 and the same explicit Intent give a matching PendingIntent every time, which
     * lets removeGeofences find the one that was added. FLAG_MUTABLE lets the location services
     * add the transition data to it.
     */
    private fun fenceIntent(): PendingIntent = PendingIntent.getService(
        this, 0, Intent(this, GeolocationService::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    )

    companion object {
        const val ACTION_KEY = "geolocation_service_action_data_key"
        const val ACTION_ALLOWED = 1
        const val ACTION_NOT_ALLOWED = 2
        const val ACTION_UPDATED = 3
    }
}
