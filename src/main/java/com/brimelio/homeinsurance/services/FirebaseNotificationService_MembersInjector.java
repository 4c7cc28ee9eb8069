/*
 * Fills the three dependency fields of a FirebaseNotificationService: an ApiClient, a DataManager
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

public final class FirebaseNotificationService_MembersInjector implements MembersInjector<FirebaseNotificationService> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  public FirebaseNotificationService_MembersInjector(Provider<ApiClient> apiClientProvider, Provider<DataManager> dataManagerProvider, Provider<TokenRepository> tokenRepositoryProvider) {
    this.apiClientProvider = apiClientProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  public static MembersInjector<FirebaseNotificationService> create(Provider<ApiClient> apiClientProvider, Provider<DataManager> dataManagerProvider, Provider<TokenRepository> tokenRepositoryProvider) {
    return new FirebaseNotificationService_MembersInjector(apiClientProvider, dataManagerProvider, tokenRepositoryProvider);
  }

  @Override
  public void injectMembers(FirebaseNotificationService instance) {
    // The fields are set in the order apiClient, dataManager, tokenRepository. get() runs on every
    // call, so injecting the same service twice asks all three providers again.
    injectApiClient(instance, apiClientProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectTokenRepository(instance, tokenRepositoryProvider.get());
  }

  public static void injectApiClient(FirebaseNotificationService instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectDataManager(FirebaseNotificationService instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectTokenRepository(FirebaseNotificationService instance, TokenRepository tokenRepository) {
    instance.tokenRepository = tokenRepository;
  }
}
