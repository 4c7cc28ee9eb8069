/*
 * Dagger members injector for SmartCamArmDisarm: injectMembers takes one value from each provider
 * and writes it straight into the target's package-private fields, in the order DataManager,
 * ApiClient, TokenRepository. The static inject methods let a single field be set without the
 * providers.
 */
package com.brimelio.homeinsurance.helpers.hualai;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import dagger.MembersInjector;
import javax.inject.Provider;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;

public final class SmartCamArmDisarm_MembersInjector implements MembersInjector<SmartCamArmDisarm> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  public SmartCamArmDisarm_MembersInjector(Provider<DataManager> dataManagerProvider, Provider<ApiClient> apiClientProvider, Provider<TokenRepository> tokenRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  /**
   * Does the same as the constructor; the static form lets a component build the injector without
   * naming the constructor.
   */
  public static MembersInjector<SmartCamArmDisarm> create(Provider<DataManager> dataManagerProvider, Provider<ApiClient> apiClientProvider, Provider<TokenRepository> tokenRepositoryProvider) {
    return new SmartCamArmDisarm_MembersInjector(dataManagerProvider, apiClientProvider, tokenRepositoryProvider);
  }

  @Override
  public void injectMembers(SmartCamArmDisarm instance) {
    // Each get() asks the provider again, so a provider without a scope hands each instance its
    // own object.
    injectDataManager(instance, dataManagerProvider.get());
    injectApiClient(instance, apiClientProvider.get());
    injectTokenRepository(instance, tokenRepositoryProvider.get());
  }

  public static void injectDataManager(SmartCamArmDisarm instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectApiClient(SmartCamArmDisarm instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectTokenRepository(SmartCamArmDisarm instance, TokenRepository tokenRepository) {
    // Writes the field directly; a null argument is stored as it is.
    instance.tokenRepository = tokenRepository;
  }
}
