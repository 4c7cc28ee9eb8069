/*
 * Static entry point that builds a GeoFenceRepository by passing the module, the backend client
 * and GeoFenceData straight to the module's provider. A null result fails at once with
 * NullPointerException instead of reaching callers.
 */
package uk.co.elnero.android.feature_geofence.modules;

import dagger.internal.Preconditions;
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.feature_geofence.GeoFenceData;
import uk.co.elnero.android.feature_geofence.repository.GeoFenceRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeofenceModule_ProvidesGeoFenceRepositoryFactory {
  public static GeoFenceRepository providesGeoFenceRepository(GeofenceModule instance,
      NeosApiClientInterface api, GeoFenceData geoFenceData) {
    return Preconditions.checkNotNull(instance.providesGeoFenceRepository(api, geoFenceData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
