/*
 * Fills the three dependency fields of a FirebaseMyInstanceIdService: an ApiClient, a DataManager
 * and a TokenRepository. The Providers are held from construction, whether made directly or
 * through create. injectMembers asks each Provider for a value when it is called and passes it to
 * the matching static setter. The setters write straight into the service's fields, so those
 * fields must be reachable from this package. A caller can also use a setter on its own to set
 * just one field.
 */
package com.brimelio.homeinsurance.services;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import dagger.MembersInjector;
import javax.inject.Provider;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;

public final class FirebaseMyInstanceIdService_MembersInjector implements MembersInjector<FirebaseMyInstanceIdService> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  public FirebaseMyInstanceIdService_MembersInjector(Provider<ApiClient> apiClientProvider, Provider<DataManager> dataManagerProvider, Provider<TokenRepository> tokenRepositoryProvider) {
    this.apiClientProvider = apiClientProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  public static MembersInjector<FirebaseMyInstanceIdService> create(Provider<ApiClient> apiClientProvider, Provider<DataManager> dataManagerProvider, Provider<TokenRepository> tokenRepositoryProvider) {
    return new FirebaseMyInstanceIdService_MembersInjector(apiClientProvider, dataManagerProvider, tokenRepositoryProvider);
  }

  @Override
  public void injectMembers(FirebaseMyInstanceIdService instance) {
    // The fields are set in the order apiClient, dataManager, tokenRepository. get() runs on every
    // call, so injecting the same service twice asks all three providers again.
    injectApiClient(instance, apiClientProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectTokenRepository(instance, tokenRepositoryProvider.get());
  }

  public static void injectApiClient(FirebaseMyInstanceIdService instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectDataManager(FirebaseMyInstanceIdService instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectTokenRepository(FirebaseMyInstanceIdService instance, TokenRepository tokenRepository) {
    instance.tokenRepository = tokenRepository;
  }
}
