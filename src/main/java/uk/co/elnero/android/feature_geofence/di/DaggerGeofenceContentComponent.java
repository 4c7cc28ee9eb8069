/*
 * Dagger component for the geofence feature, created through Builder, which requires both a
 * GeofenceModule and a CoreComponent before build succeeds. The API client, analytics manager and
 * home repository are forwarded from the core component with a null check on each result.
 * geofenceData is obtained from the module's factory on every call, with no caching in this class.
 */
package uk.co.elnero.android.feature_geofence.di;

import dagger.internal.Preconditions;

import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_injection.component.CoreComponent;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.feature_geofence.GeoFenceData;
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule;
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule_ProvidesGeoFenceDataFactory;

@SuppressWarnings("unchecked")
public final class DaggerGeofenceContentComponent implements GeofenceContentComponent {
  private final CoreComponent coreComponent;

  private final GeofenceModule geofenceModule;

  private DaggerGeofenceContentComponent(GeofenceModule geofenceModuleParam,
      CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    this.geofenceModule = geofenceModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public NeosApiClientInterface contentInterface() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the core
    // component returns null.
    return Preconditions.checkNotNull(coreComponent.contentInterface(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsManager analyticsManager() {
    return Preconditions.checkNotNull(coreComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HomeRepository homeRepository() {
    return Preconditions.checkNotNull(coreComponent.homeRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GeoFenceData geofenceData() {
    // Nothing is cached here, so every call goes through the module's provides method.
    return GeofenceModule_ProvidesGeoFenceDataFactory.providesGeoFenceData(geofenceModule);
  }

  public static final class Builder {
    private GeofenceModule geofenceModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder geofenceModule(GeofenceModule geofenceModule) {
      // A null module is rejected immediately with a NullPointerException instead of failing at
      // build time.
      this.geofenceModule = Preconditions.checkNotNull(geofenceModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public GeofenceContentComponent build() {
      // checkBuilderRequirement throws IllegalStateException if the matching setter was never
      // called, so both setters must run before build.
      Preconditions.checkBuilderRequirement(geofenceModule, GeofenceModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerGeofenceContentComponent(geofenceModule, coreComponent);
    }
  }
}
