package uk.co.elnero.android.feature_auto_arming.ui.location_rational

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import uk.co.elnero.android.feature_geofence.GeoFenceData

/**
 * Records whether the user let auto-arming use the location, which starts or stops geofencing.
 */
class LocationRationalViewModel(application: Application) : AndroidViewModel(application) {

    fun setGeoFenceAllowed(allowed: Boolean) {
        GeoFenceData(getApplication()).setGeoFenceAllowed(allowed)
    }
}
