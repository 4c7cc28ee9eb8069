/*
 * Supplies the BackendStatusManager to Dagger: get() resolves an ApiClient from its provider and
 * passes it to BackendStatusModule.providesBackendStatusManager.
 */
package com.brimelio.homeinsurance.modules;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.managers.BackendStatusManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BackendStatusModule_ProvidesBackendStatusManagerFactory implements Factory<BackendStatusManager> {
  private final BackendStatusModule module;

  private final Provider<ApiClient> apiClientProvider;

  public BackendStatusModule_ProvidesBackendStatusManagerFactory(BackendStatusModule module, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public BackendStatusManager get() {
    // The @Singleton on the module method is honoured by the component, not by this class; calling
    // get() directly builds a fresh manager each time.
    return providesBackendStatusManager(module, apiClientProvider.get());
  }

  public static BackendStatusModule_ProvidesBackendStatusManagerFactory create(BackendStatusModule module, Provider<ApiClient> apiClientProvider) {
    return new BackendStatusModule_ProvidesBackendStatusManagerFactory(module, apiClientProvider);
  }

  public static BackendStatusManager providesBackendStatusManager(BackendStatusModule instance, ApiClient apiClient) {
    // Rejects a null manager with the message shown, because the module method is not marked
    // nullable. This static form lets a caller with an ApiClient in hand build a manager without a
    // provider.
    return Preconditions.checkNotNull(instance.providesBackendStatusManager(apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
