/*
 * Dagger component built on CoreComponent and GeofenceModule that hands out the backend client,
 * analytics, the home repository and the stored geofence data. GeolocationService builds it and
 * reads contentInterface and geofenceData from it.
 */
package uk.co.elnero.android.feature_geofence.di

import dagger.Component
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_injection.component.CoreComponent
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.feature_geofence.GeoFenceData
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule

/**
 * What the geolocation service needs: the backend, the homes and the stored geofences.
 */
@Component(dependencies = [CoreComponent::class], modules = [GeofenceModule::class])
interface GeofenceContentComponent {
    fun contentInterface(): NeosApiClientInterface
    fun analyticsManager(): AnalyticsManager
    fun homeRepository(): HomeRepository
    /**
     * GeofenceModule provides this without a scope, so each call builds a new GeoFenceData.
     */
    fun geofenceData(): GeoFenceData
}
