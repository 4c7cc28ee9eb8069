/*
 * Dagger factory for the module's ApiClient: get() takes one value from each of six providers. It
 * passes them, in the order of the module method's parameters, to provideApiManager on the module
 * it holds. The factory keeps nothing it builds, so every get() creates a new ApiClient; a single
 * shared instance has to come from whoever wraps this factory. Its static methods do the same work
 * without a factory instance.
 */
package com.brimelio.homeinsurance.modules;

import android.app.Application;
import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.TenantManager;

/**
 * The provider fields use generic types, and the warnings they would raise are silenced.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideApiManagerFactory implements Factory<ApiClient> {
  // The module is held, not copied, so its method runs on the same instance every time.
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<TenantManager> tenantManagerProvider;

  public ApiModule_ProvideApiManagerFactory(ApiModule module, Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider, Provider<DataManager> dataManagerProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<SchedulersProvider> schedulersProviderProvider, Provider<TenantManager> tenantManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.tenantManagerProvider = tenantManagerProvider;
  }

  @Override
  public ApiClient get() {
    // Providers are asked in parameter order. If one throws, no ApiClient is built and the
    // exception reaches the caller.
    return provideApiManager(module, applicationProvider.get(), apiServiceProvider.get(), dataManagerProvider.get(), tokenRepositoryProvider.get(), schedulersProviderProvider.get(), tenantManagerProvider.get());
  }

  // Builds a factory around the given module and providers without asking any of them for a value
  // yet.
  public static ApiModule_ProvideApiManagerFactory create(ApiModule module, Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider, Provider<DataManager> dataManagerProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<SchedulersProvider> schedulersProviderProvider, Provider<TenantManager> tenantManagerProvider) {
    return new ApiModule_ProvideApiManagerFactory(module, applicationProvider, apiServiceProvider, dataManagerProvider, tokenRepositoryProvider, schedulersProviderProvider, tenantManagerProvider);
  }

  // Can be called with values already in hand, bypassing the providers.
  public static ApiClient provideApiManager(ApiModule instance, Application application, ApiService apiService, DataManager dataManager, TokenRepository tokenRepository, SchedulersProvider schedulersProvider, TenantManager tenantManager) {
    // Throws NullPointerException with this message if the module method returns null. The module
    // shown returns a new ApiClient, so the check passes.
    return Preconditions.checkNotNull(instance.provideApiManager(application, apiService, dataManager, tokenRepository, schedulersProvider, tenantManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
