/*
 * Dagger module, built with the Application, that creates GeoFenceData from it and a
 * GeoFenceRepository from the backend client and that data. Neither provider is scoped, so every
 * injection gets fresh instances.
 */
package uk.co.elnero.android.feature_geofence.modules

import android.app.Application
import dagger.Module
import dagger.Provides
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.feature_geofence.GeoFenceData
import uk.co.elnero.android.feature_geofence.repository.GeoFenceRepository

@Module
class GeofenceModule(private val application: Application) {

    @Provides
    fun providesGeoFenceData(): GeoFenceData = GeoFenceData(application)

    @Provides
    fun providesGeoFenceRepository(api: NeosApiClientInterface, geoFenceData: GeoFenceData): GeoFenceRepository =
        GeoFenceRepository(api, geoFenceData)
}
