/*
 * Supplies AnalyticsManager to the graph for AnalyticsModule's @Provides method. Each get()
 * resolves the Application, API client and RealmLocalDB from their providers and calls the module.
 * The factory caches nothing and builds a new manager on every call, so a single shared instance
 * depends on the component applying the @Singleton scope around it.
 */
package uk.co.elnero.android.core_injection.modules.analytics;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_ProvidesAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final AnalyticsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<NeosApiClientInterface> apiClientProvider;

  private final Provider<RealmLocalDB> dbProvider;

  // Holds providers, not values, so dependencies are looked up only when get() runs.
  public AnalyticsModule_ProvidesAnalyticsManagerFactory(AnalyticsModule module, Provider<Application> applicationProvider, Provider<NeosApiClientInterface> apiClientProvider, Provider<RealmLocalDB> dbProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiClientProvider = apiClientProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public AnalyticsManager get() {
    return providesAnalyticsManager(module, applicationProvider.get(), apiClientProvider.get(), dbProvider.get());
  }

  public static AnalyticsModule_ProvidesAnalyticsManagerFactory create(AnalyticsModule module, Provider<Application> applicationProvider, Provider<NeosApiClientInterface> apiClientProvider, Provider<RealmLocalDB> dbProvider) {
    return new AnalyticsModule_ProvidesAnalyticsManagerFactory(module, applicationProvider, apiClientProvider, dbProvider);
  }

  // This static form lets the graph call the module without a factory instance; a null result
  // throws NullPointerException with the message below instead of being injected.
  public static AnalyticsManager providesAnalyticsManager(AnalyticsModule instance, Application application, NeosApiClientInterface apiClient, RealmLocalDB db) {
    return Preconditions.checkNotNull(instance.providesAnalyticsManager(application, apiClient, db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
