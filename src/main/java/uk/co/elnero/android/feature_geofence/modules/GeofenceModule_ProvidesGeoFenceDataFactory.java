/*
 * Factory for GeoFenceData that calls the module's providesGeoFenceData on every get, so each get
 * returns a new object. create wraps a module, and the static method can be called without a
 * factory instance. A null from the module throws NullPointerException with the message shown.
 */
package uk.co.elnero.android.feature_geofence.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.elnero.android.feature_geofence.GeoFenceData;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeofenceModule_ProvidesGeoFenceDataFactory implements Factory<GeoFenceData> {
  private final GeofenceModule module;

  public GeofenceModule_ProvidesGeoFenceDataFactory(GeofenceModule module) {
    this.module = module;
  }

  @Override
  public GeoFenceData get() {
    return providesGeoFenceData(module);
  }

  public static GeofenceModule_ProvidesGeoFenceDataFactory create(GeofenceModule module) {
    return new GeofenceModule_ProvidesGeoFenceDataFactory(module);
  }

  public static GeoFenceData providesGeoFenceData(GeofenceModule instance) {
    return Preconditions.checkNotNull(instance.providesGeoFenceData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
