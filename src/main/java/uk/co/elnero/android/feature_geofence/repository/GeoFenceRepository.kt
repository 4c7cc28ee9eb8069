package uk.co.elnero.android.feature_geofence.repository

import retrofit2.Response
import uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFence
import uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFenceUpdateData
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.feature_geofence.GeoFenceData

/**
 * The home's geofence on the backend. The fence the backend answers with is stored in GeoFenceData,
 * which registers it again with the location services.
 */
class GeoFenceRepository(private val api: NeosApiClientInterface, private val geoFenceData: GeoFenceData) {

    suspend fun updateGeoFenceAutoArming(homeId: String, isEnabled: Boolean): Response<GeoFence>? =
        api.updateGeoFenceAutoArming(homeId, hashMapOf("auto_arming" to isEnabled)).also { store(it) }

    suspend fun updateGeoFence(geoFenceId: String, data: GeoFenceUpdateData): Response<GeoFence>? =
        api.updateGeoFence(geoFenceId, data).also { store(it) }

    private fun store(response: Response<GeoFence>?) {
        if (response?.isSuccessful == true) geoFenceData.updateGeofence(response.body())
    }
}
