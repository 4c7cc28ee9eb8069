/*
 * Supplies the DataManager to Dagger from two provider-resolved inputs, the Application and the
 * GeoFenceData, which DataModule.providesDataManager combines into the manager.
 */
package com.brimelio.homeinsurance.modules;

import android.app.Application;
import com.brimelio.homeinsurance.data.DataManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.elnero.android.feature_geofence.GeoFenceData;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvidesDataManagerFactory implements Factory<DataManager> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<GeoFenceData> geoFenceDataProvider;

  public DataModule_ProvidesDataManagerFactory(DataModule module, Provider<Application> applicationProvider, Provider<GeoFenceData> geoFenceDataProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.geoFenceDataProvider = geoFenceDataProvider;
  }

  @Override
  public DataManager get() {
    // The Application is resolved before the GeoFenceData, and both are fetched on every call.
    // Each call builds a new DataManager unless the component scopes this factory.
    return providesDataManager(module, applicationProvider.get(), geoFenceDataProvider.get());
  }

  public static DataModule_ProvidesDataManagerFactory create(DataModule module, Provider<Application> applicationProvider, Provider<GeoFenceData> geoFenceDataProvider) {
    return new DataModule_ProvidesDataManagerFactory(module, applicationProvider, geoFenceDataProvider);
  }

  public static DataManager providesDataManager(DataModule instance, Application application, GeoFenceData geoFenceData) {
    // Throws with the message shown if the module returns null; otherwise returns the module's
    // manager unchanged.
    return Preconditions.checkNotNull(instance.providesDataManager(application, geoFenceData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
